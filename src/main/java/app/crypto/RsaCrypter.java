/*
 * Decrypts data with the private key kept under KeyStoreManager's alias, using the PKCS#1 padding
 * that key was generated for.
 */
package app.crypto;

import java.security.KeyStore;
import java.security.PrivateKey;

import javax.crypto.Cipher;

/** Decrypts with the private key that KeyStoreManager keeps. */
public final class RsaCrypter {
    public byte[] decrypt(byte[] data) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStoreManager.KEY_STORE);
        keyStore.load(null);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // The key store is reloaded on each call, and ensureKey must already have created the key.
        cipher.init(Cipher.DECRYPT_MODE, (PrivateKey) keyStore.getKey(KeyStoreManager.ALIAS, null));
        return cipher.doFinal(data);
    }
}
