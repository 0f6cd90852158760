/*
 * Describes one permission to ask for: the primary permission decides whether it is held, the
 * other permissions are requested alongside it, and required controls escalation.
 */
package app.permission;

public class PermissionRequest {
    public String permission;
    public String secondaryPermission;
    public String tertiaryPermission;

    public String label;
    public boolean required;
    //额外说明，示例：(用于xxxx)
    public String extraDescription;

    public PermissionRequest(String permission, String label, boolean required) {
        this.permission = permission;
        this.label = label;
        this.required = required;
    }

    public PermissionRequest() {}
}
