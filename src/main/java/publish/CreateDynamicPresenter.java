/*
 * Prepares and publishes a post with attached media. It keeps the selected media list and the
 * limits from the server configuration: 6 images and a video duration of 60 until the
 * configuration loads. publish shows progress and then uploads each file on a new thread. The
 * returned URLs are joined with commas and passed to publishDynamic, whose reply goes to the view.
 * Removing a video restores the image limit.
 */
package publish;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicConfiguration;
import com.app.model.protocol.bean.Location;
import com.app.util.MLog;
import com.pelsaro.dynamiclist.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.DataPresenter;
import app.media.MediaTypeUtil;
import app.view2.BaseView;

public class CreateDynamicPresenter extends DataPresenter {

	public UserApi repository;
	public int maxImageCount = 6;
	public List<LocalMedia> selectedMedia;
	public DynamicConfiguration configuration;

	public int maxVideoDuration = 60;
	public CreateDynamicView view;

	public CreateDynamicPresenter(CreateDynamicView view) {
		this.view = view;
		selectedMedia = new ArrayList<>();
		repository = AppApi.getUserApi();
	}

	@Override
	public BaseView getView() {
		return view;
	}

	/**
	 * 加载配置
	 */
	public void loadConfiguration() {
		repository.fetchDynamicConfig(new RequestDataCallback<DynamicConfiguration>() {

			@Override
			public void dataCallback(int flag, DynamicConfiguration object) {
				if (checkCallbackData(object, true)) {
					if (object.isSuccess()) {
						configuration = object;
						// Both limits are replaced by the server values only on success; otherwise
						// the defaults stay.
						maxImageCount = configuration.getMax_image_num();
						maxVideoDuration = configuration.getMax_video_duration();
						view.onConfigLoaded();
					} else {
						view.showToast(object.getError_reason());
					}
				}
			}

		});
	}

	public DynamicConfiguration getConfiguration() {
		return configuration;
	}

	/**
	 * 上传多媒体文件
	 */
	private void uploadMedia(String dynContent) {
		StringBuilder dynPhotos = new StringBuilder();
		for (int i = 0; i < getSelectedMedia().size(); i++) {
			LocalMedia media = getMedia(i);
			// Each file is uploaded in list order with the "feed" tag. The call returns the remote
			// URL, or an empty value on failure.
			String url = AppApi.getPaymentApi().uploadFile(media.getPath(), "feed");
			// The first failed upload ends progress, reports failure and stops, so nothing is
			// published.
			if (TextUtils.isEmpty(url)) {
				view.requestDataFinish();
				MLog.i("jdoe", "阿里云上传失败");
				view.onUploadFailed();
				return;
			} else {
				dynPhotos.append(url);
				// No comma is added after the last URL, so three files give "u1,u2,u3".
				dynPhotos.append(i == getSelectedMedia().size() - 1 ? "" : ",");
			}
		}

		String dynPhotoEffect = "";
		String dynPhotoFree = "";
		// The post type is taken from the first selected item's MIME type only. The effect and
		// free fields are always sent empty.
		publishDynamic(dynContent, dynPhotoEffect, dynPhotoFree, dynPhotos.toString(), MediaTypeUtil.getDynamicType(getMedia(0).getMimeType()));
	}

	public void publish(String dynContent) {
		view.showProgress(R.string.loading, false, true);
		// Uploads run on a new thread so the caller's thread does not wait on the network.
		new Thread(() -> uploadMedia(dynContent)).start();
	}

	public String getCity() {
		Location location = RuntimeData.getInstance().getLocation();
		if (location != null) {
			MLog.i("jdoe", "getLocationCity location.getCity:" + location.getCity());
			return location.getCity();
		}
		// With no known location, an empty string is sent as the city.
		return "";
	}

	/**
	 * 预览媒体
	 */
	public void previewMedia(int position) {
		view.onPreviewItem(position);
	}

	/**
	 * 发布动态
	 */
	public final void publishDynamic(String dynContent, String dynPhotoEffect, String dynPhotoFree, String dynPhotos,
								int dynType) {
		repository.publishDynamic(dynContent, getCity(), dynPhotoEffect, dynPhotoFree, dynPhotos, dynType,
				new RequestDataCallback<Dynamic>() {

					@Override
					public void dataCallback(Dynamic reply) {
						view.requestDataFinish();
						if (checkCallbackData(reply, true)) {
							if (reply.isSuccess()) {
								// On success, the server's reason text is also shown as a toast
								// before the view receives the new post.
								view.showToast(reply.getError_reason());
								view.onPublished(reply);
							} else {
								view.showToast(reply.getError_reason());
							}
						}
					}
				});
	}

	/*
	 * 设置最大图片数量
	 */
	public void setMaxImageCount(int count) {
		maxImageCount = count;
	}

	public int getMaxImageCount() {
		return maxImageCount;
	}

	public List<LocalMedia> getSelectedMedia() {
		return selectedMedia;
	}

	public boolean hasVideo() {
		for (int i = 0; i < selectedMedia.size(); i++) {
			if (MediaTypeUtil.isVideoType(selectedMedia.get(i).getMimeType())) {
				return true;
			}
		}
		return false;
	}

	public int getMaxVideoDuration() {
		return maxVideoDuration;
	}

	public LocalMedia getMedia(int position) {
		// Returns null for an index outside the selected list.
		if (position < 0 || position >= selectedMedia.size()) {
			return null;
		}
		return selectedMedia.get(position);
	}

	public void removeMedia(int position) {
		// Removing a video sets the image limit back to the configured value, or to the default 6
		// if no configuration has loaded.
		if (MediaTypeUtil.isVideo(getMedia(position).getMimeType())) {
			if (configuration != null) {
				maxImageCount = configuration.getMax_image_num();
			} else {
				maxImageCount = 6;
			}
		}
		selectedMedia.remove(position);
		// The empty state is updated before the removal is reported, so the view sees the new
		// size.
		view.setEmpty(selectedMedia.isEmpty());
		view.onItemRemoved(position);
	}
}
