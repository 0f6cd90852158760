/*
 * Collects a nickname, an avatar, an optional invitation code and an age in a centered dialog that
 * cannot be cancelled, writing each edit into the user object held by ProfilePresenter. The
 * constructor hands the current user to the presenter, fills in the nickname and avatar, and sets
 * up a horizontal age picker. The text watcher drives the finish button's selected state from the
 * trimmed nickname. On finish, submitInfo either saves at once or uploads a local avatar first.
 * The presenter pushes suggested nicknames back through setNickname and closes the dialog through
 * close.
 */
package com.bravatro.pelsaro.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.util.Util;
import com.bravatro.pelsaro.R;
import com.bravatro.pelsaro.view.AgeWheelAdapter;
import com.bravatro.pelsaro.view.AutoLocateHorizontalView;
import com.bravatro.pelsaro.view.PerfectInformationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog2.BaseActivityDialog;
import app.presenter.ProfilePresenter;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

public class PerfectInformationDialog extends BaseActivityDialog implements PerfectInformationView {

    public EditText nicknameEdit;
    public AnsenTextView finishButton;
    public EditText invitationCodeEdit;
    public ImageView avatarView;
    public ImageLoadPresenter imageLoader;
    public TextView changeAnotherButton;
    public AutoLocateHorizontalView ageView;
    public AgeWheelAdapter ageAdapter;

    public PerfectInformationDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_perfect_information);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
        finishButton = (AnsenTextView) findViewById(R.id.btn_finish);
        invitationCodeEdit = (EditText) findViewById(R.id.et_invitation_code);
        TextView tvDefaultAvatar = (TextView) findViewById(R.id.tv_default_avatar);
        AnsenImageView ivAvatarBg = (AnsenImageView) findViewById(R.id.iv_avatar_bg);
        TextView tvAudit = (TextView) findViewById(R.id.tv_audit);
        ImageView ivAvatarAdd = (ImageView) findViewById(R.id.iv_avatar_add);
        ageView = (AutoLocateHorizontalView) findViewById(R.id.horizontal_view_age);
        changeAnotherButton = (TextView) findViewById(R.id.tv_change_another_one);

        // Both presenter and imageLoader are assigned in getPresenter, so that method must have
        // run before this point.
        User user = presenter.getCurrentUser();
        // With no current user the dialog dismisses and returns before any listener or picker is
        // set up.
        if (user == null) {
            dismiss();
            return;
        }
        presenter.setUser(user);

        MLog.i("用户",presenter.getUser().toString());
        // The watcher is attached before the prefilled text is set, so the finish button's state
        // already reflects the existing nickname.
        nicknameEdit.addTextChangedListener(textWatcher);
        nicknameEdit.setText(presenter.getUser7().getNickname());
        nicknameEdit.requestFocus();
        // The selection index equals the text length, which places the caret after the last
        // character.
        nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
        imageLoader.loadImage(presenter.getUser7().getAvatar_url(), avatarView, R.mipmap.icon_upload_avatar);

        initAgeView();

        avatarView.setOnClickListener(clickListener);
        finishButton.setOnClickListener(clickListener);
        changeAnotherButton.setOnClickListener(clickListener);

    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
    }

    /**
     * Builds the age wheel with links in both directions. Tapping an item scrolls the view to it,
     * and a change in the scrolled position writes that entry into the user's age.
     */
    public final void initAgeView() {
        String[] ages = getContext().getResources().getStringArray(R.array.array_ages);
        // The array is copied into an ArrayList, so the adapter gets a resizable list rather than
        // the fixed-size view that Arrays.asList returns.
        final List<String> ages2 = new ArrayList<>(Arrays.asList(ages));
        ageAdapter = new AgeWheelAdapter(getContext(), ages2);
        ageAdapter.setOnItemSelectListener(new AgeWheelAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Positions outside the list are ignored, so an out-of-range tap does not scroll.
                if (ageView != null && position >= 0 && position < ages2.size()) {
                    ageView.locateTo(position);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ageView.setLayoutManager(layoutManager);
        ageView.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void onSelectedPositionChanged(int position) {
                // The age stored is the list's string at the selected position.
                presenter.getUser7().setAge(ages2.get(position));
            }
        });
        int position;
        // The starting age is random, drawn from a range chosen by gender: 26 to 39 as passed for
        // men, and 21 to 31 otherwise.
        if (presenter.getUser7().isMan()) {
            position = Util.getRandomInt(26,39);
        } else {
            position = Util.getRandomInt(21,31);
        }
        // Subtracting 19 turns the chosen age into a list index, so an age of 30 becomes index 11.
        ageView.setInitPos(position - 19);
        // The age is saved right away, so the user has an age even if the picker is never
        // scrolled.
        presenter.getUser7().setAge("" + position);
        ageView.setAdapter(ageAdapter);
        ageAdapter.notifyDataSetChanged();
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_change_another_one) {
                presenter.loadNickname();
            } else if (v.getId() == R.id.iv_avatar) {
                onAvatarClick();
            } else if (v.getId() == R.id.btn_finish) {
                submitInfo();
            }
        }
    };

    @Override
    public void setNickname(String nickname) {
        // Empty or null suggestions leave the current text untouched. A non-empty one replaces it
        // and moves the caret to the end.
        if (!TextUtils.isEmpty(nickname)) {
            nicknameEdit.setText(nickname);
            nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            MLog.d("textWatcher", "beforeTextChanged: " + s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            MLog.d("textWatcher", "onTextChanged: 144" + s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming makes a nickname of only spaces count as empty, so the button is not
            // selected for it.
            String nickname = nicknameEdit.getText().toString().trim();
            MLog.d("textWatcher", "afterTextChanged: " + nickname);
            if (!TextUtils.isEmpty(nickname)) {
                // The selected state only changes how the button looks. submitInfo still checks
                // the nickname itself.
                finishButton.setSelected(true);
            } else {
                finishButton.setSelected(false);
            }
        }
    };

    public final void submitInfo() {
        String nickname = nicknameEdit.getText().toString().trim();
        String inviteCode = invitationCodeEdit.getText().toString();
        // A blank nickname shows a toast and stops before anything is written to the user.
        if (TextUtils.isEmpty(nickname)) {
            showToast(R.string.nickname_not_null);
            return;
        }
        presenter.getUser7().setNickname(nickname);
        // The invitation code is stored only when it is non-blank after trimming, so an earlier
        // value is otherwise kept.
        if (!TextUtils.isEmpty(invitationCodeEdit.getText().toString().trim())) {
            presenter.getUser7().setInvitation_code(invitationCodeEdit.getText().toString().trim());
        }
        MLog.i("presenter", presenter.getUser7().getAvatar_url());
        if (TextUtils.isEmpty(presenter.getUser7().getAvatar_url())) {
            presenter.saveUserInfo();
        } else {
            // A local avatar path has to be uploaded before saving
            if (presenter.getUser7().getAvatar_url().startsWith("http://")
                    || presenter.getUser7().getAvatar_url().startsWith("https://")) {
                presenter.saveUserInfo();
            } else {
                presenter.uploadAvatar();
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ProfilePresenter(this);
        }
        // A new ImageLoadPresenter is created on every call, even when the presenter already
        // exists.
        imageLoader = new ImageLoadPresenter(-1);
        return presenter;
    }

    public ProfilePresenter presenter;

    public void onAvatarClick() {
        PictureSelectUtil.selectAvatar();
    }

    @Override
    public void close() {
        // This is the presenter's route for closing the dialog.
        dismiss();
    }
}
