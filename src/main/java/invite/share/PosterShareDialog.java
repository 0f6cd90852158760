/*
 * Shows a centered, full-width dialog that loads invite share data by code. The user switches
 * between a vertical list of promotion links (tab 0) and a horizontal, snapping poster carousel
 * (tab 1), and can then save or share. Saving or sharing captures the visible poster's code view
 * and QR bitmap, then loads its background. The image loader's callback composes them into one
 * bitmap, which goes to the album or to qqApi or weChatApi. Both tabs reuse one RecyclerView, so
 * every switch replaces its adapter, layout manager and listeners.
 */
package invite.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.dialog2.BaseActivityDialog;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.presenter2.ImageLoadPresenter;
import app.qqshare.QqShare;
import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.bean.InviteShare;
import com.app.model.protocol.bean.PostersShare;
import com.app.util.DisplayHelper;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.pelsaro.share.R;

import util.ClipboardUtil;
import threading.ThreadManager;
import weixin.WeiXinPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views, loaded data and share APIs are public fields so the click listener, load callback and
 * tasks such as ImageLoadTask can reach them; weChatApi and qqApi are created on the first share.
 */
public class PosterShareDialog extends BaseActivityDialog implements InviteShareView {
    public TextView qqButton;
    public TextView wechatButton;
    public TextView friendButton;
    public TextView selectOneButton;
    public TextView selectTwoButton;
    public TextView selectThreeButton;
    public RecyclerView posterList;

    public TextView emptyView;

    /**
     * Maps tab index 0, 1, 2 to its button. selectTab walks this map to restyle every button and
     * open the chosen tab.
     */
    public Map<Integer, View> viewsByIndex;
    public List<PostersShare> posters;
    public List<InviteShare> links;
    public WeiXinPresenter weChatApi;

    public QqShare qqApi;
    public ImageLoadPresenter imageLoader;

    /**
     * The tab opened once data loads. Value 1 opens posters, and showPostersList falls back to tab
     * 0 when there are none.
     */
    public int selectedIndex = 1;

    /**
     * The last composed poster, or null. Each save or share replaces it with composePoster's
     * result, and both share methods read it.
     */
    public Bitmap posterBitmap = null;
    public InviteShareAdapter linksAdapter;
    public InviteShareP shareData;
    public LinearLayoutManager linksLayoutManager;
    public LinearLayoutManager postersLayoutManager;
    public LinearSnapHelper snapHelper;

    public InviteSharePresenter presenter;

    /**
     * The WeChat and moments buttons call saveOrShare directly. The QQ and save buttons first
     * request storage permission, since both paths write the poster to a file. A denial does
     * nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.tv_share_to_wechat) {
                // Arguments are share, moments, QQ: a plain share here, and a moments share on the
                // next button.
                saveOrShare(true, false, false);
            } else if (v.getId() == R.id.tv_share_to_friend) {
                MLog.i("dev", "tv_share_to_friend");
                saveOrShare(true, true, false);
            } else if (v.getId() == R.id.tv_share_to_qq) {
                PermissionHelper.getInstance2().requestStorage(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        saveOrShare(true, false, true);
                    }

                    @Override
                    public void onForceDenied(int requestCode) {

                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<PermissionRequest> deniedPermissionRequests) {

                    }
                }, true);
            } else if (v.getId() == R.id.tv_select_one) {
                // Index 2 only restyles the buttons, because onTabSelected has no case for it.
                selectTab(0);
            } else if (v.getId() == R.id.tv_select_two) {
                selectTab(1);
            } else if (v.getId() == R.id.tv_select_three) {
                selectTab(2);
            } else if (v.getId() == R.id.tv_share_save) {
                PermissionHelper.getInstance2().requestStorage(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        saveOrShare(false, false, false);
                    }

                    @Override
                    public void onForceDenied(int requestCode) {

                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<PermissionRequest> deniedPermissionRequests) {

                    }
                }, true);
            }
        }
    };

    public PosterShareDialog(Activity activity, String shareCode) {
        super(activity, R.style.bottom_dialog);
        setContentView(R.layout.dialog_share_poster_layout);

        viewsByIndex = new HashMap<>();
        Window window = getWindow();
        // Full width and content height, centered on screen.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //下面这里通过findViewById获取值
        posterList = findViewById(R.id.rv_select);
        wechatButton = findViewById(R.id.tv_share_to_wechat);
        friendButton = findViewById(R.id.tv_share_to_friend);
        qqButton = findViewById(R.id.tv_share_to_qq);
        selectOneButton = findViewById(R.id.tv_select_one);
        selectTwoButton = findViewById(R.id.tv_select_two);
        selectThreeButton = findViewById(R.id.tv_select_three);
        emptyView = findViewById(R.id.tv_share_empty);
        viewsByIndex.put(0, selectOneButton);
        viewsByIndex.put(1, selectTwoButton);
        viewsByIndex.put(2, selectThreeButton);

        qqButton.setOnClickListener(clickListener);
        wechatButton.setOnClickListener(clickListener);
        friendButton.setOnClickListener(clickListener);
        selectOneButton.setOnClickListener(clickListener);
        selectTwoButton.setOnClickListener(clickListener);
        selectThreeButton.setOnClickListener(clickListener);
        findViewById(R.id.tv_share_save).setOnClickListener(clickListener);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);

        // Progress stays up until the data arrives; onInviteShareLoaded hides it on its failure
        // paths.
        showProgress();
        presenter.fetchInviteShareByCode(shareCode);
    }

    //初始化Qq的API;
    public final void shareToQq() {
        //判断qq是否安装
        if (qqApi == null) {
            qqApi = QqShare.getInstance(getContext());
        }
        // Without an available QQ client the dialog closes after the toast, before any file is
        // written.
        if (!qqApi.isAvailable()) {
            showToast(R.string.qq_uninstalled);
            dismiss();
            return;
        }
        ShareB shareB = new ShareB();
        // Null when no poster was composed, for example when composePoster got a null input.
        if (posterBitmap == null) {
            showToast("出错了，一会儿再试试吧～");
            return;
        }
        // The poster is written to the image cache folder, and the share carries that path as its
        // icon; a null path means the write failed.
        String temp = ClipboardUtil.saveBitmap(posterBitmap, FileUtil.getImageCachePath());
        if (temp != null) {
            shareB.setShareImg(true);
            shareB.setIcon(temp);
            // The share and the dismiss are posted to the main executor, so they run on that
            // thread even when reached from the loader callback.
            ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    qqApi.share(shareB);
                    dismiss();
                }
            });
        } else {
            showToast("出错了，一会儿再试试吧～");
        }
    }

    //初始化微信的API;
    public final void shareToWeChat(boolean isFriends) {
        //判断微信是否安装
        if (weChatApi == null) {
            weChatApi = WeiXinPresenter.getInstance(getContext());
        }
        // An unsupported client closes the dialog after the toast.
        if (!weChatApi.isSupported()) {
            showToast(R.string.micro_channel_installed);
            dismiss();
            return;
        }
        InviteShare selectedShare = getSelectedInvite();
        // Fails only when there is neither a visible link nor a composed poster. When both exist,
        // the image share and the link share below both run.
        if (selectedShare == null && posterBitmap == null) {
            showToast("出错了，一会儿再试试吧～");
            dismiss();
            return;
        }
        ShareB shareB = new ShareB();
        // The moments flag travels in shareB, and for the link path also in ImageLoadTask.
        shareB.setMements(isFriends);

        // The image share is made directly and the dialog closes right away.
        if (posterBitmap != null) {
            shareB.setShareImg(true);
            shareB.setImg_bitmap(posterBitmap);
            weChatApi.shareImage(shareB);
            dismiss();
        }

        // A link share needs its icon first. ImageLoadTask fetches it on the IO executor,
        // ImageCallback moves to the main executor, and BitmapSaveTask attaches the icon and calls
        // shareUrl.
        if (selectedShare != null) {
            shareB.setShareImg(false);
            shareB.setTitle(selectedShare.getTitle());
            shareB.setUrl(selectedShare.getDownload_url());
            shareB.setContent(selectedShare.getSlogan());
            shareB.setIcon(selectedShare.getIcon_url());
            ThreadManager.getInstance()
                    .getIoExecutor()
                    .execute(new ImageLoadTask(this, selectedShare, shareB, isFriends));
        }
    }


    /**
     * Stores the data and opens the tab in selectedIndex. When posters and links are both null or
     * empty, it reports failure instead.
     */
    @Override
    public void onInviteShareLoaded(InviteShareP data) {
        //原数据
        shareData = data;
        // A null result leaves the dialog empty.
        if (shareData == null) {
            hideProgress();
            return;
        }
        //海报列表
        posters = data.getPosters();
        //推广链接列表
        links = shareData.getLinks();
        //数据返回失败
        if ((posters == null || posters.isEmpty())
            && (links == null || links.isEmpty())) {
            showToast("获取分享数据失败");
            hideProgress();
            return;
        }
        // With the default index 1 this reaches showPostersList, which switches to the links tab
        // itself if there are no posters.
        selectTab(selectedIndex);
    }

    public void showPostersList() {
        // With no posters, switch to the links tab and hide the posters tab.
        if (posters == null || posters.isEmpty()) {
            // selectTab(0) runs before the posters button is hidden, so the links list is already
            // showing when it disappears.
            if (selectTwoButton != null) {
                //设置功能只显示一张图
                selectTab(0);
                selectTwoButton.setVisibility(View.GONE);
            }
            return;
        }
        if (posterList != null) {
            // The previous tab's listeners are removed first. The fling listener must be cleared,
            // because attachToRecyclerView throws when the RecyclerView already has one.
            posterList.clearOnScrollListeners();
            posterList.setOnFlingListener(null);
            posterList.setAdapter(new PosterAdapter(getContext(), posters));
            // Kept in postersLayoutManager, which saveOrShare uses to find the visible poster.
            posterList.setLayoutManager(postersLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(posterList);
            // On each scroll, every child is scaled vertically between 0.9 and 1 by where its left
            // edge sits relative to centerX; a child whose left edge is at centerX gets 1.
            posterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int childCount = recyclerView.getChildCount();
                    // 得到每个item的宽度
                    int childWidth = recyclerView.getChildAt(0).getWidth();
                    // 得到第二个界面的距离左边的距离
                    int centerX = (int) ((recyclerView.getWidth() - childWidth) / 2.5);
                    // 遍历去设置scale
                    for (int j = 0; j < childCount; j++) {
                        // 得到一个child
                        View childAt = recyclerView.getChildAt(j);
                        // 初始的缩放比例
                        float initScale = 1.0f;
                        // 缩放最小值
                        float minScale = 0.9f;
                        // 差值
                        float diff = 0.1f;
                        // Example with a 1080 px list and 756 px children: centerX = 324 / 2.5 =
                        // 129. A child at left 0 gets factor 129 / 756 ≈ 0.17 and scale ≈ 0.983. A
                        // child at left 900 lies within 1080 − 129 = 951, so it gets factor 51 /
                        // 756 ≈ 0.067 and scale ≈ 0.907. A child at left 1000 keeps factor 0 and
                        // scale 0.9.
                        float scaleFactor = 0.0f;
                        // 如果left <= 第一个界面左边距，那么就是第一个界面，或者是处于第一个界面滑向第二个界面的时候
                        if (childAt.getLeft() <= centerX) {
                            // 得到缩放比例系数 ，目前得到的偏移量除以总的可偏移的范围，所以得到的就是偏移的比例；
                            if (childAt.getLeft() >= centerX - childAt.getWidth()) {
                                // 不超过childWidth的偏移
                                scaleFactor = (centerX - childAt.getLeft()) * 1.0f / childAt.getWidth();
                            } else {
                                // 无法偏移时，最大缩放
                                scaleFactor = 1;
                            }
                            // 得到最终的缩放比例
                            float scale = initScale - scaleFactor * diff;
                            // Left-side children shrink from 1 toward 0.9 as they move left,
                            // reaching 0.9 once they are a full width past centerX.
                            childAt.setScaleY(scale);
                        }
                        // 其余在右侧的界面
                        else {
                            // Children starting beyond the mirror point, width − centerX, keep
                            // factor 0 and the minimum scale.
                            if (childAt.getLeft() <= recyclerView.getWidth() - centerX) {
                                scaleFactor = (recyclerView.getWidth() - centerX - childAt.getLeft()) * 1.0f / childAt.getWidth();
                            }
                            // Scale 从0.9到1
                            float scale = scaleFactor * diff + minScale;
                            childAt.setScaleY(scale);
                        }
                    }
                }
            });
        }

    }

    // 0 显示推广链接，1 显示海报
    public void onTabSelected(int tabIndex) {
        // Index 2 and any other value leave the list unchanged.
        switch (tabIndex) {
            case 0:
                showLinksList();
                break;
            case 1:
                showPostersList();
                break;
        }
    }

    public void showLinksList() {
        // With no links the previous adapter stays on the list, and only the empty view is shown.
        if (links == null || links.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (posterList != null) {
            posterList.clearOnScrollListeners();
            posterList.setOnFlingListener(null);
            // Adapter and manager are kept because getSelectedInvite reads the visibility and the
            // selected position from them.
            posterList.setAdapter(linksAdapter = new InviteShareAdapter(getContext(), links));
            posterList.setLayoutManager(linksLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Captures the visible poster's code view and QR bitmap, then loads the background
     * asynchronously. The callback composes, stores, and then saves or shares the poster. The
     * return value is posterBitmap as it stood before this call, since the new poster only exists
     * once the callback runs.
     */
    public Bitmap saveOrShare(boolean isShare, boolean isFriends, boolean isQQ) {
        showProgress();
        // No poster layout has been shown, or nothing is visible, so there is nothing to capture;
        // a WeChat share still sends the selected link.
        if (postersLayoutManager == null || postersLayoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
            hideProgress();
            // Save and QQ share do nothing here, because both need a composed poster.
            if (isShare && !isQQ) {
                shareToWeChat(isFriends);
            }
            return posterBitmap;
        }
        if (posters != null && posters.size() > 0) {
            // Uses the last fully visible item; a position beyond posters.size() falls back to 0.
            int positionDisplaying = postersLayoutManager.findLastCompletelyVisibleItemPosition() > posters.size() ? 0 : postersLayoutManager.findLastCompletelyVisibleItemPosition();
            View view = postersLayoutManager.findViewByPosition(positionDisplaying);
            if (view == null) {
                return posterBitmap;
            }
            View textView = view.findViewById(R.id.tv_invitation_code);
            // Captured before the async load, while the item view is on screen. copy() gives a
            // mutable ARGB_8888 bitmap apart from the view's drawing cache.
            final Bitmap viewImgBitmap = captureView(textView).copy(Bitmap.Config.ARGB_8888, true);
            //二维码
            final Bitmap qrCodeBitmap;
            // Same rule as PosterAdapter: only a two-part qrcode_url yields a QR bitmap. Otherwise
            // it is null, and composePoster returns null.
            String[] urls = posters.get(positionDisplaying).getQrcode_url().split(",");
            if (urls.length == 2) {
                String temp = urls[1];
                qrCodeBitmap = ClipboardUtil.decodeBitmap(temp);
            } else {
                qrCodeBitmap = null;
            }
            //海报背景图
            String bgUrl = posters.get(positionDisplaying).getPoster_url();
            imageLoader.loadBitmap(bgUrl, new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap object) {
                    // A null background shows an error and leaves posterBitmap unchanged.
                    if (object == null) {
                        hideProgress();
                        showToast("出错了，一会儿再试试吧～");
                        return;
                    }
                    // Null when the QR or the captured bitmap is missing. The share methods and
                    // the save check below then report an error.
                    posterBitmap = composePoster(object, qrCodeBitmap, viewImgBitmap);
                    hideProgress();
                    if (isShare) {
                        if (isQQ) {
                            shareToQq();
                        } else {
                            shareToWeChat(isFriends);
                        }
                    } else {
                        // Saving succeeds only with a composed poster and a true result from
                        // saveToAlbum.
                        if (PosterShareDialog.this.posterBitmap != null && ClipboardUtil.saveToAlbum(PosterShareDialog.this.posterBitmap)) {
                            showToast("保存成功");
                        } else {
                            showToast("保存失败");
                        }
                    }
                }
            });
        }
        return posterBitmap;
    }

    public InviteShare getSelectedInvite() {
        // Null until the links tab has been shown with a fully visible row, so the posters tab
        // alone never yields a link.
        if (linksLayoutManager == null || linksLayoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
            return null;
        }
        MLog.i("dev", "layoutManagerUrl");
        // A selected position past the last link falls back to 0; with 3 links, position 5 gives
        // index 0.
        return linksAdapter != null && shareData != null ? links.get(linksAdapter.getSelectedPosition() > links.size() - 1 ? 0 : linksAdapter.getSelectedPosition()) : null;
    }

    @Override
    public InviteSharePresenter getPresenter() {
        // presenter is created once, but imageLoader is replaced with a new instance on every
        // call.
        if (presenter == null) {
            presenter = new InviteSharePresenter(this);
        }
        imageLoader = new ImageLoadPresenter();
        return presenter;
    }

    /**
     * 选择TAB
     */
    public final void selectTab(int index) {
        // onTabSelected runs inside the loop, only for the key equal to index. An index with no
        // key leaves every button unselected and shows nothing new.
        if (viewsByIndex == null) {
            return;
        }
        for (Map.Entry<Integer, View> entry : viewsByIndex.entrySet()) {
            if (entry.getKey() == index) {
                setViewSelected(entry.getValue(), true);
                bringToFront(entry.getValue());
                setTextColorSelected(entry.getValue(), true);
                onTabSelected(entry.getKey());
            } else {
                setViewSelected(entry.getValue(), false);
                setTextColorSelected(entry.getValue(), false);
            }
        }
    }

    public final void setViewSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /**
     * Casts to TextView, which holds for every view in viewsByIndex.
     */
    public void setTextColorSelected(View view, boolean selected) {
        if (view != null) {
            ((TextView) view).setTextColor(Color.parseColor(selected ? "#FFF93A7C" : "#FFB3B3B3"));
        }
    }

    public final void bringToFront(View view) {
        if (view == null) {
            return;
        }
        view.bringToFront();
    }

    public Bitmap composePoster(Bitmap posterBitmap, Bitmap qrCodeBitmap, Bitmap viewImgBitmap) {
        // Any missing input returns null, and the callers report failure.
        if (posterBitmap == null || qrCodeBitmap == null || viewImgBitmap == null) {
            return null;
        }
        int bgHeight = posterBitmap.getHeight();
        int bgWidth = posterBitmap.getWidth();
        int qrHeight = qrCodeBitmap.getHeight();
        int qrWidth = qrCodeBitmap.getWidth();
        int vieHeight = viewImgBitmap.getHeight();
        int viewWidth = viewImgBitmap.getWidth();

        // 海报宽度为邀请码视图的两倍，高度按背景图比例
        int posterWidth = viewWidth * 2;
        // Output width is twice the captured code view, and height keeps the background's ratio.
        // Example: a 540×60 code view and a 750×1334 background give 1080 wide and 1334·1080/750 =
        // 1920 high after integer division.
        int posterHeight = bgHeight * viewWidth * 2 / bgWidth;
        // posterWidth cancels out, so codeHeight equals the captured view height, 60 in the
        // example.
        int codeHeight = vieHeight * posterWidth / posterWidth;
        Bitmap newBitmap = Bitmap.createBitmap(posterWidth, posterHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // The background is stretched to fill the whole output.
        canvas.drawBitmap(posterBitmap, new Rect(0, 0, bgWidth, bgHeight), new Rect(0, 0, posterWidth, posterHeight), paint);
        int centerX = posterWidth / 2;
        // The QR square is a quarter of the poster width, centered, with its bottom 20 dp above
        // the code strip. In the example it spans x 405–675, is 270 high, and ends 20 dp above row
        // 1860.
        int qrHalfWidth = posterWidth / 8;
        int codeTop = posterHeight - codeHeight;
        canvas.drawBitmap(qrCodeBitmap, new Rect(0, 0, qrWidth, qrHeight), new Rect(centerX - qrHalfWidth, codeTop - DisplayHelper.dp2px(20) - posterWidth / 4, qrHalfWidth + centerX, codeTop - DisplayHelper.dp2px(20)), paint);
        int viewHalfWidth = viewWidth / 2;
        // The code view is drawn at its own size, centered along the bottom edge: x 270–810, rows
        // 1860–1920 in the example.
        canvas.drawBitmap(viewImgBitmap, new Rect(0, 0, viewWidth, vieHeight), new Rect(centerX - viewHalfWidth, codeTop, centerX + viewHalfWidth, posterHeight), paint);
        return newBitmap;
    }

    public Bitmap captureView(View view) {
        // Reads the view's drawing cache. That bitmap belongs to the view, which is why
        // saveOrShare copies it.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Override
    public synchronized void dismiss() {
        // Releases and clears weChatApi and imageLoader before closing, so a later share creates a
        // new weChatApi; qqApi is kept.
        if (weChatApi != null) {
            weChatApi.release();
            weChatApi = null;
        }
        if (imageLoader != null) {
            imageLoader.onDestroy();
            imageLoader = null;
        }
        super.dismiss();
    }

}
