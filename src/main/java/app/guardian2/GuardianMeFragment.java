/*
 * Shows the guardians of the current user in a vertical list, plus a header naming who is guarding
 * them now. The presenter is created lazily in getPresenter and shared by the adapter and every
 * refresh. onFirstLoad starts loading with the "my_guard" type. refreshList, the GuardianView
 * callback, then redraws the empty state, header and list from the presenter's data.
 */
package app.guardian2;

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

public class GuardianMeFragment extends BaseFragment implements GuardianView{

    public RecyclerView recyclerView;

    public GuardianAdapter adapter;

    public GuardianPresenter presenter;
    public TextView tipView;

    /**
     * Creates the presenter on the first call only and returns that same instance afterwards, so
     * every caller shares its state.
     */
    @Override
    public BasePresenter getPresenter() {
        if(presenter==null){
            presenter = new GuardianPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout is set before anything else, since every findViewById lookup below reads
        // views from it.
        setContentView(R.layout.fragment_guardian_me);
        super.onCreateContent(savedInstanceState);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new WLinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        adapter = new GuardianAdapter(presenter);
        recyclerView.setAdapter(adapter);
        tipView = (TextView) findViewById(R.id.tv_guardian_tip);
    }

    @Override
    public void refreshList() {
        // The empty view and the guardian panel use the same size check, so only one shows; with
        // zero guardians, ll_empty is visible and rl_have_guardian is gone.
        setVisibility(R.id.ll_empty, presenter.getGuardians().size()==0 ? View.VISIBLE : View.GONE);
        setSelected(R.id.tv_content,false);

        setVisibility(R.id.rl_have_guardian, presenter.getGuardians().size()==0 ? View.GONE : View.VISIBLE);


        // Only the first entry of the current guard list fills the header; a null or empty list
        // takes the else branch and clears the medal selection.
        if(presenter.getUserList().getCurrent_guard_list()!=null && presenter.getUserList().getCurrent_guard_list().size() >= 1){//判断是否有人在守护，如果有
            setSelected(R.id.iv_gold_medal_container, true);
            User user = presenter.getUserList().getCurrent_guard_list().get(0);
            displayImageWithCacheable(R.id.iv_guard_avatar,user.getAvatar_url(),-1);

            // The nickname is escaped before it is joined into the HTML, so markup in it shows as text.
            tipView.setText(Html.fromHtml(String.format("<strong><big><font color=\"#333333\">%s</font></big></strong><small><font color=\"#B97DF4\">正在守护TA</font></small>", TextUtils.htmlEncode(String.valueOf(user.getNickname())))));
        }else{
            setSelected(R.id.iv_gold_medal_container, false);
            tipView.setText(Html.fromHtml(String.format("<font color=\"#666666\">还没有守护的人哦~</font>")));
        }

        // The list is notified last, after the empty state and header match the new data.
        adapter.notifyDataChanged();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Loading starts only on the first load.
        presenter.loadGuardians("my_guard");
    }


}
