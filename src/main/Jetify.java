// Jetifies one Android library archive (.aar), as the Android build does for a library built on the old support
// library: its classes' and resources' references to android.support.* are rewritten to the androidx classes.
// Run by aapt.sh in source-file mode: java -cp <jetifier-processor and its dependencies> Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    /**
     * args[0] is the input archive and args[1] the output; both must be given.
     */
    public static void main(String[] args) {
        // reversed mode, rewriting the support library itself, fallback for unknown types, ambiguous packages,
        // stripping signatures, data binding version
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // The true also writes the output archive when nothing in it refers to the support
        // library.
        processor.transform(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true);
    }
}
