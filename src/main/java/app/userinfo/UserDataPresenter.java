package app.userinfo;

import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile data page of a user: the user it shows, the pictures of the user's recent dynamics
 * and the gifts on the user's gift wall.
 */
public class UserDataPresenter extends DataPresenter {

    public UserDataView view;
    public User user;
    public List<Album> albums = new ArrayList<>();

    public UserDataPresenter(UserDataView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return user;
    }

    /**
     * The pictures of the user's dynamics are rebuilt from the user, one Album each.
     */
    public void setUser(User user) {
        this.user = user;
        // Cleared first so a null user, or one without feed images, leaves no pictures of the
        // previous user.
        albums.clear();
        if (user != null && user.getFeed_images() != null) {
            for (String image : user.getFeed_images()) {
                albums.add(new Album(image));
            }
        }
    }

    public List<Album> getAlbums() {
        return albums;
    }

    /**
     * Empty until a user is set.
     */
    public List<Gift> getGifts() {
        if (user == null || user.getUser_gifts() == null) {
            // A new empty list on each call, so anything added to it is not kept here.
            return new ArrayList<>();
        }
        return user.getUser_gifts();
    }
}
