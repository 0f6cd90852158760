/*
 * Drives a runtime permission request through repeated attempts and escalation. dispatchRequest
 * stores the request in fields that every later step reads, asks the system through
 * EasyPermissions, and after denials either asks again or shows a dialog that leads to the app
 * settings screen. System answers come back through onRequestPermissionsResult into
 * onPermissionsGranted or onPermissionsDenied, and the settings screen returns through
 * onActivityResult. Each of these either reports to the PermissionCallback or re-enters
 * dispatchRequest with the stored request. requestCount and deniedCount carry the escalation
 * between calls, so each instance has one request in flight, and a new dispatch overwrites the
 * fields of the previous one.
 */
package app.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.view2.ActivityResultListener;
import app.ui2.DialogCallback;

import com.app.activity.CoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.app.util.Util;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionHelper2 implements EasyPermissions.PermissionCallbacks, ActivityResultListener {

    /**
     * Set to null after each final report, so one request gets at most one outcome callback.
     */
    private PermissionCallback callback;

    private String rationale;
    private List<PermissionRequest> requests;
    private int requestCode;

    /**
     * Set from the requestSetting argument. While it is true, a denial that leaves no required
     * permission missing re-enters dispatch instead of reporting.
     */
    private boolean settingRequired = false;
    /**
     * Counts dispatches made when no rationale applies: a count of 1 asks the system, and 2 or
     * more shows the settings dialog. It is reset to 0 on each final outcome.
     */
    private int requestCount = 0;
    /**
     * Counts dispatches where shouldRetryRequest held: the first asks the system again, and the
     * second goes to the dialog and resets this count.
     */
    private int deniedCount = 0;

    /**
     * Holds the activity's own result listener, saved before settings opens and set back on the
     * activity in onActivityResult.
     */
    private ActivityResultListener activityResultListener = null;

    public PermissionHelper2(){

    }


    /**
     * Returns the shared instance from the holder. The public constructor still allows separate
     * instances, each with its own state.
     */
    public static PermissionHelper2 getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * The nested holder creates the shared instance when it is first accessed, because the JVM
     * initializes a nested class only on first use.
     */
    private static class InstanceHolder{
        private static PermissionHelper2 instance = new PermissionHelper2();

        private static PermissionHelper2 getInstance(){
            return instance;
        }

        private static PermissionHelper2 setInstance(PermissionHelper2 target){
            instance = target;
            return instance;
        }
    }
    /**
     * Replaces the shared instance, so later getInstance calls return target. Because this is an
     * instance method, an existing instance is needed to call it.
     */
    public void setInstance(PermissionHelper2 target){
        InstanceHolder.setInstance(target);
    }

    /**
     * Checks against the context held by RuntimeData, so no foreground activity is needed.
     */
    public boolean hasPermissions(String... permissions){
        return EasyPermissions.hasPermissions(RuntimeData.getInstance().getContext(),permissions);
    }

    /**
     * Same as dispatchRequest with requestSetting false, so denials escalate through the dialog
     * rather than opening settings directly.
     */
    public void request(int requestCode, String rationale, List<PermissionRequest> requests, PermissionCallback callback){
        dispatchRequest(requestCode,rationale,requests,false,callback);
    }

    /**
     * 做出权限申请
     */
    public void dispatchRequest(int requestCode, String rationale, List<PermissionRequest> requests, boolean requestSetting, PermissionCallback callback){
        // An empty or null list returns without changing any state and without calling back.
        if(requests == null || requests.size() == 0) {
            return;
        }

        // Only each request's primary permission is checked here. Secondary and tertiary
        // permissions are only added to the system request.
        boolean hasPermission = true;
        for(PermissionRequest request:requests){
            if (!EasyPermissions.hasPermissions(RuntimeData.getInstance().getContext(), request.permission)) {
                hasPermission = false;
                break;
            }
        }

        // Stored before any branch, because requestCurrent, the dialog and the result handlers all
        // rebuild the call from these fields.
        this.requestCode = requestCode;
        this.rationale = rationale;
        this.requests = requests;
        this.callback = callback;
        settingRequired = requestSetting;

        if (hasPermission) {
            //Already have permission, do the thing
            if(callback!=null){
                // Reported at once, with no system prompt, and both counters are left as they
                // were.
                callback.onPermissionsGranted(requestCode);
                this.callback = null;
            }
            return;
        }

        MLog.r("申请权限");
        Activity currentActivity = RuntimeData.getInstance().getCurrentActivity();
        //拒绝过一次/两次
        if (shouldRetryRequest()){
            // Example: the user denied once without choosing not to be asked again, so a rationale
            // applies. deniedCount becomes 1 and requestCount 0, and the final else asks the
            // system again. The next such dispatch makes deniedCount 2, which sets requestCount to
            // 1 and deniedCount to 0 and shows the dialog.
            deniedCount++;
            settingRequired = false;
            if (deniedCount == 1) {
                //直接申请
                requestCount = 0;
            } else {
                requestCount = 1;
                deniedCount = 0;
            }
        }else{
            // With no rationale, the permission was either never asked for or permanently denied.
            // The first count asks the system, and any later count falls through to the dialog.
            requestCount++;
            if(requestCount == 1){
                //第一次申请
                requestSystemPermissions();
                return;
            }
        }

        if(requestCount > 0){
            // When no CoreActivity is in front, nothing is shown and the callback stays pending.
            if(currentActivity instanceof CoreActivity){
                final CoreActivity coreActivity = (CoreActivity)currentActivity;
                // Checks the argument, not the field cleared above, so a settings request goes
                // straight to the settings screen with result code 1.
                if(requestSetting){
                    requestCount = 0;
                    Util.openAppSetting(coreActivity,PermissionHelper2.this, 1);
                }else{
                    // Lists only the permissions still missing. The first element becomes the
                    // title suffix and the second becomes the dialog body.
                    List<String> message = buildDeniedMessage(requests,true);
                    String title = "";
                    String content = "";
                    if(message.size() == 2){
                        title = message.get(0);
                        content = message.get(1);
                    }else if(message.size() == 1){
                        content = message.get(0);
                    }else{
                        if(callback != null){
                            callback.onForceDenied(requestCode);
                            this.callback = null;
                        }
                        return;
                    }
                    // Confirming retries inside the app when a rationale allows it and otherwise
                    // opens settings. Cancelling ends the request with onForceDenied.
                    coreActivity.showAlertDialog(currentActivity.getString(R.string.open_permission) + title, content,
                            coreActivity.getString(R.string.to_setting),
                            coreActivity.getString(R.string.cancel),
                            new DialogCallback() {
                                @Override
                                public void confirm(Dialog dialog) {
                                    // Reset so that the next plain dispatch counts as a first
                                    // system request again.
                                    requestCount = 0;

                                    // If the user can still be prompted, asks again through
                                    // dispatch instead of sending them to settings.
                                    if(shouldRetryRequest()){
                                        deniedCount = 0;
                                        requestCurrent();
                                        return;
                                    }
                                    coreActivity.showToast(R.string.open_permission_tip);
                                    // Saved so that onActivityResult can set it back on the
                                    // activity after settings returns.
                                    activityResultListener = coreActivity.getActivityResult();
                                    Util.openAppSetting(coreActivity,PermissionHelper2.this, 1);
                                }

                                @Override
                                public void cancel(Dialog dialog) {
                                    // Both counters are reset so that a later request starts
                                    // fresh.
                                    requestCount = 0;
                                    deniedCount = 0;
                                    if (callback != null) {
                                        callback.onForceDenied(requestCode);
                                        PermissionHelper2.this.callback = null;
                                    }
                                }
                            });
                }
            }
        }else{
            requestSystemPermissions();
        }
    }

    /**
     * With get true, permissions already held are skipped. Each name is quoted, the names are
     * joined with the list separator, and the permission suffix is appended. For example, missing
     * camera and microphone permissions give two quoted names joined into one title. The second
     * element is added only when the device's settings label is non-empty.
     */
    private List<String> buildDeniedMessage(List<PermissionRequest> requests, boolean get) {
        PermissionNames permissionNames = new PermissionNames();

        String title = "";
        String content = "";

        for (PermissionRequest request : requests) {
            if (get && EasyPermissions.hasPermissions(RuntimeData.getInstance().getContext(), request.permission)) {
                continue;
            }


            // extraDescription is appended directly after the device-specific name.
            String permissionName = permissionNames.getLabel(request.permission);
            if (!TextUtils.isEmpty(request.extraDescription)) {
                permissionName += request.extraDescription;
            }
            if (title.length() > 0) {
                title = title + "、\"" + permissionName + "\"";
            } else {
                title += "\"" + permissionName + "\"";
            }
        }
        title = title + "权限";

        String permissionLabel = permissionNames.getSettingsLabel();
        if (!TextUtils.isEmpty(permissionLabel)) {
            content = "点击下个界面中的\"" + permissionLabel + "\"进行设置";
        }


        // The title is always added, so the list has one or two elements.
        List<String> message = new ArrayList<>(2);
        message.add(title);
        if (!TextUtils.isEmpty(content)) {
            message.add(content);
        }
        return message;
    }

    /**
     * Flattens each request, in list order, into its primary permission followed by any non-empty
     * secondary and tertiary permissions.
     */
    private void requestSystemPermissions() {
        pub.devrel.easypermissions.lv_2.lv = this;

        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < requests.size(); i++) {
            PermissionRequest request = requests.get(i);
            permissionList.add(request.permission);
            if (!TextUtils.isEmpty(request.secondaryPermission)) {
                permissionList.add(request.secondaryPermission);
            }
            if (!TextUtils.isEmpty(request.tertiaryPermission)) {
                permissionList.add(request.tertiaryPermission);
            }
        }

        String[] permissions = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            permissions[i] = permissionList.get(i);
        }

        // Asks through EasyPermissions on the current activity with the stored request code and
        // rationale. The answer arrives later through onRequestPermissionsResult.
        EasyPermissions.requestPermissions(new pub.devrel.easypermissions.PermissionRequest.Builder(RuntimeData.getInstance().getCurrentActivity(), requestCode, permissions)
                .setRationale(rationale)
                .build());
    }

    /**
     * Re-dispatches the stored request with an empty rationale. It reads settingRequired, so
     * callers set that field first.
     */
    private void requestCurrent() {
        dispatchRequest(requestCode, "", requests, settingRequired, callback);
    }

    /**
     * Matches on the primary permission, ignoring case. With required false, it returns any
     * matching request, whether or not that request is required.
     */
    private PermissionRequest findRequest(String permission, boolean required) {
        for (PermissionRequest request : requests) {
            if (request.permission.equalsIgnoreCase(permission) && (!required || request.required)) {
                return request;
            }
        }
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is handled, which is the code used when opening settings.
        if (requestCode == 1) {
            if (activityResultListener != null) {
                Activity currentActivity = RuntimeData.getInstance().getCurrentActivity();
                if (currentActivity instanceof CoreActivity) {
                    ((CoreActivity) currentActivity).setActivityResult(activityResultListener);
                }
            }
            // Cleared before the re-dispatch so that a return from settings rechecks permissions
            // rather than opening settings again. If all permissions are now held, the callback
            // gets onPermissionsGranted.
            settingRequired = false;
            requestCurrent();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MLog.r("申请权限被拒");
        List<PermissionRequest> required;
        List<PermissionRequest> unrequired;
        // perms holds the denied permissions. required collects the denied ones marked required,
        // and unrequired collects every denied one that matches a request.
        required = findRequests(perms, true);
        unrequired = findRequests(perms, false);

        // When only optional permissions were denied, the request ends and the caller gets the
        // denied requests. Otherwise, or when settings were requested, dispatch runs again and
        // escalates through the counters.
        if (required.size() == 0 && !settingRequired) {
            requestCount = 0;
            deniedCount = 0;
            if (this.callback != null) {
                this.callback.onPermissionsDenied(requestCode, unrequired);
                this.callback = null;
            }
        } else {
            requestCurrent();
        }
    }

    private List<PermissionRequest> findRequests(List<String> perms, boolean required) {
        List<PermissionRequest> requests = new ArrayList<>();
        for (String perm : perms) {
            PermissionRequest request = findRequest(perm, required);
            if (request != null) {
                requests.add(request);
            }
        }
        return requests;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the raw system result to EasyPermissions, which calls back onPermissionsGranted
        // and onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    // True when every missing permission that matters was denied before but may still be asked for again
    private boolean shouldRetryRequest() {
        // Stays true when no permission is missing.
        boolean all = true;
        boolean required = false;
        for (PermissionRequest request : requests) {
            if (request.required) {
                required = true;
            }
            if (hasPermissions(request.permission)) {
                continue;
            }
            // A missing permission with no foreground activity makes the result false.
            AppCompatActivity currentActivity = RuntimeData.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                // shouldShowRequestPermissionRationale is false before the first request and after
                // a permanent denial. A required permission in either state therefore stops a
                // retry.
                if (request.required && !ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, request.permission)) {
                    all = false;
                    break;
                }
            } else {
                all = false;
                break;
            }
        }
        // When no request is required, every missing permission must allow a rationale instead.
        if (!required) {
            for (PermissionRequest request : requests) {
                if (!hasPermissions(request.permission)) {
                    if (RuntimeData.getInstance().getCurrentActivity() == null || !ActivityCompat.shouldShowRequestPermissionRationale(RuntimeData.getInstance().getCurrentActivity(), request.permission)) {
                        all = false;
                        break;
                    }
                }
            }
        }
        return all;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // perms holds the permissions just granted. Optional permissions may still be denied, and
        // they are ignored here.
        boolean all = allGranted(perms);
        if (all) {
            requestCount = 0;
            deniedCount = 0;
            if(callback!=null){
                callback.onPermissionsGranted(requestCode);
                callback = null;
            }
        }
    }

    /**
     * True when each required request's primary permission appears in perms, or when no request is
     * required.
     */
    private boolean allGranted(List<String> perms) {
        boolean required = true;
        for (PermissionRequest request : requests) {
            if (request.required) {
                required = false;
                for (String perm : perms) {
                    if (request.permission.equalsIgnoreCase(perm)) {
                        required = true;
                        break;
                    }
                }
                if(!required){
                    break;
                }
            }
        }
        return required;
    }
}
