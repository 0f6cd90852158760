/*
 * Shows the user carried by an InterAction: the avatar twice, the nickname, the age text, a
 * verified badge and an optional distance, with a close control and a button that starts a chat.
 * Before filling the views, the constructor makes the status bar transparent. On Android 7.0 and
 * later it also writes a private DecorView colour field through reflection. The chat button first
 * opens the first button's client URL through the app router when any buttons exist, then opens a
 * chat with the user's id and dismisses the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import app.api.AppApi;
import app.api.ServiceHolder;
import com.app.base.R;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.User;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

import java.lang.reflect.Field;

public class MaleChatDialog extends BaseDialog {
    public ImageLoadPresenter imageLoader;

    public MaleChatDialog(Context context, final InterAction action) {
        this(context, R.style.dialog,action);
    }

    public MaleChatDialog(Context context, int themeResId, final InterAction action) {
        super(context, themeResId);
        setContentView(R.layout.dialog_male_chat);
        final Window window = getWindow();
        // When getWindow returns null, all status bar styling is skipped and the rest of the
        // constructor still runs.
        if (window != null) {
            // setStatusBarColor exists only from API 21, hence this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                // On API 24 and later, the framework DecorView has its own semi-transparent status
                // bar colour; this sets that private field to transparent by reflection. Any
                // failure, such as the class or field being absent on a device, is swallowed, and
                // only the flags above take effect.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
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
        // The user is dereferenced below without a check, so the action must carry a user.
        final User user = action.getUser();
        AnsenImageView iv = (AnsenImageView)findViewById(R.id.iv_avatar);
        // The same avatar URL is loaded into both avatar views.
        imageLoader.loadImageCached(user.getAvatar_url(),iv);
        AnsenImageView iv_all_avatar = (AnsenImageView)findViewById(R.id.iv_all_avatar);
        imageLoader.loadImageCached(user.getAvatar_url(),iv_all_avatar);
        TextView nameView = (TextView)findViewById(R.id.tv_nickname);
        nameView.setText(user.getNickname());

        View closeView = findViewById(R.id.v_close);
        closeView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        });
        ImageView authView = (ImageView)findViewById(R.id.iv_person_auth);
        // The badge is shown only when isRealAuthPerson is true; otherwise it is GONE and takes no
        // space.
        authView.setVisibility(user.isRealAuthPerson()? View.VISIBLE : View.GONE);
        AnsenTextView ageView = (AnsenTextView)findViewById(R.id.tv_age);
        ageView.setText(user.getAge_text());
        TextView locationView = (TextView)findViewById(R.id.tv_location);
        // TextUtils.isEmpty treats null and "" alike, so the distance view is hidden in both
        // cases.
        if(!TextUtils.isEmpty(user.getDistance())){
            locationView.setText(user.getDistance());
            locationView.setVisibility(View.VISIBLE);
        }else {
            locationView.setVisibility(View.GONE);
        }
        View gotoChatButton = findViewById(R.id.tv_goto_chat);
        gotoChatButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A null or empty button list skips routing; with several buttons, only the first
                // one's URL is used.
                if(action.getButtons()!=null && action.getButtons().size()>0){
                    ServiceHolder.getAppHelper().getRouter().openUrl(action.getButtons().get(0).getClient_url());
                }
                // The chat opens whether or not a button URL was routed just before.
                AppApi.getAppServiceImpl().openChat(user.getId());
                dismiss();
            }
        });
    }

}
