/*
 * PopupWindow that lists SelectNumber items in a vertical RecyclerView through a
 * NumberListAdapter, with a separate number view that acts as a confirm action. Item taps go to a
 * listener handed to the adapter through setItemListener. A tap on the number view dismisses the
 * popup and calls the OnNumberSelectListener set by setListener. showAt anchors the popup to the
 * window's bottom-right corner, raised by the anchor's height, a margin and the navigation bar.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.bean.SelectNumber;
import app.ui2.SafeClickListener;
import com.app.util.DisplayHelper;
import com.app.util.StatusBarHelper;
import app.tabs.NumberListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectNumberPopup extends PopupWindow {
    public View contentView;
    public RecyclerView recyclerView;
    public Context context;
    public List<SelectNumber> numbers;
    public NumberListAdapter adapter;
    public AnsenTextView numberView;
    public OnNumberSelectListener listener;
    /**
     * With no listener set, a tap on the number view does nothing, not even dismiss.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_number) {
                if(listener!=null){
                    // The popup is dismissed before the callback, so the listener runs with the
                    // popup already closed.
                    dismiss();
                    listener.onSelect();
                }
            }
        }
    };
    public SelectNumberPopup(Context context, List<SelectNumber> numberList) {
        this(context, numberList, -1);
    }


    public void setListener(OnNumberSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter is created in the constructor, so this works at any time after construction and
     * replaces any earlier item listener.
     */
    public void setItemListener(NumberListAdapter.OnNumberClickListener listener) {
        adapter.setListener(listener);
    }

    public SelectNumberPopup(Context context, List<SelectNumber> numberList, int maxCount) {
        // Inflated with no parent, then set as the popup's content; the width is a fixed 130dp and
        // the height wraps the list.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_select_number, null);
        setContentView(contentView);
        setWidth(DisplayHelper.dp2px(130));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // Focusable and outside-touchable, so a tap outside or the back key closes the popup.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        numbers = new ArrayList<>();
        // The field keeps the caller's own list object, and that same object is what the adapter
        // receives.
        numbers = numberList;

        numberView  = (AnsenTextView)contentView.findViewById(R.id.tv_number);
        numberView.setOnClickListener(clickListener);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        // Item change animations are turned off, and a fixed size is declared so the list's own
        // size doesn't depend on adapter content changes.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager contactLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(contactLayoutManager);
        adapter = new NumberListAdapter(context,numbers);
        recyclerView.setAdapter(adapter);
    }

    public void showAt(View v) {
        // The offsets are measured from the bottom-right corner: x is 10dp, and y is the anchor's
        // measured height + 10dp + the navigation bar height. For example, at 3x density with a
        // 150px anchor and a 126px bar, y = 150 + 30 + 126 = 306px. An anchor that has not been
        // measured yet adds 0.
        showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, DisplayHelper.dp2px(10), v.getMeasuredHeight() + DisplayHelper.dp2px(10) + StatusBarHelper.getNavigationBarHeight(context));
    }


    /**
     * onSelect carries no value, so the chosen item has to be tracked through the item listener.
     */
    public interface OnNumberSelectListener {
        void onSelect();
    }
}
