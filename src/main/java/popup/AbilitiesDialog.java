/*
 * Bottom sheet offering video call, voice call and a tip, with a cancel row. The constructor hides
 * video or audio when a non-empty ability list lacks that kind, and setAuthVersion hides or shows
 * the tip. Every tap dismisses the sheet first. Video, audio and tip taps then go to the listener
 * if one is set, while cancel only dismisses.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.app.model.protocol.bean.GroupAbilitie;
import com.pelsaro.chat.R;

import java.util.List;

/**
 * Bottom sheet of the call abilities of a chat: video call, voice call and the tip about them.
 * Only the abilities the chat has are offered; in the review (auth) version the tip is hidden.
 */
public class AbilitiesDialog extends Dialog {

    public interface AbilitiesListener {
        void onVideoClick();

        void onAudioClick();

        void onTipClick();
    }

    public AbilitiesListener listener;
    public List<GroupAbilitie> abilities;
    /**
     * Only recorded here; the tip's visibility changes when setAuthVersion is called.
     */
    public boolean authVersion = false;

    public AbilitiesDialog(Context context, List<GroupAbilitie> abilities) {
        super(context, R.style.bottom_dialog);
        this.abilities = abilities;
        setContentView(R.layout.dialog_abilities);
        // Full width and content height, pinned to the bottom of the screen.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_video).setOnClickListener(clickListener);
        findViewById(R.id.tv_audio).setOnClickListener(clickListener);
        findViewById(R.id.tv_tip).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        // With no ability list every call kind is offered.
        if (abilities != null && !abilities.isEmpty()) {
            // Example: a list holding only "dialog/audio" hides video and keeps audio.
            findViewById(R.id.tv_video).setVisibility(hasAbility("video") ? View.VISIBLE : View.GONE);
            findViewById(R.id.tv_audio).setVisibility(hasAbility("audio") ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Matches either the bare kind or the kind with the "dialog/" prefix. The constructor calls it
     * only with a non-null abilities list.
     */
    public final boolean hasAbility(String type) {
        for (GroupAbilitie ability : abilities) {
            // The user page's abilities name the kinds "dialog/video" and "dialog/audio".
            if (TextUtils.equals(type, ability.getType()) || TextUtils.equals("dialog/" + type, ability.getType())) {
                return true;
            }
        }
        return false;
    }

    public void setListener(AbilitiesListener listener) {
        this.listener = listener;
    }

    public void setAuthVersion(boolean authVersion) {
        this.authVersion = authVersion;
        // The tip stays visible unless this is called with true, and a call made after show still
        // takes effect.
        findViewById(R.id.tv_tip).setVisibility(authVersion ? View.GONE : View.VISIBLE);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The sheet is dismissed before the listener runs, so cancel, or any tap with no
            // listener, just closes it.
            dismiss();
            if (listener == null) {
                return;
            }
            if (v.getId() == R.id.tv_video) {
                listener.onVideoClick();
            } else if (v.getId() == R.id.tv_audio) {
                listener.onAudioClick();
            } else if (v.getId() == R.id.tv_tip) {
                listener.onTipClick();
            }
        }
    };
}
