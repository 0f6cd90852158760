package ev;

/**
 * 日志回调：MLog.setListener 登记的监听者。
 */
public interface ClosePopupDialog {
}
