/*
 * Context menu popup that opens at the point where the anchor view was last touched. The
 * constructor hooks a touch listener onto the anchor that records raw screen coordinates. setItems
 * copies the entries, and buildContent lays them out as a vertical column of text rows, measuring
 * it to fix popupWidth and popupHeight. show picks a screen quadrant from that point and size so
 * the menu opens away from the nearer edges. A row click dismisses the popup and then reports the
 * row index. setItems must run before show or setItemListener, because both rely on the built
 * layout and its measured size.
 */
package app.popup2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.base.R;
import com.app.util.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu extends PopupWindow {

    public Context context;

    public int backgroundRes = R.drawable.abc_popup_background_mtrl_mult;

    public View anchorView;

    /**
     * Raw screen coordinates of the last ACTION_DOWN on the anchor, or the point given to
     * setTouchPoint; show places the menu from them.
     */
    public int touchX;
    public int touchY;

    /**
     * x is compared with touchX as the screen width; y is compared with the menu's bottom as the
     * screen height.
     */
    public Point screenSize;

    public List<MenuItem> items;

    // item点击监听器
    public PopupMenuListener listener;

    // 内容区域
    public LinearLayout contentLayout;

    /**
     * Gap in px (10dp) between the touch point and the menu's top or bottom edge.
     */
    public final int offset;
    /**
     * Row width in px (140dp) that setItems passes to buildContent.
     */
    public final int minWidth;

    /**
     * Measured content size set by buildContent; until then it is zero and show places the menu as
     * if it had no size.
     */
    public int popupWidth;
    public int popupHeight;


    /**
     * Setting the touch listener replaces any touch listener the anchor already had.
     */
    public PopupMenu(Context context, View parentView) {
        super(context);
        // 设置相关属性
        this.setOutsideTouchable(true);
        // With outside touches enabled and focus taken, a tap outside the popup dismisses it.
        this.setFocusable(true);
        // 设置背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 获取坐标位置
        parentView.setOnTouchListener(new TouchPositionListener());
        // 初始化信息
        this.context = context;
        this.anchorView = parentView;
        //  偏移量
        this.offset = DisplayHelper.dp2px(10);
        // 选项宽度
        this.minWidth = DisplayHelper.dp2px(140);
        // 获取屏幕信息
        this.screenSize = DisplayHelper.getScreenMetrics(context);
        // 菜单item初始化
        this.items = new ArrayList<>();

    }

    /**
     * Uses an explicit point in place of the recorded touch and opens the menu there at once;
     * while the menu is already showing, the point is stored but the popup does not move.
     */
    public void setTouchPoint(Point point) {
        touchX = point.x;
        touchY = point.y;
        show();
    }

    /**
     * Does nothing while the menu is open. Example on a 1080x1920 screen with a menu 400px tall: a
     * touch at (300, 1800) is in the left half (300 <= 540), and 1800 + 400 is not below 1920, so
     * the menu opens above the touch at y = 1800 - 400 - offset with its left edge at x 300. In
     * the right half, popupWidth is subtracted so the menu's right edge meets the touch.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        // 低版本重新设置背景
        if (Build.VERSION.SDK_INT < 21) {
            setBackgroundDrawable(new BitmapDrawable());
        }
        // 判断显示在 left 或者 right
        if (touchX <= (screenSize.x / 2)) { // left
            // 判断 上下绘制
            if (touchY + popupHeight < screenSize.y) { // top_left
                // 设置动画
                setAnimationStyle(R.style.Animation_top_left);
                // 绘制背景区域
                showAtLocation(anchorView, Gravity.TOP | Gravity.START, touchX, touchY + offset);
            } else { // bottom_left
                // 设置动画
                setAnimationStyle(R.style.Animation_bottom_left);
                // 绘制背景区域
                showAtLocation(anchorView, Gravity.TOP | Gravity.START, touchX,
                        touchY - popupHeight - offset);
            }
        } else { // right
            // 判断 上下绘制
            if (touchY + popupHeight < screenSize.y) { // top_right
                // 设置动画
                setAnimationStyle(R.style.Animation_top_right);
                // 绘制背景区域
                showAtLocation(anchorView, Gravity.TOP | Gravity.START, touchX - popupWidth,
                        touchY + offset);
            } else { // bottom_right
                // 设置动画
                setAnimationStyle(R.style.Animation_bottom_right);
                // 绘制背景区域
                showAtLocation(anchorView, Gravity.TOP | Gravity.START, touchX - popupWidth,
                        touchY - popupHeight - offset);
            }
        }
    }

    /**
     * A non-null listener needs contentLayout to exist already, because the loop gives each row
     * that is already built a click handler with that row's index. Rows built later get handlers
     * inside buildContent. Passing null stores null, and existing row handlers then only dismiss.
     */
    public void setItemListener(PopupMenuListener listener) {
        this.listener = listener;
        // 判断是否注册
        if (listener != null) {
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                View view = contentLayout.getChildAt(i);
                view.setOnClickListener(new ItemClickListener(i));
            }
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * buildContent reads the background through this getter, so a subclass override changes it for
     * every menu built afterwards.
     */
    public int getBackgroundRes() {
        return backgroundRes;
    }

    /**
     * Replaces the entries rather than appending to them, and rebuilds the whole layout at
     * minWidth; the entries are copied into this menu's own list, so later adds or removes on the
     * caller's list do not reach the menu.
     */
    public <T extends MenuItem> void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        // 生成
        buildContent(minWidth);
    }


    /**
     * 构建内容区域
     *
     * @param defaultWidth 默认宽度
     */
    public final void buildContent(final int defaultWidth) {
        // 构建布局
        contentLayout = new LinearLayout(context);
        // 设置背景
        contentLayout.setBackgroundResource(getBackgroundRes());
        // 设置内容为垂直填充
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // 获取参数
        int padding = DisplayHelper.dp2px(12);
        // 创建布局
        for (int i = 0; i < items.size(); i++) {
            // Each row is a clickable, centred TextView with black 15sp text, a fixed width of
            // defaultWidth and 12dp padding; its loop index i is the index reported when it is
            // clicked.
            TextView textView = new TextView(context);
            textView.setClickable(true);
            if (items.size() != i) {
                textView.setBackgroundResource(R.drawable.selector_item);
            }
            textView.setPadding(padding, padding, padding, padding);
            textView.setWidth(defaultWidth);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            textView.setTextColor(Color.BLACK);
            textView.setText(items.get(i).getLabel());
            // Attached here only if a listener was set before the build; otherwise setItemListener
            // attaches them later.
            if (listener != null) {
                textView.setOnClickListener(new ItemClickListener(i));
            }
            // 选项添加到布局
            contentLayout.addView(textView);
        }
        // 计算宽度高度
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Both specs are UNSPECIFIED, so measure gives the column's natural wrap-content size;
        // that size becomes the window size and the basis for placement in show.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // 设置wrap_content
        contentLayout.measure(widthSpec, heightSpec);
        // 获取宽度高度
        popupWidth = contentLayout.getMeasuredWidth();
        popupHeight = contentLayout.getMeasuredHeight();
        // 设置内容区域
        setContentView(contentLayout);
        // 设置宽度
        setWidth(popupWidth);
        // 设置高度
        setHeight(popupHeight);
    }


    // Item 监听实体类
    public class ItemClickListener implements View.OnClickListener {

        // 索引
        public int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        /**
         * Dismisses first and then reports the row index; listener is read at click time, so a
         * later setItemListener call changes who is told.
         */
        @Override
        public void onClick(View v) {
            dismiss();
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        }
    }

    // 触碰位置监听器
    public class TouchPositionListener implements View.OnTouchListener {

        /**
         * Only ACTION_DOWN updates the point; returning false leaves the event unconsumed, so the
         * anchor's own click and long-press handling still run.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 当手指触碰到的时候
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 获取X坐标
                touchX = (int) event.getRawX();
                // 获取Y坐标
                touchY = (int) event.getRawY();
            }
            return false;
        }
    }

    /**
     * item点击监听接口
     *
     */
    public interface PopupMenuListener {
        // 点击某个选项
        void onItemClick(View view, int index);
    }
}
