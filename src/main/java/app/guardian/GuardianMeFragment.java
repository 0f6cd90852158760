/*
 * Shows who guards the current user: a list backed by GuardianAdapter and a header naming the
 * first current guardian. getPresenter creates the GuardianPresenter lazily, onCreateContent
 * inflates the layout and hands that presenter to the adapter, and onFirstLoad asks the presenter
 * to load the "guard_me" list. refreshList reads the presenter's data to switch between the empty
 * and filled layouts, redraw the header and refresh the adapter.
 */
package app.guardian;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.User;
import com.app.views.WLinearLayoutManager;
import com.pelsaro.guardian.R;

import app.presenter2.BasePresenter;

import guardian.GuardianAdapter;
import guardian.GuardianPresenter;
import guardian.GuardianView;

public class GuardianMeFragment extends BaseFragment implements GuardianView {

    public RecyclerView recyclerView;
    public GuardianAdapter adapter;
    public TextView guardianTip;
    public GuardianPresenter presenter;

    @Override
    public void refreshList() {
        // The empty placeholder here and the filled container below test the same size in opposite
        // ways, so only one of them shows.
        setVisibility(R.id.ll_empty, presenter.getGuardians().size() == 0 ? View.VISIBLE : View.GONE);
        setSelected(R.id.tv_content,true);
        setVisibility(R.id.rl_have_guardian, presenter.getGuardians().size() == 0 ? View.GONE : View.VISIBLE);

        // A null list and an empty list both take the no-guardian branch, which clears the medal
        // selection and shows the placeholder tip.
        if(presenter.getUserList().getCurrent_guard_list() == null || presenter.getUserList().getCurrent_guard_list().size() < 1){
            //未产生守护关系
            setSelected(R.id.iv_gold_medal_container, false);
            guardianTip.setText(Html.fromHtml(String.format("<font color=\"#666666\">还没有人守护你哦~</font>")));
        } else {
            setSelected(R.id.iv_gold_medal_container, true);
            //仅显示当前守护的第一名
            User user = (User) presenter.getUserList().getCurrent_guard_list().get(0);
            //显示头像
            displayImageWithCacheable(R.id.iv_guard_avatar, user.getAvatar_url(),-1 );
            //显示提示语
            guardianTip.setText(Html.fromHtml(String.format("<strong><big><font color=\"#333333\">%s</font></big></strong>" +
                    "<small><font color=\"#B97DF4\">正在守护你</font></small>", TextUtils.htmlEncode(String.valueOf(user.getNickname())))));
        }

        adapter.notifyDataChanged();
    }

    @Override
    public BasePresenter getPresenter() {
        if(presenter == null)
            presenter = new GuardianPresenter(this);
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_guardian_me);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new GuardianAdapter(presenter);
        recyclerView.setAdapter(adapter);
        guardianTip = (TextView) findViewById(R.id.tv_guardian_tip);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        presenter.loadGuardians("guard_me");
    }
}
