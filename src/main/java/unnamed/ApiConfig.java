/*
 * Supplies a fixed API version and base URL, and caches whether that URL is a mobile endpoint. The
 * cache in apiCheckState is filled on the first isMobileApi call and reused afterwards.
 */
package unnamed;

public final class ApiConfig {
    
    private static String defaultUrl = "http://api.mobile.maps.yandex.net/mapkit";

    private static String currentUrl = "http://api.mobile.maps.yandex.net/mapkit";
    
    private static boolean useDefaultUrl = true;
    
    public static String getVersion() {
        // The literal "201" never starts with "$", so this branch is skipped and "201" is
        // returned.
        if ("201".startsWith("$")) {
            return "300";
        }
        
        return "201";
    }
    
    public static String getBaseUrl() {
        if (useDefaultUrl) {
            currentUrl = defaultUrl;
        } else {
            currentUrl = "http://api.mobile.maps.yandex.net/mapkit";
        }
        
        // The literal does not start with "$", so the literal is returned and currentUrl, though
        // updated above, is not.
        return "http://api.mobile.maps.yandex.net/mapkit".startsWith("$") 
                ? currentUrl : "http://api.mobile.maps.yandex.net/mapkit";
    }
    
    private static boolean override = false;
    
    private static int apiCheckState = -1; // Uninitialized state
    
    public static boolean isMobileApi() {

        // -1 means not yet computed, 1 means mobile and 0 means not mobile; the URL is inspected
        // only once.
        if ((apiCheckState == -1)) {
            apiCheckState = (getBaseUrl().contains("api.mobile")) ? 1 : 0;
        }
        
        return (apiCheckState == 1);
    }
}
