/*
 * Shows a dialog anchored to the bottom of the screen with a total ranking of two kinds, fortune
 * and charm, switched by two tabs. A TotalRankPresenter holds the rank type, the loaded list and
 * the page info. The constructor sets up the window and list, adds a header for the top three, and
 * requests the first page of the current type. A tab click stores the new type, clears the list
 * and restyles the views, then reloads. Each data change fills the three medal slots from the
 * first three entries and redraws the adapter; tapping a medal avatar opens that user's detail
 * page unless they share the current user's sex.
 */
package com.pelsaro.ranks.totallist;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ServiceHolder;
import app.dialog2.BaseActivityDialog;
import app.listener.RefreshLoadListener;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.refresh.RefreshLayoutState;

import com.braletia.shape.AnsenConstraintLayout;
import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenLinearLayout;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.UserTotal;
import com.pelsaro.ranks.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import totalrank.RankAdapter;
import totalrank.RankingDataView;
import totalrank.TotalRankPresenter;

import java.util.List;

public class TotalListDialog extends BaseActivityDialog implements RankingDataView, RefreshLoadListener {
    public View headerView;
    public SwipeRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public TotalRankPresenter presenter;
    public RankAdapter rankAdapter;
    public TextView charmTab;
    public TextView fortuneTab;
    public ImageLoadPresenter avatarLoader;
    public ImageView goldMedalImage;
    public ImageView silverMedalImage;
    public ImageView bronzeMedalImage;
    public AnsenImageView backgroundImage;
    public AnsenTextView bronzeAge;
    public AnsenTextView goldAge;
    public AnsenTextView silverAge;
    public TextView bronzeNickname;
    public TextView goldNickname;
    public TextView silverNickname;
    public AnsenTextView bronzeCharm;
    public AnsenTextView goldCharm;
    public AnsenTextView silverCharm;
    public AnsenConstraintLayout bodyLayout;
    public AnsenLinearLayout bottomLayout;

    public TotalListDialog(Context context) {
        this(context, R.style.bottom_dialog);
    }

    /**
     * The window spans the full screen width, is sized to its content and sits at the bottom edge;
     * pressing back or touching outside closes it.
     */
    public TotalListDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_totallist);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        charmTab = (TextView)findViewById(R.id.tv_charm);
        fortuneTab = (TextView)findViewById(R.id.tv_fortune);
        bottomLayout = (AnsenLinearLayout)findViewById(R.id.ll_bottom);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerview);

        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pull-to-refresh is switched off, so only load-more at the bottom is active, and it calls
        // onLoadMore.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        // The header and adapter are set up before the first request below, so the medal views
        // exist by the time onDataChanged fills them.
        initHeader();

        // Fortune is marked as the starting tab, while the first request uses whatever type the
        // presenter already holds.
        fortuneTab.setSelected(true);
        charmTab.setOnClickListener(clickListener);
        fortuneTab.setOnClickListener(clickListener);
        presenter.refreshRanking(presenter.getRankType());
    }

    /**
     * Medal avatars get this listener in updateMedalViews only when their entry exists, and their
     * branches map gold, silver and bronze to indices 0, 1 and 2.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_root) {
                dismiss();
            } else if (id == R.id.tv_fortune) {
                // The type is stored first because both updateTabSelection and the reload read it
                // back from the presenter.
                presenter.setRankType(TotalRankPresenter.TYPE_FORTUNE);
                updateTabSelection();
                presenter.refreshRanking(presenter.getRankType());
            } else if (id == R.id.tv_charm) {
                presenter.setRankType(TotalRankPresenter.TYPE_CHARM);
                updateTabSelection();
                presenter.refreshRanking(presenter.getRankType());
            } else if (id == R.id.iv_gold_medal) {
                onRankItemClicked(0);
            } else if (id == R.id.iv_silver_medal) {
                onRankItemClicked(1);
            } else if (id == R.id.iv_bronze_medal) {
                onRankItemClicked(2);
            }
        }
    };

    /**
     * The list is cleared and the adapter notified first, so rows of the old type don't show under
     * the new tab while the reload runs. Both tabs are then deselected and the list hidden, and
     * the type decides the rest. Charm marks the body, background, bottom bar and charm tab as
     * selected. Fortune clears the first three and selects the fortune tab. A type equal to
     * neither leaves the list invisible and no tab selected.
     */
    public final void updateTabSelection() {
        presenter.getRankList().clear();
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
        fortuneTab.setSelected(false);
        charmTab.setSelected(false);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
        if (bodyLayout != null) {
            if (TextUtils.equals(presenter.getRankType(), TotalRankPresenter.TYPE_FORTUNE)) {
                bodyLayout.setSelected(false);
            } else if (TextUtils.equals(presenter.getRankType(), TotalRankPresenter.TYPE_CHARM)) {
                bodyLayout.setSelected(true);
            }
        }
        if (backgroundImage != null) {
            if (TextUtils.equals(presenter.getRankType(), TotalRankPresenter.TYPE_FORTUNE)) {
                backgroundImage.setSelected(false);
            } else if (TextUtils.equals(presenter.getRankType(), TotalRankPresenter.TYPE_CHARM)) {
                backgroundImage.setSelected(true);
            }
        }
        if (TextUtils.equals(presenter.getRankType(), TotalRankPresenter.TYPE_FORTUNE)) {
            bottomLayout.setSelected(false);
            fortuneTab.setSelected(true);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(presenter.getRankType(), TotalRankPresenter.TYPE_CHARM)) {
            bottomLayout.setSelected(true);
            charmTab.setSelected(true);
            fortuneTab.setSelected(false);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called with 0, 1 or 2 from the medal avatars. An empty list returns at once, as after a tab
     * switch has cleared it. An entry with the same sex as the current user is ignored, so only
     * users of a different sex open. Before the detail page opens, the preference open is set to
     * group.
     */
    public final void onRankItemClicked(int index) {
        List<UserTotal> list = presenter.getRankList();
        if (list == null || list.isEmpty()) {
            return;
        }
        UserTotal userTotal = list.get(index);
        if (userTotal == null) {
            return;
        }
        if (userTotal.getSex() == presenter.getUser().getSex()) {
            return;
        }
        ServiceHolder.getAppHelper().putPreference("open", "group");
        presenter.getAppController().openUserDetailPage(userTotal.getId());
    }

    @Override
    public void onDataChanged(boolean hasReset) {
        // Stops any refresh spinner, then ends load-more, marking no more data when the
        // presenter's page info says the last page was reached.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            if (presenter.getPageInfo().isLastPaged()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // The medal header is refilled from the new list before the adapter redraws the rows
        // beneath it.
        if (recyclerView != null) {
            updateMedalViews();
        }

        if(rankAdapter!=null){
            rankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the same end-of-loading step as onDataChanged, but takes the last-page flag as an
     * argument and leaves the medals and adapter alone.
     */
    public void finishLoading(boolean isLastPage){
        super.requestDataFinish();
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            if(isLastPage){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        finishLoading(presenter.getPageInfo().isLastPaged());

    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created once and reused, while the avatar loader is replaced by a new
        // ImageLoadPresenter on each call.
        if (presenter == null) {
            presenter = new TotalRankPresenter(this);
        }
        avatarLoader = new ImageLoadPresenter(-1);
        return presenter;
    }

    @Override
    public void onLoadMore(RefreshLayoutState refreshLayoutState) {
        // Both load paths pass the current rank type, so paging continues in whichever ranking the
        // tabs last selected.
        presenter.loadMoreRanking(presenter.getRankType());
    }

    @Override
    public void onRefresh(RefreshLayoutState refreshLayoutState) {
        presenter.refreshRanking(presenter.getRankType());
    }

    /**
     * Inflating with the list as parent but not attaching gives the header layout params that suit
     * the list; addHeaderView then places it above the rows. The adapter receives the presenter,
     * from which it reads the ranking rows.
     */
    public final void initHeader() {
        headerView = LayoutInflater.from(getContext()).inflate(
                R.layout.header_groupchat_rank_new, recyclerView, false);
        bodyLayout = (AnsenConstraintLayout) headerView.findViewById(R.id.rl_body);
        backgroundImage = (AnsenImageView)headerView.findViewById(R.id.iv_bg);
        goldMedalImage = (ImageView)headerView.findViewById(R.id.iv_gold_medal);
        silverMedalImage = (ImageView)headerView.findViewById(R.id.iv_silver_medal);
        bronzeMedalImage = (ImageView)headerView.findViewById(R.id.iv_bronze_medal);
        bronzeAge = (AnsenTextView)headerView.findViewById(R.id.tv_bronze_medal_age);
        goldAge = (AnsenTextView)headerView.findViewById(R.id.tv_gold_medal_age);
        silverAge = (AnsenTextView)headerView.findViewById(R.id.tv_silver_medal_age);
        bronzeNickname = (TextView)headerView.findViewById(R.id.tv_bronze_medal_nickname);
        goldNickname = (TextView)headerView.findViewById(R.id.tv_gold_medal_nickname);
        silverNickname = (TextView)headerView.findViewById(R.id.tv_silver_medal_nickname);
        bronzeCharm = (AnsenTextView)headerView.findViewById(R.id.tv_bronze_medal_charm_value);
        goldCharm = (AnsenTextView)headerView.findViewById(R.id.tv_gold_medal_charm_value);
        silverCharm = (AnsenTextView)headerView.findViewById(R.id.tv_silver_medal_charm_value);
        LinearLayout gold = (LinearLayout) headerView.findViewById(R.id.ll_gold);
        LinearLayout silver = (LinearLayout) headerView.findViewById(R.id.ll_silver);
        LinearLayout bronze = (LinearLayout) headerView.findViewById(R.id.ll_bronze);


        recyclerView.addHeaderView(headerView);
        rankAdapter = new RankAdapter(presenter);
        recyclerView.setAdapter(rankAdapter);
    }

    // Fills the header with the first three entries of the ranking
    public final void updateMedalViews() {
        // Every slot is reset to hidden views and the placeholder nickname first, so entries from
        // a longer earlier list don't linger. Example: after a list of 3 and then a list of 1,
        // only gold is refilled, and silver and bronze show the placeholder.
        List<UserTotal> list = presenter.getRankList();
        goldMedalImage.setVisibility(View.GONE);
        silverMedalImage.setVisibility(View.GONE);
        bronzeMedalImage.setVisibility(View.GONE);
        bronzeNickname.setText("虚位以待");
        silverNickname.setText("虚位以待");
        goldNickname.setText("虚位以待");
        goldAge.setVisibility(View.GONE);
        silverAge.setVisibility(View.GONE);
        bronzeAge.setVisibility(View.GONE);
        goldCharm.setVisibility(View.GONE);
        silverCharm.setVisibility(View.GONE);
        bronzeCharm.setVisibility(View.GONE);
        // A null list leaves all three slots in the reset state.
        if (list == null) {
            return;
        }
        // Each slot fills only when the list is long enough: size 2 fills gold and silver and
        // leaves bronze empty. An empty slot's image stays GONE, so it can't be tapped through to
        // onRankItemClicked.
        if (list.size() > 0) {
            UserTotal goldMedal = list.get(0);
            goldMedalImage.setVisibility(View.VISIBLE);
            avatarLoader.loadImageCached(goldMedal.getAvatar_url(), goldMedalImage);
            goldNickname.setText(goldMedal.getNickname());
            goldAge.setVisibility(View.VISIBLE);
            // Appending an empty string turns the value into text for setText; the amount is shown
            // in the charm view the same way.
            goldAge.setText(goldMedal.getAge() + "");
            goldCharm.setVisibility(View.VISIBLE);
            goldAge.qr(goldMedal.isMan(), true);
            goldCharm.setText(goldMedal.getAmount() + "");
            goldMedalImage.setOnClickListener(clickListener);
        }
        if (list.size() > 1) {
            UserTotal silverMedal = list.get(1);
            silverMedalImage.setVisibility(View.VISIBLE);
            avatarLoader.loadImageCached(silverMedal.getAvatar_url(), silverMedalImage);
            silverNickname.setText(silverMedal.getNickname());
            silverAge.setVisibility(View.VISIBLE);
            silverCharm.setVisibility(View.VISIBLE);
            silverAge.setText(silverMedal.getAge() + "");
            silverAge.qr(silverMedal.isMan(), true);
            silverCharm.setText(silverMedal.getAmount() + "");
            silverMedalImage.setOnClickListener(clickListener);
        }
        if (list.size() > 2) {
            UserTotal bronzeMedal = list.get(2);
            bronzeMedalImage.setVisibility(View.VISIBLE);
            avatarLoader.loadImageCached(bronzeMedal.getAvatar_url(), bronzeMedalImage);
            bronzeNickname.setText(bronzeMedal.getNickname());
            bronzeAge.setVisibility(View.VISIBLE);
            bronzeCharm.setVisibility(View.VISIBLE);
            bronzeAge.setText(bronzeMedal.getAge() + "");
            bronzeAge.qr(bronzeMedal.isMan(), true);
            bronzeCharm.setText(bronzeMedal.getAmount() + "");
            bronzeMedalImage.setOnClickListener(clickListener);
        }
    }
}
