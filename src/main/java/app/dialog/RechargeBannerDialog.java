/*
 * Shows recharge banners in an auto-sliding ViewPager with a page indicator and a button that
 * opens the recharge URL. A Timer fires BannerTask on its own thread. The task only posts a
 * message to handler, which advances the pager on the handler's thread unless the user is touching
 * it. Back presses and outside taps cannot cancel the dialog. The click listener sets closed,
 * stops the timer and clears pending messages before dismissing.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.braletia.chatinput.indicator.CirclePageIndicator;
import com.app.model.protocol.bean.Recharge;
import com.bravatro.pelsaro.R;

import java.util.Timer;
import java.util.TimerTask;

import app.chat.dialog.BannerPagerAdapter;
import app.dialog2.BaseActivityDialog;
import app.view2.BaseView;
import app.ui2.SafeClickListener;
import app.presenter2.DataPresenter;

public class RechargeBannerDialog extends BaseActivityDialog {
    /**
     * Holds the Handler so the timer thread never touches views itself. The callback does not
     * inspect the message's what value.
     */
    public class BannerTask extends TimerTask {
        public Handler handler;

        public BannerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendEmptyMessage(4097);
        }
    }

    public ViewPager bannerPager;
    public int currentPage;
    public BannerPagerAdapter bannerAdapter;
    public CirclePageIndicator pageIndicator;
    public Recharge recharge;


    public RechargeBannerDialog(Context context, Recharge recharge) {
        this(context, R.style.dialog, recharge);
    }

    public RechargeBannerDialog(Context context, int themeResId, Recharge recharge) {
        super(context, themeResId);
        setContentView(R.layout.dialog_vip_link_web);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        bannerPager = findViewById(R.id.vp_banner);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_link_web).setOnClickListener(clickListener);
        pageIndicator = findViewById(R.id.cpi);
        this.recharge = recharge;
        this.bannerAdapter = new BannerPagerAdapter(recharge.getBanners(), getContext());
        bannerPager.setAdapter(bannerAdapter);
        pageIndicator.setViewPager(bannerPager);

        // When banner_first_selected is -1, the pager starts at banner_selected and sliding begins
        // at once. Otherwise the first-selected banner is shown for 5000 ms before the pager jumps
        // to banner_selected and starts sliding.
        if (this.recharge.getBanner_first_selected() == -1) {
            bannerPager.setCurrentItem(this.recharge.getBanner_selected());
            scheduleSlide();
        } else {
            bannerPager.setCurrentItem(this.recharge.getBanner_first_selected());
            // This Runnable goes to a separate Handler, so removeCallbacksAndMessages on handler
            // does not drop it. The closed check keeps it from restarting the slide after the
            // dialog is closed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (closed) {
                        return;
                    }
                    bannerPager.setCurrentItem(recharge.getBanner_selected());
                    scheduleSlide();
                }
            }, 5000);
        }

        bannerPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // ACTION_DOWN and ACTION_MOVE pause auto-sliding, and ACTION_UP resumes it.
                // Returning false leaves the swipe itself to the pager.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    touching = true;
                } else if (action == MotionEvent.ACTION_UP) {
                    touching = false;
                }
                return false;
            }
        });
    }


    /**
     * A cancelled Timer cannot be reused, so a new one is made when the field is null. A TimerTask
     * can be scheduled only once, so any previous task is cancelled and replaced. The first tick
     * comes after 5000 ms, then one every 5000 ms.
     */
    public final void scheduleSlide() {
        if (timer == null) {
            timer = new Timer();
        }
        if (bannerTask != null) {
            bannerTask.cancel();
        }
        bannerTask = new BannerTask(handler);
        if (timer != null) {
            timer.schedule(bannerTask, 5000, 5000);
        }
    }

    /**
     * Has no view. It is used only to reach getCache().openUrl for the recharge URL.
     */
    public DataPresenter provider = new DataPresenter() {
        @Override
        public BaseView getView() {
            return null;
        }
    };

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_link_web) {
                provider.getCache().openUrl(recharge.getRecharge_url());
            }
            closed = true;
            if (bannerTask != null) {
                bannerTask.cancel();
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            handler.removeCallbacksAndMessages(null);
            dismiss();
        }
    };


    /**
     * Although declared after the constructor, these fields are initialized before its body runs,
     * right after the superclass constructor returns.
     */
    public Timer timer = new Timer();
    public BannerTask bannerTask;
    public boolean touching = false;
    private boolean closed = false;
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!touching) {
                currentPage = bannerPager.getCurrentItem();
                if (bannerAdapter.pageCount == 0) {
                    return false;
                }
                // Wraps to the first page: with pageCount 3 and current item 2, (2 + 1) % 3 gives
                // 0. The earlier return for zero pages avoids a division by zero here.
                currentPage = (currentPage + 1) % bannerAdapter.pageCount;
                bannerPager.setCurrentItem(currentPage);
            }
            return true;
        }
    });

}
