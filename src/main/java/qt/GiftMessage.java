package qt;

/**
 * One gift shown as a banner: who sent it to whom, the gift (name, image, animation, count), its
 * highlight level (which also picks the banner's star background), and the combo state the banner
 * keeps while it counts up.
 */
public class GiftMessage {
    public final String nickname;
    public final String avatar;
    public final int userId;
    public final int receiverId;
    public final String giftName;
    public final String giftImage;
    public final String svgaUrl;
    public int giftNum;
    public final String content;
    public final boolean special;
    public final int highlight;

    /**
     * Starts at 1 for the gift itself, and addCombo counts each repeat. It is kept apart from
     * giftNum, which setNum can change.
     */
    public int comboNum = 1;
    public boolean comboEnd;
    public long updateTime;

    public GiftMessage(String nickname, String avatar, int userId, int receiverId, String giftName,
                       String giftImage, String svgaUrl, int giftNum, String content, boolean special, int highlight) {
        // Only nickname is made non-null; avatar, gift name, image and URLs may still be null.
        this.nickname = nickname == null ? "" : nickname;
        this.avatar = avatar;
        this.userId = userId;
        this.receiverId = receiverId;
        this.giftName = giftName;
        this.giftImage = giftImage;
        this.svgaUrl = svgaUrl;
        this.giftNum = giftNum;
        this.content = content;
        this.special = special;
        this.highlight = highlight;
        // Wall-clock milliseconds at creation, until setUpdateTime replaces it.
        this.updateTime = System.currentTimeMillis();
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returned as text, unlike getReceiverId, which stays an int.
     */
    public String getUserId() {
        return String.valueOf(userId);
    }

    public int getReceiverId() {
        return receiverId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    /** The same gift gives the same id: it is taken from the gift's name and image. */
    public int getGiftId() {
        // A null name or image counts as empty, so the name "Rose" with no image hashes the text
        // "Rose|".
        return ((giftName == null ? "" : giftName) + "|" + (giftImage == null ? "" : giftImage)).hashCode();
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setNum(int num) {
        this.giftNum = num;
    }

    public String getContent() {
        return content;
    }

    public boolean isSpecial() {
        return special;
    }

    /**
     * Any level above 0 counts as highlighted.
     */
    public boolean isHighlight() {
        return highlight > 0;
    }

    /** Highlight level 0 to 5: 0 shows no star background. */
    public int getLevel() {
        return highlight;
    }

    public int getComboNum() {
        return comboNum;
    }

    public void addCombo() {
        comboNum++;
    }

    public boolean isComboEnd() {
        return comboEnd;
    }

    public void setComboEnd(boolean comboEnd) {
        this.comboEnd = comboEnd;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
