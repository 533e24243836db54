/*
 * Builds one jam tile from parser callbacks. onTag picks a section and a parseState for each
 * element. onCharacters consumes that element's text according to parseState and then resets it to
 * 0. onText starts the meta and informer sections. Tracks and informers collect into arrays that
 * double when full, and trackCount and informerCount mark how many slots hold data. Bounds and
 * zoom are fixed at construction, and the meta timings, counted from createdAt, decide when the
 * tile is due for refresh or expired.
 */
package unnamed;

import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Utils;

public final class JamTile extends TagHandler {

    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final int id;
    public byte zoom;
    public JamTrack[] tracks;
    public int trackCount;
    public Informer[] informers;
    public int informerCount;
    public Meta meta;
    /**
     * -1 means no error. Only the error attribute of tjam_tracks changes it.
     */
    public int error;
    private long createdAt;
    /**
     * nextUpdateMs and jamsExpireMs stay 0 until their meta elements are read, so a tile without
     * them is due and expired as soon as the clock passes createdAt.
     */
    private int nextUpdateMs;
    private int jamsExpireMs;
    /**
     * parseState values: 1 meta, 2 tracks, 3 to 7 the meta timing elements, 8 informers, 9 a track
     * whose text holds coordinates. section uses 1, 2 and 8 to limit which child tags are
     * recognized.
     */
    private int parseState;
    /**
     * Shared by all instances, so ids follow creation order.
     */
    private static int tileCount = 0;
    private int section;
    private int styleId;
    private float avgSpeed;
    private int streetCategory;
    private long serverTime;

    public JamTile(int zoom, int left, int top, int width, int height) {
        error = -1;
        this.zoom = (byte) zoom;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        id = tileCount++;
        tracks = new JamTrack[50];
        informers = new Informer[20];
        createdAt = System.currentTimeMillis();
        // serverTime starts at the local creation time, so a Meta created before any time element
        // is read carries that value.
        serverTime = createdAt;
    }

    @Override
    public final void onText(String text) {
        if (text.equals("meta")) {
            section = 0;
            // Meta is stamped with whatever serverTime holds at this moment.
            meta = new Meta(serverTime);
        } else if (text.equals("jam_informers")) {
            section = 0;
        }
    }

    @Override
    public final void onTag(String name, StringMap atts) {
        // Reset first, so text after an unrecognized tag is ignored by onCharacters.
        this.parseState = 0;
        if (this.section == 2) {
            if (name.equals("track")) {
                this.parseState = 9;
                try {
                    // A bad style_id keeps the previous track's value rather than falling back to
                    // a default.
                    this.styleId = Integer.parseInt(atts.get("style_id"));
                } catch (Exception ex) {

                }
                String avgSpeedStr = atts.get("avg_speed");
                if (avgSpeedStr == null || avgSpeedStr.equals("")) {
                    // -1 marks an unknown speed, both when missing and when unparsable.
                    this.avgSpeed = -1.0f;
                } else {
                    try {
                        this.avgSpeed = Float.parseFloat(avgSpeedStr);
                    } catch (NumberFormatException ex) {
                        this.avgSpeed = -1.0f;
                    }
                }
                String streetTypeStr = atts.get("street_category");
                if (streetTypeStr == null || streetTypeStr.equals("")) {
                    // Category defaults to 1 when missing or unparsable.
                    this.streetCategory = 1;
                } else {
                    try {
                        this.streetCategory = Integer.parseInt(streetTypeStr);
                    } catch (NumberFormatException ex) {
                        this.streetCategory = 1;
                    }
                }
            }

        } else if (name.equals("tracks")) {
            this.section = 2;
            this.parseState = 2;
        } else if (name.equals("tjam_tracks")) {
            try {
                String errorStr = atts.get("error");
                // A missing or blank error means success (-1). A non-numeric one leaves error
                // unchanged.
                if (errorStr == null || errorStr.trim().length() <= 0)
                    error = -1;
                else
                    error = Integer.parseInt(errorStr);
            } catch (Exception ex) {

            }

        } else if (name.equals("meta")) {
            this.section = 1;
            this.parseState = 1;
        } else if (this.section == 1) {
            // Timing children are recognized only inside meta. jam_informers here switches to
            // section 8, so later informer tags are read.
            if (name.equals("time")) {
                this.parseState = 3;
            } else if (name.equals("next_update")) {
                this.parseState = 4;
            } else if (name.equals("informer_expire_in")) {
                this.parseState = 5;
            } else if (name.equals("jams_expire_in")) {
                this.parseState = 6;
            } else if (name.equals("retry_timeout")) {
                this.parseState = 7;
            } else if (name.equals("jam_informers")) {
                this.section = 8;
                this.parseState = 8;
            }
        } else if (this.section == 8 && name.equals("informer")) {
            // A missing or non-numeric lat, lon or value throws, and only that informer is
            // skipped. color may be absent.
            try {
                double lat = Double.parseDouble(atts.get("lat"));
                double lon = Double.parseDouble(atts.get("lon"));
                int value = Integer.parseInt(atts.get("value"));
                String colorCode = atts.get("color");
                Informer informer = new Informer(lat, lon, value, colorCode);
                // Capacity doubles from 20 to 40 to 80, so appends stay cheap on average.
                if (this.informerCount >= this.informers.length) {
                    Informer[] destcopy = new Informer[this.informers.length << 1];
                    System.arraycopy(this.informers, 0, destcopy, 0, this.informers.length);
                    this.informers = destcopy;
                }
                this.informers[this.informerCount] = informer;
                this.informerCount++;
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public final void onCharacters(char[] ch, int count) {
        // Track text is read straight from ch, so no String is built for state 9.
        String str = (this.parseState != 9 ? new String(ch, 0, count) : null);
        switch (this.parseState) {
            case 3:
                this.serverTime = Long.parseLong(str);
                break;
            case 4:
                try {
                    // The element holds seconds: 120 becomes 120000 ms. A bad value falls back to
                    // 120000 ms.
                    this.nextUpdateMs = Integer.parseInt(str) * 1000;
                } catch (Exception ex) {
                    this.nextUpdateMs = 120000;
                }
                break;
            case 5:
                try {
                    Integer.parseInt(str);
                } catch (Exception ex) {

                }
                break;
            case 6:
                try {
                    // Seconds to ms. A bad value falls back to 600000 ms.
                    jamsExpireMs = Integer.parseInt(str) * 1000;
                } catch (Exception ex) {
                    this.jamsExpireMs = 600000;
                }
                break;
            case 7:
                try {
                    Integer.parseInt(str);
                } catch (Exception ex) {

                }
                break;
            case 9:
                try {
                    Thread.yield();
                    // The initial size hint is count/7: for example, 700 characters of text give
                    // 100.
                    JamTrack track = new JamTrack(this.styleId, this.avgSpeed, this.streetCategory, count / 7);
                    GeoPoint geo = new GeoPoint();
                    int i = 0;
                    int last = 0;
                    boolean isLat = false;
                    // space-separated "lat lon" pairs
                    while (i < count) {
                        // A number is converted only when a space follows it. The first of each
                        // pair sets latitude and the second sets longitude, and only then is the
                        // point projected and stored.
                        if (ch[i] == ' ') {
                            double coord = Utils.a(ch, last, i);
                            if (isLat) {
                                isLat = false;
                                geo.setLon(coord);
                                // Grows before writing, so both x and y fit. With 8 slots and
                                // count 6, the pair lands in slots 6 and 7; at count 8 the array
                                // doubles to 16.
                                if (track.count >= track.coords.length - 1) {
                                    int[] destcopy = new int[track.coords.length << 1];
                                    System.arraycopy(track.coords, 0, destcopy, 0, track.coords.length);
                                    track.coords = destcopy;
                                }
                                WorldPoint xy = CoordConversion.toXY(geo, track.projection);
                                int x = (int) xy.x;
                                int y = (int) xy.y;
                                // min/max keep the track's bounding box in projected integer
                                // coordinates.
                                if (x < track.minX) {
                                    track.minX = x;
                                }
                                if (y < track.minY) {
                                    track.minY = y;
                                }
                                if (x > track.maxX) {
                                    track.maxX = x;
                                }
                                if (y > track.maxY) {
                                    track.maxY = y;
                                }
                                track.coords[track.count++] = x;
                                track.coords[track.count++] = y;
                            } else {
                                isLat = true;
                                geo.setLat(coord);
                            }
                            last = i + 1;
                        }
                        i++;
                    }
                    if (this.trackCount >= this.tracks.length) {
                        JamTrack[] destcopy = new JamTrack[this.tracks.length << 1];
                        System.arraycopy(this.tracks, 0, destcopy, 0, this.tracks.length);
                        this.tracks = destcopy;
                    }
                    track.projection = null;
                    this.tracks[this.trackCount] = track;
                    this.trackCount++;
                } catch (Throwable th) {

                }
                break;
        }
        // Reset so further text chunks of the same element are not parsed again.
        this.parseState = 0;
    }

    final boolean isUpdateDue() {
        // True once nextUpdateMs has passed since construction: with next_update 120, the tile is
        // due after two minutes.
        return System.currentTimeMillis() > this.createdAt + ((long) this.nextUpdateMs);
    }

    final boolean isJamsExpired() {
        // Same test against jamsExpireMs: 600000 ms gives a ten-minute lifetime.
        return System.currentTimeMillis() > this.createdAt + ((long) this.jamsExpireMs);
    }
}
