/*
 * Lets callers start an activity for a result with a request code.
 */
package app.view2;

import android.content.Intent;

public interface ActivityLauncher {
    void startActivityForResult(Intent intent, int requestCode);
}
