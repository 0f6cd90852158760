/*
 * Runs the launch screen: fetches the client configuration, applies it, then moves to the main
 * screen no sooner than a minimum splash time after construction. start requests the config and
 * schedules a 5-second timer. If no good server reply has cancelled the timer by then, it applies
 * the config cached on disk. Whichever path reaches toMain3 first wins; the finished flag makes
 * later calls to applyConfig and toMain3 return early. Empty replies retry every 500 ms while the
 * network is usable; otherwise they wait for a network callback registered under "auth".
 */
package app.presenter2;

import android.os.Handler;
import android.text.TextUtils;

import com.app.core.R;
import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.ThirdAuth;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.SPManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.api.AppApi;
import app.api.PaymentApi;
import json.JsonUtil;
import app.loading.LoadingDialog;
import app.update.NetCallback;
import app.view2.BaseView;
import threading.ThreadManager;
import ui.LauncherView;

public class LauncherPresenter extends DataPresenter {
    public LauncherView view;
    public PaymentApi api;
    public long startTime = 0;
    /**
     * Minimum splash time in milliseconds, measured from startTime; toMain3 raises it to 2000 in
     * debug builds.
     */
    public long splashDelay = 1200;

    public Handler handler = null;
    public Timer cacheTimer = null;
    /**
     * Set once by toMain3 so navigation happens at most once; applyConfig checks it so a config
     * arriving late is ignored.
     */
    public boolean finished = false;

    public LauncherPresenter(LauncherView view) {
        this.view = view;
        startTime = System.currentTimeMillis();
        if (api == null) {
            this.api = AppApi.getPaymentApi();
        }
        if (cacheTimer != null) {
            cacheTimer.purge();
            cacheTimer.cancel();
        }
        cacheTimer = new Timer();
    }

    public final void postDelayed(Runnable task, long delay) {
        if (handler == null) {
            // new Handler() binds to the Looper of the calling thread, so the first caller of
            // postDelayed decides where delayed tasks run.
            handler = new Handler();
        }
        handler.postDelayed(task, delay);
    }

    public final void toMain3() {
        if (finished) {
            return;
        }
        finished = true;
        if (RuntimeData.getInstance().getAppConfig().getDebug()) {
            splashDelay = 2000;
        }
        // Example: with the default 1200 ms, if 400 ms have passed since construction, the main
        // screen opens after another 800 ms; after 1500 ms it opens at once.
        long interval = System.currentTimeMillis() - startTime;
        if (interval > splashDelay) {
            view.toMain();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.toMain();
                }
            }, splashDelay - interval);
        }
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public boolean isLoggedIn() {
        return RuntimeData.getInstance().getLoginStatus();
    }

    /**
     * synchronized together with the finished check, so the timer path and the server path cannot
     * both apply a config; the timer path posts to the main executor before calling this.
     */
    public final synchronized void applyConfig(ClientConfigP config) {
        if (finished) {
            return;
        }
        config.loadPlugins();
        getRequestManager().putPreference("auth_version", config);
        if (RuntimeData.getInstance().urlManager != null) {
            RuntimeData.getInstance().urlManager.replaceDomain(config.getDomains());
        }

        List<ThirdAuth> auths = config.getThird_auths();
        if (auths != null) {
            for (int i = 0; i < auths.size(); i++) {
                ThirdAuth thirdAuth = auths.get(i);
                if (thirdAuth != null) {
                    // Only the first entry named "weixin" is considered. The loop stops there even
                    // when its app id or secret is empty, in which case the existing WeChatConfig
                    // is kept.
                    if ("weixin".equals(thirdAuth.getThird_name())) {
                        if (!TextUtils.isEmpty(thirdAuth.app_id) && !TextUtils.isEmpty(thirdAuth.app_secret)) {
                            AppConfig.WeChatConfig weChatConfig = new AppConfig.WeChatConfig(thirdAuth.getApp_id(), thirdAuth.getApp_secret());
                            RuntimeData.getInstance().getAppConfig().weChatConfig = weChatConfig;
                            MLog.e("rowan", "LauncherPresenter " + thirdAuth.getThird_name());
                        }
                        break;
                    }
                }
            }
        }
        toMain3();
    }

    public void start() {
        MLog.i("kiran", "start");
        fetchConfig();
        // fall back to the cached config if the server has not answered in time
        cacheTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                final ClientConfigP clientConfigP = readCachedConfig();
                MLog.i("launcher", "use cache");
                if (clientConfigP != null) {
                    ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            applyConfig(clientConfigP);
                        }
                    });
                }
            }
        }, 5000);
    }

    /**
     * Returns null when the file is missing or empty, or when reading or parsing throws; the start
     * timer treats null as no cache. The file is read in a single call into a buffer sized from
     * its length.
     */
    public final ClientConfigP readCachedConfig() {
        File file = new File(FileUtil.getPrivatePath() + "/config.dat");
        FileInputStream fis = null;
        String ret = null;
        ClientConfigP config = null;

        try {
            if (!file.exists())
                return null;
            fis = new FileInputStream(file);
            int len = (int) file.length();
            MLog.i("launch", "len:" + len);
            if (len > 0) {
                byte[] buffer = new byte[len];
                fis.read(buffer, 0, len);
                ret = new String(buffer);
                MLog.i("launch", ret);
                config = JsonUtil.parseObject(ret, ClientConfigP.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (Exception e) {
                }
        }

        return config;
    }

    public final void writeCachedConfig(ClientConfigP config) {
        File file = new File(FileUtil.getPrivatePath() + "/config.dat");
        // A null config deletes the cache; fetchConfig passes null for auth-version configs, so
        // those are not reused on a later launch.
        if (config == null) {
            MLog.i("launch", "delete cache");
            file.delete();
            return;
        }
        String ret = JsonUtil.toJSONString(config);
        MLog.i("launch", "add cache:" + ret);
        FileOutputStream fos = null;
        try {
            if (file.exists())
                file.delete();
            file.getParentFile().mkdirs();
            file.createNewFile();
            fos = new FileOutputStream(file, false);
            byte[] buffer = ret.getBytes();
            MLog.i("launch", "len:" + buffer.length);
            fos.write(buffer);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchConfig() {
        api.fetchClientConfig(new RequestDataCallback<ClientConfigP>(false, true, this) {
            @Override
            public void dataCallback(ClientConfigP config) {
                // A null reply retries after 500 ms when the network is marked usable. Otherwise
                // it registers to refetch when the network returns and tells the view.
                if (config == null) {
                    if (RuntimeData.getInstance().isNetUsable) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fetchConfig();
                            }
                        }, 500);

                    } else {
                        RuntimeData.getInstance().registerNetCallback("auth", new NetCallback() {
                            @Override
                            public void netCallback() {
                                fetchConfig();
                            }
                        });
                        view.netUnable();
                    }
                } else {
                    if (config.getError() == 0) {
                        // Cancelling the timer stops the cached fallback; if the fallback already
                        // ran, finished makes applyConfig return early.
                        cacheTimer.cancel();
                        writeCachedConfig(config.isIs_auth_version() ? null : config);
                        applyConfig(config);
                    } else {
                        // A server error stores an empty config under auth_version and goes to the
                        // main screen without applying anything; toMain3 sets finished, so a later
                        // timer run does nothing.
                        getRequestManager().putPreference("auth_version", new ClientConfigP());
                        toMain3();
                    }
                }
            }

            @Override
            public void onRetry(boolean retry_over, String url) {
                // While the permission dialog is showing, the retry is dropped entirely, including
                // the super call.
                if (view.isPermissionDialogShown()) {
                    return;
                }
                if (!LoadingDialog.isLoadingShowing()) {
                    view.showProgress(R.string.loading, false, true);
                }
                super.onRetry(retry_over, url);
            }
        });
    }

    public boolean isProfileComplete() {
        return SPManager.getInstance().getBoolean("complete_profile", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the network callback that fetchConfig may have registered under the same key.
        RuntimeData.getInstance().unRegisterNetCallback("auth");
    }
}
