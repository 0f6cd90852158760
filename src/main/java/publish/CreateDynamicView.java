/*
 * Lists the callbacks the post-creation screen gets from CreateDynamicPresenter: empty state, item
 * removal, loaded configuration, preview, failed upload and published post.
 */
package publish;

import com.app.model.protocol.bean.Dynamic;

import app.view2.BaseView;

public interface CreateDynamicView extends BaseView {
	void setEmpty(boolean isEmpty);

	void onItemRemoved(int position);

	void onConfigLoaded();

	void onPreviewItem(int position);

	void onUploadFailed();

	void onPublished(Dynamic dynamic);
}
