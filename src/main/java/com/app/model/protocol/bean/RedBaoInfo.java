/*
 * Holds one red packet's id, type, texts, avatar address, status and amount, and adds two
 * read-only checks, isTask and isCupid, that compare the type string against fixed words. Both
 * checks read the same type field that setType writes, so their result follows the last setType
 * call. Unlike the other getters, those two are annotated serialize = false.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;
import com.app.model.protocol.BaseProtocol;

/**
 * A red packet: who sent it, what it holds and its state (0 unopened, 1 opened).
 */
public class RedBaoInfo extends BaseProtocol {

    private int red_packet_id;
    /**
     * Free text compared by isTask and isCupid; any value other than the two words they test makes
     * both return false.
     */
    private String type;
    private String title;
    private String content;
    private String description;
    private String avatar_url;
    private String tip;
    private int status;
    /**
     * Numeric amount kept beside amount_text; the two are set independently, so nothing here keeps
     * them in step.
     */
    private int amount;
    private String amount_text;
    private String num_text;

    public int getRed_packet_id() {
        return red_packet_id;
    }

    public void setRed_packet_id(int red_packet_id) {
        this.red_packet_id = red_packet_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAmount_text() {
        return amount_text;
    }

    public void setAmount_text(String amount_text) {
        this.amount_text = amount_text;
    }

    public String getNum_text() {
        return num_text;
    }

    public void setNum_text(String num_text) {
        this.num_text = num_text;
    }

    @JsonField(serialize = false)
    public boolean isTask() {
        // TextUtils.equals accepts null, so a type that was never set gives false here instead of
        // throwing; the comparison is exact and case-sensitive, so "Task" also gives false.
        return TextUtils.equals(type, "task");
    }

    @JsonField(serialize = false)
    public boolean isCupid() {
        // Same exact comparison as isTask with a different word, so one type value can make at
        // most one of the two checks true.
        return TextUtils.equals(type, "cupid");
    }
}
