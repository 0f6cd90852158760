/*
 * Reads the clicked view's tag as a String, selects it on the controller, updates the view, and
 * then applies the tag with an empty second argument.
 */
package app.payment.handlers;

import android.view.View;

/**
 * 标签点击监听器
 * <p>用于处理标签的选择</p>
 */
public final class TagClickListener implements View.OnClickListener {
    public final PaymentController owner;

    public TagClickListener(PaymentController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View paramView) {
        // A tag that is not a String throws ClassCastException here.
        String str = (String) paramView.getTag();
        PaymentController.selectTag(this.owner, str);
        PaymentController.updateView(this.owner);
        PaymentController.applyTag(this.owner, str, "");
    }
}
