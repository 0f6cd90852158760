package privacy;

import app.view2.BaseView;

/**
 * The privacy settings page. A refused change calls the switch's revert method with the value
 * that was asked for, and the page puts the switch back; a saved one calls the matching saved or
 * updated method.
 */
public interface PrivacySettingView extends BaseView {

    /**
     * Called for both the charm and the gift switch.
     */
    void onPrivacySaved(boolean isSelected);

    void onPrivacyUpdated(boolean isSelected);

    void onSettingSaved(boolean isSelected);

    void onSettingUpdated(boolean isSelected);

    /**
     * Called for both ranking switches, hide and anonymous.
     */
    void onSwitchSaved(boolean isSelected);

    void revertHideCharm(boolean isSelected);

    void revertHideGuard(boolean isSelected);

    void revertCupid(boolean isSelected);

    void revertCupidPull(boolean isSelected);

    void revertAnonymousRanking(boolean isSelected);

    void revertHideRanking(boolean isSelected);

    void revertHideGift(boolean isSelected);
}
