package com.app.model.protocol;

/**
 * The chat request settings.
 */
public class ChatAskP extends BaseProtocol {
}
