/*
 * Unlike the device provider, whose keys are held outside the app process and outlive it, this one
 * keeps plain JVM key objects in a static map, so they vanish when the process ends and every
 * Store instance sees the same entries.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric and the plain JVM
 * lack. Keys live in memory for the life of the process: the key store holds every secret key and
 * key pair generated through this provider under its KeyGenParameterSpec alias. The keys are
 * ordinary software keys, so the JVM's own Cipher and Signature implementations use them. Also
 * serves the "SHA256withRSA/PSS" and "SHA512withRSA/PSS" signature names the device offers.
 * The host installs it with {@link #install()} (tests and the start driver).
 */
public final class AndroidKeyStoreProvider extends Provider {
    /**
     * One map for each class loader that loads this class, since the field is static.
     */
    static final Map<String, Object> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the Android key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
        put("KeyGenerator.HmacSHA256", HmacGenerator.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        put("KeyPairGenerator.EC", EcGenerator.class.getName());
        put("Signature.SHA256withRSA/PSS", Pss256.class.getName());
        put("Signature.SHA512withRSA/PSS", Pss512.class.getName());
    }

    /**
     * Adds the provider; later calls keep it. A provider of another class loader (an earlier
     * Robolectric sandbox in the same JVM, whose KeyGenParameterSpec is another class) is replaced.
     */
    public static synchronized void install() {
        Provider current = Security.getProvider("AndroidKeyStore");
        if (current != null && current.getClass() == AndroidKeyStoreProvider.class) return;
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            Object key = KEYS.get(alias);
            return key instanceof KeyPair ? ((KeyPair) key).getPrivate() : (Key) key;
        }
        /**
         * On a device, a generated key pair's alias also yields a self-signed certificate, so
         * getCertificate(alias).getPublicKey() works there; here both certificate lookups give
         * null.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * Gives the time of the call rather than the moment the entry was made.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String cert) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Generates a software secret key and keeps it under the spec's alias. */
    abstract static class SecretGenerator extends KeyGeneratorSpi {
        private final String algorithm;
        private String alias;
        private int size;

        SecretGenerator(String algorithm, int size) {
            this.algorithm = algorithm;
            this.size = size;
        }
        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(int keySize, SecureRandom random) { size = keySize; }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("KeyGenParameterSpec expected");
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            if (spec.getKeySize() > 0) size = spec.getKeySize();
        }
        /**
         * These are ordinary software keys, so getEncoded returns their bytes. The spec's
         * purposes, block modes, paddings and authentication rules are not enforced here, unlike
         * keys generated on a device.
         */
        @Override protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator generator = KeyGenerator.getInstance(algorithm);
                generator.init(size);
                SecretKey key = generator.generateKey();
                if (alias != null) KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class AesGenerator extends SecretGenerator {
        public AesGenerator() { super("AES", 256); }
    }

    public static final class HmacGenerator extends SecretGenerator {
        public HmacGenerator() { super("HmacSHA256", 256); }
    }

    /** Generates a software key pair and keeps it under the spec's alias. */
    abstract static class PairGenerator extends KeyPairGeneratorSpi {
        private final String algorithm;
        private String alias;
        private int size;

        PairGenerator(String algorithm, int size) {
            this.algorithm = algorithm;
            this.size = size;
        }
        @Override public void initialize(int keySize, SecureRandom random) { size = keySize; }
        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("KeyGenParameterSpec expected");
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            if (spec.getKeySize() > 0) size = spec.getKeySize();
        }
        @Override public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
                generator.initialize(size);
                KeyPair pair = generator.generateKeyPair();
                if (alias != null) KEYS.put(alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class RsaGenerator extends PairGenerator {
        public RsaGenerator() { super("RSA", 2048); }
    }

    public static final class EcGenerator extends PairGenerator {
        public EcGenerator() { super("EC", 256); }
    }

    /** RSA-PSS signatures under the device's names, handed to the JVM's RSASSA-PSS. */
    abstract static class Pss extends java.security.SignatureSpi {
        private final java.security.Signature delegate;

        Pss(String digest, int saltLength) {
            try {
                delegate = java.security.Signature.getInstance("RSASSA-PSS");
                delegate.setParameter(new PSSParameterSpec(digest, "MGF1", new MGF1ParameterSpec(digest), saltLength, 1));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        @Override protected void engineInitVerify(java.security.PublicKey key) throws java.security.InvalidKeyException { delegate.initVerify(key); }
        @Override protected void engineInitSign(java.security.PrivateKey key) throws java.security.InvalidKeyException { delegate.initSign(key); }
        @Override protected void engineUpdate(byte b) throws java.security.SignatureException { delegate.update(b); }
        @Override protected void engineUpdate(byte[] b, int off, int len) throws java.security.SignatureException { delegate.update(b, off, len); }
        @Override protected byte[] engineSign() throws java.security.SignatureException { return delegate.sign(); }
        @Override protected boolean engineVerify(byte[] sig) throws java.security.SignatureException { return delegate.verify(sig); }
        @Override @Deprecated protected void engineSetParameter(String param, Object value) { }
        @Override @Deprecated protected Object engineGetParameter(String param) { return null; }
    }

    public static final class Pss256 extends Pss {
        public Pss256() { super("SHA-256", 32); }
    }

    public static final class Pss512 extends Pss {
        public Pss512() { super("SHA-512", 64); }
    }
}
