/*
 * Holds the newest release as public fields with no accessors; isManualDownload starts false and
 * is flagged serialize = false on its JsonField.
 */
package com.app.model.protocol;

import annotation.JsonField;

/**
 * The newest version of the app.
 */
public class UpdateP extends BaseProtocol {

    public String version_name;
    public String feature;
    public String file_url;
    public String md5;
    public long bytes;
    public String size;
    public String created_at_text;
    public int force_update;

    /** 用户在设置页手动检查更新 */
    @JsonField(serialize = false)
    public boolean isManualDownload = false;
}
