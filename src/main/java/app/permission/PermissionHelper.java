package app.permission;

import android.Manifest;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用权限的申请入口：按用途组好权限与中文名称，交给 PermissionHelper2 走申请、重试与去设置的流程。
 * required 的权限被拒时流程不结束（再申请或引导去设置）。
 */
public class PermissionHelper {

    public static final int REQUEST_LOCATION = 101;
    public static final int REQUEST_RECORD_AUDIO = 102;
    public static final int REQUEST_CAMERA = 103;
    public static final int REQUEST_STORAGE = 104;
    public static final int REQUEST_AUDIO_CAMERA = 105;
    public static final int REQUEST_CALL = 106;
    public static final int REQUEST_PHONE_STATE = 107;

    private static final PermissionHelper instance = new PermissionHelper();

    private final PermissionNames names = new PermissionNames();

    public static PermissionHelper getInstance() {
        return instance;
    }

    public static PermissionHelper getInstance2() {
        return instance;
    }

    private PermissionRequest request(String permission, boolean required) {
        String label = names.getLabel(permission);
        return new PermissionRequest(permission, label == null ? permission : label, required);
    }

    private void dispatch(int requestCode, List<PermissionRequest> requests, boolean requestSetting, PermissionCallback callback) {
        StringBuilder rationale = new StringBuilder("需要");
        for (int i = 0; i < requests.size(); i++) {
            if (i > 0) {
                rationale.append("、");
            }
            rationale.append(requests.get(i).label);
        }
        rationale.append("权限");
        PermissionHelper2.getInstance().dispatchRequest(requestCode, rationale.toString(), requests, requestSetting, callback);
    }

    public boolean hasPermission(String permission) {
        return PermissionHelper2.getInstance().hasPermissions(permission);
    }

    public boolean hasPermissions(String... permissions) {
        return PermissionHelper2.getInstance().hasPermissions(permissions);
    }

    /**
     * 是否有定位权限；fine 为 true 时要精确定位，否则粗略定位也算。
     */
    public boolean hasLocationPermission(boolean fine) {
        if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true;
        }
        return !fine && hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void requestLocation(PermissionCallback callback, boolean required) {
        List<PermissionRequest> requests = new ArrayList<>();
        requests.add(request(Manifest.permission.ACCESS_FINE_LOCATION, required));
        dispatch(REQUEST_LOCATION, requests, false, callback);
    }

    public void requestRecordAudio(PermissionCallback callback, boolean required) {
        List<PermissionRequest> requests = new ArrayList<>();
        requests.add(request(Manifest.permission.RECORD_AUDIO, required));
        dispatch(REQUEST_RECORD_AUDIO, requests, false, callback);
    }

    public void requestCamera(PermissionCallback callback, boolean required) {
        List<PermissionRequest> requests = new ArrayList<>();
        requests.add(request(Manifest.permission.CAMERA, required));
        dispatch(REQUEST_CAMERA, requests, false, callback);
    }

    /**
     * 拍照：相机与存储。
     */
    public void requestCameraPermission(PermissionCallback callback, boolean required) {
        List<PermissionRequest> requests = new ArrayList<>();
        requests.add(request(Manifest.permission.CAMERA, required));
        requests.add(request(Manifest.permission.WRITE_EXTERNAL_STORAGE, required));
        dispatch(REQUEST_CAMERA, requests, false, callback);
    }

    public void requestStorage(PermissionCallback callback, boolean required) {
        List<PermissionRequest> requests = new ArrayList<>();
        requests.add(request(Manifest.permission.WRITE_EXTERNAL_STORAGE, required));
        dispatch(REQUEST_STORAGE, requests, false, callback);
    }

    /**
     * 麦克风与相机，请求码由调用方给出，授权后原样带回。
     */
    public void requestAudioAndCamera(int requestCode, PermissionCallback callback) {
        List<PermissionRequest> requests = new ArrayList<>();
        requests.add(request(Manifest.permission.RECORD_AUDIO, true));
        requests.add(request(Manifest.permission.CAMERA, true));
        dispatch(requestCode, requests, false, callback);
    }

    /**
     * 麦克风与相机都必须给，拒绝后引导去设置。
     */
    public void requestAudioCameraChecked(PermissionCallback callback) {
        List<PermissionRequest> requests = new ArrayList<>();
        requests.add(request(Manifest.permission.RECORD_AUDIO, true));
        requests.add(request(Manifest.permission.CAMERA, true));
        dispatch(REQUEST_AUDIO_CAMERA, requests, true, callback);
    }

    /**
     * 通话：麦克风、相机必须给，电话状态（来电时挂起通话）可选。
     */
    public void requestCallPermissions(PermissionCallback callback) {
        List<PermissionRequest> requests = new ArrayList<>();
        requests.add(request(Manifest.permission.RECORD_AUDIO, true));
        requests.add(request(Manifest.permission.CAMERA, true));
        requests.add(request(Manifest.permission.READ_PHONE_STATE, false));
        dispatch(REQUEST_CALL, requests, false, callback);
    }

    /**
     * 首次启动：电话状态（设备标识）与存储；required 为 false 时可拒绝。
     */
    public void requestPhoneState(PermissionCallback callback, boolean required) {
        List<PermissionRequest> requests = new ArrayList<>();
        requests.add(request(Manifest.permission.READ_PHONE_STATE, required));
        requests.add(request(Manifest.permission.WRITE_EXTERNAL_STORAGE, required));
        dispatch(REQUEST_PHONE_STATE, requests, false, callback);
    }
}
