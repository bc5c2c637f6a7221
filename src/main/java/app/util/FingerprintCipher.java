/*
 * Produces AES/CBC/PKCS7 Cipher objects backed by one Android Keystore key whose use requires user
 * authentication. Both factory methods fetch the key through getKey, which creates it on first use
 * under an alias derived from the package name. A KeyPermanentlyInvalidatedException during init
 * deletes the key so the next call generates a new one. Every failure returns null instead of
 * throwing.
 */
package app.util;

import android.content.Context;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintCipher {

    private final String keyAlias;

    public FingerprintCipher(Context context) {
        String keystoreAlias = context.getPackageName();
        // The alias is the package name with "fingerprint" appended, e.g. "my.pkg" gives
        // "my.pkgfingerprint".
        keyAlias=keystoreAlias+"fingerprint";
    }

    private SecretKey createKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        NoOp.doNothing();
        // setUserAuthenticationRequired(true) means a cipher built on this key can only process
        // data after the user has authenticated.
        keyGenerator.init(KeySpecFactory.createBuilder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .build()
        );
        return keyGenerator.generateKey();
    }

    private SecretKey getKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // load(null) opens the Android Keystore, which takes no stream or password.
        keyStore.load(null);
        // Reuses the key already stored under the alias and otherwise generates and stores a new
        // one, so encrypt and decrypt share the same key.
        return keyStore.isKeyEntry(keyAlias) ?
                ((KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null)).getSecretKey() :
                createKey();
    }

    private void deleteKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(keyAlias);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Cipher createDecryptCipher(byte[] iv) {
        Cipher cipher = null;
        try {
            String transformation = KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7;
            cipher = Cipher.getInstance(transformation);
            IvParameterSpec paramSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, getKey(), paramSpec);
        } catch (KeyPermanentlyInvalidatedException e) {
            e.printStackTrace();
            // Once the key is permanently invalidated, for example after biometric enrollment
            // changes, it is deleted, and data encrypted with it can no longer be decrypted.
            deleteKey();
            cipher = null;
        } catch (Exception e) {
            e.printStackTrace();
            cipher = null;
        }
        return cipher;
    }

    public Cipher createEncryptCipher() {
        Cipher cipher = null;
        try {
            String transformation = KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7;
            cipher = Cipher.getInstance(transformation);
            // No IV is given, so the Keystore picks a random one; the caller reads it with
            // cipher.getIV() and must pass it to createDecryptCipher.
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
        } catch (KeyPermanentlyInvalidatedException e) {
            e.printStackTrace();
            deleteKey();
            cipher = null;
        } catch (Exception e) {
            e.printStackTrace();
            cipher = null;
        }
        return cipher;
    }
}
