/*
 * Callbacks the feed presenter drives: list changes and per-item refreshes given a position, plus
 * moving to chat, user detail, video playback and album picking.
 */
package app.dynamic3;

import com.app.model.form.VideoForm;

import app.event.AlbumPickEvent;
import app.view2.BaseView;

public interface DynamicListView extends BaseView {

    void setDataChanged(boolean isEmpty, int position);

    void setRefreshing(boolean refreshing, int position);

    void setLoadMore(boolean enable, int position);

    void toChat(int userId);

    void playVideo(VideoForm videoForm);

    void toUserDetail(int userId);

    void toAlbum(AlbumPickEvent albumPickEvent);

}
