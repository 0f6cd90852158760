/*
 * Overlays a step-by-step guide on the activity's decor view. showStep reuses one StepLayout and
 * attaches it to the decor view if it is detached. It then clears the layout's children, cuts a
 * hole over the step's view, and adds that step's hint and finish button. Taps on the layout or
 * the button call showStep(step + 1), and an index at or past the end of views goes to dismiss
 * instead. The field step holds the current index and is read by both click listeners; dismiss
 * detaches the layout and notifies the listener only if the layout was attached.
 */
package guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.util.DisplayHelper;
import com.bravatro.pelsaro.view.HintView;

import java.util.List;

/**
 * A guide laid over the whole window, one step at a time: each step dims the screen around one
 * view, shows its hint icon beside it (on the side its position names) and a button with the
 * step's finish icon. A tap anywhere goes to the next step; after the last one the guide closes
 * and tells its listener.
 */
public class GuideOverlay {

    /**
     * Called after a shown guide is closed, whether it ran past its last step or dismiss was
     * called directly.
     */
    public interface DismissListener {
        void onDismiss();
    }

    public Activity activity;
    public List<View> views;
    public int[] icons;
    public List<HintView.Position> positions;
    public List<Integer> finishIcons;
    public DismissListener dismissListener;
    public StepLayout layout;
    /**
     * -1 while no step is shown; both click listeners add one to it to find the next step.
     */
    public int step = -1;

    public GuideOverlay(Activity activity, List<View> views, int[] icons, List<HintView.Position> positions, List<Integer> finishIcons) {
        this.activity = activity;
        this.views = views;
        this.icons = icons;
        this.positions = positions;
        this.finishIcons = finishIcons;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * True only while the layout exists and is attached, so a second dismiss call neither removes
     * it again nor notifies the listener twice.
     */
    public boolean isShowing() {
        return layout != null && layout.getParent() != null;
    }

    /**
     * Shows the step at index; past the last step the guide closes.
     */
    public void showStep(int index) {
        // A missing or finishing activity gets no overlay, and step is left unchanged.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // An index past the last view, e.g. 3 with three views, closes the guide instead of
        // showing a step.
        if (index >= views.size()) {
            dismiss();
            return;
        }
        step = index;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // The layout and its click listener are built once and reused for every later step.
        if (layout == null) {
            layout = new StepLayout(activity);
            layout.setOnClickListener(v -> showStep(step + 1));
        }
        if (layout.getParent() == null) {
            root.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Removes the previous step's hint and button before this step's are added.
        layout.removeAllViews();

        // The anchor's bounds in the overlay's coordinates: both are placed in the same window.
        Rect anchor = new Rect();
        View view = views.get(index);
        // A null view leaves anchor at 0,0,0,0, so the layout dims the whole window with no hole.
        if (view != null) {
            int[] viewLocation = new int[2];
            int[] rootLocation = new int[2];
            view.getLocationInWindow(viewLocation);
            root.getLocationInWindow(rootLocation);
            // Subtracting the root's offset gives overlay coordinates, e.g. a view at (120, 300)
            // in a root at (0, 0) gives an anchor from left 120, top 300.
            anchor.left = viewLocation[0] - rootLocation[0];
            anchor.top = viewLocation[1] - rootLocation[1];
            anchor.right = anchor.left + view.getWidth();
            anchor.bottom = anchor.top + view.getHeight();
        }
        layout.setHole(anchor);

        if (icons != null && index < icons.length) {
            // positions may be shorter than icons; a step without a position entry gets LEFT_TOP.
            HintView.Position position = index < positions.size() ? positions.get(index) : HintView.Position.LEFT_TOP;
            new HintView(activity, icons[index]).showAt(layout, anchor, position);
        }
        if (finishIcons != null && index < finishIcons.size()) {
            ImageView finishButton = new ImageView(activity);
            finishButton.setImageResource(finishIcons.get(index));
            // The button advances exactly like a tap on the dimmed area.
            finishButton.setOnClickListener(v -> showStep(step + 1));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Keeps the finish button 80 dp above the bottom edge, centred horizontally.
            params.bottomMargin = DisplayHelper.dp2px(80);
            layout.addView(finishButton, params);
        }
    }

    public void dismiss() {
        boolean wasShowing = isShowing();
        if (wasShowing) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        // Reset even when nothing was showing, so the next showStep starts from a known state.
        step = -1;
        if (wasShowing && dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Dims the window except over the step's view.
     */
    public static class StepLayout extends FrameLayout {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Path path = new Path();
        public final Rect hole = new Rect();

        public StepLayout(Context context) {
            super(context);
            // FrameLayout does not call onDraw by default; clearing this flag makes onDraw run so
            // the dim layer is painted.
            setWillNotDraw(false);
            // Being clickable lets the overlay take taps instead of passing them to the views
            // below, and it lets its click listener fire.
            setClickable(true);
            paint.setColor(Color.parseColor("#99000000"));
            // With EVEN_ODD, the area inside both rectangles is crossed twice and is left
            // unfilled, so the hole stays clear.
            path.setFillType(Path.FillType.EVEN_ODD);
        }

        public void setHole(Rect rect) {
            // The rect is copied into this layout's own hole, and invalidate schedules a redraw
            // with the new bounds.
            hole.set(rect);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            // An empty hole is not added, so the whole window is dimmed.
            if (!hole.isEmpty()) {
                path.addRect(hole.left, hole.top, hole.right, hole.bottom, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }
    }
}
