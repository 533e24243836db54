/*
 * Builds entity objects from Cursor rows and also holds static solar-time arithmetic. mapRow
 * creates an instance of the TableInfo's type for every row. For each ColumnInfo it picks a Cursor
 * getter by reflection from the field type, or from the target type when conversion is needed,
 * reads the value and sets the field by name. Target-type values pass through a TypeMapper
 * converter first. The static methods compute sunrise or sunset in UTC minutes from a Julian day,
 * latitude and longitude, using degree/radian helpers and series for the sun's mean longitude,
 * mean anomaly and obliquity.
 */
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Method;
import java.util.List;

public class CursorRowMapper implements Converter {
    private TableInfo entityInfo;

    @Override
    public final Object convert(Object src) {
        Cursor cursor = (Cursor) src;
        return mapRow(cursor);
    }

    public CursorRowMapper(TableInfo entityInfo) {
        this.entityInfo = entityInfo;
    }

    public final Object mapRow(Cursor cursor) {
        Object object = ReflectionUtils2.newInstance(entityInfo.getType());

        for (ColumnInfo columnInfo : (List<ColumnInfo>) entityInfo.getColumns()) {
            // Looked up by name for every row. Cursor.getColumnIndex returns -1 when the result
            // set lacks the column.
            int index = cursor.getColumnIndex(columnInfo.getColumnName());

            Object value;

            // Without conversion the getter matches the field type, so a String field is read with
            // getString. With conversion the value is read as the target type, for example with
            // getLong for a Long target, and then converted to the field type.
            if (!columnInfo.needsConversion()) {
                Method method = getCursorMethod(cursorGetterName(columnInfo.getType()));
                value = ReflectionUtils2.invokeMethod(method, cursor, index);
                ReflectionUtils2.setFieldByName(columnInfo.getName(), object, value);
            } else {
                Method method = getCursorMethod(cursorGetterName(columnInfo.getTargetType()));
                value = ReflectionUtils2.invokeMethod(method, cursor, index);
                // The converter is requested in the direction from target type to field type.
                value = TypeMapper.converterFor(columnInfo.getTargetType(), columnInfo.getType())
                        .convert(value);
                ReflectionUtils2.setFieldByName(columnInfo.getName(), object, value);
            }
        }

        return object;
    }

    private static Method getCursorMethod(String name) {
        try {
            // Cursor getters take a single int column index. A type with no matching getter
            // surfaces as IllegalArgumentException.
            return Cursor.class.getDeclaredMethod(name, int.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Builds the getter name from the simple class name: long gives getLong, double gives
     * getDouble and String gives getString. byte[] is handled separately as getBlob because its
     * simple name is "byte[]".
     */
    private static String cursorGetterName(Class type) {
        String getter;

        if (type == byte[].class) {
            getter = "getBlob";
        } else {
            String typeName = type.getSimpleName();
            getter = "get" + Character.toUpperCase(typeName.charAt(0));

            if (typeName.length() > 1) {
                getter += typeName.substring(1);
            }
        }
        return getter;
    }

    public CursorRowMapper() {
    }

    private static double radToDeg(double angleRad) {
        return 180.0 * angleRad / Math.PI;
    }

    // Wraps a time in minutes into the range [0, 1440)
    public static double normalizeMinutes(double minutes, double latitude, double longitude) {
        // Adds or removes whole days, so -30 becomes 1410 and 1500 becomes 60.
        while (minutes < 0.0) {
            minutes += 1440.0;
        }
        while (minutes >= 1440.0) {
            minutes -= 1440.0;
        }
        return minutes;
    }

    // Sunrise or sunset time in minutes (UTC) for a Julian day, refined over two iterations.
    public static double sunriseSunsetUtc(boolean sunrise, double julianDay, double latitude, double longitude,
                                          double timeZone) {
        // The first pass evaluates the sun at minute 0 of julianDay. The second pass repeats the
        // calculation at the time estimated by the first.
        double timeUtc = 0.0;
        for (int i = 0; i < 2; i++) {
            // Adds the elapsed day fraction to julianDay, shifts by a fixed day number and scales
            // by 36525 to get the t that every series below takes.
            double t = (timeUtc / 1440.0 + julianDay - 2451545.0) / 36525.0;
            double obliquity = obliquityCorrection(t);
            double meanLongitude = geomMeanLongSun(t);
            double eccentricity = 0.016708634 - (4.2037e-05 + 1.267e-07 * t) * t;
            double meanAnomaly = geomMeanAnomalySun(t);
            double halfTan = Math.tan(degToRad(obliquity) / 2.0);
            double y = halfTan * halfTan;
            double sin2MeanLongitude = Math.sin(2.0 * degToRad(meanLongitude));
            double sinMeanAnomaly = Math.sin(degToRad(meanAnomaly));
            // Equation of time in minutes: the bracket is in radians, radToDeg turns it into
            // degrees, and the factor 4 gives minutes, because 1440 minutes cover 360 degrees.
            double equationOfTime = radToDeg(sin2MeanLongitude * y - 2.0 * eccentricity * sinMeanAnomaly
                    + sinMeanAnomaly * (4.0 * eccentricity * y) * Math.cos(2.0 * degToRad(meanLongitude))
                    - y * (0.5 * y) * Math.sin(degToRad(meanLongitude) * 4.0)
                    - 1.25 * eccentricity * eccentricity * Math.sin(degToRad(meanAnomaly) * 2.0)) * 4.0;
            double obliquityAgain = obliquityCorrection(t);
            double meanLongitudeAgain = geomMeanLongSun(t);
            double anomalyRad = degToRad(geomMeanAnomalySun(t));
            double sinAnomaly = Math.sin(anomalyRad);
            double sin2Anomaly = Math.sin(anomalyRad + anomalyRad);
            double apparentLongitude = meanLongitudeAgain + (Math.sin(anomalyRad + (anomalyRad + anomalyRad)) * 0.000289
                    + (sinAnomaly * (1.914602 - (0.004817 + 1.4e-05 * t) * t) + sin2Anomaly * (0.019993 - 0.000101 * t)))
                    - 0.00569 - Math.sin(degToRad(125.04 - t * 1934.136)) * 0.00478;
            double sinObliquity = Math.sin(degToRad(obliquityAgain));
            // Declination in degrees, as asin(sin(apparent longitude) * sin(obliquity)).
            double declination = radToDeg(Math.asin(Math.sin(degToRad(apparentLongitude)) * sinObliquity));
            double latitudeRad = degToRad(latitude);
            double declinationRad = degToRad(declination);
            // horizonTerm minus tan(declination) * tan(latitude) is the cosine of the hour angle
            // for the fixed angle of 90.833 degrees.
            double horizonTerm = Math.cos(degToRad(90.833)) / (Math.cos(latitudeRad) * Math.cos(declinationRad));
            double tanLatitude = Math.tan(latitudeRad);
            double cosHourAngle = horizonTerm - Math.tan(declinationRad) * tanLatitude;
            double hourAngle;
            // Outside ±0.999 no acos is taken. The hour angle becomes an infinity, which carries
            // into timeUtc and ends the loop below.
            if (cosHourAngle < -0.999) {
                hourAngle = Double.POSITIVE_INFINITY;
            } else if (cosHourAngle > 0.999) {
                hourAngle = Double.NEGATIVE_INFINITY;
            } else {
                hourAngle = Math.acos(cosHourAngle);
            }
            // Negating the hour angle places sunset as far after 720 as sunrise falls before it.
            if (!sunrise) {
                hourAngle = -hourAngle;
            }
            // 720 is midday in minutes, and each degree of hour angle or longitude moves the time
            // by 4 minutes. Example: hour angle 90, longitude 0 and equation of time 0 give 720 -
            // 360 = 360 for sunrise and 1080 for sunset.
            timeUtc = 720.0 - (radToDeg(hourAngle) + longitude) * 4.0 - equationOfTime;
            // An infinite time stops the loop and is returned unchanged.
            if (timeUtc == Double.POSITIVE_INFINITY) {
                timeUtc = Double.POSITIVE_INFINITY;
                break;
            }
            if (timeUtc == Double.NEGATIVE_INFINITY) {
                timeUtc = Double.NEGATIVE_INFINITY;
                break;
            }
        }
        return timeUtc;
    }

    private static double degToRad(double angleDeg) {
        return Math.PI * angleDeg / 180.0;
    }

    private static double geomMeanLongSun(double t) {
        // Reduced by whole turns into [0, 360]. At t = 0 this is 280.46646.
        double meanLongitude = 280.46646 + (36000.76983 + 0.0003032 * t) * t;
        while (meanLongitude > 360.0) {
            meanLongitude -= 360.0;
        }
        while (meanLongitude < 0.0) {
            meanLongitude += 360.0;
        }
        return meanLongitude;
    }

    private static double geomMeanAnomalySun(double t) {
        // Not reduced, because it is only used inside sin, where whole turns cancel.
        return 357.52911 + (35999.05029 - 0.0001537 * t) * t;
    }

    private static double obliquityCorrection(double t) {
        // The divisions give 23 + 26/60 + x/3600 degrees, where x is the arcsecond polynomial,
        // plus a small cosine term. At t = 0 this is about 23.439.
        return ((21.448 - (46.815 + (0.00059 - 0.001813 * t) * t) * t) / 60.0 + 26.0) / 60.0 + 23.0
                + Math.cos(degToRad(125.04 - 1934.136 * t)) * 0.00256;
    }
}
