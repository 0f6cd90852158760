/*
 * Gathers the refresh, load-more and item-state callbacks into one listener, and adds callbacks
 * for header and footer motion, start, end and finish. The motion callbacks carry the dragging
 * flag, a percent, the current offset, the component height and the maximum drag height. The
 * finish callbacks carry a success flag.
 */
package app.listener;

import app.refresh.RefreshFooterComponent;
import app.refresh.RefreshHeaderComponent;

public interface ListEventListener extends RefreshLoadListener, ItemStateListener {
    /**
     * 头部移动
     */
    void onHeaderMoving(RefreshHeaderComponent head, boolean isDragging, float percent, int offset, int headHeight, int maxDragHeight);

    /**
     * 尾部移动
     */
    void onFooterMoving(RefreshFooterComponent footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void onHeaderStart(RefreshHeaderComponent head, int headHeight, int maxDragHeight);

    void onFooterStart(RefreshFooterComponent footer, int footerHeight, int maxDragHeight);

    void onHeaderEnd(RefreshHeaderComponent head, int headHeight, int maxDragHeight);

    void onFooterEnd(RefreshFooterComponent head, int footerHeight, int maxDragHeight);

    void onHeaderFinish(RefreshHeaderComponent head, boolean success);

    void onFooterFinish(RefreshFooterComponent footer, boolean success);

}
