package guidechat;

import app.view2.BaseView;

/**
 * The first-visit guide of the chat list.
 */
public interface GuideView extends BaseView {
}
