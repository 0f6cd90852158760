/*
 * Holds a checked ApiException wrapper and two helpers. One decrypts AES ciphertext into a String
 * using the key bytes from KeyProvider. The other looks up a declared method and opens its access.
 */
package crypto;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import cipher.AesCipher;
import cipher.KeyProvider;

public class CryptoUtil {


    public static class ApiException extends Exception {
        public ApiException(String message) {
            super(message);
        }

        public ApiException(Throwable throwable) {
            super(throwable);
        }
    }

    public static String decrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException
    {
        // the same bytes serve as key and IV
        byte[] aesInfo =  KeyProvider.getKey();
        byte[] key = aesInfo;
        byte[] IV = aesInfo;
        byte[] decrypt = AesCipher.decrypt(key, IV, input);
        // AesCipher receives the one array twice, and the plaintext bytes are decoded with the
        // platform default charset rather than a fixed one.
        return new String(decrypt);
    }

    public static Method findMethod(Class clazz, String name, Class[] parameterTypes) throws NoSuchMethodException {
        Method method = clazz.getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        return method;
    }



}
