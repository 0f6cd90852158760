package com.app.model.protocol.bean;

/**
 * Content of a location exchange message.
 */
public class ExchangeLocationInfo {
}
