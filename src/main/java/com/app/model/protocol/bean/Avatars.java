package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Avatars for the speed chat entry.
 */
public class Avatars extends BaseProtocol {
}
