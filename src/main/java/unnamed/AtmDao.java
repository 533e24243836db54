/*
 * Stores ATMs in SQLite and answers map queries by building SQL WHERE clauses as strings for
 * QueryHelper. Saves, deletes and counts run as session actions that read TABLE_NAME,
 * tableRegistry and buildFilterClause back from this object. Radius tests and distance ordering
 * rely on the sinLat, cosLat, sinLon and cosLon columns that InsertAtmsAction fills. Every read
 * applies the filter preferences as they stand at call time.
 */
package unnamed;

import android.location.Location;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.protocol.atm.Atm;

public final class AtmDao implements AtmLocalDataSource {
    /**
     * Simple name of Atm, used as the table name in raw SQL.
     */
    static final String TABLE_NAME = Atm.class.getSimpleName();
    private QueryHelper database;
    /**
     * Package-visible for InsertAtmsAction.
     */
    EntityRegistry tableRegistry;
    private AppPreferences settings;

    public AtmDao(QueryHelper database, EntityRegistry tableRegistry, AppPreferences settings) {
        this.database = database;
        this.tableRegistry = tableRegistry;
        this.settings = settings;
    }

    /**
     * Null centerPoints gives an empty list without a query. Otherwise rows must lie within the
     * search radius of some center point and pass the filter. Below zoom 14 they are thinned to
     * one per grid cell; from zoom 14 up they are limited to the rectangle.
     */
    public final List getAtmsInArea(Location leftTop, Location rightBottom, Location[] centerPoints, int endZoom) {
        if(centerPoints == null) {
            return Collections.emptyList();
        } else {
            String where = " AND " + this.buildFilterClause();
            where = where + " AND (" + this.buildAreaClause(centerPoints) + ")";
            if(endZoom < 14) {
                // Below zoom 14 the ATMs are grouped into grid cells, one ATM per cell
                double bucketSize = 1000.0D;
                // bucketSize is cells per degree, so zoom 10 gives 20, which means cells of 0.05
                // degrees. The subquery keys each ATM by round(latitude * bucketSize) and
                // round(longitude * bucketSize) and keeps the largest code per cell inside the
                // rectangle. The outer condition then matches those codes.
                if(endZoom < 6) {
                    bucketSize = 0.5D;
                } else if(endZoom == 6) {
                    bucketSize = 1.0D;
                } else if(endZoom == 7) {
                    bucketSize = 1.5D;
                } else if(endZoom == 8) {
                    bucketSize = 2.5D;
                } else if(endZoom == 9) {
                    bucketSize = 6.0D;
                } else if(endZoom == 10) {
                    bucketSize = 20.0D;
                } else if(endZoom == 11) {
                    bucketSize = 50.0D;
                } else if(endZoom == 12) {
                    bucketSize = 100.0D;
                } else if(endZoom == 13) {
                    bucketSize = 500.0D;
                }

                where = String.format("%s IN (SELECT C FROM (SELECT MAX(%s) AS C, round(%s * %s)||round(%s * %s) AS CELL_ID FROM %s WHERE " + "%s BETWEEN %s AND %s AND %s BETWEEN %s AND %s" + " %s GROUP BY CELL_ID))", new Object[]{"code", "code", "latitude", Double.valueOf(bucketSize), "longitude", Double.valueOf(bucketSize), "Atm", "latitude", Double.valueOf(rightBottom.getLatitude()), Double.valueOf(leftTop.getLatitude()), "longitude", Double.valueOf(leftTop.getLongitude()), Double.valueOf(rightBottom.getLongitude()), where});
            } else {
                where = buildBoundsClause(leftTop, rightBottom) + where;
            }

            return this.database.query(Atm.class, where, (String[])null, (String)null, (String)null, (String)null, (String)null);
        }
    }

    /**
     * Returns the nearest ATM inside the search radius, or null when none qualifies.
     */
    public final Atm getNearestAtm(Location location) {
        List atms = this.queryAtms(location, 0, 1, buildRadiusClause(location));
        return atms.isEmpty()?null:(Atm)atms.get(0);
    }

    /**
     * The rectangle replaces the radius test only when both corners are given. Ordering still uses
     * location, so location must be non-null.
     */
    public final List getAtms(Location location, int offset, int limit, Location leftTop, Location rightBottom) {
        String where;
        if(leftTop != null && rightBottom != null) {
            where = buildBoundsClause(leftTop, rightBottom);
        } else {
            where = buildRadiusClause(location);
        }

        return this.queryAtms(location, offset, limit, where);
    }

    public final int countAtms(Location leftTop, Location rightBottom) {
        return ((Integer)this.database.execute(new CountAtmsAction(this, leftTop, rightBottom))).intValue();
    }

    public final List getAtmsInBounds(Location leftTop, Location rightBottom) {
        String where = buildBoundsClause(leftTop, rightBottom) + " AND " + this.buildFilterClause();
        return this.database.query(Atm.class, where, (String[])null, (String)null, (String)null, (String)null, (String)null);
    }

    private List queryAtms(Location location, int offset, int limit, String info) {
        // DESC puts the largest cosine, which is the smallest angular distance, first.
        String order = buildDistanceExpression(location) + " DESC";
        String where = info + " AND " + this.buildFilterClause();
        // Offset 20 and limit 10 give "20, 10": skip 20 rows, then return 10.
        String limitBy = offset + ", " + limit;
        return this.database.query(Atm.class, where, (String[])null, (String)null, (String)null, order, limitBy);
    }

    public final void saveAtms(List atms) {
        this.database.execute(new InsertAtmsAction(this, atms));
    }

    public final void deleteAtms(List atms) {
        Object[] ids = atms.toArray();
        String[] strIds = new String[ids.length];
        for(int i = 0; i < ids.length; ++i) {
            strIds[i] = String.valueOf(ids[i]);
        }
        this.database.execute(new DeleteAtmsAction(this, strIds));
    }

    // Cosine of the angular distance to the location, using the precomputed trigonometric columns
    private static String buildDistanceExpression(Location location) {
        double lat = Math.toRadians(location.getLatitude());
        double lng = Math.toRadians(location.getLongitude());
        return String.format("(%s * %s + %s * %s * (%s * %s + %s * %s))", new Object[]{"sinLat", Double.valueOf(Math.sin(lat)), "cosLat", Double.valueOf(Math.cos(lat)), "sinLon", Double.valueOf(Math.sin(lng)), "cosLon", Double.valueOf(Math.cos(lng))});
    }

    /**
     * The tests are joined with OR, so a row near any center point matches.
     */
    private String buildAreaClause(Location[] locations) {
        StringBuilder builder = new StringBuilder();

        for(int i = 0; i < locations.length; ++i) {
            builder.append(buildRadiusClause(locations[i]));
            if(i != locations.length - 1) {
                builder.append(" OR ");
            }
        }

        return builder.toString();
    }

    private String buildRadiusClause(Location location) {
        // The radius divided by 6378.1 serves as an angle in radians. A larger cosine means a
        // smaller angle, so ">" keeps rows inside the radius. Radius 10 gives a threshold of about
        // 0.9999988.
        double result = Math.cos(this.settings.getAtmSearchRadius() / 6378.1D);
        return String.format(buildDistanceExpression(location) + " > %1$s", new Object[]{Double.valueOf(result)});
    }

    /**
     * Rows with off set are always excluded; each enabled preference adds one more required flag.
     */
    final String buildFilterClause() {
        String filterAtStatus = "off = 0";
        if(this.settings.isAtmsFullDay()) {
            filterAtStatus = filterAtStatus + " AND allDay = 1";
        }

        if(this.settings.isAtmsWithdrawRub()) {
            filterAtStatus = filterAtStatus + " AND supportsWithdrawRur = 1";
        }

        if(this.settings.isAtmsWithdrawUsd()) {
            filterAtStatus = filterAtStatus + " AND supportsWithdrawUsd = 1";
        }

        if(this.settings.isAtmsCharge()) {
            filterAtStatus = filterAtStatus + " AND supportsChargeRur = 1";
        }

        return filterAtStatus;
    }

    /**
     * Treats leftTop as the north-west corner: corners (56, 37) and (55, 38) keep latitudes 55 to
     * 56 and longitudes 37 to 38.
     */
    static String buildBoundsClause(Location leftTop, Location rightBottom) {
        return String.format("%s <= %s AND %s >= %s AND %s >= %s AND %s <= %s", new Object[]{"latitude", Double.valueOf(leftTop.getLatitude()), "longitude", Double.valueOf(leftTop.getLongitude()), "latitude", Double.valueOf(rightBottom.getLatitude()), "longitude", Double.valueOf(rightBottom.getLongitude())});
    }
}
