package androidx.camera.core;

/**
 * Stand-in for CameraX's UseCase (not in the build): only its EventCallback, which the app's
 * camera config copies pass around.
 */
public abstract class UseCase {
    /**
     * The class itself is left empty, unlike CameraX's UseCase, which has its own members.
     */
    public interface EventCallback {
        void onBind(String cameraId);

        void onUnbind();
    }
}
