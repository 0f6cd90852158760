package com.app.model.protocol;

import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.SignIn;
import java.util.List;

/**
 * The sign-in calendar.
 */
public class SignInListP extends BaseProtocol {

    private String title;
    private String top_title;
    private String device_title;
    private String background_url;
    private String real_person_reward_text;
    /**
     * Held as text, not a time value, so no date parsing happens here.
     */
    private String real_person_reward_expired_at_text;
    /**
     * The is_ prefix is kept in these names, so their getters read isIs_complete and
     * isIs_real_person_reward.
     */
    private boolean is_complete;
    private boolean is_real_person_reward;
    /**
     * A single SignIn of the same type as the daily_bonus entries. It stays null until set.
     */
    private SignIn today_bonus;
    private List<SignIn> daily_bonus;
    /**
     * Button is the same type TaskListP holds as its single button.
     */
    private List<Button> buttons;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTop_title() {
        return top_title;
    }

    public void setTop_title(String top_title) {
        this.top_title = top_title;
    }

    public String getDevice_title() {
        return device_title;
    }

    public void setDevice_title(String device_title) {
        this.device_title = device_title;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public String getReal_person_reward_text() {
        return real_person_reward_text;
    }

    public void setReal_person_reward_text(String real_person_reward_text) {
        this.real_person_reward_text = real_person_reward_text;
    }

    public String getReal_person_reward_expired_at_text() {
        return real_person_reward_expired_at_text;
    }

    public void setReal_person_reward_expired_at_text(String real_person_reward_expired_at_text) {
        this.real_person_reward_expired_at_text = real_person_reward_expired_at_text;
    }

    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public boolean isIs_real_person_reward() {
        return is_real_person_reward;
    }

    public void setIs_real_person_reward(boolean is_real_person_reward) {
        this.is_real_person_reward = is_real_person_reward;
    }

    public SignIn getToday_bonus() {
        return today_bonus;
    }

    public void setToday_bonus(SignIn today_bonus) {
        this.today_bonus = today_bonus;
    }

    public List<SignIn> getDaily_bonus() {
        return daily_bonus;
    }

    public void setDaily_bonus(List<SignIn> daily_bonus) {
        this.daily_bonus = daily_bonus;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }
}
