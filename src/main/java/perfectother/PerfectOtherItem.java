package perfectother;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.Perfect;
import com.pelsaro.editinfo.R;

import app.editinfo2.PerfectListener;
import app.ui2.SafeClickListener;

/**
 * The last profile-completion step: what is still open, as the server words it; next ends the
 * step.
 */
public class PerfectOtherItem extends BaseFragment {

    public Perfect perfect;
    public PerfectListener callback;

    /**
     * Used by the system to re-create a kept page after the activity is rebuilt; perfect then
     * comes back from the arguments and callback stays null.
     */
    public PerfectOtherItem() {
    }

    public PerfectOtherItem(Perfect perfect, PerfectListener callback) {
        this.perfect = perfect;
        this.callback = callback;
        Bundle args = new Bundle();
        args.putSerializable("perfect", perfect);
        setArguments(args);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        if (perfect == null) {
            perfect = (Perfect) getArguments().getSerializable("perfect");
        }
        setContentView(R.layout.fragment_other_perfect);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setText(R.id.tv_title, Html.fromHtml(perfect.getTitle()));
        setText(R.id.tv_red_title, perfect.getRed_title());
        setText(R.id.tv_content, perfect.getDescription());
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewClickListener(R.id.tv_next, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (callback != null) {
                    callback.onStepFinished();
                }
            }
        });
    }
}
