package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * The permissions of the levels.
 */
public class LevelOptions extends BaseProtocol {
}
