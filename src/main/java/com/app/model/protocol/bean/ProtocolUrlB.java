package com.app.model.protocol.bean;

/**
 * The url of an agreement.
 */
public class ProtocolUrlB {
}
