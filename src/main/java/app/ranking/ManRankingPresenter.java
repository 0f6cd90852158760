package app.ranking;

/**
 * The wealth (fortune) ranking: the same list and paging as the charm ranking, loaded from the
 * fortune list.
 */
public class ManRankingPresenter extends RankingPresenter {

    public ManRankingPresenter(RankingView view) {
        super(view);
    }

    /**
     * Only the source differs from the charm ranking: the totals are fetched by the given type
     * name.
     */
    @Override
    public void loadRanks(String type) {
        rankApi.fetchTotalsByName(type, callback);
    }
}
