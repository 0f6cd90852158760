/*
 * Holds one user's entry on a ranking as plain fields with snake_case getters and setters. The
 * only logic is isMan, which is derived from sex. Every value is stored exactly as it is set, with
 * no checks.
 */
package com.app.model.protocol.bean;

import annotation.JsonField;

/**
 * A user on the ranking.
 */
public class UserTotal {

    private int id;
    private String nickname;
    private String avatar_url;
    /**
     * isMan reads the value 1 as male; any other value, including 0, counts as not male.
     */
    private int sex;
    /**
     * Age is kept as text, so it is never parsed or range-checked here.
     */
    private String age;
    private String info_text;
    private String monologue;
    private int rank;
    private int amount;
    private String score_text;
    private int anonymous_ranking;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public String getMonologue() {
        return monologue;
    }

    public void setMonologue(String monologue) {
        this.monologue = monologue;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getScore_text() {
        return score_text;
    }

    public void setScore_text(String score_text) {
        this.score_text = score_text;
    }

    public int getAnonymous_ranking() {
        return anonymous_ranking;
    }

    public void setAnonymous_ranking(int anonymous_ranking) {
        this.anonymous_ranking = anonymous_ranking;
    }

    /**
     * This is a computed flag with no backing field. The annotation passes serialize = false so
     * the JSON layer does not treat it as a property alongside the stored fields.
     */
    @JsonField(serialize = false)
    public boolean isMan() {
        return sex == 1;
    }
}
