package app.presenter2;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.FishesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Fish;

import app.api.ServiceHolder;
import app.api.UserApi;
import app.api.AppApi;
import threading.ThreadManager;
import app.view2.AdCallback;
import app.view2.BaseView;

/**
 * 小鱼广告
 */
public class FishPresenter extends DataPresenter {

    public UserApi api;
    public String click_from;
    public AdCallback view;

    public FishPresenter(AdCallback view) {
        this.view = view;
        if (api == null) {
            this.api = AppApi.getUserApi();
        }
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void loadAds(int device, String from) {
        api.fetchFishes(device, from, new RequestDataCallback<FishesP>() {
            @Override
            public void dataCallback(final FishesP respond) {
                super.dataCallback(respond);
                if (respond != null && respond.isErrorNone()) {
                    if (view == null) {
                        return;
                    }
                    // The view callbacks are dispatched through ThreadManager's general executor,
                    // not the main executor used elsewhere, so the view is called from a different
                    // thread than the one that delivered the response.
                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (respond.getPop() != null && respond.getPop().size()!=0) {//弹出
                                view.onAdDialog(respond.getPop().get(0));
                            }
                            // The banner list is passed even when null or empty, unlike the pop-up
                            // and float lists, which are checked for entries first.
                            view.onAdBanner(respond.getTop());
                            if (respond.getFloat_window() != null && respond.getFloat_window().size()!=0) {//悬浮框
                                view.onAdFloat(respond.getFloat_window().get(0));
                            }
                        }
                    });
                }
            }

        });
    }


    public void setClickFrom(String from) {
        click_from = from;
    }

    /** 广告点击 */
    public void onFishClick(Fish fishAD) {
        // Only install-style actions are saved, under the apk_fish_click key, with click_from
        // attached; if setClickFrom was never called, that value is null.
        if (fishAD.getAction().startsWith("apk://") || fishAD.getAction().startsWith("apks://")) {
            fishAD.setClick_from(click_from);
            ServiceHolder.getAppHelper().putPreference("apk_fish_click", fishAD);
        }
        showToast2(fishAD.getAction());
        api.submitFeedback(String.valueOf(fishAD.getId()), click_from, "click", new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP respond) {
                super.dataCallback(respond);
            }
        });
    }

}
