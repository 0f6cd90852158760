package app.view2;

import android.content.Intent;

/**
 * Receives an activity result with its request code, result code and intent.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
