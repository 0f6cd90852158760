package app.chat.dialog;

import app.base.BaseComponent;

public class RechargeHelper extends BaseComponent {

}
