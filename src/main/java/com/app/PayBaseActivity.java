package com.app;

import com.app.activity.CoreActivity;

/**
 * Base of the screens that the WeChat SDK opens to hand back a result (sign-in, share, pay): a
 * core activity with no content of its own.
 */
public class PayBaseActivity extends CoreActivity {
}
