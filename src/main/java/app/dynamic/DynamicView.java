/*
 * Callbacks the feed fragment implements, through which list and like updates, avatar clicks, tab
 * menus and chat, profile, video and album requests reach the screen.
 */
package app.dynamic;

import com.app.model.form.VideoForm;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.TabMenu;

import java.util.List;

import app.event.AlbumPickEvent;
import app.view2.BaseView;

public interface DynamicView extends BaseView{

    void onListUpdated(boolean result,int position);

    public void onTabMenus(List<TabMenu> tabMenus);

    void showMoreMenu(Dynamic dynamic);

    public void onLikeChanged(boolean result,int position);

    public void onAvatarClick(boolean result,int position);

    void toChat(int userId);

    void playVideo(VideoForm videoForm);

    void showUserDetail(int userId);

    void showAlbum(AlbumPickEvent albumPickEvent);
}
