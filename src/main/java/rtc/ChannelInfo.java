/*
 * Holds one channel's state; joinChannel passes encryptionKey and encryptionEnabled to
 * configureBeforeJoin.
 */
package rtc;

/**
 * Channel相关信息
 */
public class ChannelInfo {
    //频道名称
    public String channelName = "";
    //本地是否静音
    public boolean localMuted = false;
    //扬声器,耳机模式
    public boolean speakerphone;
    //token
    public String token;
    //用户在agora中的ID
    public int uid;


    public String encryptionKey;
    public boolean encryptionEnabled = false;
}
