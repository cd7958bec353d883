// Stand-in for strongSwan's TrustedCertificateManager: the cache of trusted CA certificates, loaded
// from the LocalCertificateStore key store.
package org.strongswan.android.logic;

import android.util.Log;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TrustedCertificateManager {
    private static TrustedCertificateManager sInstance;
    private Map<String, X509Certificate> mCACerts = new HashMap<>();

    public static synchronized TrustedCertificateManager getInstance() {
        if (sInstance == null) {
            sInstance = new TrustedCertificateManager();
        }
        return sInstance;
    }

    /** Reloads the certificates, so that newly stored ones are seen. */
    public synchronized void reset() {
        Map<String, X509Certificate> certs = new HashMap<>();
        try {
            // Only the local store is read; strongSwan's manager also loads Android's system and
            // user CAs.
            KeyStore store = KeyStore.getInstance("LocalCertificateStore");
            store.load(null, null);
            for (String alias : Collections.list(store.aliases())) {
                certs.put(alias, (X509Certificate) store.getCertificate(alias));
            }
        } catch (Exception e) {
            Log.e("TrustedCertificateManager", "could not load certificates", e);
        }
        mCACerts = certs;
    }
}
