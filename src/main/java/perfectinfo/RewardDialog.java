package perfectinfo;

import app.view2.BaseView;

/**
 * The first-profile screen (sex, age, nickname, invitation code) as its presenter sees it.
 */
public interface RewardDialog extends BaseView {

    /** A new random nickname came back. */
    void showNickname(String nickname);

    /** The profile is saved; the main tabs come next. */
    void goToMain();
}
