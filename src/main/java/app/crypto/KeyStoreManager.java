package app.crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import athena.Athena;

import java.security.KeyPairGenerator;
import java.security.KeyStore;

/** The SDK's RSA key pair in the Android key store, under one alias. */
public final class KeyStoreManager {
    static final String KEY_STORE = "AndroidKeyStore";
    static final String ALIAS = "athena_rsa";
    private static final KeyStoreManager INSTANCE = new KeyStoreManager();

    public static KeyStoreManager getInstance() {
        return INSTANCE;
    }

    /** Makes the key pair unless the key store holds it; false when the key store fails. */
    public synchronized boolean ensureKey(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(ALIAS)) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE);
                generator.initialize(new KeyGenParameterSpec.Builder(ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build());
                generator.generateKeyPair();
            }
            return true;
        } catch (Exception e) {
            Athena.logger.error(Log.getStackTraceString(e));
            return false;
        }
    }
}
