/*
 * Fee settings widget with audio, video and text chat price rows, whose labels come from the
 * presenter's user. A click on a row, unless a call is busy, asks the presenter for that type's
 * options. showPriceOptions, the view callback that receives them, opens a wheel picker
 * preselected at the current price. A pick is either saved directly or routed through
 * showPriceConfirm, whose dialog saves only when the user's charm level reaches the price's level,
 * and onPriceSaved then refreshes the matching label. The prices list and the priceLocked flag are
 * fields shared between these steps.
 */
package com.pelsaro.feesetting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.qqtheme.framework.picker.SinglePicker;

import com.app.activity.BaseWidget;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.User;
import com.pelsaro.mysetting.R;

import feesetting.FeeSettingPresenter;
import feesetting.FeeSettingView;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.BasePresenter;

import app.videocall2.CallDialogManager;

import app.ui2.SafeClickListener;

import app.dialog2.ConfirmDialog;

public class FeeSettingWidget extends BaseWidget implements FeeSettingView {

    public FeeSettingPresenter presenter;

    public FeeSettingWidget(Context context) {
        super(context);
    }

    public FeeSettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeeSettingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FeeSettingPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_fee_setting);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The video row is shown or hidden from the presenter's flag; the audio and chat rows stay
        // as laid out.
        if (!presenter.isVideoPriceHidden()) {
            setVisibility(R.id.rl_video_price, VISIBLE);
        } else {
            setVisibility(R.id.rl_video_price, GONE);
        }
        // Initial labels come from the presenter's user; onPriceSaved later replaces each one with
        // the saved user's text.
        setText(R.id.tv_audio_price, presenter.getUser().getAudio_price_text());
        setText(R.id.tv_video_price, presenter.getUser().getVideo_price_text());
        setText(R.id.tv_chat_price, presenter.getUser().getChat_price_text());
    }

    @Override
    public void addViewAction() {
        // All three rows share one listener, which tells them apart by view id.
        setViewOnClick(R.id.rl_audio_price, priceClickListener);
        setViewOnClick(R.id.rl_video_price, priceClickListener);
        setViewOnClick(R.id.rl_chat_price, priceClickListener);
    }

    public SafeClickListener priceClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // When toastIfCallBusy reports a busy call, the click is dropped and no options are
            // requested.
            if (CallDialogManager.getInstance().toastIfCallBusy()) {
                return;
            }
            // The row id selects the type key; the same three keys are matched again in
            // showPriceOptions, showPriceConfirm and onPriceSaved.
            if (view.getId() == R.id.rl_audio_price) {
                presenter.requestPriceOptions("audio_price");
            } else if (view.getId() == R.id.rl_video_price) {
                presenter.requestPriceOptions("video_price");
            } else if (view.getId() == R.id.rl_chat_price) {
                presenter.requestPriceOptions("chat_price");
            }
        }
    };

    @Override
    public void onPriceSaved(String type, User user_setting) {
        // A type matching none of the keys changes no label.
        if ("audio_price".equals(type)) {
            setText(R.id.tv_audio_price, user_setting.getAudio_price_text());
        } else if ("video_price".equals(type)) {
            setText(R.id.tv_video_price, user_setting.getVideo_price_text());
        } else if ("chat_price".equals(type)) {
            setText(R.id.tv_chat_price, user_setting.getChat_price_text());
        }
    }

    /**
     * Set by showPriceOptions for the type being edited. priceLocked is reset by each
     * showPriceConfirm call and read by its dialog's confirm callback.
     */
    public List<UserOptionP.Price> prices;
    public boolean priceLocked = false;

    @Override
    public void showPriceOptions(final String type, final UserOptionP userOption) {
        if (userOption == null) {
            return;
        }
        String currentPrice = "";
        // A type matching none of the three keys leaves prices as the previous call set it, and
        // leaves currentPrice empty.
        if (type.equals("audio_price")) {
            prices = userOption.getAudio_prices();
            currentPrice = presenter.getUser().getAudio_price_text();
        } else if (type.equals("video_price")) {
            prices = userOption.getVideo_prices();
            currentPrice = presenter.getUser().getVideo_price_text();
        } else if (type.equals("chat_price")) {
            prices = userOption.getChat_prices();
            currentPrice = presenter.getUser().getChat_price_text();
        }
        // If there is no option list for this type, no picker is shown.
        if (prices == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        int initIndex = 0;
        // The picker starts at the last option whose text appears inside the current price text,
        // or at 0 if none does. For example, with options "2" and "20" and a current text
        // containing "20", both match and index 1 is chosen.
        for (int i = 0, n = prices.size(); i < n; i++) {
            String priceStr = prices.get(i).getPrice_text();
            items.add(priceStr);
            if (currentPrice != null && currentPrice.contains(priceStr)) {
                initIndex = i;
            }
        }
        SinglePicker<String> picker = new SinglePicker<>(mActivity, items);
        picker.setSelectedIndex(initIndex);
        picker.setLineSpaceMultiplier(3.0f);
        picker.setDividerColor(0xffaeaeae);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(0xff8c57fc);
        picker.setPressedTextColor(0xff8c57fc);
        picker.setTextColor(0xff333333);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(0xff999999);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // When getSex() is not 0, a price of 0 is saved at once and any other price goes
                // through the confirm dialog; when it is 0, every pick goes through the dialog.
                if (0 != presenter.getUser().getSex()) {
                    switch (type) {
                        case "audio_price":
                            if (userOption.getAudio_prices().get(index).getPrice() == 0) {
                                presenter.savePrice(type, userOption.getAudio_prices().get(index));
                            } else {
                                showPriceConfirm(type, userOption, index);
                            }
                            break;
                        case "video_price":
                            if (userOption.getVideo_prices().get(index).getPrice() == 0) {
                                presenter.savePrice(type, userOption.getVideo_prices().get(index));
                            } else {
                                showPriceConfirm(type, userOption, index);
                            }
                            break;
                        case "chat_price":
                            if (userOption.getChat_prices().get(index).getPrice() == 0) {
                                presenter.savePrice(type, userOption.getChat_prices().get(index));
                            } else {
                                showPriceConfirm(type, userOption, index);
                            }
                            break;
                    }
                } else {
                    showPriceConfirm(type, userOption, index);
                }
            }
        });
        picker.show();
    }

    public final void showPriceConfirm(final String type, final UserOptionP userOption, final int index) {
        UserOptionP.Price price;
        String type_name;
        String unit = "钻石/分钟";
        // Any type other than audio or video falls into the chat branch, which also switches to a
        // per-message unit.
        if (TextUtils.equals("audio_price", type)) {
            price = userOption.getAudio_prices().get(index);
            type_name = "语音";
        } else if (TextUtils.equals("video_price", type)) {
            price = userOption.getVideo_prices().get(index);
            type_name = "视频";
        } else {
            price = userOption.getChat_prices().get(index);
            type_name = "文字消息";
            unit = "钻石/条";
        }
        String tips = "";
        String title = "";
        // When getSex() is 0, the title states either free or the amount with its unit, and tips
        // appear only for the free case. Otherwise a paid price gets a reminder title and tips,
        // and a free price leaves both empty.
        if (presenter.getUser().getSex() == 0) {
            if (price.getPrice() == 0) {
                title = type_name + "价格确定设置免费？";
                tips = "设置免费后对方主动" + type_name + "没收益";
            } else {
                title = type_name + "价格确定设置" + price.getPrice() + unit + "吗？";
            }
        } else if (price.getPrice() != 0) {
            title = "设置提醒";
            tips = "设置收费后，您获得异性青睐\n" +
                    "几率会降低，是否设置?";
        }

        // The flag is cleared on every call, so a lock from an earlier dialog cannot block this
        // one.
        priceLocked = false;
        // A price whose level is above the user's charm level replaces the title, clears the tips
        // and locks saving. For example, at level 2 with a price needing level 5, the dialog only
        // reports both levels and confirm saves nothing.
        if (presenter.getUser().getCharm_level_info().getLevel() < price.getLevel()) {
            title = "您当前魅力值等级" + presenter.getUser().getCharm_level_info().getLevel() + "级，" +
                    "到达" + price.getLevel() + "级后可设置此资费";
            priceLocked = true;
            tips = "";
        }


        ConfirmDialog dialog = new ConfirmDialog(mActivity, title, tips, "", new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onConfirm(String content, String tag) {
                // Confirming a locked dialog just clears the flag and returns without saving.
                if (priceLocked) {
                    priceLocked = false;
                    return;
                }
                // The option is looked up again by index through the same getter the picker list
                // was built from.
                switch (type) {
                    case "audio_price":
                        presenter.savePrice(type, userOption.getAudio_prices().get(index));
                        break;
                    case "video_price":
                        presenter.savePrice(type, userOption.getVideo_prices().get(index));
                        break;
                    case "chat_price":
                        presenter.savePrice(type, userOption.getChat_prices().get(index));
                        break;
                }
            }

            @Override
            public void onCancel(String content) {
            }

            @Override
            public void onDismiss(String content) {
            }
        });
        dialog.setCancelText("再想想");
        dialog.setConfirmText("确定");
        dialog.show();
    }


}
