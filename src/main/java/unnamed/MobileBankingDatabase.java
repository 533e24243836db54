/*
 * Configures the entity store named mobilebanking at schema version 1 with a single table for Atm
 * entities. The constructor builds the CREATE TABLE text and a matching column description,
 * registers both in an EntityRegistry, then installs that registry as the schema. Both the SQL and
 * the builder list columns by name, so a new Atm column has to be added to each.
 */
package unnamed;

import android.content.Context;

import ru.drasanor.mobilebanking.protocol.atm.Atm;

public final class MobileBankingDatabase extends EntityStore {

    public MobileBankingDatabase(Context context) {
        super(context);
        setName("mobilebanking");
        setVersion(1);

        EntityRegistry registry = new EntityRegistry();


        { // Atm
            // The table takes the Atm class's simple name, so renaming the class renames the table
            // in the SQL and the registration alike.
            String tableName = Atm.class.getSimpleName();
            // Flag columns are typed INTEGER and the four trigonometric columns REAL, while the
            // rest use the AUTODETECT type name; sinLat, cosLat, sinLon and cosLon appear only in
            // this SQL, not in the builder's column list below.
            String sql = "CREATE TABLE " + tableName +
                    " (" +
                    "code AUTODETECT PRIMARY KEY, " +
                    "type AUTODETECT, " +
                    "city AUTODETECT, " +
                    "address AUTODETECT, " +
                    "organization AUTODETECT, " +
                    "publicAccess INTEGER, " +
                    "supportsRur INTEGER, " +
                    "supportsUsd INTEGER, " +
                    "supportsEur INTEGER, " +
                    "supportsPayment INTEGER, " +
                    "supportsChargeRur INTEGER, " +
                    "supportsWithdrawRur INTEGER, " +
                    "supportsWithdrawUsd INTEGER, " +
                    "off INTEGER, " +
                    "allDayText AUTODETECT, " +
                    "allDay INTEGER, " +
                    "hasLocation INTEGER, " +
                    "latitude AUTODETECT, " +
                    "longitude AUTODETECT, " +
                    "validityType AUTODETECT, " +
                    "comment AUTODETECT, " +
                    "sinLat REAL, " +
                    "cosLat REAL, " +
                    "sinLon REAL, " +
                    "cosLon REAL" +
                    ")";
            // The SQL goes in through setAlias; code is marked indexed and non-null to mirror its
            // PRIMARY KEY, and each flag column gets ColumnType.INTEGER to match its INTEGER type
            // in the SQL, while columns added without a type correspond to the AUTODETECT ones.
            registry.register(new TableInfoBuilder(tableName, Atm.class)
                    .setAlias(sql)
                    .addColumn("code").setIndexed().setNullable(false)
                    .addColumn("type")
                    .addColumn("city")
                    .addColumn("address")
                    .addColumn("organization")
                    .addColumn("publicAccess").setColumnType("publicAccess", ColumnType.INTEGER)
                    .addColumn("supportsRur").setColumnType("supportsRur", ColumnType.INTEGER)
                    .addColumn("supportsUsd").setColumnType("supportsUsd", ColumnType.INTEGER)
                    .addColumn("supportsEur").setColumnType("supportsEur", ColumnType.INTEGER)
                    .addColumn("supportsPayment").setColumnType("supportsPayment", ColumnType.INTEGER)
                    .addColumn("supportsChargeRur").setColumnType("supportsChargeRur", ColumnType.INTEGER)
                    .addColumn("supportsWithdrawRur").setColumnType("supportsWithdrawRur", ColumnType.INTEGER)
                    .addColumn("supportsWithdrawUsd").setColumnType("supportsWithdrawUsd", ColumnType.INTEGER)
                    .addColumn("off").setColumnType("off", ColumnType.INTEGER)
                    .addColumn("allDayText")
                    .addColumn("allDay").setColumnType("allDay", ColumnType.INTEGER)
                    .addColumn("hasLocation").setColumnType("hasLocation", ColumnType.INTEGER)
                    .addColumn("latitude")
                    .addColumn("longitude")
                    .addColumn("validityType")
                    .addColumn("comment")
                    .build());
        }
        // setSchema runs last, once the registry already holds the Atm table.
        setSchema(registry);
    }
}
