/*
 * Serves ATM reads from the local data source and refreshes that source from the server; reads
 * never contact the server. updateAtms sends an AtmListRequest around a point with the saved
 * search radius. It saves the returned ATMs, deletes those listed as deleted, and only then stores
 * the update time that getLastUpdate reports.
 */
package unnamed;

import android.location.Location;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.protocol.atm.Atm;
import ru.drasanor.mobilebanking.protocol.atm.AtmListRequest;
import ru.drasanor.mobilebanking.protocol.atm.AtmListResponse;

public class AtmRepositoryImpl implements AtmRepository {
    private static final Logger LOG = Loggers.getLogger(AtmRepositoryImpl.class);
    private AppPreferences preferences;
    private MessageSender protocolClient;
    private AtmLocalDataSource localDataSource;

    public AtmRepositoryImpl(MessageSender protocolClient, AppPreferences preferences, AtmLocalDataSource localDataSource) {
        this.preferences = preferences;
        this.protocolClient = protocolClient;
        this.localDataSource = localDataSource;
    }

    public long getLastUpdate() {
        return this.preferences.getAtmsUpdateTime();
    }

    public Atm getNearestAtm(Location location) {
        return this.localDataSource.getNearestAtm(location);
    }

    public List getAtms(Location location, int offset, int limit, Location leftTop, Location rightBottom) {
        return this.localDataSource.getAtms(location, offset, limit, leftTop, rightBottom);
    }

    public List getAtmsInArea(Location leftTop, Location rightBottom, Location[] centerPoints, int applyScale) {
        return this.localDataSource.getAtmsInArea(leftTop, rightBottom, centerPoints, applyScale);
    }

    public int countAtms(Location leftTop, Location rightBottom) {
        return this.localDataSource.countAtms(leftTop, rightBottom);
    }

    public List getAtmsInBounds(Location leftTop, Location rightBottom) {
        return this.localDataSource.getAtmsInBounds(leftTop, rightBottom);
    }

    public void updateAtms(Location point) {
        LOG.info("Update requested");
        AtmListRequest request = new AtmListRequest();
        // A null point is sent as latitude and longitude 0.
        request.setLatitude(point == null?0.0D:point.getLatitude());
        request.setLongitude(point == null?0.0D:point.getLongitude());
        request.setRadius(this.preferences.getAtmSearchRadius());
        // The last-update date is always the epoch start, regardless of getLastUpdate.
        request.setLastUpdateDate(new Date(0L));
        // The request is sent compressed. If this call throws, nothing is saved or deleted and the
        // update time is unchanged.
        AtmListResponse response = (AtmListResponse)this.protocolClient.call(request, (new SendParams()).setCompress(true));
        AtmListResponse atms = response;
        // Saves run before deletes, so an ATM present in both lists ends up deleted.
        this.localDataSource.saveAtms(Arrays.asList(atms.getAtms()));
        this.localDataSource.deleteAtms(Arrays.asList(atms.getDeleted()));
        // Recorded only after both writes finish, in milliseconds since the epoch.
        this.preferences.setAtmsUpdateTime(Long.valueOf(System.currentTimeMillis()));
        LOG.info(String.format("Atms updated from the server successfuly: %s", new Object[]{atms}));
    }
}
