/*
 * Guides the user through a five-step profile completion flow, shown as a horizontal step list
 * above a pager with swiping turned off. onAfterCreate sets up both adapters and asks the
 * presenter to load reward data. onLoadRewardSuccess builds one page per step and opens the first
 * unfinished one. Steps report back through onStepFinished, which moves the presenter's selected
 * position past finished steps until it reaches the list size and the widget finishes. Results
 * from picture pickers, text editors and a user refresh arrive in onActivityResult and go to the
 * matching page.
 */
package com.pelsaro.perfect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.RewardP;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Perfect;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.pelsaro.editinfo.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.api.AppApi;
import app.editinfo.EditInfoFragment;
import app.presenter2.BasePresenter;

import app.editinfo2.PerfectAdapter;
import app.editinfo2.PerfectListener;
import app.editinfo2.PerfectPresenter;
import app.editinfo2.PerfectView;

import app.ui2.SafeClickListener;

import app.tabs.TabPagerAdapter;

import perfectalbum.PerfectAlbumItem;
import app.avatar.PerfectPhotoItem;
import perfectother.PerfectOtherItem;
import perfect.audio.PerfectInfoItem;

/***
 *
 * 完美度资料模块
 *
 */
public class PerfectWidget extends BaseWidget implements PerfectView, PerfectListener {

    public RecyclerView recyclerView;
    public PerfectPresenter presenter;
    public PerfectAdapter listAdapter;
    /**
     * Swiping is turned off in onAfterCreate, so pages change only through setCurrentItem calls
     * made by this widget.
     */
    public NotScrollViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    /**
     * The step pages stay null until onLoadRewardSuccess creates them, and onActivityResult calls
     * into them directly.
     */
    public PerfectPhotoItem photoItem;//头像项目
    public PerfectInfoItem infoItem;//基础信息
    public PerfectAlbumItem albumItem;//相册
    public EditInfoFragment fieldItem;//字段
    public PerfectOtherItem otherItem;//其他

    public PerfectWidget(Context context) {
        super(context);
    }

    public PerfectWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerfectWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.view_close, clickListener);
        setViewOnClick(R.id.view_up, clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.view_close) {
                finish();
            } else if (v.getId() == R.id.view_up) {
                // The up arrow steps back one page; the close view finishes, which shows the
                // review tip first.
                moveToPrevious();
            }
        }
    };

    //退回上一页面
    public void moveToPrevious() {
        // On the first step there is no previous page, so nothing changes.
        if (presenter.getSelectedPosition() <= 0) return;
        // Example: at position 2 this sets 1 and shows page 1.
        presenter.setSelectedPosition(presenter.getSelectedPosition() - 1);
        viewPager.setCurrentItem(presenter.getSelectedPosition());
    }

    @Override
    public void finish() {
        // Every close path, including the close view and onAllFinished, passes through here, so
        // the tip shows whenever all steps are done.
        showReviewTip();
        super.finish();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null)
            presenter = new PerfectPresenter(this);
        return presenter;
    }

    @Override
    public void onLoadRewardSuccess() {
        // The result list must hold at least five entries, read in a fixed order: photo, basic
        // info, album, fields, other. listAdapter is built on the presenter, so notifying it
        // redraws the step list from the loaded data.
        RewardP rewards = presenter.getReward();
        setText(R.id.tv_title, rewards.getTitle());
        setText(R.id.tv_subtitle, rewards.getSub_title());
        listAdapter.notifyDataSetChanged();
        List<Perfect> responseList = rewards.getResult();
        photoItem = new PerfectPhotoItem(responseList.get(0), this);//头像项目
        infoItem = new PerfectInfoItem(responseList.get(1), this);//基础信息
        albumItem = new PerfectAlbumItem(responseList.get(2), this);//相册
        fieldItem = new EditInfoFragment(responseList.get(3), this);//字段
        otherItem = new PerfectOtherItem(responseList.get(4), this);//其他
        // Selects the first unfinished step; for example, finished flags true, true, false, false,
        // true select position 2.
        for (int i = 0; i < responseList.size(); i++) {
            if (responseList.get(i).isFinished() == false) {
                presenter.setSelectedPosition(i);
                break;
            }
        }
        // If the scan set no position and the presenter reports -1, finish is called.
        if (presenter.getSelectedPosition() == -1) finish();
        pagerAdapter.addFragment(photoItem);
        pagerAdapter.addFragment(infoItem);
        pagerAdapter.addFragment(albumItem);
        pagerAdapter.addFragment(fieldItem);
        pagerAdapter.addFragment(otherItem);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(presenter.getSelectedPosition());
    }


    /**
     * 当前步骤完成时
     */
    @Override
    public void onStepFinished() {
        // Marks the current step done and clears the adapter's first-unfinished marker before
        // moving on.
        presenter.getPerfects().get(presenter.getSelectedPosition()).setFinished(true);
        listAdapter.setFirstUnfinished(-1);
        presenter.setSelectedPosition(presenter.getSelectedPosition() + 1);
        //判断是否当前模块全部填写完成了
        if (presenter.getSelectedPosition() == presenter.getPerfects().size()) {
            //所有的完美资料
            onAllFinished();
        } else {
            // Finished steps are skipped by recursion. Example with five steps: finishing step 1
            // moves to 2; if 2 is already done, the nested call marks it, moves to 3, and shows
            // page 3 if 3 is open.
            if (presenter.getPerfects().get(presenter.getSelectedPosition()).isFinished() == true) {
                onStepFinished();
            } else {
                viewPager.setCurrentItem(presenter.getSelectedPosition());
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSaveSuccess() {

    }

    /**
     * 全部步骤完成时
     */
    @Override
    public void onAllFinished() {
        finish();
    }

    @Override
    public void getOptionSuccess() {
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        recyclerView.setAdapter(listAdapter = new PerfectAdapter(presenter));
        pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager());
        // false turns swiping off in NotScrollViewPager, so the user moves between steps only
        // through step callbacks and the up arrow.
        viewPager.setNoScroll(false);
        // Loading starts after both adapters exist, because onLoadRewardSuccess uses them.
        presenter.loadReward();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_perfect);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The horizontal layout puts the step list in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        viewPager = (NotScrollViewPager) findViewById(R.id.viewpager);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //上传照片
        if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            List<LocalMedia> picture = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia localMedia : picture) {
                // Uses the cropped path when it is present and falls back to the picked one. Codes 15 and 909
                // both upload to the photo item.
                String path = localMedia.getPath();
                if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                    path = localMedia.getCutPath();
                }
                MLog.i("ansen", "图片路径:" + path);
                photoItem.onAvatarUploaded(path);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia localMedia : selectList) {
                String path = localMedia.getPath();
                if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                    path = localMedia.getCutPath();
                }
                MLog.i("ansen", "图片路径:" + path);
                photoItem.onAvatarUploaded(path);
            }
        }
        // 相册上传
        else if (requestCode == 188) {
            // Each picked item becomes a selected Album, with the compressed path as its preview
            // and the original path as its file, and is added to the album page.
            List<LocalMedia> picture = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia localMedia : picture) {
                Album album = new Album();
                album.setPreview_url(localMedia.getCompressPath());
                album.setFile_url(localMedia.getPath());
                album.setSelected(true);
                albumItem.addAlbum(album);
            }
        }
        // 文本编辑结果
        else if (resultCode == Activity.RESULT_OK && (requestCode == 16 ||
                requestCode == 17 || requestCode == 19)) {
            // Request codes 16, 17 and 19 all return the edited text in the "str" extra, which the
            // field page takes as its new content.
            String textStr = data.getStringExtra("str");
            fieldItem.onContentChanged(textStr);
        }
        // 重新获取用户信息后刷新
        else if (resultCode == Activity.RESULT_OK && requestCode == 27) {
            // Code 27 fetches the current user again; when data arrives, the field page refreshes
            // 50 ms later, and a null result changes nothing.
            AppApi.getUserApi().fetchSelfUser(new RequestDataCallback<User>() {
                @Override
                public void dataCallback(User data) {
                    if (null != data) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fieldItem.refreshCurrent();
                            }
                        }, 50);
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the review tip, then the base class handles the key and supplies the
        // return value.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showReviewTip();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showReviewTip() {
        // The tip appears only when the selected position equals the step count, which
        // onStepFinished reaches after the last step.
        if (presenter.getSelectedPosition() == presenter.getPerfects().size())
            presenter.getAppController().showToast("上传成功！正在审核中");
    }
}
