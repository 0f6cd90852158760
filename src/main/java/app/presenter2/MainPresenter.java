/*
 * Drives the main screen. It subscribes to "interaction" messages when constructed and
 * unsubscribes in onDestroy. It registers for push tokens using keys from the stored client config
 * and uploads each token it receives. It turns app URLs into dialog lookups or settings-handled
 * links. Tab menus come from the same client config and can be indexed by code in tabMenus. Dialog
 * replies pass through the shared checkCallbackData before a dialog or call screen is shown.
 */
package app.presenter2;

import android.content.Context;
import android.text.TextUtils;

import app.api.AppApi;
import app.api.PaymentApi;
import app.api.VideoCallApi;
import app.event.MessageListener;
import app.event.MessageManager;
import app.pushapi.TokenCallback;
import push.PushManager;
import push.PushOptions;
import app.view2.BaseView;
import ui.MainView;
import util.RomUtil;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.ClientUrl;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.PushContext;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.MLog;
import com.app.util.WLog;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends DataPresenter implements MessageListener {

    public MainView view;
    public PaymentApi commonService;
    /**
     * Resolved by the field initialiser, before the constructor body runs.
     */
    public VideoCallApi dialogService = AppApi.getCallApi();
    /**
     * Null until buildTabMenuMap runs. It is a Hashtable, which rejects null keys, so codes are
     * checked with isEmpty before insertion.
     */
    public Map<String, TabMenu> tabMenus;

    /**
     * 初始化presenter
     */
    public MainPresenter(MainView view) {
        // The subscription starts as soon as the presenter is constructed, before init; onDestroy
        // unsubscribes by this class.
        MessageManager.getInstance().subscribe(MainPresenter.class, "interaction", false, this);

        this.view = view;
        this.commonService = AppApi.getPaymentApi();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        //检查长链接是否正常
        MessageManager.getInstance().reconnectIfNeeded();
        getRequestManager().setNetworkEnabled(false);
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * 上传token到服务器
     */
    public final void uploadToken(String token) {
        // A null or empty token is not sent.
        if (!TextUtils.isEmpty(token)) {
            AppApi.getUserApi().submitByName(
                    token, new RequestDataCallback<GeneralResultP>() {
                        @Override
                        public void dataCallback(GeneralResultP obj) {
                            // The reply only goes through the callback's inherited handling;
                            // nothing is shown to the user.
                            super.dataCallback(obj);
                        }//end dataCallback
                    });
        }
    }

    /**
     * 初始化推送
     */
    public void initPush() {
        ClientConfigP config = getClientConfig();
        // Without a stored client config or push context, no push registration happens.
        if (null == config) {
            return;
        }

        PushContext context = config.getPush_context();
        if (context != null) {
            PushOptions options = new PushOptions(MLog.debug);

            // MIUI and Flyme get an app id plus key, and OPPO gets a key plus secret. Other ROMs
            // register without keys set here.
            if (RomUtil.isMiui() || RomUtil.isFlyme()) {
                options.setIdAndKey(context.getApp_id(), context.getApp_key());
            } else if (RomUtil.isOppo()) {
                options.setKeyAndSecret(context.getApp_key(), context.getApp_secret());
            }

            // The token arrives later in onToken and is uploaded from there.
            PushManager.getInstance().register(RuntimeData.getInstance().getContext(), new TokenCallback() {
                @Override
                public void onToken(String token) {
                    WLog.i("tebrin", "token received");
                    uploadToken(token);
                }//end onToken
            }, options);
        }//end if
    }

    @Override
    public void onMessages(String tag, List messages) {
        // Only the first message of a non-empty "interaction" batch is read. It must be an
        // InterAction, or the cast throws.
        if (messages != null && messages.size() != 0 && TextUtils.equals(tag, "interaction")) {
            InterAction interaction = (InterAction) messages.get(0);
            MLog.i("tebrin", interaction.toString());
            if (interaction.isFeedNotice()) {
                // The count is stored under show_dynamic_notice_count before the integer 16 is
                // posted, so subscribers can read the new value.
                getRequestManager().putPreference("show_dynamic_notice_count", interaction.getNum());
                EventBus.getDefault().post(16);
            }
        }
    }

    @Override
    public void onMessageStatus(int statuts) {
    }

    public final void showDialogDetail(String url) {
        ClientUrl url1 = new ClientUrl(url);
        // The id query parameter of the URL selects the dialog to fetch.
        final String id = url1.getQuery("id");

        dialogService.fetchDialog(id, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(AgoraDialog object) {
                if (checkCallbackData(object, true)) {
                    // After the shared check, error_code 0 shows the dialog and any other code
                    // shows error_reason. A reverse dialog is shown as a call only when isFull is
                    // true; otherwise nothing appears.
                    if (object.getError_code() == 0) {
                        WLog.i("tebrin", "dialogDetail " + object.toString());
                        if (object.isDialogReverse()) {
                            if (object.isFull()) {
                                AppApi.getAppServiceImpl().showAgoraCall(object);
                            }
                        } else {
                            AppApi.getAppServiceImpl().showAgoraDialog(object);
                        }
                    } else {
                        view.showToast(object.getError_reason());
                    }
                }
            }
        });
    }

    public void sendCommonRequest(String url, String orderNo) {
        commonService.confirmOrder(url, orderNo, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {

            }
        });
    }

    public List<TabMenu> getTabMenus() {
        ClientConfigP config = getClientConfig();
        if (null == config) {
            return null;
        }
        return config.getMain_menus();
    }

    public void handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.startsWith("app://dialogs/detail")) {
            showDialogDetail(url);
        } else {
            showToast2(url);
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, clearing router callbacks and cancelling request callbacks
        // before the message subscription is removed.
        super.onDestroy();
        MessageManager.getInstance().unsubscribeClass(MainPresenter.class);
    }

    public void buildTabMenuMap() {
        // The map is reused across calls, so earlier entries remain, and a repeated code replaces
        // the previous menu.
        if (null == tabMenus) {
            tabMenus = new Hashtable<>();
        }

        // Each getTabMenus call here reads the client config again.
        if (getTabMenus() != null && !getTabMenus().isEmpty()) {
            for (TabMenu i : getTabMenus()) {
                if (!TextUtils.isEmpty(i.getCode())) {
                    tabMenus.put(i.getCode(), i);
                }//end if
            }//end for
        }//end if
    }
}
