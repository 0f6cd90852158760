/*
 * Contract for storing string settings by key with boolean options, and for saving a list of
 * ProtocolUrlB.
 */
package app.api;

import com.app.model.protocol.bean.ProtocolUrlB;

import java.util.List;

public interface LocalSettingsApi {
    void saveSetting(String key, String value, boolean flag);
    String getSetting(String key);
    void applyOption(String key, String value, boolean flag, boolean flag2);
    void saveProtocolUrls(List<ProtocolUrlB> urls);
}
