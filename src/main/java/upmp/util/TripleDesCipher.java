/*
 * Runs Triple DES in ECB mode with no cipher padding over a byte array, in either direction. crypt
 * checks its inputs and stretches an 8- or 16-byte key to 24 bytes. It then zero-fills the data to
 * a multiple of 8 and makes a single Cipher call. encrypt and decrypt only choose the mode. The
 * zero fill is never removed, so output length is the input rounded up to 8.
 */
package upmp.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class TripleDesCipher
{

    /**
     * Mode 0 decrypts, any other mode encrypts.
     */
    public static byte[] crypt(int mode, byte[] key, byte[] data) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException
    {
        // Only keys of 8, 16 or 24 bytes are accepted; any other length, or a null key or data,
        // throws IllegalArgumentException.
        if (key == null || key.length != 8 && key.length != 16 && key.length != 24)
        {
            throw new IllegalArgumentException();
        }

        if (data == null)
        {
            throw new IllegalArgumentException();
        }

        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");

        // Expand the key to the 24 bytes DESede expects
        byte[] realKey = new byte[24];

        // An 8-byte key K becomes K|K|K and a 16-byte key K1|K2 becomes K1|K2|K1; a 24-byte key is
        // copied as is.
        if (key.length == 8)
        {
            System.arraycopy(key, 0, realKey, 0, 8);
            System.arraycopy(key, 0, realKey, 8, 8);
            System.arraycopy(key, 0, realKey, 16, 8);
        }
        else if (key.length != 16)
        {
            System.arraycopy(key, 0, realKey, 0, 24);
        }
        else
        {
            System.arraycopy(key, 0, realKey, 0, 16);
            System.arraycopy(key, 0, realKey, 16, 8);
        }

        // Zero-pad the data to a whole number of 8-byte blocks
        int padding = data.length % 8;
        if (padding != 0)
        {
            // For 13 bytes, 13 % 8 = 5, so blocks = 2 and the data grows to 16 bytes, the last 3
            // of them zero. Lengths already a multiple of 8, including 0, pass unchanged.
            int blocks = data.length / 8 + 1;
            byte[] newData = new byte[blocks * 8];

            System.arraycopy(data, 0, newData, 0, data.length);
            Arrays.fill(newData, data.length, newData.length, (byte) 0);

            data = newData;
        }

        // A fresh Cipher is created and initialized on each call, so calls share no cipher state.
        cipher.init(mode == 0 ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE,
                new SecretKeySpec(realKey, "DESede"));
        return cipher.doFinal(data);
    }

    public static byte[] decrypt(byte[] key, byte[] data) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException
    {
        return crypt(0, key, data);
    }

    public static byte[] encrypt(byte[] key, byte[] data) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException
    {
        return crypt(1, key, data);
    }
}
