/*
 * Shows one profile-completion step: a title from the Perfect data and a list of editable profile
 * fields supplied by the presenter. When the page becomes visible and the step is unfinished, the
 * user options are loaded; a row tap comes back through onItemClick, which opens a separate
 * editor, a single-choice wheel or a two-level address picker. Each chosen value is written into
 * the row and into the presenter's params map under a field key, and the next button submits that
 * map once something has changed. A successful submit notifies the step callback when one is set.
 */
package app.editinfo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.Perfect;
import com.app.util.MLog;
import com.pelsaro.editinfo.R;

import java.util.List;

import app.dynamic.ui.HometownPicker;
import app.presenter2.BasePresenter;
import app.dialog2.ConfirmDialog;
import app.dialog2.DialogHelper;
import app.ui2.SafeClickListener;
import app.editinfo2.PerfectListener;

public class EditInfoFragment extends BaseFragment implements EditInfoView {

    private EditInfoPresenter presenter;
    public RecyclerView recyclerView;
    private EditInfoAdapter adapter;
    public Perfect perfectInfo;
    /**
     * Null when the page was re-created through the no-argument constructor, so completion is then
     * not reported.
     */
    public PerfectListener callback;

    /**
     * Used by the system to re-create a kept page after the activity is rebuilt; perfectInfo then
     * comes back from the arguments and callback stays null.
     */
    public EditInfoFragment() {
    }

    public EditInfoFragment(Perfect perfectInfo, PerfectListener callback) {
        new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onConfirm(String methodName, String args) {
                submit();
            }

            @Override
            public void onDismiss(String methodName) {
                ConfirmDialog.ConfirmDialogCallback.super.onDismiss(methodName);
            }

            @Override
            public void onCancel(String methodName) {

            }
        };
        this.perfectInfo = perfectInfo;
        this.callback = callback;
        // perfectInfo is also put in the arguments so that a re-created page can restore it in
        // onCreateContent.
        Bundle args = new Bundle();
        args.putSerializable("perfect", perfectInfo);
        setArguments(args);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new EditInfoPresenter(this);
        }
        return presenter;
    }

    public  void submit(){
        showProgress();
        presenter.submit();
    }
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Set by the two-argument constructor; otherwise read back from the arguments bundle.
        if (perfectInfo == null) {
            perfectInfo = (Perfect) getArguments().getSerializable("perfect");
        }
        setContentView(R.layout.fragment_editinfo_perfect);
        super.onCreateContent(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewClickListener(R.id.tv_next,nextClickListener);

    }
    public SafeClickListener nextClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if(v.getId() == R.id.tv_next){
                // Submits only when some value has been written to params and at least one row
                // reports a change; otherwise the tap does nothing.
                if(!presenter.getParams().isEmpty() && presenter.hasChanges()){
                    submit();
                }
            }
        }
    };

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setText(R.id.tv_title, Html.fromHtml(perfectInfo.getTitle()));
        setText(R.id.tv_red_title, perfectInfo.getRed_title());
        // buildItems appends to the row list without clearing it; calling it again would add every
        // field a second time.
        presenter.buildItems();
        adapter = new EditInfoAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    public void refreshCurrent() {
        adapter.notifyItemChanged(presenter.getPosition());
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies an edited value to the row at the presenter's stored position, which the row tap
     * set, and records it in params under that row's key; a stored position outside the list makes
     * getCurrentItem return null.
     */
    public void onContentChanged(String value) {
        presenter.getCurrentItem().setContent(value);
        presenter.getParams().put(presenter.getCurrentItem().getKey(),value);
        setSelected(R.id.tv_next, true);
        adapter.notifyItemChanged(presenter.getPosition());
    }

    // 弹出选择
    public void showPicker(final int position, final EditInfoB item) {
        if (!item.canSelect()) {
            return;
        }
        List<String> items = presenter.getOptionList(item.getKey());
        // No list exists before the user options load or when the options object has no getter for
        // this key, and then no picker opens.
        if (items == null || items.isEmpty()) {
            return;
        }
        SinglePicker<String> picker = new SinglePicker<String>(getActivity(), items);
        // getSelectedIndex returns -1 when the current or default value is not in the list, for
        // example a height default of 170cm missing from the options; the wheel then starts at
        // index 0.
        int selectedIndex = getSelectedIndex(items, item);
        if (selectedIndex != -1) {
            picker.setSelectedIndex(selectedIndex);
        }else {
            picker.setSelectedIndex(0);
        }

        picker.setLineSpaceMultiplier(3);
        picker.setDividerColor(0xffaeaeae);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(0xff8c57fc);
        picker.setPressedTextColor(0xFFFF3358);
        picker.setTextColor(0xff333333);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(0xff999999);
        picker.setDividerConfig(new WheelView.DividerConfig().setThick(1).setColor(0xff999999).setRatio(0));
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item1) {
                item.setContent(item1);
                adapter.notifyItemChanged(position);
                // The picked value goes both into the row for display and into params for submit.
                presenter.getParams().put(item.getKey(),item1);
                setSelected(R.id.tv_next, true);
            }
        });
        picker.show();
        // The submit button is restyled after show(); any exception here is only logged, and the
        // picker stays shown.
        try {
            picker.getSubmitButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } catch (Exception e) {
            MLog.e("e",""+e);
        }

    }
    
    public int getSelectedIndex(List<String> items, EditInfoB item) {
        // Order of preference: current content, then the default value, else index 0. Weight's
        // empty default falls through to 0.
        if (!TextUtils.isEmpty(item.getContent())) {
            return (items.indexOf(item.getContent()));
        }
        if (!TextUtils.isEmpty(item.getDefaultValue())) {
            return (items.indexOf(item.getDefaultValue()));
        }
        return 0;
    }



    // 选择地址
    @Override
    public void showAddressPicker(final int position, final EditInfoB item) {
        // The hometown data comes from loadHometown, which stores it on the user options just
        // before calling this method.
        HometownPicker picker = new HometownPicker(getActivity(), presenter.getUserOptions().getHometown());
        picker.setLineSpaceMultiplier(3);
        picker.setDividerColor(0xffaeaeae);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelVisible(false);
        picker.setPressedTextColor(0xFFFF3358);
        picker.setSubmitTextColor(0xff8c57fc);
        picker.setTextColor(0xff333333);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(0xff999999);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // For province A and city B the row shows "A B"; with no province, trim removes
                // the leading space. Province and city go into params under their own keys rather
                // than the row key.
                String value = "";
                if (province != null) {
                    value = province.getName();
                    presenter.getParams().put("province_name",province.getName());
                }
                if (city != null) {
                    value = value + ' ' + city.getName();
                    presenter.getParams().put("city_name",city.getName());
                }
                item.setContent(value.trim());
                adapter.notifyItemChanged(position);
                setSelected(R.id.tv_next, true);
            }
        });
        picker.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getPresenter creates the presenter on demand, since this hint can arrive before the page
        // is set up.
        if(isVisibleToUser && !perfectInfo.isFinished()){
            getPresenter();
            presenter.loadUserOptions();
        }
    }

    public final void requestHometown(int position, EditInfoB item) {
        // loadHometown writes into the user options object, so nothing happens until
        // loadUserOptions has stored one.
        if (presenter.getUserOptions() == null) {
            return;
        }
        presenter.loadHometown(position, item);
    }

    @Override
    public void onItemClick(final int position) {
        EditInfoB item = presenter.getItem(position);
        if (item == null) {
            return;
        }
        // Nickname and monologue open their own editors with the current text. Occupation first
        // puts the user options in the request manager under a temporary key. Every other text row
        // uses the wheel picker.
        if (3 == item.getType()) { // 文字类型
            if (item.isNickName()) {
                presenter.getCache().openNickName(item.getContent());
            } else if (item.isMonologue()) {
                presenter.getCache().openMonologue(item.getContent());
            } else if (item.isOccupation()) {
                presenter.getRequestManager().put(
                        "edituser_occupation_tmp", presenter.getUserOptions());
                presenter.getCache().openOccupation();
            } else if (item.isHomeTown()) { // 所在地，特殊处理
                requestHometown(position, item);
            }else {
                showPicker(position, item);
            }
        }
    }


    @Override
    public void onSubmitSuccess() {
        if (callback != null) {
            callback.onStepFinished();
        }
    }
}
