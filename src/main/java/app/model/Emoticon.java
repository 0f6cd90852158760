package app.model;

/**
 * One emoticon of the emoticon sheet: its name, the key that stands for it in a text (the map key
 * that EmoticonLoader and the span builders match) and the path of its image.
 */
public class Emoticon {

    public String name;
    public String key;
    public String path;

    /**
     * Leaves name, key and path null until they are assigned.
     */
    public Emoticon() {
    }

    public Emoticon(String name, String key, String path) {
        this.name = name;
        this.key = key;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    /**
     * Same value as getPath. Both read the path field, so setting path changes both.
     */
    public String getImagePath() {
        return path;
    }
}
