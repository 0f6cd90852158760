package com.app.model.protocol.bean;

/**
 * Content of a message telling that a user came online.
 */
public class UserOnline {
}
