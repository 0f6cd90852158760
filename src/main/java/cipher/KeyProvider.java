package cipher;

import android.content.Context;
import android.util.Base64;

import com.app.model.RuntimeData;

/**
 * The AES key, a setting (Base64 under "aes_key" in the "crypto" preferences); empty when it is
 * not set, and then decryption fails.
 */
public class KeyProvider {

    public static byte[] getKey() {
        Context context = RuntimeData.getInstance().getContext();
        // Before RuntimeData.init there is no context, so there is no setting to read.
        if (context == null) {
            return new byte[0];
        }
        String key = context.getSharedPreferences("crypto", Context.MODE_PRIVATE).getString("aes_key", "");
        try {
            return Base64.decode(key, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
