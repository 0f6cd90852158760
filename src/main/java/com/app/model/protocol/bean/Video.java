package com.app.model.protocol.bean;

/**
 * Video message content.
 */
public class Video {
}
