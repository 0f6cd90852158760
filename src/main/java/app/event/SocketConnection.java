/*
 * Declares what a socket transport offers the manager: open and stop by address, reopen the
 * remembered one, send text and report its state.
 */
package app.event;

public interface SocketConnection {
    /**
     * 是否开启连接
     */
    boolean isConnected();

    /**
     * 设置监听
     */
    void setListener(SocketListener listener);

    /**
     * 是否开启状态
     */
    boolean isRunning();

    /**
     * 连接
     */
    boolean connect();

    /**
     * 打开
     */
    boolean open(String url);

    /**
     * 结束
     */
    void stop();

    /**
     * 发送数据
     */
    void send(String data);

    void checkState();
}
