/*
 * Callbacks telling the view whether toggling the setting for a key succeeded.
 */
package app.toggle;

import app.view2.BaseView;

public interface SettingView extends BaseView {
    void onToggleFailed(String key, boolean enabled);

    void onToggleSucceeded(String key, boolean enabled);
}
