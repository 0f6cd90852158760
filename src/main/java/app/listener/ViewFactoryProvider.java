package app.listener;

import android.content.Context;

import app.refresh.RefreshFooterComponent;
import app.refresh.RefreshLayoutState;

/**
 * 创建footer
 */
public interface ViewFactoryProvider {
    /**
     * @return 返回footerview
     */
    RefreshFooterComponent createFooter(Context context, RefreshLayoutState layout);
}
