package com.app.model.protocol;

import com.app.model.protocol.bean.ProtocolUrlB;
import java.util.List;

/**
 * The urls of the agreements.
 */
public class ProtocolUrlListP extends BaseProtocol {

    /**
     * Null until set; check it before looking up an agreement's url.
     */
    private List<ProtocolUrlB> protocol_urls;

    public List<ProtocolUrlB> getProtocol_urls() {
        return protocol_urls;
    }

    public void setProtocol_urls(List<ProtocolUrlB> protocol_urls) {
        this.protocol_urls = protocol_urls;
    }
}
