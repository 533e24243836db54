/*
 * Builds an object of the requested class through ReflectionUtils2.newInstance and sets each
 * annotated field it declares. For each field, the value comes from ColumnInfo.getJsonValue at the
 * resolved path and is shaped by convertValue. convertValue recurses: arrays element by element,
 * objects back through convert, and scalars either pass through or go through a converter from the
 * shared registry. Converters must therefore be registered through getRegistry before convert is
 * called.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a new object from JSON: each field marked with {@link PropertyPath} takes the value found
 * at its path. Nested objects and arrays are filled the same way; other values that don't fit the
 * field go through the converter registered for their two types.
 */
public final class JsonMapper {

    /**
     * One registry per mapper; it is used by every nested and array conversion this mapper
     * performs.
     */
    private final ConverterRegistry registry = new ConverterRegistry();

    public final ConverterRegistry getRegistry() {
        return registry;
    }

    public final Object convert(JSONObject json, Class type) throws JSONException {
        Object result = ReflectionUtils2.newInstance(type);
        // Only fields the class itself declares are read; fields inherited from a superclass are
        // never filled.
        for (Field field : type.getDeclaredFields()) {
            PropertyPath mapping = field.getAnnotation(PropertyPath.class);
            if (mapping == null) {
                continue;
            }
            // The annotation's defaults stand for the field's own name and type.
            String path = "FIELD_NAME".equals(mapping.path()) ? field.getName() : mapping.path();
            Class valueType = mapping.type() != PropertyPath.class ? mapping.type() : field.getType();
            Object value = convertValue(ColumnInfo.getJsonValue(json, path), valueType);
            try {
                // setAccessible lets private fields be written; a field that still refuses the
                // write ends the whole mapping with IllegalStateException.
                field.setAccessible(true);
                field.set(result, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Can't set field '" + field.getName() + "'", e);
            }
        }
        return result;
    }

    private Object convertValue(Object value, Class type) throws JSONException {
        // A missing value and an explicit JSON null both map to a Java null.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            // The type names the elements; an array field without one gives its component type.
            Class elementType = type.isArray() ? type.getComponentType() : type;
            Object result = Array.newInstance(elementType, array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(result, i, convertValue(array.get(i), elementType));
            }
            return result;
        }
        if (value instanceof JSONObject) {
            // A nested JSON object is mapped with the same rules, so the target type needs
            // annotated fields of its own and must be something newInstance can create.
            return convert((JSONObject) value, type);
        }
        // A value that already fits is returned unchanged, e.g. a JSON string for a String field.
        if (type.isInstance(value)) {
            return value;
        }
        // Class.isInstance is always false for a primitive class, so an Integer bound for an int
        // field always lands here and needs an Integer-to-int converter.
        Converter converter = registry.getConverter(value.getClass(), type);
        QueryHelper.checkNotNull(converter, "No converter from '%s' to '%s'", value.getClass(), type);
        return converter.convert(value);
    }
}
