/*
 * Holds a popup's content text and its dialog_fr string, both plain values set and read back
 * unchanged with no checks.
 */
package com.app.model.protocol.bean;

/**
 * A simple chat popup.
 */
public class ChatSimpleDialog {

    private String content;
    private String dialog_fr;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDialog_fr() {
        return dialog_fr;
    }

    public void setDialog_fr(String dialog_fr) {
        this.dialog_fr = dialog_fr;
    }
}
