/*
 * Shows a dialog of the intimacy between the current user and another user: both avatars, a seek
 * bar filled to the percentage reached within the current level, labels for the current and next
 * level, and the options unlocked by level. The constructor sets up a transparent status bar,
 * binds the views, loads the avatars, then fills progress and options from the other user's
 * intimacy info. A task posted one second later writes the amount still needed and moves that
 * label over the progress position once the seek bar has been measured.
 */
package app.intimacy;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.IntimacyInfo;
import com.app.model.protocol.bean.User;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.pelsaro.chat.R;

import java.lang.reflect.Field;

import app.presenter2.DataPresenter;
import app.presenter2.ImageLoadPresenter;
import app.dialog2.BaseActivityDialog;
import app.view2.BaseView;
import app.ui2.SafeClickListener;

/**
 * 亲密度弹窗
 */

public class IntimacyDialog extends BaseActivityDialog {

    public AnsenImageView mineAvatar;
    public AnsenImageView otherAvatar;
    public SeekBar intimacySeekBar;

    public TextView leftLevelText;
    public TextView rightLevelText;
    public RecyclerView permissionList;
    public ConstraintLayout permissionsLayout;

    public TextView worseText;

    public ImageLoadPresenter imageLoader;

    public IntimacyDialog(Context context, User other) {
        this(context, R.style.dialog, other);
    }

    public static SeekBar getSeekBar(IntimacyDialog dialog) {
        return dialog.intimacySeekBar;
    }

    public static TextView getWorseText(IntimacyDialog dialog) {
        return dialog.worseText;
    }

    public IntimacyDialog(Context context, int themeResId, User other) {
        super(context, themeResId);
        setContentView(R.layout.dialog_intimacy);

        Window window = getWindow();
        if (window != null) {
            int currentapiVersion = Build.VERSION.SDK_INT;
            // On Lollipop and later the window draws its own status bar background, made
            // transparent here.
            if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                // On Nougat and later the decor view's semi-transparent status bar colour field is
                // set to transparent through reflection; any exception is swallowed and the
                // Lollipop setup stays in place.
                if (currentapiVersion >= Build.VERSION_CODES.N) {
                    //去除掉沉浸式 回归5.0状态 下
                    try {
                        Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }

            }
        }

        imageLoader = new ImageLoadPresenter(-1);

        intimacySeekBar = (SeekBar) findViewById(R.id.sb_intimacy);
        worseText = (TextView) findViewById(R.id.tv_intimacy_worse);
        mineAvatar = (AnsenImageView) findViewById(R.id.iv_avatar_mine);
        otherAvatar = (AnsenImageView) findViewById(R.id.iv_avatar_other);
        TextView intimacyText = (TextView) findViewById(R.id.tv_intimacy);
        leftLevelText = (TextView) findViewById(R.id.tv_level_left);
        rightLevelText = (TextView) findViewById(R.id.tv_level_right);
        permissionList = (RecyclerView) findViewById(R.id.rv_permissions);
        permissionsLayout = (ConstraintLayout) findViewById(R.id.cl_permissions);



        // userProvider is a field initializer, so it already exists here: instance initializers
        // run right after the super constructor, before this body.
        imageLoader.loadImageCached(userProvider.getCurrentUser().getAvatar_url(), mineAvatar);
        imageLoader.loadImageCached(other.getAvatar_url(), otherAvatar);

        // Both calls use the views found above, so they must follow the findViewById block.
        updateIntimacy(other);
        setupPermissions(other);

        findViewById(R.id.iv_close).setOnClickListener(closeListener);
        findViewById(R.id.v_view).setOnClickListener(closeListener);
    }

    public final void updateIntimacy(final User other) {
        final IntimacyInfo intimacyInfo = other.getIntimacy_info();
        // Casting to float first keeps the quotient fractional: molecule 30 out of fraction 120
        // gives 25.0, and the seek bar receives 25.
        final float percent = (float) intimacyInfo.getMolecule() / intimacyInfo.getFraction() * 100f;
        MLog.i("jdoe", "" + percent);
        intimacySeekBar.setProgress((int)percent);
        leftLevelText.setText("Lv" + intimacyInfo.getLevel());
        // The right label is always one level above the left, e.g. Lv3 and Lv4.
        rightLevelText.setText("Lv" + (intimacyInfo.getLevel() + 1));
        // 文字位置
        Handler handler = new Handler();
        // The delay gives the seek bar and label time to be laid out, since their widths read as 0
        // before layout; the Handler posts to the looper of the thread building the dialog.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The amount shown is fraction minus molecule, e.g. 120 - 30 = 90.
                worseText.setText("仅差" + (intimacyInfo.getFraction() - intimacyInfo.getMolecule()) + "℃升级");

                float leftMaigin = worseText.getWidth() / 2.0F;
                float leftX = getSeekBar(IntimacyDialog.this).getLeft() - leftMaigin;

                float padding = DisplayHelper.dp2px(50);
                float weight = getSeekBar(IntimacyDialog.this).getWidth() - padding * 2;
                float wd = Math.abs(getSeekBar(IntimacyDialog.this).getMax());

                // The label is centred over a track inset by 50 dp on each side: seek bar left 40,
                // width 600, inset 100 px, max 100, label width 80 and percent 25 give leftX 0 and
                // x = 0 + 100 + 4 × 25 = 200, centring the label at 240.
                float l = leftX + padding + weight / wd * percent;
                getWorseText(IntimacyDialog.this).setX(l);
                worseText.setVisibility(View.VISIBLE);
            }
        },1000);
    }

    public final void setupPermissions(User other) {
        // Null or empty options hide the whole section; otherwise the list gets a vertical layout
        // manager and an adapter comparing each option's level with the current one.
        if (other.getIntimacy_info().getOptions() == null|| other.getIntimacy_info().getOptions().size() <= 0) {
            permissionsLayout.setVisibility(View.GONE);
            permissionList.setVisibility(View.INVISIBLE);
        } else {
            permissionsLayout.setVisibility(View.VISIBLE);
            permissionList.setVisibility(View.VISIBLE);
            permissionList.setLayoutManager(new LinearLayoutManager(getContext()));
            IntimacyPermissionAdapter adapter = new IntimacyPermissionAdapter(other.getIntimacy_info(), other.getIntimacy_info().getOptions());
            permissionList.setAdapter(adapter);
        }
    }

    /**
     * Serves only to read the current user for the own avatar; it has no view attached.
     */
    public DataPresenter userProvider = new DataPresenter() {
        @Override
        public BaseView getView() {
            return null;
        }
    };

    public SafeClickListener closeListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // One listener is registered on both close targets, so it branches on the clicked
            // view's id.
            int id = v.getId();
            if (id == R.id.iv_close) {
                IntimacyDialog.this.dismiss();
            }
        }
    };
}
