package com.unionpay.mobile.android.upwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UnionPay plug-in's radiation view (not served): rings that grow out from the
 * centre and fade. ob(view) advances them one step (a new ring every 20 steps while running),
 * wg(view) lists the rings, zg(view) is the handler whose message 0 drives the next step every
 * 50 ms while rings are left.
 */
public class UPRadiationView extends View {
    private static final float STEP = 3f;

    private final List<float[]> rings = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler;
    private boolean running;
    private int steps;

    public UPRadiationView(Context context) {
        this(context, null);
    }

    public UPRadiationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 0) {
                ob(this);
                invalidate();
                if (!rings.isEmpty()) {
                    msg.getTarget().sendEmptyMessageDelayed(0, 50L);
                }
                return true;
            }
            return false;
        });
    }

    public void start() {
        running = true;
        if (rings.isEmpty()) {
            rings.add(new float[]{0f, 255f});
        }
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    public void stop() {
        running = false;
    }

    /** One step: the rings grow and fade; spent ones go. */
    public static void ob(UPRadiationView view) {
        float max = Math.min(view.getWidth(), view.getHeight()) / 2f;
        List<float[]> kept = new ArrayList<>();
        for (float[] ring : view.rings) {
            ring[0] += STEP;
            ring[1] = max > 0 ? Math.max(0f, 255f * (1f - ring[0] / max)) : 0f;
            if (ring[1] > 0) {
                kept.add(ring);
            }
        }
        view.rings.clear();
        view.rings.addAll(kept);
        if (view.running && ++view.steps % 20 == 0) {
            view.rings.add(new float[]{0f, 255f});
        }
    }

    public static List<float[]> wg(UPRadiationView view) {
        return view.rings;
    }

    public static Handler zg(UPRadiationView view) {
        return view.handler;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (float[] ring : rings) {
            paint.setColor(Color.argb((int) ring[1], 0x33, 0x99, 0xFF));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ring[0], paint);
        }
    }
}
