package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * The headlines of the scrolling banner.
 */
public class RadioHeadlineP extends BaseProtocol {
}
