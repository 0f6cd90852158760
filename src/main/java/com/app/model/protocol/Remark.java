package com.app.model.protocol;

/**
 * Result of setting a remark name.
 */
public class Remark extends BaseProtocol {
}
