/*
 * Binds each feed item held by DynamicListPresenter into a row that shows the author, the text and
 * the like state, and then either a video cover or a voice clip with an image grid. bindItem fills
 * the shared fields first. bindVideo and bindAudioAndImages then each show or hide their own
 * views, so a recycled row never keeps an earlier item's media. One ItemClickListener per holder
 * finds the row's current item at click time and passes likes, deletes and navigation to the
 * presenter. A single AudioPlayer serves every row, and currentHolder with playingPosition track
 * which row's play animation must be reset when another clip starts.
 */
package app.dynamic4;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;
import com.app.player.PrepareView;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.MLog;
import com.pelsaro.dynamiclist.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ServiceHolder;
import app.dialog2.ConfirmDialog;
import app.dynamic.ui.AlbumAdapter;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;
import audio.AudioPlayer;
import callback.WeexCallback;
import app.event.AlbumPickEvent;
import app.videocall2.TimeFormatter;
import app.json.WeexResult;

public class DynamicListAdapter extends BaseRecyclerAdapter<ViewHolder> {

	private Context context;
	/**
	 * One player for the whole list, so starting a clip in any row replaces whatever was playing;
	 * stopAudio, releaseAudio and isAudioPlaying expose it to callers.
	 */
	private AudioPlayer audioPlayer;
	private ImageLoadPresenter imageLoader;
	private DynamicListPresenter presenter;

	public DynamicListAdapter(Context context, DynamicListPresenter p) {
		this.context = context;
		presenter = p;
		imageLoader = new ImageLoadPresenter(-1);
		audioPlayer = new AudioPlayer();
	}

	@Override
	public int getItemCount() {
		// The row count reads the presenter's list on every call, so a change to that list shows
		// up at the next notify.
		return presenter.getDynamics().size();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_mine_dynamic_all;
	}

	@Override
	public void bindItem(ViewHolder holder, int position) {

		// 获取当前 Item 动态
		Dynamic dynamic = presenter.getDynamicAt(position);
		// A position outside the list gives null from getDynamicAt, and the row is then left
		// untouched.
		if (dynamic == null) {
			return;
		}

		// Item View
		((AnsenTextView) holder.findView(R.id.tv_age))
				.setSelected(dynamic.getUser().getSex() == 1);

		imageLoader.loadImageNoCallback(dynamic.getUser().getAvatar_url(),
				holder.getImageView(R.id.iv_avatar), R.mipmap.icon_default_avatar);
		holder.setText(R.id.tv_nickname, dynamic.getUser().getNickname());
		holder.setText(R.id.tv_age, dynamic.getUser().getAge());
		holder.setTextOrHide(R.id.tv_content, dynamic.getContent());
		holder.setText(R.id.tv_time, dynamic.getShow_at_text());
		holder.setText(R.id.tv_like, dynamic.getLike_num());
		holder.setSelected(R.id.iv_like, dynamic.isIs_like());
		holder.setVisibility(R.id.iv_auth,
				dynamic.getUser().getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
		holder.setTextOrHide(R.id.tv_location, dynamic.getCity_name());
		// The separator between time and city shows only when both texts are non-empty; for
		// example, a post with a time but no city hides it.
		holder.setVisible(R.id.v_time_line_location,
				!TextUtils.isEmpty(dynamic.getCity_name()) &&
						!TextUtils.isEmpty(dynamic.getShow_at_text()));

		// 视频
		bindVideo(holder, position, dynamic);

		// 图片、音频
		bindAudioAndImages(holder, position, dynamic);

		holder.itemView.setTag(holder);
	}

	private void bindAudioAndImages(ViewHolder holder, int position, final Dynamic dynamic) {

		// Video items never show audio or images, and bindVideo has already hidden those views, so
		// nothing more is done here.
		if (dynamic.isVideo()) {
			return;
		}

		final User user = dynamic.getUser();
		// 显示/隐藏 语音
		if (!TextUtils.isEmpty(dynamic.getAudio_url()) && !TextUtils.isEmpty(dynamic.getDuration())) {
			// The clip row needs both a URL and a duration; the duration string is parsed as an
			// integer for TimeFormatter.
			holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
			holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(dynamic.getDuration())));
		} else {
			holder.setVisibility(R.id.tv_audio_container, View.GONE);
		}

		// 显示/隐藏 图片
		String[] preview_urls = dynamic.getPreview_urls();
		// A null preview array hides the grid, while an empty array keeps the grid visible with no
		// cells.
		if (preview_urls == null) {
			holder.setVisibility(R.id.rv_image, View.GONE);
			return;
		} else {
			holder.setVisibility(R.id.rv_image, View.VISIBLE);
		}

		RecyclerView rv = (RecyclerView) holder.findView(R.id.rv_image);
		List<Album> list = new ArrayList<>();
		for (String url : preview_urls) {
			list.add(new Album(url));
		}

		final int albumCount = list.size();
		// Six columns let the span lookup place either two or three cells per row.
		GridLayoutManager glm = new GridLayoutManager(context, 6, RecyclerView.VERTICAL, false);
		glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Two or four images take 3 of 6 spans each, giving a grid two cells wide (2x1 or
				// 2x2); any other count takes 2 spans, giving three per row, so 5 images form rows
				// of 3 and 2.
				return albumCount == 4 || albumCount == 2 ? 3 : 2;
			}
		});

		ViewGroup.LayoutParams vlp = rv.getLayoutParams();
		vlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// One or two images get a fixed width of half the screen minus 5dp; e.g. on a 1080px
		// screen where 5dp is 15px, (1080 - 15) / 2 = 532px. Larger counts wrap their content.
		if (albumCount == 1 || albumCount == 2) {
			vlp.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(5)) / 2;
		} else {
			vlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		rv.setLayoutParams(vlp);
		// Nested scrolling is turned off, so the inner grid does not take scroll gestures from the
		// outer list.
		rv.setNestedScrollingEnabled(false);
		rv.setLayoutManager(glm);


		// A new adapter and click listener are built on every bind of this row.
		AlbumAdapter adapter = new AlbumAdapter(list);
		rv.setAdapter(adapter);
		adapter.setOnAlbumClickListener(new AlbumAdapter.OnAlbumClickListener() {
			@Override
			public void onAlbumClick(int imageIndex) {
				// The item bound to this row is used, and full file URLs are used instead of
				// previews; an index past the end posts nothing.
				String[] file_urls = dynamic.getFile_urls();

				if (file_urls != null && imageIndex <= file_urls.length - 1) {
					presenter.saveDynamic(dynamic);
					// The adapter position is read at click time rather than taken from the bind,
					// so it stays right after items above are inserted or removed.
					AlbumPickEvent event = new AlbumPickEvent(user.getId(), dynamic.getId(), "from_dynamic",
							dynamic.isIs_like(), holder.getAdapterPosition(), user.getRing_status(), user.getSex(),
							dynamic.getLike_num(), imageIndex, file_urls);
					presenter.getCache().openPicturePreview(event);
				}
			}
		});
	}

	private void bindVideo(ViewHolder holder, int position, Dynamic dynamic) {

		// Non-video items hide the player and its cover, since a recycled row may have shown them
		// for an earlier video item.
		if (!dynamic.isVideo()) {
			holder.setVisibility(R.id.player_container, View.GONE);
			holder.setVisibility(R.id.view_video_cover, View.GONE);
			return;
		}

		// Audio and image views are hidden here because bindAudioAndImages returns before touching
		// them for video items.
		holder.setVisibility(R.id.tv_audio_container, View.GONE);
		holder.setVisibility(R.id.rv_image, View.GONE);
		holder.setVisibility(R.id.player_container, View.VISIBLE);
		holder.setVisibility(R.id.view_video_cover, View.VISIBLE);

		RelativeLayout playerContainer = (RelativeLayout) holder.findView(R.id.player_container);
		ViewGroup.LayoutParams pp = playerContainer.getLayoutParams();
		// The player, the preview and the cover all get the same box: width is 2/5 of the screen
		// width W, and height is W*2*207/790 in integer math; for W = 1080 that gives 432 by 565
		// px.
		pp.width = DisplayHelper.getWidthPixels() * 2 / 5;
		pp.height = DisplayHelper.getWidthPixels() * 2 * 207 / 790;
		playerContainer.setLayoutParams(pp);

		PrepareView prepareView = (PrepareView) holder.findView(R.id.prepare_view);
		ViewGroup.LayoutParams pp2 = prepareView.getLayoutParams();
		pp2.width = DisplayHelper.getWidthPixels() * 2 / 5;
		pp2.height = DisplayHelper.getWidthPixels() * 2 * 207 / 790;
		prepareView.setLayoutParams(pp2);

		View view = holder.findView(R.id.view_video_cover);
		ViewGroup.LayoutParams vp = view.getLayoutParams();
		vp.width = DisplayHelper.getWidthPixels() * 2 / 5;
		vp.height = DisplayHelper.getWidthPixels() * 2 * 207 / 790;
		view.setLayoutParams(vp);

		// 显示视频预览图
		ImageView thumbView = prepareView.getThumbView();
		imageLoader.loadImageCached(dynamic.getVideoPreviewUrl(), thumbView);

	}

	@Override
	public void onViewHolderCreated(ViewHolder holder) {
		super.onViewHolderCreated(holder);
		// One listener per holder serves all of its clickable views; it tells them apart by view
		// id and looks the item up at click time, so it never needs rebinding.
		ItemClickListener itemClickListener = new ItemClickListener(holder);
		holder.setOnClickListener(R.id.rl_like, itemClickListener);
		holder.setOnClickListener(R.id.view_video_cover, itemClickListener);
		holder.setOnClickListener(R.id.iv_avatar, itemClickListener);
		holder.setOnClickListener(R.id.tv_audio_container, itemClickListener);
		holder.setOnClickListener(R.id.tv_delete, itemClickListener);
		holder.itemView.setOnClickListener(itemClickListener);
	}

	public class ItemClickListener extends SafeClickListener {

		public ViewHolder holder;

		public ItemClickListener(ViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onSafeClick(View v) {

			int resId = v.getId();
			// getAdapterPosition gives the row's current position, or -1
			// (RecyclerView.NO_POSITION) while the row is being laid out or removed.
			int position = holder.getAdapterPosition();
			Dynamic dynamic = presenter.getDynamicAt(position);
			// A stale position makes getDynamicAt return null, and the click is then ignored.
			if (dynamic == null) {
				return;
			}
			final User user = dynamic.getUser();

			if (resId == R.id.rl_like) {
				presenter.toggleLike(position);
			} else if (resId == R.id.view_video_cover) {
				presenter.getCache().openFullScreenPlay(dynamic.getVideoForm());
			} else if (resId == R.id.iv_avatar) {
				if (user == null) return;
				ServiceHolder.getAppHelper().putPreference("open", "feed");
				presenter.getCache().openUserDetailPage(user.getId());
			} else if (resId == R.id.tv_audio_container) {
				// An audio tap goes through the download first, and playback starts only once a
				// local path arrives.
				downloadAndPlayAudio(dynamic.getAudio_url(), audioPlayer, holder);
			} else if (resId == R.id.tv_delete) {
				deleteItem(position);
			}

		}
	}

	private void downloadAndPlayAudio(String audioUrl, final AudioPlayer audioPlayer, final ViewHolder holder) {
		// The callback gets a local path; an empty path leaves nothing to play, so the tap has no
		// effect.
		DownloadUtil.load(audioUrl, new WeexCallback() {

			@Override
			public void weexCallback(String url, WeexResult rst) {
				if (!TextUtils.isEmpty(url)) {
					final SVGAImageView svga = (SVGAImageView) holder.findView(R.id.svga_audio_play);
					final AnsenImageView imageView = (AnsenImageView) holder.findView(R.id.iv_audio);
					// The work is posted to the view's message queue, so the views and the player
					// are touched on the main thread.
					svga.post(new Runnable() {
						@Override
						public void run() {
							// The previous row's animation is reset before currentHolder moves to
							// this row; in the reverse order the old row would keep its playing
							// look.
							resetAudioViews();
							currentHolder = holder;
							playingPosition = holder.getAdapterPosition();
							MLog.i("zyc", "playAudioAndSvga:nowPlayPosition-->" + playingPosition);
							audioPlayer.play(context, "file://" + url, svga, imageView, "dynamic_audio_play.svga");
						}
					});
				}
			}
		});
	}

	/**
	 * Puts the last playing row back to its idle look: the animation stops and shows a
	 * placeholder, and the play icon is unselected. It does nothing until a clip has started.
	 */
	public void resetAudioViews() {
		if (currentHolder != null) {
			SVGAImageView svgaImageView = (SVGAImageView) currentHolder.findView(R.id.svga_audio_play);
			ImageView imageView = (ImageView) currentHolder.findView(R.id.iv_audio);
			if (svgaImageView != null) {
				svgaImageView.stopAnimation(true);
				svgaImageView.setImageResource(R.mipmap.audio_play_placeholder);
			}
			if (imageView != null) {
				imageView.setSelected(false);
			}
		}
	}

	/**
	 * The holder whose animation was started last; rows are recycled, so it may now show a
	 * different item.
	 */
	private ViewHolder currentHolder;
	/**
	 * The adapter position of the last clip started, or -1 before any playback.
	 */
	public int playingPosition = -1;

	public void stopAudio() {
		if (audioPlayer != null) {
			audioPlayer.stop();
		}
	}

	public void releaseAudio() {
		if (audioPlayer != null) {
			audioPlayer.release();
		}
	}

	@Override
	public void onViewAttachedToWindow(ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		// When the row at the playing position is attached again, any active playback is stopped
		// and the player is reset.
		if (holder.getAdapterPosition() == playingPosition) {
			if (audioPlayer != null && audioPlayer.isPlaying()) {
				audioPlayer.stop();
				audioPlayer.reset();
			}
		}
		MLog.i("zyc", "onViewAttachedToWindow:adapterPosition-->" + holder.getAdapterPosition());
	}

	public boolean isAudioPlaying() {
		return audioPlayer != null && audioPlayer.isPlaying();
	}

	private void deleteItem(final int position) {
		// The position is used only to capture the item; onConfirm then finds the item's current
		// index before deleting it.
		final Dynamic target = presenter.getDynamicAt(position);
		new ConfirmDialog(context, "确定删除此条动态吗？", "delete_dynamic",
				new ConfirmDialog.ConfirmDialogCallback() {
					@Override
					public void onConfirm(String via, String forConfirm) {
						// The item captured when the dialog opened is located again by its id at
						// confirm time (a reload replaces the objects); if it is no longer in the
						// list, nothing is deleted.
						for (int i = 0; target != null && i < presenter.getDynamics().size(); i++) {
							if (TextUtils.equals(presenter.getDynamics().get(i).getId(), target.getId())) {
								presenter.deleteDynamic(target.getId(), i);
								return;
							}
						}
					}

					@Override
					public void onDismiss(String via) {
					}
				}).show();
	}

}
