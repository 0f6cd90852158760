package com.app.model.form;

/**
 * A video to play full screen: its url, the picture shown before it plays, and where it was opened
 * from.
 */
public class VideoForm extends Form {
    public String url;
    public String thumbUrl;
    public String from;
}
