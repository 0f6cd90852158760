package com.app.model.protocol;

import com.app.model.protocol.bean.Album;

import java.util.List;

/**
 * The user's album.
 */
public class AlbumListP extends BaseProtocol {

    /**
     * Null until set, so check it before iterating the albums.
     */
    private List<Album> albums;

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }
}
