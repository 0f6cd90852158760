package app.chat.dialog;

import app.base.BaseHelper;

public class RechargeHelper extends BaseHelper {

}
