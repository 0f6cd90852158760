package charm;

import com.pelsaro.userdetail.R;

import app.fortune.FortuneLevelAdapter;
import app.fortune.FortuneLevelPresenter;

/**
 * The charm levels: the fortune page's rows in the charm page's row layout.
 */
public class CharmLevelAdapter extends FortuneLevelAdapter {

    public CharmLevelAdapter(FortuneLevelPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutRes() {
        // Everything but the row layout comes from FortuneLevelAdapter.
        return R.layout.item_charm_level;
    }
}
