/*
 * The constructor that built the event decides which fields hold data. The dynamic constructor
 * fills urls, the dynamic id, the like state and the like count, while the album constructor fills
 * albums and leaves those fields at null, false or 0. isInvalid looks at both picture sources, so
 * it works for either kind of event.
 */
package app.event;

import com.app.model.form.Form;
import com.app.model.protocol.bean.Album;

import java.util.List;

/**
 * 打开大图预览的参数：来自动态（"from_dynamic"，带图片地址与点赞信息）或相册（"from_album"，带相册列表），
 * 以及要先显示第几张。
 */
public class AlbumPickEvent extends Form {

    private int userId;
    private String dynamicId;
    private String source;
    private boolean like;
    /**
     * Stays -1 unless the dynamic constructor sets it; the album and empty constructors keep -1.
     */
    private int dynamicPosition = -1;
    private int ringStatus;
    private int sex;
    private String likeNum;
    private int position;
    private String[] urls;
    private List<Album> albums;

    /**
     * Leaves urls and albums null, so isInvalid returns true.
     */
    public AlbumPickEvent() {
    }

    /**
     * 动态里的图片：dynamicPosition 为动态在列表中的位置，position 为先显示的图片下标。
     */
    public AlbumPickEvent(int userId, String dynamicId, String source, boolean like, int dynamicPosition,
                          int ringStatus, int sex, String likeNum, int position, String[] urls) {
        this.userId = userId;
        this.dynamicId = dynamicId;
        this.source = source;
        this.like = like;
        this.dynamicPosition = dynamicPosition;
        this.ringStatus = ringStatus;
        this.sex = sex;
        this.likeNum = likeNum;
        this.position = position;
        this.urls = urls;
    }

    /**
     * 相册里的图片。
     */
    public AlbumPickEvent(int userId, String source, int position, List<Album> albums, int ringStatus, int sex) {
        this.userId = userId;
        this.source = source;
        this.position = position;
        this.albums = albums;
        this.ringStatus = ringStatus;
        this.sex = sex;
    }

    public int getUserId() {
        return userId;
    }

    public String getSource() {
        return source;
    }

    public boolean isLike() {
        return like;
    }

    public int getSex() {
        return sex;
    }

    public String getLikeNum() {
        return likeNum;
    }

    /**
     * The index is not checked here against the length of urls or albums.
     */
    public int getPosition() {
        return position;
    }

    public String[] getUrls() {
        return urls;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    /**
     * 没有可显示的图片。
     */
    public boolean isInvalid() {
        boolean noUrls = urls == null || urls.length == 0;
        boolean noAlbums = albums == null || albums.isEmpty();
        // Either non-empty source makes the event valid: urls of length 0 and a two-item albums
        // list give true and false, so the result is false.
        return noUrls && noAlbums;
    }
}
