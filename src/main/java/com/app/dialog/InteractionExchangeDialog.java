/*
 * Takes one InterAction and shows its HTML content, nickname, distance and avatar, with a close
 * view and an exchange button. The exchange button closes this dialog and opens
 * ExchangeWechatDialog. The value the user submits there goes to WeixinAgreePresenter.agreeWeixin
 * together with the interaction's chat id and user id. The presenter is created once in the
 * constructor through getPresenter, and the exchange callback reuses it.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.bean.InterAction;
import com.app.views.HtmlTextView;

import app.dialog2.BaseActivityDialog;
import app.view2.HasExchangePresenter;
import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.presenter2.WeixinAgreePresenter;

public class InteractionExchangeDialog extends BaseActivityDialog implements HasExchangePresenter {

    public RelativeLayout closeView; //关闭按钮
    public AnsenImageView avatarView;
    public TextView nicknameView, locationView;
    public AnsenTextView exchangeButton;
    public WeixinAgreePresenter presenter;
    public ImageLoadPresenter imageLoader;
    public InterAction interAction;
    public HtmlTextView contentView;

    /**
     * Applies the R.style.base_dialog theme; all view setup happens in the three-argument
     * constructor.
     */
    public InteractionExchangeDialog(Context context, InterAction interAction) {
        this(context, R.style.base_dialog, interAction);
    }

    public InteractionExchangeDialog(Context context, int themeResId, InterAction interAction) {
        super(context, themeResId);
        setContentView(R.layout.dialog_exchange_wx);
        // Creates the WeixinAgreePresenter here, so presenter is non-null by the time the exchange
        // callback calls agreeWeixin.
        getPresenter();
        imageLoader = new ImageLoadPresenter(-1);
        this.interAction = interAction;
        closeView = (RelativeLayout) this.findViewById(R.id.iv_close);
        // clickListener is an instance field, so its initializer runs before this constructor
        // body; it is already non-null here even though it is declared further down.
        closeView.setOnClickListener(clickListener);

        exchangeButton = (AnsenTextView) findViewById(R.id.tv_exchange);
        exchangeButton.setOnClickListener(clickListener);
        contentView = (HtmlTextView) findViewById(R.id.html_content);
        contentView.setHtmlText(interAction.getContent());
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        nicknameView.setText(interAction.getNickname());
        locationView = (TextView) findViewById(R.id.tv_location);
        locationView.setText(interAction.getDistance());
        avatarView = (AnsenImageView) findViewById(R.id.iv_avatar);
        imageLoader.loadImage(interAction.getAvatar_url(), avatarView);

    }

    /**
     * Both buttons dismiss this dialog; only the exchange button then opens the follow-up dialog,
     * passing the chat id turned into a string with + "".
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.tv_exchange) {
                dismiss();
                showExchangeWechatDialog(interAction.getChat_id() + "", getContext());
            }
        }
    };

    /**
     * 弹出交换微信弹窗，输入微信号后发送给chatId对应的会话
     */
    public void showExchangeWechatDialog(final String chatId, Context context) {
        ExchangeWechatDialog wechatDialog = new ExchangeWechatDialog(context);
        wechatDialog.setListener(new ExchangeWechatDialog.WechatListener() {
            @Override
            public void onExchange(String wechat) {
                // Runs only when ExchangeWechatDialog reports a value; chatId was captured when
                // that dialog opened, but the user id is read from interAction at this moment.
                presenter.agreeWeixin(chatId, wechat, interAction.getUser_id() + "");
            }
        });
        wechatDialog.show();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new WeixinAgreePresenter(this);
        }
        return presenter;
    }
}
