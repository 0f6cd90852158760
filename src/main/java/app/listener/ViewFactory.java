package app.listener;

import android.content.Context;

import app.refresh.RefreshHeaderComponent;
import app.refresh.RefreshLayoutState;

/**
 * 生产view的工厂
 */
public interface ViewFactory {
    /**
     * 工厂方法制造headerview
     * */
    RefreshHeaderComponent createHeader(Context context, RefreshLayoutState layout);
}
