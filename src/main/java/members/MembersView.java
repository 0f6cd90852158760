package members;

import app.view2.BaseView;

/**
 * The group members page (two tabs of members, by sex).
 */
public interface MembersView extends BaseView {
}
