/*
 * Local ATM storage contract, implemented by AtmDao and used by AtmRepositoryImpl. It covers
 * rectangle, area and radius queries, a nearest lookup and a count, plus bulk save and delete of
 * server updates.
 */
package unnamed;

import android.location.Location;

import java.util.List;

import ru.drasanor.mobilebanking.protocol.atm.Atm;

public interface AtmLocalDataSource {
    List getAtmsInArea(Location leftTop, Location rightBottom, Location[] centerPoints, int zoom);

    Atm getNearestAtm(Location location);

    List getAtms(Location location, int offset, int limit, Location leftTop, Location rightBottom);

    int countAtms(Location leftTop, Location rightBottom);

    List getAtmsInBounds(Location leftTop, Location rightBottom);

    void saveAtms(List atms);

    void deleteAtms(List codes);
}
