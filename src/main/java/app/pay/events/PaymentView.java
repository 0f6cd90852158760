/*
 * Builds a cashier page in code and reports the user's choices upward through one ActionListener.
 * stepBox holds two kinds of children, the steps and the selectors' value views, and the selectors
 * list is the only way showStep and addStep tell them apart. Steps are counted from 1, skipping
 * selector views, and only the step whose number equals step is visible. Each RewardDialog builds
 * its popup list once, when it is first opened, with a title row at position 0. Its
 * selectedPosition therefore counts that title row.
 */
package app.pay.events;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.i18n.Strings;

/**
 * A page of the cashier: a status line with a progress sign, a row of tags (payment modes the user
 * picks from), the steps of the page (only the current one shows) and the selectors of the page.
 * What the user picks or asks for goes to the page's action listener.
 */
public class PaymentView extends LinearLayout {

    /** Told which entry of a selector was chosen. */
    public interface ClosePopupDialog {
        void onItemSelected(int index);
    }

    /** Told of the user's actions on the page: an action name and its value. */
    public interface ActionListener {
        void onAction(String action, String value);
    }

    /**
     * A selector: shows the chosen entry; a click opens the list of entries from the bottom of the
     * screen, the first row of the list being its title.
     */
    public static class RewardDialog {

        /** The list of a selector: one title row, then the entries; the chosen one is checked. */
        public static class OptionAdapter extends ArrayAdapter<String> {
            /**
             * -1 means no row is checked. Positions include the title row, so entry i sits at
             * position i + 1.
             */
            public int selection = -1;

            public OptionAdapter(Context context, List<String> rows) {
                super(context, android.R.layout.simple_list_item_single_choice, rows);
            }

            /**
             * Always one: the title row placed at the head of rows.
             */
            public int getHeaderCount() {
                return 1;
            }

            public void setSelection(int position) {
                selection = position;
                notifyDataSetChanged();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Set on every bind, because a recycled row would otherwise keep the activated
                // state of the position it showed before.
                view.setActivated(position == selection);
                return view;
            }
        }

        public final Context context;
        public final String title;
        public final List<String> items;
        public final TextView valueView;
        public OptionAdapter adapter;
        public PopupWindow popup;
        /**
         * The list position of the chosen row, which includes the title row; -1 until a row is
         * chosen.
         */
        public int selectedPosition = -1;
        public ClosePopupDialog listener;

        public RewardDialog(Context context, String title, List<String> items, ClosePopupDialog listener) {
            this.context = context;
            this.title = title;
            this.items = items;
            this.listener = listener;
            valueView = new TextView(context);
            valueView.setPadding(20, 20, 20, 20);
            valueView.setText(title);
            valueView.setOnClickListener(new DialogTriggerClickListener(this));
        }

        public static void showPopup(RewardDialog dialog, View anchor) {
            // The popup is built only on the first open and then reused. rows copies items at that
            // moment, so entries added to items afterwards never appear.
            if (dialog.popup == null) {
                List<String> rows = new ArrayList<String>();
                rows.add(dialog.title);
                if (dialog.items != null) {
                    rows.addAll(dialog.items);
                }
                dialog.adapter = new OptionAdapter(dialog.context, rows);
                LinearLayout content = new LinearLayout(dialog.context);
                content.setOrientation(VERTICAL);
                content.setBackgroundColor(0xffffffff);
                ListView list = new ListView(dialog.context);
                list.setAdapter(dialog.adapter);
                list.setOnItemClickListener(new ItemSelectListener(dialog));
                content.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                TextView cancel = new TextView(dialog.context);
                cancel.setGravity(Gravity.CENTER);
                cancel.setPadding(20, 30, 20, 30);
                cancel.setText(Strings.current.cancelButton);
                cancel.setOnClickListener(new DismissClickListener(dialog));
                content.addView(cancel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // The last argument makes the popup focusable; with the background drawable set
                // below, a touch outside it closes the popup.
                dialog.popup = new PopupWindow(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
                dialog.popup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            }
            // Reapplied on every open, so the check mark follows selectedPosition even if that
            // changed while the popup was closed.
            dialog.adapter.setSelection(dialog.selectedPosition);
            dialog.popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }

        public static PopupWindow getPopup(RewardDialog dialog) {
            return dialog.popup;
        }

        public static List<String> getItems(RewardDialog dialog) {
            return dialog.items;
        }

        public static OptionAdapter getAdapter(RewardDialog dialog) {
            return dialog.adapter;
        }

        public static ClosePopupDialog getListener(RewardDialog dialog) {
            return dialog.listener;
        }

        public static int getSelectedPosition(RewardDialog dialog) {
            return dialog.selectedPosition;
        }

        /** Takes the list position of the chosen row and shows its entry. */
        public static void setSelectedPosition(RewardDialog dialog, int position) {
            dialog.selectedPosition = position;
            // For example, position 2 shows items.get(1). Position 0, the title row, leaves the
            // text unchanged, although selectedPosition still becomes 0.
            int index = position - 1;
            if (dialog.items != null && index >= 0 && index < dialog.items.size()) {
                dialog.valueView.setText(dialog.items.get(index));
            }
        }
    }

    public final TextView messageView;
    public final ProgressBar progress;
    public final LinearLayout tagBar;
    public final LinearLayout stepBox;
    /**
     * Each selector's valueView is also a child of stepBox; this list is how those views are kept
     * out of the step count.
     */
    public final List<RewardDialog> selectors = new ArrayList<RewardDialog>();
    public ActionListener actionListener;
    public String selectedTag;
    public int selectedItem = -1;
    /**
     * The 1-based number of the step that is showing.
     */
    public int step = 1;

    public PaymentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout status = new LinearLayout(context);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        status.addView(progress);
        messageView = new TextView(context);
        status.addView(messageView);
        addView(status);
        tagBar = new LinearLayout(context);
        addView(tagBar);
        stepBox = new LinearLayout(context);
        stepBox.setOrientation(VERTICAL);
        addView(stepBox);
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /** Adds a tag the user can pick. */
    public void addTag(String tag, String label) {
        TextView view = new TextView(getContext());
        view.setPadding(20, 10, 20, 10);
        view.setText(label);
        view.setTag(tag);
        view.setOnClickListener(new TagSelectClickListener(this));
        tagBar.addView(view);
    }

    /** Adds a selector of entries to the current page. */
    public RewardDialog addSelector(String title, List<String> items) {
        RewardDialog selector = new RewardDialog(getContext(), title,
                items, new PageCallbackListener(this));
        selectors.add(selector);
        stepBox.addView(selector.valueView);
        return selector;
    }

    /** Adds the view of a step; the first step shows, the others wait for {@link #showStep}. */
    public void addStep(View view) {
        // Children minus selectors gives the number of steps already added, and + 1 gives the new
        // view's number. For example, with one selector and one step present, 2 - 1 + 1 = 2, so
        // the new view shows only when step is 2.
        view.setVisibility(stepBox.getChildCount() - selectors.size() + 1 == step ? VISIBLE : GONE);
        stepBox.addView(view);
    }

    public void showStep(int step) {
        this.step = step;
        int stepIndex = 0;
        // Steps are renumbered from 1 on each call. Selector views are left visible whichever step
        // is shown.
        for (int i = 0; i < stepBox.getChildCount(); i++) {
            View child = stepBox.getChildAt(i);
            if (!isSelectorView(child)) {
                stepIndex++;
                // A step number outside the range hides every step.
                child.setVisibility(stepIndex == step ? VISIBLE : GONE);
            }
        }
    }

    public boolean isSelectorView(View view) {
        // Compares by identity against each selector's valueView, so the cost grows with the
        // number of selectors.
        for (RewardDialog selector : selectors) {
            if (selector.valueView == view) {
                return true;
            }
        }
        return false;
    }

    /** Shows a status message with the progress sign. */
    public void showMessage(String message) {
        messageView.setText(message);
        // The progress sign stays visible until hideProgress or fa hides it.
        progress.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(GONE);
    }

    /** Tells the user what went wrong. */
    public void fa(String message) {
        // Hides the progress sign first, so a failed step no longer looks busy.
        hideProgress();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /** Shows a message box with a title and a text. */
    public void bo(String title, String text) {
        // The confirm button has a null listener, so it only closes the box.
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(text)
                .setPositiveButton(Strings.current.confirmButton, null).show();
    }

    public static void selectItem(PaymentView page, int index) {
        page.selectedItem = index;
        // The index is passed on as a decimal string under the action name "select".
        handleAction(page, "select", String.valueOf(index));
    }

    public static void handleAction(PaymentView page, String action, String value) {
        // Without a listener, actions are dropped silently.
        if (page.actionListener != null) {
            page.actionListener.onAction(action, value);
        }
    }

    public static void setSelectedTag(PaymentView page, String tag) {
        page.selectedTag = tag;
    }

    /** Marks the picked tag and unmarks the others. */
    public static void refreshSelection(PaymentView page) {
        for (int i = 0; i < page.tagBar.getChildCount(); i++) {
            View child = page.tagBar.getChildAt(i);
            // Compares selectedTag with each view's tag set in addTag. A null selectedTag unmarks
            // every tag.
            child.setSelected(page.selectedTag != null && page.selectedTag.equals(child.getTag()));
        }
    }

    public static void submitTag(PaymentView page, String tag, String value) {
        // The tag itself becomes the action name.
        handleAction(page, tag, value);
    }
}
