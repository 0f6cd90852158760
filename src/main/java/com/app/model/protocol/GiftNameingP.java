/*
 * Response that describes a gift naming display. It carries the gift with its count, title and
 * description, a button, and the current top holder's avatar, border, rank number, rank text and
 * title. It adds no logic: every member is a plain getter or setter over these fields, and error
 * handling comes from BaseProtocol.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Gift;

public class GiftNameingP  extends BaseProtocol{
    private Button button;
    private String description;/**描述 */
    private Gift gift;/**礼物 */
    /**
     * num and top_num default to 0 until set, so an absent value and a real zero look the same to
     * callers.
     */
    private int num;/**礼物数目 */
    private String title;/**礼物上方名字 */
    private String top_avatar_url;/**上方头像 */
    private String top_border_url;/**上方头像边框 */
    private int top_num;/**最近排名 */
    private String top_num_text;/**排名文字 */
    private String top_title;/**最近命名 */

    /**
     * Getters return the stored objects themselves, so changing the returned Button or Gift
     * changes this response.
     */
    public Button getButton() {
        return button;
    }

    public String getDescription() {
        return description;
    }

    public Gift getGift() {
        return gift;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_avatar_url() {
        return top_avatar_url;
    }

    public String getTop_border_url() {
        return top_border_url;
    }

    public int getTop_num() {
        return top_num;
    }

    public String getTop_num_text() {
        return top_num_text;
    }

    public String getTop_title() {
        return top_title;
    }

    public void setButton(Button button) {
        this.button = button;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_avatar_url(String top_avatar_url) {
        this.top_avatar_url = top_avatar_url;
    }

    public void setTop_border_url(String top_border_url) {
        this.top_border_url = top_border_url;
    }

    public void setTop_num(int top_num) {
        this.top_num = top_num;
    }

    public void setTop_num_text(String top_num_text) {
        this.top_num_text = top_num_text;
    }

    public void setTop_title(String top_title) {
        this.top_title = top_title;
    }
}
