/*
 * Describes how one field maps to a table column: field name, Java type, column name, converter
 * and primary-key flag. targetType starts equal to type, and needsConversion becomes true once
 * setTargetType sets a different class. Readers use that flag to fetch the value as the target
 * type and convert it to the field type. The static getJsonValue walks a dot-separated property
 * path through nested JSONObjects. getJsonProperty resolves each segment, and PathSegment parsing
 * lets a segment select an array element.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColumnInfo {
    private String name;
    private Class type;
    private Class targetType;
    private ColumnType converter;
    private String columnName;
    private boolean primary;


    public ColumnInfo(String name, Class type, ColumnType converter, String columnName, boolean primary) {
        this.name = name;
        this.type = type;
        // Equal to type at first, so a new column needs no conversion until setTargetType changes
        // it.
        this.targetType = type;
        this.converter = converter;
        this.columnName = columnName;
        this.primary = primary;
    }

    public ColumnInfo() {
    }

    public final String getName() {
        return name;
    }

    public final Class getType() {
        return type;
    }

    public final ColumnType getConverter() {
        return converter;
    }

    public final void setConverter(ColumnType converter) {
        this.converter = converter;
    }

    public final String getColumnName() {
        return columnName;
    }

    public final boolean isPrimary() {
        return primary;
    }

    public final void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public static Object getJsonValue(JSONObject json, String prop) throws JSONException {
        QueryHelper.checkNotNull(prop, "Property name must not be null!");

        try {
            QueryHelper.checkNotNull(prop, "complexProperty");

            String[] props = ReflectionUtils.isBlank(prop) ? new String[0] : prop.split("\\.");
            ObjectPath path = new ObjectPath(props);

            Object ret = json;

            // Every segment except the last must give a JSONObject. A JSONArray is rejected
            // explicitly, and any other type fails the next cast, which is reported as
            // IllegalArgumentException. Example: for "a.b.c" the loop reads a and then b, and the
            // leaf read returns c.
            for (int i = 0; i < path.size() - 1; i++) {
                String currProp = path.getAncestor(i);
                ret = getJsonProperty((JSONObject) ret, currProp);

                QueryHelper.checkFalse(ret instanceof JSONArray, "JSON array is returned but not expected in property: '%s'", currProp);
            }

            // Last
            return getJsonProperty((JSONObject) ret, path.leaf());

        } catch (JsonCauseException e) {
            // Wraps again so the message names the whole property path, not only the segment that
            // failed.
            throw new JsonCauseException(String.format("Can't get value of property '%s'. ", prop), e);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("Can't get value of property '" + prop + "'.", e);
        }
    }

    public final Class getTargetType() {
        return targetType;
    }

    public final void setTargetType(Class targetType) {
        this.targetType = targetType;
    }

    public final boolean needsConversion() {
        // A reference comparison is enough here because a class has a single Class object per
        // class loader.
        return targetType != type;
    }

    private static Object getJsonProperty(JSONObject json, String rawProp) throws JSONException {
        PathSegment propRef = PathSegment.parse(rawProp);

        // A missing key becomes JsonCauseException, which getJsonValue catches and rewraps with
        // the full path.
        if (!json.has(propRef.getKey())) {
            throw new JsonCauseException(String.format("Property '%s' not found.", propRef));
        }

        Object val = json.get(propRef.getKey());

        // With an index, the value must be a JSONArray, and the element at that index replaces it.
        if (propRef.isArray()) {
            QueryHelper.checkState(val instanceof JSONArray, "JSONArray is expected '%'", propRef);

            val = ((JSONArray) val).get(propRef.getIndex());
        }
        return val;
    }

}
