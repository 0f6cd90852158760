package com.app.model.protocol;

/**
 * The user's album.
 */
public class AlbumListP extends BaseProtocol {
}
