package app.event;

import java.util.List;

/**
 * Receives the connection status and the parsed message batches, grouped by type.
 */
public interface MessageListener
{
    /**
     * 连接状态回调
     */
    void onMessageStatus(int what);

    /**
     * 收到消息的回调
     *
     * @param type     消息类型
     * @param messages 该类型的消息集合
     */
    void onMessages(String type, List messages);
}
