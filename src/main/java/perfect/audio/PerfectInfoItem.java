/*
 * Shows one Perfect step that asks the user to record audio: the step's title, a prompt picked by
 * PerfectPresenter, and a PerfectAudioView recorder whose finished clips are uploaded at once. The
 * next button reports completion to a PerfectListener only once a recording path exists. The
 * presenter is created lazily by getPresenter and loads audio tags on creation and whenever the
 * page becomes visible, unless the step is finished. Its getOptionSuccess callback then sets the
 * prompt and the recording limits.
 */
package perfect.audio;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import voicerecord.VoiceRecordListener;

import app.ui2.SafeClickListener;
import app.videocall2.CallDialogManager;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.Perfect;
import com.pelsaro.editinfo.R;
import com.pelsaro.perfect.audiotag.PerfectAudioView;

import app.presenter2.BasePresenter;

import app.editinfo2.PerfectListener;
import app.editinfo2.PerfectPresenter;
import app.editinfo2.PerfectView;

public class PerfectInfoItem extends BaseFragment implements PerfectView{

    public Perfect perfect;
    /**
     * Set on the first getPresenter call; later code dereferences it without a null check, so it
     * must exist before those calls.
     */
    public PerfectPresenter presenter;
    public PerfectAudioView voiceRecordView;
    public TextView contentText;

    /**
     * May be null, in which case a valid next tap does nothing further.
     */
    public PerfectListener nextListener;

    /**
     * Used by the system to re-create a kept page after the activity is rebuilt; perfect then
     * comes back from the arguments and nextListener stays null.
     */
    public PerfectInfoItem() {
    }

    /**
     * The step is stored both in the field and in the arguments under "perfect", so a re-created
     * instance can read it back.
     */
    public PerfectInfoItem(Perfect perfect, PerfectListener listener) {
        this.perfect = perfect;
        this.nextListener = listener;
        Bundle args = new Bundle();
        args.putSerializable("perfect", perfect);
        setArguments(args);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        if (perfect == null) {
            perfect = (Perfect) getArguments().getSerializable("perfect");
        }
        // The layout is set before the findViewById lookups below, which search it.
        setContentView(R.layout.fragment_audio_tag_perfect);
        super.onCreateContent(savedInstanceState);
        voiceRecordView=(PerfectAudioView) findViewById(R.id.voice_record_view);
        contentText=(TextView) findViewById(R.id.tv_content);

    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // String.valueOf turns a null title into the text "null" instead of passing null to
        // Html.fromHtml.
        setText(R.id.tv_title, Html.fromHtml(String.valueOf(perfect.getTitle())));
        setText(R.id.tv_red_title, perfect.getRed_title());
        if (!perfect.isFinished()) {
            presenter.loadAudioTags();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new PerfectPresenter(this);
        }
        return presenter;
    }


    @Override
    public void addViewAction() {
        super.addViewAction();
        // Both views share one listener that branches on the view id.
        setViewClickListener(R.id.tv_next, clickListener);
        setViewClickListener(R.id.view_period, clickListener);

        voiceRecordView.setVoiceListener(voiceListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_next) {
                // nothing recorded yet
                if (TextUtils.isEmpty(audioPath)) {
                    return;
                }
                if (nextListener != null) {
                    nextListener.onStepFinished();
                }
            } else if (v.getId() == R.id.view_period) {
                // Tapping the period view shows a new random prompt and reapplies the duration
                // limits.
                getOptionSuccess();
            }
        }
    };

    public VoiceRecordListener voiceListener = new VoiceRecordListener() {

        @Override
        public void onRecordHint(String hint) {

        }

        @Override
        public void onRecordCancel() {
            // Cancel, clear and too-short all reset the recording state, which blocks the next
            // step until a new recording finishes.
            audioPath = "";
            duration = 0;
        }

        @Override
        public void onRecordClear() {
            audioPath = "";
            duration = 0;
        }

        @Override
        public void onRecordFinish(String filePath, long duration) {
            audioPath = filePath;
            // The qualified name is needed because the parameter duration hides the field.
            PerfectInfoItem.this.duration = duration;
            presenter.uploadAudio(audioPath, PerfectInfoItem.this.duration);
        }

        @Override
        public void onTooShort(int minSeconds) {
            showToast(getString(R.string.audio_tag_too_short, "" + minSeconds));
            audioPath = "";
            duration = 0;
        }

        @Override
        public boolean canRecord() {
            // Recording is allowed only when toastIfCallBusy returns false.
            return !CallDialogManager.getInstance().toastIfCallBusy();
        }
    };

    @Override
    public void getOptionSuccess() {
        String content = presenter.randomAudioTag();
        contentText.setText(content);
        // The prompt is shown even without a user option; only the limits depend on it.
        if (presenter.getUserOption() == null) {
            return;
        }
        // Limits arrive in seconds and are passed in milliseconds, for example min_duration 3
        // becomes 3000; zero or negative values keep the view's current limit.
        if (presenter.getUserOption().getMin_duration() > 0) {
            voiceRecordView.setMinAudioTime(presenter.getUserOption().getMin_duration() * 1000);
        }
        if (presenter.getUserOption().getMax_duration() > 0) {
            voiceRecordView.setMaxAudioTime(presenter.getUserOption().getMax_duration() * 1000);
        }
    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void onSaveSuccess() {
        setSelected(R.id.tv_next, true);
    }

    public long duration;
    public String audioPath;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // perfect is read here, so it must already be set; getPresenter ensures the presenter
        // exists before loading.
        if (isVisibleToUser && !perfect.isFinished()) {
            getPresenter();
            presenter.loadAudioTags();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard is needed because voiceRecordView is only assigned in onCreateContent.
        if (voiceRecordView != null) {
            voiceRecordView.release();
        }
    }
}
