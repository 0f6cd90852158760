/*
 * Holds the data for one row (title, content, subtitle, type, extra payload, tip and icon id) and
 * exposes some fields under second names. getKey and getAction both return content, getLabel
 * returns title, and getTextColorRes returns type. Each constructor sets only the fields it takes,
 * and type and index start at -1.
 */
package app.model.item;

public class CategoryItem {

    public int type = -1;
    /**
     * No constructor or setter assigns index, so it stays -1 unless the field is written directly.
     */
    public int index = -1;
    public String title;
    public String content;
    public String subtitle;
    public Object extra;

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public Object getExtra() {
        return extra;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getSubtitle() {
        return subtitle;
    }


    public CategoryItem() {
    }

    public CategoryItem(String title) {
        this.title = title;
    }

    public CategoryItem(String title, int type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Watch the argument order: a String in second place is stored as content, while a String in
     * third place, after the int, is stored as subtitle.
     */
    public CategoryItem(String title, int type, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
    }

    public CategoryItem(String title, String content, int type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }
    public CategoryItem(String title, String content, int type, Object extra) {
        this.title = title;
        this.content = content;
        this.type = type;
        this.extra = extra;
    }

    /**
     * The second constructor argument names the item's action ("report", "upload_text"...).
     */
    public String getKey() {
        return content;
    }

    public String getAction() {
        return content;
    }

    /**
     * tip is set only through setTip and is null otherwise.
     */
    public String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getLabel() {
        return title;
    }

    /**
     * The menu dialogs read the int given with a row as its text colour (-1: none); no constructor
     * sets an icon.
     */
    public int iconRes = -1;

    public int getIconRes() {
        return iconRes;
    }

    public int getTextColorRes() {
        return type;
    }
}
