// Stand-in for strongSwan's LocalCertificateKeyStoreSpi: the "LocalCertificateStore" key store. It keeps
// certificates (no keys) for the life of the process, each under an alias made from its SHA-1 hash.
package org.strongswan.android.security;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalCertificateKeyStoreSpi extends KeyStoreSpi {
    private static final Map<String, Certificate> CERTIFICATES = new ConcurrentHashMap<>();

    @Override
    public Key engineGetKey(String alias, char[] password) {
        return null;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        return CERTIFICATES.get(alias);
    }

    /**
     * This stub always gives null. strongSwan's key store gives the time its certificate file was
     * last changed.
     */
    @Override
    public Date engineGetCreationDate(String alias) {
        return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("only certificates are stored");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("only certificates are stored");
    }

    /** The alias is made from the certificate; the one given is not used. */
    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(cert.getEncoded());
            CERTIFICATES.put(String.format("local:%040x", new BigInteger(1, hash)), cert);
        } catch (Exception e) {
            throw new KeyStoreException(e);
        }
    }

    @Override
    public void engineDeleteEntry(String alias) {
        CERTIFICATES.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(CERTIFICATES.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return CERTIFICATES.containsKey(alias);
    }

    @Override
    public int engineSize() {
        return CERTIFICATES.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return false;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return CERTIFICATES.containsKey(alias);
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        for (Map.Entry<String, Certificate> entry : CERTIFICATES.entrySet()) {
            if (entry.getValue().equals(cert)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("the certificates are not written to a stream");
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
    }
}
