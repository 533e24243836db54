/*
 * Static helpers that read the secure ANDROID_ID setting, wrap an object in a dynamic proxy, and
 * download and decode a bitmap; key and value are plain string holders filled by the two-argument
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLConnection;

public class AppUtils {
    public String key;
    public String value;

    public AppUtils() {
    }

    public AppUtils(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    /**
     * The proxy implements only paramClass, is defined in that interface's class loader, and
     * routes every call to an AsyncInvocationHandler built from the target object and the string
     * arguments.
     */
    public static Object createProxy(Object paramObject, Class paramClass, String... paramVarArgs) {
        AsyncInvocationHandler localAsyncInvocationHandler =  new AsyncInvocationHandler(paramObject, paramVarArgs);
        ClassLoader classloader = paramClass.getClassLoader();
        return Proxy.newProxyInstance(classloader, new Class[]{paramClass}, localAsyncInvocationHandler);
    }


    public static Bitmap downloadBitmap(String url) throws IOException {
        Bitmap bitmap = null;
        BufferedInputStream in = null;
        try{
            final URLConnection urlConnection = new URL(url).openConnection();
            in = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
            // Returns null rather than throwing when the bytes cannot be decoded as an image.
            bitmap = BitmapFactory.decodeStream(in);
        }finally {
            FileUtils.closeQuietly((Closeable) in);
        }
        return bitmap;
    }
}
