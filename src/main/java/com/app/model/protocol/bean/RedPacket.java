package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * A red packet pushed or opened.
 */
public class RedPacket extends BaseProtocol {
}
