/*
 * PropertyReader whose values come from a Properties object given at construction.
 */
package unnamed;

import java.util.Properties;

public final class PropertiesConfig extends PropertyReader {
    
    private Properties properties;
    
    public PropertiesConfig(Properties properties) {
        super();
        QueryHelper.checkNotNull(properties, "Properties must not be null!");
        this.properties = properties;
    }

    @Override
    public final String getValue(String key) {
        // getProperty returns null for absent keys and also consults the Properties' defaults.
        return properties.getProperty(key);
    }

}
