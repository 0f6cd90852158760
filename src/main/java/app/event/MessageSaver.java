/*
 * Single hook for persisting received messages, given their type string.
 */
package app.event;

public interface MessageSaver
{

    /**
     * 保存消息
     */
    void saveMessages(String type, Object message);
}
