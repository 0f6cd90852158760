package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Reply to closing a call.
 */
public class Close extends BaseProtocol {
}
