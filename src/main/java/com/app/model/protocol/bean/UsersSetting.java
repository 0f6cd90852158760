package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * The user's settings.
 */
public class UsersSetting extends BaseProtocol {
}
