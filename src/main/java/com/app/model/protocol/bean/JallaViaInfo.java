/*
 * Holds one entry's id, content and is_system flag; setContent changes the text whatever is_system
 * says.
 */
package com.app.model.protocol.bean;

/**
 * A common word; system ones can't be edited.
 */
public class JallaViaInfo {

    private int id;
    private String content;
    private boolean is_system;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The accessor keeps the field's is_ prefix, giving the doubled name isIs_system.
     */
    public boolean isIs_system() {
        return is_system;
    }

    public void setIs_system(boolean is_system) {
        this.is_system = is_system;
    }
}
