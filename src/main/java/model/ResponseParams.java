/*
 * Plain holder of public string fields plus a string-to-string params map, with no logic.
 */
package model;

import java.util.Map;

public class ResponseParams {

    public String code;
    public String url;
    public String method;
    public String title;
    public String subtitle;
    public String type;

    public Map<String, String> params;

}
