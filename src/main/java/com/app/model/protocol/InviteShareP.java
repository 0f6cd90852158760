package com.app.model.protocol;

import com.app.model.protocol.bean.InviteShare;
import com.app.model.protocol.bean.PostersShare;
import java.util.List;

/**
 * The invitation page: share links, posters and the download qr code.
 */
public class InviteShareP extends BaseProtocol {

    /**
     * download_url and qrcode_url are single strings, while links and posters are lists. Each
     * stays null until set.
     */
    private String download_url;
    private String qrcode_url;
    /**
     * InviteShare and PostersShare are separate types, so links and posters are read apart.
     */
    private List<InviteShare> links;
    private List<PostersShare> posters;

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public List<InviteShare> getLinks() {
        return links;
    }

    public void setLinks(List<InviteShare> links) {
        this.links = links;
    }

    public List<PostersShare> getPosters() {
        return posters;
    }

    public void setPosters(List<PostersShare> posters) {
        this.posters = posters;
    }
}
