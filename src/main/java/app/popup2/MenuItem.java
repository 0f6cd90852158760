/*
 * Plain holder for one menu entry: the label PopupMenu shows as row text, plus a value.
 */
package app.popup2;

/**
 * 菜单实体类
 *
 */
public class MenuItem {

    public String label;
    public String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public MenuItem() {
    }

    public MenuItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
