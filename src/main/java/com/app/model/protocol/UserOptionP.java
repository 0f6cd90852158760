/*
 * Holds the choices a profile editor offers, as returned in one response: the user's current area
 * and audio status, a hometown tree of picker Province entries, two-level occupations, personal
 * tags, audio tag options with a duration range, three price lists for audio, video and chat, and
 * plain string lists for age, constellation, height, weight, education, marriage and income. Every
 * member is a private field behind a getter and setter with no checks. The two nested types give
 * the job groups and the price options their own shape, and MainJob adds a selection flag whose
 * getter is flagged serialize = false.
 */
package com.app.model.protocol;

import annotation.JsonField;
import cn.qqtheme.framework.entity.Province;
import com.app.model.protocol.bean.UserTag;
import java.util.ArrayList;
import java.util.List;

/**
 * The choices of the profile editor: lists read by key (getter named after the key, looked up by reflection), prices, occupations, tags and hometowns.
 */
public class UserOptionP extends BaseProtocol {

    /**
     * open is kept as a string as given; nothing here reads or parses it.
     */
    private String open;
    private String province_name;
    private String city_name;
    private int audio_status;
    private String audio_status_text;
    /**
     * Declared as ArrayList rather than List, so a caller of the setter must supply an ArrayList
     * of Province, the entity type of the cn.qqtheme picker framework.
     */
    private ArrayList<Province> hometown;
    private List<MainJob> occupations;
    private UserTag personal_tags;
    private List<String> audio_tag_options;
    /**
     * min_duration and max_duration are stored independently; nothing here keeps min at or below
     * max or gives them a unit.
     */
    private int min_duration;
    private int max_duration;
    /**
     * All three price lists share the nested Price type, so audio, video and chat options carry
     * the same price, text and level fields.
     */
    private List<Price> audio_prices;
    private List<Price> video_prices;
    private List<Price> chat_prices;
    /**
     * Each of these string lists holds option labels in the order given; this class never sorts,
     * deduplicates or validates them.
     */
    private List<String> age;
    private List<String> constellation;
    private List<String> height;
    private List<String> weight;
    private List<String> education;
    private List<String> marriage;
    private List<String> income;

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getAudio_status() {
        return audio_status;
    }

    public void setAudio_status(int audio_status) {
        this.audio_status = audio_status;
    }

    public String getAudio_status_text() {
        return audio_status_text;
    }

    public void setAudio_status_text(String audio_status_text) {
        this.audio_status_text = audio_status_text;
    }

    public ArrayList<Province> getHometown() {
        return hometown;
    }

    public void setHometown(ArrayList<Province> hometown) {
        this.hometown = hometown;
    }

    public List<MainJob> getOccupations() {
        return occupations;
    }

    public void setOccupations(List<MainJob> occupations) {
        this.occupations = occupations;
    }

    public UserTag getPersonal_tags() {
        return personal_tags;
    }

    public void setPersonal_tags(UserTag personal_tags) {
        this.personal_tags = personal_tags;
    }

    public List<String> getAudio_tag_options() {
        return audio_tag_options;
    }

    public void setAudio_tag_options(List<String> audio_tag_options) {
        this.audio_tag_options = audio_tag_options;
    }

    public int getMin_duration() {
        return min_duration;
    }

    public void setMin_duration(int min_duration) {
        this.min_duration = min_duration;
    }

    public int getMax_duration() {
        return max_duration;
    }

    public void setMax_duration(int max_duration) {
        this.max_duration = max_duration;
    }

    public List<Price> getAudio_prices() {
        return audio_prices;
    }

    public void setAudio_prices(List<Price> audio_prices) {
        this.audio_prices = audio_prices;
    }

    public List<Price> getVideo_prices() {
        return video_prices;
    }

    public void setVideo_prices(List<Price> video_prices) {
        this.video_prices = video_prices;
    }

    public List<Price> getChat_prices() {
        return chat_prices;
    }

    public void setChat_prices(List<Price> chat_prices) {
        this.chat_prices = chat_prices;
    }

    public List<String> getAge() {
        return age;
    }

    public void setAge(List<String> age) {
        this.age = age;
    }

    public List<String> getConstellation() {
        return constellation;
    }

    public void setConstellation(List<String> constellation) {
        this.constellation = constellation;
    }

    public List<String> getHeight() {
        return height;
    }

    public void setHeight(List<String> height) {
        this.height = height;
    }

    public List<String> getWeight() {
        return weight;
    }

    public void setWeight(List<String> weight) {
        this.weight = weight;
    }

    public List<String> getEducation() {
        return education;
    }

    public void setEducation(List<String> education) {
        this.education = education;
    }

    public List<String> getMarriage() {
        return marriage;
    }

    public void setMarriage(List<String> marriage) {
        this.marriage = marriage;
    }

    public List<String> getIncome() {
        return income;
    }

    public void setIncome(List<String> income) {
        this.income = income;
    }

    /** 一级职业及其下的职业 */
    public static class MainJob {
        private String job_title;
        private List<String> jobs;
        /**
         * select starts false and changes only through setSelect.
         */
        private boolean select;

        public String getJob_title() {
            return job_title;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        public List<String> getJobs() {
            return jobs;
        }

        public void setJobs(List<String> jobs) {
            this.jobs = jobs;
        }

        @JsonField(serialize = false)
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /** 通话/私信价格选项 */
    public static class Price {
        /**
         * price is a whole number and price_text its display string; the two are set separately
         * and nothing keeps them in step.
         */
        private int price;
        private String price_text;
        /** The charm level needed to set this price. */
        private int level;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }
    }
}
