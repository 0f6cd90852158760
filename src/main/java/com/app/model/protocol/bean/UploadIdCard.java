package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Result of uploading an identity card.
 */
public class UploadIdCard extends BaseProtocol {
}
