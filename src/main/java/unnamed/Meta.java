/*
 * Carries a server timestamp for a jam tile, and loads a BKS key store from a raw resource.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class Meta {
    public long time;

    public Meta(){

    }

    public Meta(long time) {
        this.time = time;
    }

    /**
     * Opens resource id, loads it with pass, and closes the stream in finally even when loading
     * throws. pass must not be null.
     */
    public static KeyStore loadKeyStore(Context context, int id, String pass) throws IOException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = null;
        InputStream rawResource = null;
        try {
            keyStore = KeyStore.getInstance("BKS");
            rawResource = context.getResources().openRawResource(id);
            keyStore.load(rawResource, pass.toCharArray());
        } finally {
            FileUtils.closeQuietly(rawResource);
        }
        return keyStore;
    }
}
