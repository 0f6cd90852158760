package com.app.model.protocol.bean;

/**
 * Content of an image-with-link message.
 */
public class ImageMap {
}
