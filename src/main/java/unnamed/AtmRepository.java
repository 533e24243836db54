/*
 * ATM data contract for callers: lookups and counts over stored ATMs, updateAtms to refresh them
 * near a point, and getLastUpdate for the time of the last refresh.
 */
package unnamed;

import android.location.Location;

import java.util.List;

import ru.drasanor.mobilebanking.protocol.atm.Atm;

public interface AtmRepository {
    long getLastUpdate();

    void updateAtms(Location point);

    Atm getNearestAtm(Location location);

    List getAtms(Location location, int offset, int limit, Location leftTop, Location rightBottom);

    List getAtmsInArea(Location leftTop, Location rightBottom, Location[] centerPoints, int zoom);

    int countAtms(Location leftTop, Location rightBottom);

    List getAtmsInBounds(Location leftTop, Location rightBottom);
}
