/*
 * Shows a ranking as a podium header for the top three entries above a list of the rest, with
 * week, new and total tabs. It builds a RankingPresenter and a RankingListAdapter that both read
 * the presenter's rankList. A tab click clears that list, marks the tab and requests the new type;
 * each response is appended to the list, and onDataChanged then redraws the podium and the
 * adapter. Podium clicks open profiles through openProfileAt, and list rows open them through the
 * adapter.
 */
package app.ranking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ServiceHolder;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.refresh.RefreshLayoutState;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenLinearLayout;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.UserTotal;
import com.cyretor.ranking.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class WomanRankingFragment extends BaseFragment implements RankingView {

    /**
     * Created once in getPresenter. Its rank list is read by the podium, the adapter and
     * openProfileAt.
     */
    public RankingPresenter presenter;
    public ImageLoadPresenter imageLoader;

    public SwipeRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RankingListAdapter adapter;
    public View headerView;

    /**
     * Avatars for list positions 0, 1 and 2; they stay hidden until updateHeader finds an entry
     * for their slot.
     */
    public ImageView goldMedal;
    public ImageView silverMedal;
    public ImageView bronzeMedal;

    public TextView bronzeNickname;
    public TextView silverNickname;
    public TextView goldNickname;

    public AnsenTextView bronzeCharm;
    public AnsenTextView silverCharm;
    public AnsenTextView goldCharm;

    /**
     * Tab buttons; updateTabState marks the one matching the presenter's type as selected.
     */
    public AnsenTextView weekTab;
    public AnsenTextView newTab;
    public AnsenTextView totalTab;

    /**
     * Registers only the medal click handlers; no refresh listener is added here. The medal fields
     * must have been assigned by initHeader when this runs.
     */
    @Override
    public void addViewAction() {
        super.addViewAction();

        goldMedal.setOnClickListener(clickListener);
        silverMedal.setOnClickListener(clickListener);
        bronzeMedal.setOnClickListener(clickListener);
    }

    /**
     * The presenter is created only on the first call, while a new image loader is built on every
     * call. updateHeader calls imageLoader, so it must be non-null by then.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RankingPresenter(this);
        }
        imageLoader = new ImageLoadPresenter(-1);
        return presenter;
    }

    /**
     * Returns early for an empty list, a null entry, or an entry sharing the current user's sex.
     * Otherwise it opens the entry's detail and tracks an open event, unless anonymous_ranking is
     * 1. Example: a tap on silver with three entries, where entry 1 has the other sex and
     * anonymous_ranking 0, opens entry 1.
     */
    public final void openProfileAt(int index) {
        List<UserTotal> list = presenter.getRanks2();
        if (list == null || list.isEmpty()) {
            return;
        }

        UserTotal total = list.get(index);
        if (total == null) {
            return;
        }

        if (total.getSex() == presenter.getCurrentUser().getSex()) {
            return;
        }

        if (total.getAnonymous_ranking() != 1) {
            ServiceHolder.getAppHelper().trackEvent("open", "rankings");
            presenter.getCache().showUserDetail(total.getId());
        }
    }

    /**
     * Receives the presenter's report after each successful response. It ends the refresh spinner
     * and, if the stored response is the last page, puts load-more into the no-more-data state.
     * The podium is redrawn only after recyclerView has been found, then the adapter refreshes
     * every row, including the three hidden ones.
     */
    @Override
    public void onDataChanged(boolean noData) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            if (presenter.getTotalList().isLastPaged()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        if (recyclerView != null) {
            updateHeader();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts by resetting every slot so that a shorter list never shows a stale entry. Example:
     * going from three entries to one shows gold only; silver and bronze return to hidden avatars,
     * placeholder names and a zero score. Each filled slot prefixes the preformatted score text
     * with the same label that RankingListAdapter uses.
     */
    public final void updateHeader() {
        List<UserTotal> list = presenter.getRanks2();

        goldMedal.setVisibility(View.GONE);
        silverMedal.setVisibility(View.GONE);
        bronzeMedal.setVisibility(View.GONE);

        bronzeNickname.setText("无人上榜");
        silverNickname.setText("无人上榜");
        goldNickname.setText("无人上榜");

        goldCharm.setText("魅力值：0");
        silverCharm.setText("魅力值：0");
        bronzeCharm.setText("魅力值：0");


        if (list == null) {
            return;
        }

        if (list.size() > 0) {
            UserTotal user = list.get(0);
            goldMedal.setVisibility(View.VISIBLE);
            imageLoader.loadImage(user.getAvatar_url(), goldMedal);
            goldNickname.setText(user.getNickname());

            goldCharm.setVisibility(View.VISIBLE);

                goldCharm.setText("魅力值：" + user.getScore_text());

            goldMedal.setOnClickListener(clickListener);
        }

        if (list.size() > 1) {
            UserTotal user = list.get(1);
            silverMedal.setVisibility(View.VISIBLE);
            imageLoader.loadImage(user.getAvatar_url(), silverMedal);
            silverNickname.setText(user.getNickname());

            silverCharm.setVisibility(View.VISIBLE);
            silverCharm.setText("魅力值：" + user.getScore_text());
            silverMedal.setOnClickListener(clickListener);
        }

        if (list.size() > 2) {
            UserTotal user = list.get(2);
            bronzeMedal.setVisibility(View.VISIBLE);
            imageLoader.loadImage(user.getAvatar_url(), bronzeMedal);
            bronzeNickname.setText(user.getNickname());

            bronzeCharm.setVisibility(View.VISIBLE);
            bronzeCharm.setText("魅力值：" + user.getScore_text());
            bronzeMedal.setOnClickListener(clickListener);
        }


    }

    /**
     * Binds the podium views from an inflated header. The header is added to recyclerView before
     * the adapter is set, so SwipeRecyclerView can wrap the adapter with it.
     */
    public final void initHeader() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_rank, recyclerView, false);

        AnsenImageView bg = ((AnsenImageView)headerView.findViewById(R.id.iv_bg));

        goldMedal = (ImageView) headerView.findViewById(R.id.iv_gold_medal);
        silverMedal = (ImageView) headerView.findViewById(R.id.iv_silver_medal);
        bronzeMedal = (ImageView) headerView.findViewById(R.id.iv_bronze_medal);

        bronzeNickname = (TextView) headerView.findViewById(R.id.tv_bronze_medal_nickname);
        goldNickname = (TextView) headerView.findViewById(R.id.tv_gold_medal_nickname);
        silverNickname = (TextView) headerView.findViewById(R.id.tv_silver_medal_nickname);


        bronzeCharm = (AnsenTextView) headerView.findViewById(R.id.tv_bronze_medal_charm_value);
        goldCharm = (AnsenTextView) headerView.findViewById(R.id.tv_gold_medal_charm_value);
        silverCharm = (AnsenTextView) headerView.findViewById(R.id.tv_silver_medal_charm_value);

        LinearLayout goldLayout = (LinearLayout) headerView.findViewById(R.id.ll_gold);
        LinearLayout silverLayout = (LinearLayout) headerView.findViewById(R.id.ll_silver);
        LinearLayout bronzeLayout = (LinearLayout) headerView.findViewById(R.id.ll_bronze);

        recyclerView.addHeaderView(headerView);

        adapter = new RankingListAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Tab branches set the type, then reset the screen through updateTabState, then request that
     * type; swapping the first two steps would select the old tab. Medal branches pass positions
     * 0, 1 and 2.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_week_notice) {
                presenter.setType(RankingPresenter.TYPE_WEEK);
                updateTabState();
                presenter.loadRanks(presenter.getType());

            } else if (v.getId() == R.id.tv_new_notice) {
                presenter.setType(RankingPresenter.TYPE_NEW);
                updateTabState();
                presenter.loadRanks(presenter.getType());

            } else if (v.getId() == R.id.tv_total_notice) {
                presenter.setType(RankingPresenter.TYPE_TOTAL);
                updateTabState();
                presenter.loadRanks(presenter.getType());

            } else if (v.getId() == R.id.iv_gold_medal) {
                openProfileAt(0);

            } else if (v.getId() == R.id.iv_silver_medal) {
                openProfileAt(1);

            } else if (v.getId() == R.id.iv_bronze_medal) {
                openProfileAt(2);
            }
        }
    };

    /**
     * recyclerView must be assigned before initHeader, which inflates into it and adds the podium
     * header to it.
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_woman_ranking);

        super.onCreateContent(savedInstanceState);

        AnsenLinearLayout bottomTab = (AnsenLinearLayout) rootView.findViewById(R.id.ll_bottom);
        weekTab = (AnsenTextView) rootView.findViewById(R.id.tv_week_notice);
        newTab = (AnsenTextView) rootView.findViewById(R.id.tv_new_notice);
        totalTab = (AnsenTextView) rootView.findViewById(R.id.tv_total_notice);

        recyclerView = (SwipeRecyclerView) rootView.findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only load-more is enabled; pull-to-refresh stays off.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);

        // setType has not been called at this point, so the weekly list is requested by name and
        // weekTab is selected by hand below.
        presenter.loadRanks(RankingPresenter.TYPE_WEEK);

        initHeader();

        weekTab.setSelected(true);

        weekTab.setOnClickListener(clickListener);
        newTab.setOnClickListener(clickListener);
        totalTab.setOnClickListener(clickListener);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
    }


    @Override
    public void onLoadMore(RefreshLayoutState state) {
        super.onLoadMore(state);
    }

    /**
     * Requests the list again for the type the presenter currently holds.
     */
    @Override
    public void onRefresh(RefreshLayoutState state) {
        super.onRefresh(state);
        presenter.loadRanks(presenter.getType());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The clear is needed because the presenter's callback appends to rankList instead of
     * replacing it; without it, the old type's entries would stay ahead of the new ones. The list
     * is hidden, then shown again only when the type matches one of the three tabs. Example: type
     * total selects totalTab and shows the list; an unmatched type leaves it INVISIBLE.
     */
    public final void updateTabState() {
        presenter.getRanks2().clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        weekTab.setSelected(false);
        newTab.setSelected(false);
        totalTab.setSelected(false);

        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.equals(presenter.getType(), RankingPresenter.TYPE_WEEK)) {
            weekTab.setSelected(true);
            newTab.setSelected(false);
            totalTab.setSelected(false);

            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }

        } else if (TextUtils.equals(presenter.getType(), RankingPresenter.TYPE_NEW)) {
            weekTab.setSelected(false);
            newTab.setSelected(true);
            totalTab.setSelected(false);

            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }

        } else if (TextUtils.equals(presenter.getType(), RankingPresenter.TYPE_TOTAL)) {
            weekTab.setSelected(false);
            newTab.setSelected(false);
            totalTab.setSelected(true);

            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

    }
}
