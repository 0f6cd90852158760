/*
 * Queues gift messages and shows them in banner slots inside a vertical column that is moved into
 * the current container. addGiftMessage either bumps the combo of a visible banner of the same
 * gift, or queues the message and restarts a tick on the main looper. On each tick, update clears
 * expired banners and fills free slots from the queue. release clears the banners and the queue.
 */
package com.bravatro.giftanim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.app.model.protocol.bean.Gift;

import java.util.LinkedList;

import qt.GiftMessage;

/**
 * Shows gift banners ({@link GiftAnimView}) one above the other in the page's gift container, at
 * most two at a time: a gift like one on screen adds a combo hit to that banner, others wait their
 * turn; a banner goes once it expires. The callback decides the container (when a gift is taken
 * from the queue) and handles a tap on a banner.
 */
public class GiftAnimationController {
    public static final int MAX_BANNERS = 2;
    /**
     * Delay between two runs of update while banners are up or gifts wait, so a banner may stay up
     * to 300 ms past its expiry.
     */
    public static final long TICK_MS = 300;

    public final Context context;
    public final LinkedList<GiftMessage> queue = new LinkedList<>();
    public final GiftAnimView[] banners = new GiftAnimView[MAX_BANNERS];
    public final Handler handler = new Handler(Looper.getMainLooper());
    public GiftAnimCallback callback;
    public ViewGroup container;
    public LinearLayout bannerColumn;
    /**
     * Once release sets it, it is never cleared, so addGiftMessage and the tick do nothing from
     * then on.
     */
    public boolean released;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (released) {
                return;
            }
            update();
            // The chain stops when nothing waits or shows; addGiftMessage starts it again.
            if (!queue.isEmpty() || anyBannerShown()) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public GiftAnimationController(Context context) {
        this.context = context;
    }

    public void setCallback(GiftAnimCallback callback) {
        this.callback = callback;
    }

    public void setContainer(ViewGroup container) {
        moveTo(container);
    }

    public void setPreviewContainer(ViewGroup container) {
        moveTo(container);
    }

    /** Puts the column of banners into the container (taking it out of the one before). */
    public final void moveTo(ViewGroup newContainer) {
        // A null or unchanged container leaves the column where it is.
        if (newContainer == null || newContainer == container) {
            return;
        }
        container = newContainer;
        if (bannerColumn == null) {
            bannerColumn = new LinearLayout(newContainer.getContext());
            bannerColumn.setOrientation(LinearLayout.VERTICAL);
        }
        // A view can have only one parent, so the column is taken out of its old container before
        // it is added to the new one.
        ViewParent parent = bannerColumn.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(bannerColumn);
        }
        newContainer.addView(bannerColumn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public synchronized void addGiftMessage(GiftMessage message) {
        if (released || message == null) {
            return;
        }
        for (GiftAnimView banner : banners) {
            // Only a visible banner counts; a matching gift bumps its combo and update time and is
            // not queued.
            if (banner != null && banner.getVisibility() == View.VISIBLE && banner.isSameGift(message)) {
                banner.getAnimMessage().addCombo();
                banner.getAnimMessage().setUpdateTime(System.currentTimeMillis());
                return;
            }
        }
        queue.add(message);
        // Removing first keeps a single tick chain, and posting runs update soon instead of after
        // a full tick.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private boolean anyBannerShown() {
        for (GiftAnimView banner : banners) {
            if (banner != null && banner.getAnimMessage() != null) {
                return true;
            }
        }
        return false;
    }

    /** Takes expired banners down and shows waiting gifts in free slots. */
    public final synchronized void update() {
        for (GiftAnimView banner : banners) {
            if (banner != null && banner.getAnimMessage() != null && banner.isExpired()) {
                banner.setAnimMessage(null);
            }
        }
        while (!queue.isEmpty()) {
            int slot = freeSlot();
            if (slot < 0) {
                return;
            }
            GiftMessage message = queue.poll();
            // With a callback set, a message is shown only when getGift returns a gift; otherwise
            // the polled message is dropped and the next one is tried.
            if (callback != null) {
                Gift gift = callback.getGift();
                if (gift == null) {
                    continue;
                }
            }
            if (bannerColumn == null) {
                return;
            }
            GiftAnimView banner = banners[slot];
            // Banners are made lazily, one per slot, and reused; the click listener reads callback
            // at tap time, so a callback set later still gets the taps.
            if (banner == null) {
                banner = new GiftAnimView(bannerColumn.getContext());
                banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onClick();
                        }
                    }
                });
                banners[slot] = banner;
            }
            if (banner.getParent() != bannerColumn) {
                if (banner.getParent() instanceof ViewGroup) {
                    ((ViewGroup) banner.getParent()).removeView(banner);
                }
                // The index is clamped to the column's size: slot 1 in an empty column goes in at
                // 0.
                bannerColumn.addView(banner, Math.min(slot, bannerColumn.getChildCount()));
            }
            banner.setVisibility(View.VISIBLE);
            banner.setAnimMessage(message);
            banner.playEnterAnimation();
        }
    }

    /**
     * Lowest slot without a banner or with one that holds no message; -1 when every slot is busy.
     */
    private int freeSlot() {
        for (int i = 0; i < banners.length; i++) {
            if (banners[i] == null || banners[i].getAnimMessage() == null) {
                return i;
            }
        }
        return -1;
    }

    /** Stops the banners and drops waiting gifts; the controller shows nothing afterwards. */
    public synchronized void release() {
        // Set first so that a tick already posted, or a later addGiftMessage, returns at once.
        released = true;
        handler.removeCallbacks(tick);
        queue.clear();
        for (int i = 0; i < banners.length; i++) {
            if (banners[i] != null) {
                banners[i].clearAnimation();
                banners[i].message = null;
                banners[i].setVisibility(View.GONE);
                banners[i] = null;
            }
        }
        if (bannerColumn != null && bannerColumn.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerColumn.getParent()).removeView(bannerColumn);
        }
        container = null;
    }

    public interface GiftAnimCallback {
        /** The gift being shown now; the page places the banners when asked. */
        Gift getGift();

        /**
         * Taps are ignored unless the page overrides this.
         */
        default void onClick() {}
    }
}
