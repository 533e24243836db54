/*
 * Frames byte packets over an HttpPostRequest and converts Atm objects to bytes, map coordinates
 * and distances. writePacket sends a 4-byte big-endian length followed by the payload on the
 * request's output, and readPacket reads the same framing back from the response. The output comes
 * from openOutput() and the input from execute(), each the first time it is needed, and both are
 * then cached. close releases input, output and connection together. The static helpers serialize
 * through EntityStore with a default Injector and build Location or GeoPoint values from an Atm's
 * latitude and longitude.
 */
package unnamed;

import android.location.Location;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.drasanor.mobilebanking.protocol.atm.Atm;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class AtmPacketStream {

    private int maxPacketSize;
    private OutputStream output;
    private HttpPostRequest connection;
    private InputStream input;


    public AtmPacketStream() {
    }

    public AtmPacketStream(HttpPostRequest connection) {
        // Only this constructor sets the limit; with the no-argument constructor it stays 0 and
        // the connection stays null.
        maxPacketSize = 5 * 1024 * 1024; // 5 MB
        this.connection = connection;
    }

    public static byte[] serializeAtm(Atm atm) {
        QueryHelper.checkNotNull(atm, "Can't serialize null Atm!");
        return EntityStore.serialize(Injector.createDefaultInjector(), atm);
    }

    public static Atm deserializeAtm(byte[] buffer) {
        QueryHelper.checkNotNull(buffer, "Can't deserialize from null byte array!");
        return (Atm) EntityStore.deserialize(Injector.createDefaultInjector(), buffer);
    }

    public static Location toLocation(Atm atm) {
        QueryHelper.checkNotNull(atm, "Can't get location if 'atm' is null!");
        return GeoUtils.newLocation(atm.getLatitude(), atm.getLongitude());
    }

    /**
     * Synchronized, so concurrent callers get one shared stream that every writePacket reuses.
     */
    private synchronized OutputStream getOutputStream() {
        if (output == null) {
            output = connection.openOutput();
        }
        return output;
    }


    public static GeoPoint toGeoPoint(Atm atm) {
        QueryHelper.checkNotNull(atm, "Can't get location if 'atm' is null!");
        return new GeoPoint(atm.getLatitude(), atm.getLongitude());
    }


    public static int distanceMeters(Atm atm, Location to) {
        Location from = toLocation(atm);

        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double lng1 = Math.toRadians(from.getLongitude());
        double lng2 = Math.toRadians(to.getLongitude());

        // Great-circle distance on a sphere with the Earth's equatorial radius
        double distance = Math.acos(Math.cos(lat1 - lat2)
                - Math.cos(lat1) * Math.cos(lat2) * (1.0 - Math.cos(lng1 - lng2))) * 6378100;

        // The cast truncates toward zero, so 1234.9 m becomes 1234.
        return (int) distance;
    }

    private synchronized InputStream getInputStream() {
        if (input == null) {
            input = connection.execute();
        }
        return input;
    }

    final public void writePacket(byte[] buffer) throws IOException {
        OutputStream output = getOutputStream();

        int bytesCnt = buffer.length;
        // Length prefix, most significant byte first. write keeps only the low 8 bits, so the
        // first shift needs no mask. Example: 300 bytes is sent as 0, 0, 1, 44.
        output.write(bytesCnt >>> 24);
        output.write((bytesCnt >>> 16) & 0xFF);
        output.write((bytesCnt >>> 8) & 0xFF);
        output.write((bytesCnt >>> 0) & 0xFF);

        StreamUtils.copy(new ByteArrayInputStream(buffer), output);
        // Flush so the packet leaves the stream now rather than waiting in a buffer.
        output.flush();
    }

    final public byte[] readPacket() throws IOException {
        InputStream input = getInputStream();

        int ch1 = input.read();
        int ch2 = input.read();
        int ch3 = input.read();
        int ch4 = input.read();

        // read() returns -1 at end of stream and 0..255 otherwise. The OR of the four values is
        // negative only if one of them is -1.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }

        // Rebuilds the length, so bytes 0, 0, 1, 44 give 256 + 44 = 300.
        int packetSize = (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4;

        // Checked before allocating, so a bad header cannot force an array above the 5 MB limit.
        if (packetSize > maxPacketSize) {
            throw new IOException("Packet size: '" + packetSize + "' exceeds defined maximum: '" + maxPacketSize + "'. "
                + "Incorrect packet or buffer overflow attack."
           );
        }

        byte[] result = new byte[packetSize];
        StreamUtils.readFully(input, result);
        return result;
    }

    /**
     * Synchronized like the lazy getters, so closing cannot interleave with a stream being opened.
     */
    final public synchronized void close() {
        StepTracer.closeQuietly(input);
        StepTracer.closeQuietly(output);
        StepTracer.closeQuietly(connection);
    }


}
