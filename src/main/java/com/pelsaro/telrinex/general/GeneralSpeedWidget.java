/*
 * Runs the speed-matching page. It shows a call-type picker, a rotating planet of user avatars, a
 * matching timer and a result view. Matching, calls and data loading go to a
 * GeneralSpeedPresenter, which answers through the SpeedWidgetCallback methods implemented here.
 * On start it parses the page parameter, shows cached planet users or marks them for loading, then
 * asks the presenter for data; later callbacks switch the screen between idle, matching and result
 * states. The match state and seconds counter live in the presenter and are shared with a
 * background timer thread, and background work reaches the views only through the handler.
 */
package com.pelsaro.telrinex.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.AppApi;
import app.api.ServiceHolder;

import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;

import app.presenter2.BasePresenter;

import app.ui2.SafeClickListener;

import com.app.activity.BaseWidget;
import com.app.dialog.TelriNexDialog;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.views.soulplanet.view.SoulPlanetsView;
import com.pelsaro.telrinex.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import speed.GeneralSpeedPresenter;
import app.telrinex.PlanetAdapter;
import speed.SpeedWidgetCallback;

public class GeneralSpeedWidget extends BaseWidget implements SpeedWidgetCallback {

    /**
     * Built on the first getPresenter call and reused afterwards; onAfterCreate and the callbacks
     * read it without a null check.
     */
    public GeneralSpeedPresenter presenter;
    public SpeedShowView speedShowView;
    public ImageView topLeftIcon;
    public TextView titleText;
    public ImageView topRightIcon;
    public SVGAImageView bgSvga;
    public SVGAImageView speedingSvga;
    public AttachmentSuccessView attachmentView;
    public SoulPlanetsView soulPlanetView;
    public PlanetAdapter planetAdapter;
    /**
     * Holds the part before the comma in the page parameter. While it is non-empty, loaded planet
     * users are not shown, and onMatchStop clears it.
     */
    public String entryType;
    /**
     * Becomes "loadFailed" when no usable cached planet users exist, which makes onSpeedDataLoaded
     * download avatars.
     */
    public String loadState = "loaded"; //加载状态

    public GeneralSpeedWidget(Context context) {
        super(context);
    }

    public GeneralSpeedWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeneralSpeedWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_general_speed);
        speedShowView = (SpeedShowView) findViewById(R.id.speed_show_view);
        topLeftIcon = (ImageView) findViewById(R.id.iv_top_left);
        titleText = (TextView) findViewById(R.id.txt_top_center);
        topRightIcon = (ImageView) findViewById(R.id.iv_top_right);
        bgSvga = (SVGAImageView) findViewById(R.id.svga_bg);
        speedingSvga = (SVGAImageView) findViewById(R.id.svga_speeding);
        attachmentView = (AttachmentSuccessView) findViewById(R.id.attachment_view);
        soulPlanetView = (SoulPlanetsView) findViewById(R.id.soul_planet_view);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        // 类型
        String type = getParamStr();
        // A parameter such as "change,audio" splits into entryType "change" and type "audio". One
        // without a comma, such as "audio", leaves entryType null and is used whole as the type.
        if(!TextUtils.isEmpty(type)){
            if(type.contains(",")){
                String[] list = type.split(",");
                entryType = list[0];
                type = list[1];
            }
        }

        // An empty parameter falls back to video.
        speedShowView.setType(TextUtils.isEmpty(getParamStr()) ? "video" : type);

        titleText.setText("在线速配");
        topLeftIcon.setBackgroundResource(R.mipmap.icon_title_back);
        topRightIcon.setBackgroundResource(R.mipmap.icon_history);

        // The cached list counts as usable only if it is non-null, non-empty and its last user
        // already has a decoded planet bitmap.
        if(null!=presenter.getUser().getFast_users()&&presenter.getUser().getFast_users().size()>0&&
                null!=presenter.getUser().getFast_users().get(presenter.getUser().getFast_users().size()-1).getPlanetBitmap()){
            // Picking as many users as the list holds, with no index repeated, returns the same
            // users in random order; for example A, B, C might come back as C, A, B.
            ArrayList<User> result_users = pickRandomUsers(presenter.getUser().getFast_users(),presenter.getUser().getFast_users().size());
            presenter.getUser().setFast_users(result_users);
            presenter.getPlanetUsers().addAll(presenter.getUser().getFast_users());
            // The planet is not shown on a "change" entry, because a match is started right below.
            if(TextUtils.isEmpty(entryType)){
                setPlanetUsers(presenter.getPlanetUsers());
            }
        }else{
            loadState = "loadFailed";
            if(TextUtils.isEmpty(entryType)){
                bgSvga.dq("svga_general_speed_liuling.svga");
            }
        }



        // Runs in both branches, and its onSpeedDataLoaded callback refreshes the text and, after
        // a failed cache check, fetches avatars.
        presenter.requestData();
        if(TextUtils.equals(entryType,"change")){
            presenter.startMatch(type);
        }
    }

    //设置头像参数
    public void setPlanetUsers(ArrayList<User> planetUsers) {
        // A new adapter is built on every call over the list it is given, and the tag click
        // listener indexes the presenter's planet list, so positions line up when that list is
        // passed in.
        planetAdapter = new PlanetAdapter(planetUsers);
        soulPlanetView.setAdapter(planetAdapter);
        showPlanetAnimation();
    }

    //从一个List中获取若干个随机不重复元素
    public final ArrayList<User> pickRandomUsers(List<User> list, int n) {
        HashMap<Integer, String> value = new HashMap<>();//用来保持随机数不能重复
        ArrayList<User> selectValue = new ArrayList<>();;//用来保持选中的元素
        while (value.size() < n){
            //生成的随机数字不能重复
            int radom = (int) (Math.random() * list.size());
            if(value.containsKey(radom))
                continue;
            value.put(radom,"");
            selectValue.add(list.get(radom));
        }
        return selectValue;
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.view_top_left,viewClickListener);
        setViewOnClick(R.id.view_top_right,viewClickListener);
        setViewOnClick(R.id.tv_cancle,viewClickListener);
        speedShowView.setCallBack(speedShowCallBack);
        attachmentView.setCallBack(attachmentCallBack);
        //设置球体点击事件
        soulPlanetView.setOnTagClickListener(planetClickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created once and returned on every later call.
        if (null == presenter) {
            presenter = new GeneralSpeedPresenter(this);
        }
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts event 6 and opens the quit dialog, then still passes the key on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(6);
            showQuitDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showAttachment(AgoraDialog agoraDialog) {
        speedShowView.setVisibility(View.GONE);
        soulPlanetView.setVisibility(View.GONE);
        setVisibility(R.id.cl_speeding, View.GONE);
        speedingSvga.stopAnimation();
        bgSvga.stopAnimation();
        setVisibility(R.id.attachment_view, View.VISIBLE);
        // Differs from showAttachmentDirectly only in the false flag given to bindData.
        attachmentView.bindData(presenter.getUser(), agoraDialog, false);
    }

    @Override
    public void showAttachmentDirectly(AgoraDialog agoraDialog) {
        speedShowView.setVisibility(View.GONE);
        soulPlanetView.setVisibility(View.GONE);
        setVisibility(R.id.cl_speeding, View.GONE);
        speedingSvga.stopAnimation();
        bgSvga.stopAnimation();
        setVisibility(R.id.attachment_view, View.VISIBLE);
        attachmentView.bindData(presenter.getUser(), agoraDialog, true);
    }

    @Override
    public void onMatchStop() {
        speedShowView.setVisibility(View.VISIBLE);
        setVisibility(R.id.attachment_view, View.GONE);
        setPlanetUsers(presenter.getPlanetUsers());
        entryType = "";
        setVisibility(R.id.cl_speeding, View.GONE);
        speedingSvga.stopAnimation();
        bgSvga.stopAnimation();
    }

    @Override
    public void changeMatch() {
        // The type is read before finish so the reopened page gets the current selection, passed
        // along with "change".
        String type = speedShowView.getType();
        finish();
        presenter.getAppController().openSpeedPage(
                "change", type);
    }

    @Override
    public void closeWidget() {
        finish();
    }

    @Override
    public void onCallClosed() {

        // Stores a preference marker, then after three seconds shows a toast, clears the page and
        // restarts matching with whatever type is selected at that moment.
        ServiceHolder.getAppHelper().putPreference("speed_chat_close_ing","speed_chat_close_ing");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getAppController().showToast("该女用户暂时不方便接听，正在为您重新匹配中");
                MLog.i("jdoe","关闭通话 弹窗");
                AppApi.getAppServiceImpl().clearPage();
                presenter.startMatch(speedShowView.getType());
            }
        }, 3000L);

    }

    @Override
    public void onMatchStart() {
        bgSvga.dq("svga_general_speeding.svga");
        speedShowView.setVisibility(View.GONE);
        soulPlanetView.setVisibility(View.GONE);
        setVisibility(R.id.attachment_view, View.GONE);
        setVisibility(R.id.cl_speeding, View.VISIBLE);
        speedingSvga.dq("svga_general_speeding_dian.svga");
        // The label starts at zero seconds and is then advanced by the timer thread below.
        setText(R.id.tv_speeding_time, "正在飞快匹配... 0秒");
        // Ticks once a second until the presenter's match state is -1, which onDelayedDismiss
        // sets. Each tick posts a label update to the main thread and then increments the
        // presenter's seconds; the posted runnable reads the count when it runs, not when it was
        // posted.
        new Thread() {
            @Override
            public void run() {
                try {
                    while (-1 != presenter.getMatchState()) {
                        Thread.sleep(1000L);//等一秒
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                setText(R.id.tv_speeding_time, "正在飞快匹配... " + presenter.getMatchSeconds() + "秒");
                            }
                        });
                        int time = presenter.getMatchSeconds();
                        time += 1;
                        presenter.setMatchSeconds(time);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    @Override
    public void onSpeedDataLoaded() {


        // Avatars are downloaded only after a failed cache check, on a new thread because the
        // network calls block.
        if(TextUtils.equals(loadState,"loadFailed")){
            List<User> list = presenter.getSpeedConfig().getUsers();
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    for(int i =0;i<list.size();i++){
                        User user = list.get(i);
                        // Each avatar is fetched and decoded in turn. An exception only ends that
                        // user's attempt, and a user whose download or decode fails is kept
                        // without a bitmap.
                        try {
                            URL url = new URL(user.getAvatar_url());
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setDoInput(true);
                            conn.connect();
                            InputStream input = conn.getInputStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(input);
                            if(null != bitmap){
                                user.setPlanetBitmap(bitmap);
                            }
                            input.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The downloaded users replace the cached fast users and are appended to the
                    // planet list. Message 2001 then shows them on the main thread unless
                    // entryType is set.
                    if(null == presenter.getUser().getFast_users()){
                        presenter.getUser().setFast_users(new ArrayList<User>());
                    }
                    presenter.getUser().getFast_users().clear();
                    presenter.getUser().getFast_users().addAll(list);
                    presenter.getPlanetUsers().addAll(list);
                    if(TextUtils.isEmpty(entryType)){
                        handler.sendEmptyMessage(2001);
                    }
                }
            }.start();
        }
        // Runs on every load without waiting for the avatar thread.
        refreshSpeedText();
    }

    public void showPlanetAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_general_speed);
        soulPlanetView.setAnimation(animation);
        soulPlanetView.setVisibility(View.VISIBLE);
    }

    /**
     * Main-thread handler: message 2001 shows the planet after the avatars load and stops the
     * background animation, and message 2002 redraws the matching time from the presenter.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2001:
                    // Checked again because entryType may have changed while the avatars
                    // downloaded.
                    if(TextUtils.isEmpty(entryType)){
                        setPlanetUsers(presenter.getPlanetUsers());
                        bgSvga.stopAnimation();
                    }

                    break;
                //刷新匹配时间
                case 2002:
                    setText(R.id.tv_speeding_time, "正在飞快匹配... " + presenter.getMatchSeconds() + "秒");
                    break;
            }
        }
    };

    /** 点击事件 */
    public SoulPlanetsView.OnTagClickListener planetClickListener = new SoulPlanetsView.OnTagClickListener(){
        @Override
        public void onTagClick(ViewGroup parent, View view, int position) {
            // position indexes the presenter's planet list, the list setPlanetUsers receives on
            // each shown call here.
            User user = presenter.getPlanetUsers().get(position);
            chatWithPermission(user, speedShowView.getType(),null);
        }
    };
    /*发起聊天带权限检测*/
    public final void chatWithPermission(final User user, final String type, final String nim) {
        // Only a grant starts the call. Both denied callbacks do nothing, so the user stays on
        // this page.
        PermissionHelper.getInstance2().requestAudioCameraChecked(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                presenter.callUser(user, type, nim);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> permissions) {

            }

            @Override
            public void onForceDenied(int requestCode) {

            }
        });
    }

    public AttachmentSuccessView.AttachmentCallback attachmentCallBack = new AttachmentSuccessView.AttachmentCallback() {
        @Override
        public void onDelayedDismiss(AgoraDialog agoraDialog) {

            // Setting the state to -1 ends the timer thread's loop, and the seconds reset so the
            // next match counts from zero. Then the call is reported closed and the dialog is
            // shown.
            if (null == agoraDialog) {
                return;
            }
            presenter.setMatchState(-1);
            presenter.setMatchSeconds(0);
            AppApi.getCallApi().sendAction("close", agoraDialog.getType(), null);
            AppApi.getAppServiceImpl().showAgoraDialog(agoraDialog);
        }

        @Override
        public void onImmediateDismiss(AgoraDialog agoraDialog) {
            // Opens the recharge screen only when the dialog carries recharge data; agoraDialog
            // itself is assumed non-null here.
            if (null == agoraDialog.getRecharge()) {
                return;
            }
            AppApi.getAppServiceImpl().showRecharge(agoraDialog.getRecharge());

        }
    };

    /**
     * A user tapped in the barrage is called after the permission check, and the speed button
     * starts matching with the type it reports.
     */
    public SpeedShowView.SpeedShowListener speedShowCallBack = new SpeedShowView.SpeedShowListener(){
        @Override
        public void onUserChosen(User user, String type) {
            chatWithPermission(user, type,null);
        }

        @Override
        public void onTypeSwitched(String type) {
            presenter.startMatch(type);
        }
    };
    /** 点击监听*/
    public SafeClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                showQuitDialog();
            } else if (v.getId() == R.id.view_top_right) {
                // History always opens with "video", whatever type is selected.
                presenter.getAppController().openTelriNexHistory("video");
            } else if (v.getId() == R.id.tv_cancle) {
                presenter.cancelMatch(speedShowView.getType());
            }
        }
    };

    public void showQuitDialog() {
        TelriNexDialog dialog = new TelriNexDialog(getContext());
        // The content and confirm text are replaced only when the user's sex is 0; otherwise the
        // dialog keeps its defaults.
        if (presenter.getUser().getSex() == 0) {
            dialog.setContent("确定放弃语音速配聊天赚钱吗?");
            dialog.setConfirmText("继续赚钱");
        }
        // Cancel closes the match with the current type, posts event 6 and finishes the page.
        // Confirm only dismisses, so the page stays open.
        dialog.setListener(new TelriNexDialog.TelriNexListener() {
            @Override
            public void onCancel() {
                presenter.closeMatch("close", speedShowView.getType());
                EventBus.getDefault().post(6);
                finish();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 刷新速配文案
     */
    public final void refreshSpeedText() {
        int people_num = Util.getRandomInt(5000, 10000);
        // If the random value comes back as 0, a fixed number is used instead. For example, 7342
        // replaces the "ooo" in the string resource with 7342.
        people_num = people_num == 0 ? 1123:people_num;
        // speedShowView is null until onCreateContent has run.
        if (null != speedShowView) {
            speedShowView.showContent(getString(R.string.general_speed_content).replace("ooo", "" + people_num),
                    presenter.getSpeedConfig().getFree_fast_text(),presenter.getSpeedConfig().getFloating_users());
        }
    }
}
