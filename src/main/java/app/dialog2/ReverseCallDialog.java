/*
 * Shows an incoming-call prompt for an AgoraDialog that counts down getTimeout seconds and rejects
 * the call by itself when time runs out. The constructor makes the status bar transparent, hands
 * the AgoraDialog to CallDialogPresenter, fills in title, avatar and fixed text, and starts the
 * timer. Ignore sends a reject, while answer requests audio and camera permission and sends accept
 * only once it is granted. Either way the timer stops and the dialog closes. The ReverseCallView
 * callback showAgoraDialog swaps sender and receiver and passes the call to the cache, while
 * updateAgoraDialog shows the error reason; both stop the timer and dismiss.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.base.R;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.presenter2.CallDialogPresenter;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;
import app.view2.ReverseCallView;

import java.lang.reflect.Field;
import java.util.List;

public class ReverseCallDialog extends BaseActivityDialog implements ReverseCallView {

    public CallDialogPresenter presenter;
    /**
     * The initializer runs after super returns and before the constructor body, so the loader is
     * ready when the avatar is loaded.
     */
    public ImageLoadPresenter imageLoader = new ImageLoadPresenter(-1);
    public CountDownTimer countDownTimer;

    public ReverseCallDialog(Context context, AgoraDialog agoraDialog) {
        this(context, R.style.dialog, agoraDialog);
    }

    public ReverseCallDialog(Context context, int theme, AgoraDialog agoraDialog) {
        super(context, theme);
        setContentView(R.layout.dialog_reverse);
        Window window = getWindow();
        if (window != null) {
            int version = Build.VERSION.SDK_INT;
            // From API 21 the window draws behind a transparent status bar; from API 24 reflection
            // also clears a hidden DecorView tint field, and any exception is swallowed, so where
            // that field is absent the step simply has no effect.
            if (version >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                if (version >= 24) {
                    try {
                        @SuppressLint("PrivateApi")
                        Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }
        }

        // presenter is dereferenced without a null check; in this class only getPresenter creates
        // it.
        presenter.setAgoraDialog(agoraDialog);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(agoraDialog.getTitle());
        ImageView ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        imageLoader.loadImage(agoraDialog.getSender().getAvatar_url(), ivAvatar);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml(String.format("<big><font color = '#333333'>附近的美女打来</font></big><br><font color = '#999999'>立即接听，别让缘分溜走！</font>")));
        TextView tvAnswerContent = (TextView) findViewById(R.id.tv_answer_content);
        tvAnswerContent.setText("立即接听 " + agoraDialog.getTimeout() + "s");

        // Runs for timeout × 1000 ms with a tick each second; the label shows whole seconds by
        // integer division, so a tick with 14 600 ms left shows 14s.
        countDownTimer = new CountDownTimer(agoraDialog.getTimeout() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAnswerContent.setText("立即接听 " + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // The action is set to reject before dismissing, so the overridden dismiss shows
                // the ignored-call toast.
                presenter.setAction("reject");
                presenter.respond("reject");
                dismiss();
            }
        }.start();

        findViewById(R.id.tv_ignore).setOnClickListener(clickListener);
        findViewById(R.id.ll_answer).setOnClickListener(clickListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for every key skips Dialog's own key handling, so the back key does not
        // close the prompt; only the buttons, the timer or the view callbacks end it.
        return false;
    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (TextUtils.equals(presenter.getAction(), "reject")) {
            presenter.getCache().showToast("已忽略缘分来电");
        }
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // The timer is cancelled first, so onFinish cannot send a second response after the
            // user has chosen.
            countDownTimer.cancel();
            if (v.getId() == R.id.ll_answer) {
                acceptWithPermission();
            } else if (v.getId() == R.id.tv_ignore) {
                presenter.respond("reject");
            }

            // Dismisses right away even on answer, before the permission result arrives; accept is
            // sent later from the grant callback.
            dismiss();
        }
    };

    public final void acceptWithPermission() {
        // Both denial callbacks are empty, so a refused permission sends no response.
        PermissionHelper.getInstance2().requestAudioCameraChecked(new PermissionCallback() {

            @Override
            public void onPermissionsGranted(int requestCode) {
                presenter.respond("accept");
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> deniedArray) {

            }

            @Override
            public void onForceDenied(int requestCode) {

            }
        });
    }

    @Override
    public void showAgoraDialog(AgoraDialog agoraDialog) {
        AgoraDialog currentAgoraDialog = presenter.getAgoraDialog();
        // Locks the presenter's AgoraDialog; a call already closed returns here without stopping
        // the timer or dismissing.
        synchronized (currentAgoraDialog) {
            if (currentAgoraDialog.isClose()) {
                return;
            }
            // An empty incoming action keeps the current one, while token and channel are
            // overwritten every time.
            if (!TextUtils.isEmpty(agoraDialog.getAction())) {
                currentAgoraDialog.setAction(agoraDialog.getAction());
            }
            currentAgoraDialog.setToken(agoraDialog.getToken());
            currentAgoraDialog.setChannel_no(agoraDialog.getChannel_no());
            //对换
            User user = currentAgoraDialog.getReceiver();
            currentAgoraDialog.setReceiver(currentAgoraDialog.getSender());
            currentAgoraDialog.setSender(user);
            currentAgoraDialog.setReverseCall(true);
        }
        presenter.getCache().showAgoraDialog(currentAgoraDialog);
        countDownTimer.cancel();
        dismiss();
    }

    @Override
    public void updateAgoraDialog(AgoraDialog agoraDialog) {
        // Stopping the timer here keeps onFinish from sending a reject after the error.
        presenter.getCache().showToast(agoraDialog.getError_reason());
        countDownTimer.cancel();
        dismiss();
    }

    @Override
    public CallDialogPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CallDialogPresenter(this);
        }
        return presenter;
    }
}
