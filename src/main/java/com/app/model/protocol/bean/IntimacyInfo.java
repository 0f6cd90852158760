package com.app.model.protocol.bean;

import java.util.List;

/**
 * 亲密度信息
 */
public class IntimacyInfo {

    /**
     * A plain bean that does not extend BaseProtocol, unlike the other beans in this package.
     */
    private int amount;
    /**
     * intimacy is the only double here, while the related amount and level values are ints.
     */
    private double intimacy;
    private int fraction;
    private String describe;
    /**
     * molecule, fraction and next_level are stored as received, and nothing here computes or
     * checks one from another.
     */
    private int molecule;
    private int next_level;
    private int level;
    private String icon_url;
    /**
     * Can be null when the protocol omits it, because nothing here initializes it.
     */
    private List<IntimacyOptions> options;
    private String intimacy_text;//亲密值文字
    private String click_url;//点击跳转地址
    private String svga_url;//svga
    private boolean show_intimacy_icon;

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public double getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(double intimacy) {
        this.intimacy = intimacy;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Set the Intimacy describe.
     *
     * @param describe Intimacy describe
     */
    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Set the Intimacy molecule.
     *
     * @param molecule Intimacy molecule
     */
    public void setMolecule(int molecule) {
        this.molecule = molecule;
    }

    /**
     * Set the Intimacy level.
     *
     * @param level Intimacy level
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getMolecule() {
        return molecule;
    }

    /**
     * Get the Intimacy describe.
     *
     * @return Intimacy describe
     */
    public String getDescribe() {
        return describe;
    }


    public int getNext_level() {
        return next_level;
    }

    public void setNext_level(int next_level) {
        this.next_level = next_level;
    }

    /**
     * Get the Intimacy level.
     *
     * @return Intimacy level
     */
    public int getLevel() {
        return level;
    }

    /**
     * Get the Intimacy urls.
     *
     * @return Intimacy urls
     */
    public String getIcon_url() {
        return icon_url;
    }

    /**
     * Set the Intimacy urls.
     *
     * @param icon_url Intimacy icon_url
     */
    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * Get the Intimacy options.
     *
     * @return Intimacy options
     */
    public List<IntimacyOptions> getOptions() {
        return options;
    }

    /**
     * Set the Intimacy options.
     *
     * @param options Intimacy options
     */
    public void setOptions(List<IntimacyOptions> options) {
        this.options = options;
    }

    public String getIntimacy_text() {
        return intimacy_text;
    }

    public void setIntimacy_text(String intimacy_text) {
        this.intimacy_text = intimacy_text;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public boolean isShow_intimacy_icon() {
        return show_intimacy_icon;
    }

    public void setShow_intimacy_icon(boolean show_intimacy_icon) {
        this.show_intimacy_icon = show_intimacy_icon;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

}
