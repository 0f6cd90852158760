/*
 * Carries the key id, key secret and security token an upload client needs, with the bucket,
 * endpoint and the file name to upload under, each as a plain string behind a getter and setter.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Temporary credentials for uploading a file to object storage.
 */
public class AliOss extends BaseProtocol {

    /**
     * access_key_id, access_key_secret and security_token are stored separately and none is
     * checked here, so a caller must read all three from the same response.
     */
    private String access_key_id;
    private String access_key_secret;
    private String security_token;
    private String bucket;
    private String endpoint;
    private String upload_filename;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public void setAccess_key_id(String access_key_id) {
        this.access_key_id = access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public void setAccess_key_secret(String access_key_secret) {
        this.access_key_secret = access_key_secret;
    }

    public String getSecurity_token() {
        return security_token;
    }

    public void setSecurity_token(String security_token) {
        this.security_token = security_token;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getUpload_filename() {
        return upload_filename;
    }

    public void setUpload_filename(String upload_filename) {
        this.upload_filename = upload_filename;
    }
}
