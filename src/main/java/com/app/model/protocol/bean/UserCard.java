/*
 * Plain data holder for a card: scalar profile fields plus two lists, each read and written only
 * through matching getters and setters, with no checks or copying.
 */
package com.app.model.protocol.bean;

import java.util.List;

/**
 * A user's card shown in a conversation.
 */
public class UserCard {

    private int id;
    private String nickname;
    /**
     * A raw int with no range check; it is 0 until set.
     */
    private int sex;
    /**
     * Kept as a String, unlike sex, so any text form of the age is stored as given.
     */
    private String age;
    private String occupation;
    /**
     * Stored by reference, so later changes to the list passed to setAlbums or returned by
     * getAlbums show in this card; null until set.
     */
    private List<Album> albums;
    /**
     * The tags list follows the same rule: held by reference and null until set.
     */
    private List<String> personal_tags;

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

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    public List<String> getPersonal_tags() {
        return personal_tags;
    }

    public void setPersonal_tags(List<String> personal_tags) {
        this.personal_tags = personal_tags;
    }
}
