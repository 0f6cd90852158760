package com.app.model.protocol;

import com.app.model.protocol.bean.User;
import java.util.List;

/**
 * Users offered for following all at once.
 */
public class BatchFollowP extends BaseProtocol {

    /**
     * Null until set; check it before showing the list.
     */
    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
