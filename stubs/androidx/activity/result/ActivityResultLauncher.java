package androidx.activity.result;

/**
 * Stand-in for androidx.activity's ActivityResultLauncher (activity 1.2 and later, newer than the
 * androidx versions this build uses). PictureSelector's request builder names it in one of its
 * forResult overloads, so the compiler needs the type to pick forResult(int); the app never
 * launches through it.
 */
public abstract class ActivityResultLauncher<I> {
}
