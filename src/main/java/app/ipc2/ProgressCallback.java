/*
 * Declares an IInterface subtype that adds no methods of its own.
 */
package app.ipc2;

import android.os.IInterface;

public interface ProgressCallback extends IInterface {
}
