/*
 * Decrypts AES in CBC mode with PKCS#5 padding in one doFinal call, from raw key and IV bytes. A
 * missing algorithm or padding, or an IllegalArgumentException such as an empty key array in
 * SecretKeySpec, is rethrown as InvalidKeyException.
 */
package cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding.
 */
public class AesCipher {

    public static byte[] decrypt(byte[] key, byte[] iv, byte[] input)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            // A wrong key or corrupt input usually shows up here as BadPaddingException.
            return cipher.doFinal(input);
        } catch (java.security.NoSuchAlgorithmException | javax.crypto.NoSuchPaddingException e) {
            throw new InvalidKeyException(e);
        } catch (IllegalArgumentException e) {
            throw new InvalidKeyException(e);
        }
    }
}
