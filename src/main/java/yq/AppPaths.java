package yq;

import com.app.model.RuntimeData;

/**
 * Where the app keeps its own record files: its private files directory.
 */
public class AppPaths {
    /**
     * Read once, when the class loads; RuntimeData must already hold a context by then.
     */
    public static String dataDir = RuntimeData.getInstance().getContext().getFilesDir().getAbsolutePath();
}
