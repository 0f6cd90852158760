package app.event;

public interface SocketListener {
    /**
     * 连接状态回调
     *
     * @param state 0已链接 2被服务器拒绝(403) 3网络不可用 4、5、6、7链接中(按重试情况区分)
     */
    public void onStatus(int state);

    /*接受信息*/
    void onMessage(String message);

    /*记录日志*/
    void log(String log);

}
