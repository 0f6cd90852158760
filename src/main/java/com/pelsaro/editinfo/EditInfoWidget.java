/*
 * Runs the edit-profile screen: the presenter builds a list of EditInfoB rows, the adapter renders
 * them, and onItemClicked routes each tap by item type to a picker, a dialog or another page.
 * Every edit is written into the presenter's upload-parameter map under the item's key, and the
 * current row is refreshed. Results from other pages return through onActivityResult, keyed by
 * request code, and update the presenter's current item. On back, confirmExit closes at once or
 * offers a save dialog; saving uploads the avatar first when there is one, otherwise saves the
 * user info.
 */
package com.pelsaro.editinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppApi;
import app.presenter2.BasePresenter;
import app.dialog2.ConfirmDialog;
import app.ui2.DialogCallback;
import app.dynamic.ui.HometownPicker;
import editinfo.EditInfoAdapter;
import editinfo.EditInfoListener;
import editinfo.EditInfoPresenter;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.app.activity.BaseWidget;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编辑资料
 */
public class EditInfoWidget extends BaseWidget implements EditInfoListener {

    private EditInfoPresenter presenter;
    private RecyclerView recyclerView;
    private String param;
    /**
     * Starts true and is cleared by the first handleOpenParam call, so a launch parameter is acted
     * on at most once per widget.
     */
    boolean firstLaunch = true;
    private EditInfoAdapter adapter;

    public EditInfoWidget(Context context) {
        super(context);
    }

    public EditInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public User getOtherUser() {
        return presenter.getUser2();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null)
            presenter = new EditInfoPresenter(this);
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_editinfo);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        param = getParamStr();
        // Items must exist before the adapter is created from the presenter.
        presenter.buildItems();
        // An empty launch parameter skips the call and leaves firstLaunch true, so the open value
        // from the first onRefresh2 can still trigger a dialog or page.
        if (!TextUtils.isEmpty(param)) {
            handleOpenParam(param);
        }
        adapter = new EditInfoAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // The preference defaults to true; scrolling happens only when the presenter reports a
        // pending index above 0.
        Boolean ascroll = (Boolean) presenter.getRequestManager().getPreference("AutoScroolPosition", true);
        if (ascroll != null && ascroll && presenter.getPendingIndex() > 0) {
            recyclerView.scrollToPosition(presenter.getPendingIndex());
        }
    }

    public void confirmExit() {
        // The screen closes without asking when nothing is in the upload map or the presenter
        // reports no changes; for example an empty map closes it even if hasChanges would be true.
        if (presenter.getUploadParams().isEmpty() || !presenter.hasChanges()) {
            finish();
            return;
        }
        showSaveDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            // Returning true consumes the back key, so only confirmExit decides whether the screen
            // closes.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        MLog.i("riley", "onPause");
        // The adapter is created only in onAfterCreate, so the check covers a pause before that;
        // audio is released before the base pause runs.
        if (adapter != null)
            adapter.releaseAudio();
        super.onPause();
    }

    @Override
    public void onRefresh2() {
        adapter.notifyDataSetChanged();
        // Because of the firstLaunch guard, this open value has an effect only if no launch
        // parameter was handled earlier.
        handleOpenParam(presenter.getOptionData().getOpen());
    }

    @Override
    public void onDataChanged() {
        mActivity.setResult();
    }

    private ConfirmDialog.ConfirmDialogCallback dialogListener = new ConfirmDialog.ConfirmDialogCallback() {

        // Cancelling discards pending edits and closes; confirming starts the save.
        @Override
        public void onCancel(String tmpId) {//取消
            finish();
        }

        @Override
        public void onConfirm(String tmpId, String title) {//确定
            saveInfo();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshOptions();
    }

    @Override
    public void onItemUpdated(int pos, EditInfoB info) {
        final int index = pos;
        final EditInfoB model = info;
        // Opens the hometown picker seeded with the hometown data from the presenter's option
        // data.
        HometownPicker picker = new HometownPicker(getActivity(), presenter.getOptionData().getHometown());
        picker.setLineSpaceMultiplier(3);
        picker.setDividerColor(0xffaeaeae);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelVisible(false);
        picker.setPressedTextColor(0xff8c57fc);
        picker.setSubmitTextColor(0xff8c57fc);
        picker.setTextColor(0xff333333);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(0xff999999);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Builds "province city" text and stores each name that is present. For example,
                // province A and city B give "A B", and a null city gives "A". The county is
                // ignored.
                String addressText = "";
                if (province != null) {
                    addressText = province.getName();
                    presenter.getUploadParams().put("province_name", province.getName());
                }
                if (city != null) {
                    addressText += " " + city.getName();
                    presenter.getUploadParams().put("city_name", city.getName());
                }
                // Trimming removes the leading space left when only the city is present.
                model.setContent(addressText.trim());
                adapter.notifyItemChanged(index);
            }
        });
        picker.show();
    }

    public final void editHometown(int pos, EditInfoB info) {
        // Without option data there is nothing to seed the picker, so the tap is ignored.
        if (presenter.getOptionData() == null)
            return;
        presenter.saveHometown(pos, info);
    }

    public void showSinglePicker(int pos, final EditInfoB info) {
        // Rows that cannot be selected, and keys with no option list, open no picker.
        if(!info.canSelect()){
            return;
        }
        final int index = pos;
        List<String> list = presenter.getListValue(info.getKey());
        if (list == null || list.isEmpty())
            return;
        SinglePicker<String> picker = new SinglePicker<>(mActivity, list);
        // An index of -1 means the current value is not in the list, so the wheel starts at the
        // first entry instead.
        int iposition = findSelectedIndex(list, info);
        if (iposition != -1)
            picker.setSelectedIndex(iposition);
        else
            picker.setSelectedIndex(0);
        picker.setLineSpaceMultiplier(3);
        picker.setDividerColor(0xffaeaeae);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(0xff8c57fc);
        picker.setPressedTextColor(0xff8c57fc);
        picker.setTextColor(0xff333333);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(0xff999999);
        picker.setDividerConfig(new WheelView.DividerConfig().setThick(1).setColor(0xff999999).setRatio(0));
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int selected, String item) {
                // Picking updates the row text, redraws only that row and records the value under
                // the item's key for saving.
                info.setContent(item);
                adapter.notifyItemChanged(index);
                presenter.getUploadParams().put(info.getKey(), item);
            }
        });

        picker.show();
        // The submit button is set to bold (style 1) after show; a failure is only logged and
        // leaves the picker working.
        try {
            picker.getSubmitButton().setTypeface(Typeface.defaultFromStyle(1));
        } catch (Exception ex) {
            MLog.e("e", "" + ex);
        }
    }

    //查找内容索引
    public int findSelectedIndex(List<String> list, EditInfoB info) {
        // Current content is matched first, then the default value. For example, content "B" in
        // [A, B, C] gives 1, content missing from the list gives -1, and with neither value set
        // the result is 0.
        if (!TextUtils.isEmpty(info.getContent())) {
            return list.indexOf(info.getContent());
        } else {
            if (!TextUtils.isEmpty(info.getDefaultValue()))
                return list.indexOf(info.getDefaultValue());
            else
                return 0;
        }
    }

    //处理外部参数
    public void handleOpenParam(String parma) {
        // Each recognised value clears param after acting, so the later checks fail and at most
        // one action runs; values other than "avatar", "albums" and "audio" do nothing.
        if (!firstLaunch)
            return;
        firstLaunch = false;
        param = parma;
        if (!TextUtils.isEmpty(param) && TextUtils.equals(param, "avatar")) {
            param = "";
            showAvatarTip();
        }
        if (!TextUtils.isEmpty(param) && TextUtils.equals(param, "albums")) {
            param = "";
            presenter.getRouter().openAlbum();
        }
        if (!TextUtils.isEmpty(param) && TextUtils.equals(param, "audio")) {
            param = "";
            presenter.getRouter().openAudioTag();
        }
    }

    public void openSubPage(int pos, EditInfoB info) {
        // The item and the option data are stored in preferences under temporary keys before the
        // tag page opens.
        presenter.getRequestManager().putPreference("edit_info_tmp", info);
        presenter.getRequestManager().putPreference("edituser_option_tmp", presenter.getOptionData());
        presenter.getRouter().openTag();
    }

    public void showSaveDialog() {
        // "save_info" is the id the dialog hands back to both dialogListener callbacks.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), getString(R.string.confirm_editinfo), "save_info", dialogListener);
        dialog.setConfirmTextColor(getContext().getResources().getColor(R.color.secondary_start_color));
        dialog.setConfirmText(getString(R.string.save));
        dialog.show();
    }

    public void saveInfo() {
        // The progress indicator is shown before either save path starts; the avatar upload is
        // chosen whenever the presenter reports an avatar.
        showProgress();
        if (presenter.hasAvatar()) {
            presenter.uploadAvatar();
        } else {
            presenter.saveUserInfo();
        }
    }

    /**
     * Album choice from AvatarTipDialog leads here and opens the avatar selector.
     */
    DialogCallback confirmListener = new DialogCallback() {

        @Override
        public void confirm(Dialog dialog) {
            //打开相册
            pickAvatar();
        }
    };

    public final void showAvatarTip() {
        AvatarTipDialog dlg = new AvatarTipDialog(mActivity);
        dlg.setConfirmListener(confirmListener);
        dlg.setCameraListener(new AvatarTipDialog.CameraListener() {
            @Override
            public void onCameraClick() {
                //拍照
                PictureSelectUtil.openCamera();
            }
        });
        dlg.show();
    }

    public void pickAvatar() {
        PictureSelectUtil.selectAvatar();
    }

    @Override
    public void onItemClicked(int position) {
        EditInfoB info = presenter.getItem(position);
        if (info == null)
            return;
        // Type 3 covers text and choice rows: nickname, monologue and occupation open their own
        // pages, hometown opens the hometown picker, and anything else uses the single picker.
        // Unlisted types are ignored.
        if (info.getType() == 3) {
            if (info.isNickName()) {
                presenter.getRouter().openNickName(info.getContent());
            } else if (info.isMonologue()) {
                presenter.getRouter().openMonologue(info.getContent());
            } else if (info.isOccupation()) {
                presenter.getRequestManager().putPreference("edituser_occupation_tmp", presenter.getOptionData());
                presenter.getRouter().openOccupation();
            } else if (info.isHomeTown()) {
                editHometown(position, info);
                return;
            } else {
                showSinglePicker(position, info);
            }
        } else if (info.getType() == 4) {
            openSubPage(position, info);
        } else if (info.getType() == 5) {
            showAvatarTip();
        } else if (info.getType() == 2) {
            presenter.getRouter().openAudioTag();
        } else if (info.getType() == 6) {
            // Type 6 rows are recorded as-is, with no page or picker.
            presenter.getUploadParams().put(info.getKey(), info.getContent());
        } else if(info.getType() == 7){
            // Cover video status 1 or -1 opens the cover video page, 0 shows an under-review
            // toast, and any other status does nothing.
            if(presenter.getUser().getCover_video_status() == 1 || presenter.getUser().getCover_video_status() == -1) {
                presenter.getRouter().openCoverVideo();
            } else if(presenter.getUser().getCover_video_status() == 0){
                showToast("视屏背景正在审核中");
            }
        } else if (info.getType() == 8) {
            presenter.getRouter().openAlbum();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a current item, every result is ignored, including the row refresh at the end.
        if (presenter.getCurrentItem() == null)
            return;
        // Result code -1 is RESULT_OK. For request 18 the returned text is split on commas, so
        // "a,b" becomes the tag list [a, b]; the map is updated only when the item has tag data.
        if (requestCode == 18 && resultCode == -1) {
            String content = data.getStringExtra("str");
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(content)) {
                list.addAll(Arrays.asList(content.split(",")));
            }
            if (presenter.getCurrentItem().getTagData() != null) {
                presenter.getCurrentItem().getTagData().setList(list);
                presenter.getUploadParams().put(presenter.getCurrentItem().getKey(), content.trim());
            }
        } else if (resultCode == -1 && (requestCode == 16 || requestCode == 17 || requestCode == 19)) {
            String content = data.getStringExtra("str");
            presenter.getCurrentItem().setContent(content);
            presenter.getUploadParams().put(presenter.getCurrentItem().getKey(), content);
            MLog.i("jordan", content + "-------" + presenter.getCurrentItem().getKey());
        } else if (resultCode == -1 && requestCode == 15) {
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            // Request 15 and request 909 handle selected media the same way: each entry overwrites
            // the current item's content and upload value, so only the last one remains.
            for (LocalMedia media : selectList) {
                // The cropped path is preferred when it is not empty. Each selected
                // media overwrites the last, so only the final one is kept.
                String path = media.getPath();
                if (!TextUtils.isEmpty(media.getCutPath()))
                    path = media.getCutPath();
                MLog.i("morgan", "图片路径:" + path);
                presenter.getCurrentItem().setContent(path);
                presenter.getUploadParams().put(presenter.getCurrentItem().getKey(), path);
            }
        } else if (resultCode == -1 && requestCode == 27) {
            // Request 27 refetches the signed-in user and refreshes the current row 50 ms after a
            // non-null user arrives.
            AppApi.getUserApi().fetchSelfUser(new RequestDataCallback<User>() {
                @Override
                public void dataCallback(User data) {
                    if(data!=null){
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(presenter.getCurrentIndex());
                            }
                        }, 50);
                    }
                }
            });
        } else if (resultCode == -1 && requestCode == 909) {
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia media : selectList) {
                String path = media.getPath();
                if (!TextUtils.isEmpty(media.getCutPath()))
                    path = media.getCutPath();
                presenter.getCurrentItem().setContent(path);
                presenter.getUploadParams().put(presenter.getCurrentItem().getKey(), path);
            }
        } else if (resultCode == -1 && requestCode == 20) {
            // Request 20 rebuilds the whole item list.
            presenter.buildItems();
        }
        // Runs after every handled or unhandled result, redrawing the current row.
        adapter.notifyItemChanged(presenter.getCurrentIndex());
    }

}
