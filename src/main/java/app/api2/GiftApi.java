/*
 * Sends gifts and fetches the gift catalogue over HTTP, choosing an endpoint path from a type
 * string ("live", "groupchat", "familychat" or anything else). Each method builds either form
 * parameters or a query string and hands them to HTTPCaller, which delivers the parsed Gift or
 * GiftListP to the caller's callback. The only shared state is the instance held by getInstance.
 */
package app.api2;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.Gift;

import java.util.ArrayList;
import java.util.List;

public class GiftApi implements app.api.GiftApi {
    public static GiftApi _instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static app.api.GiftApi getInstance() {
        if (_instance == null) {
            _instance = new GiftApi();
        }
        return _instance;
    }

    @Override
    public void sendGift(String type, String scene, String receivers_id, String gift_id, int num, String scene_id, RequestDataCallback<Gift> callback) {


        String url = RuntimeData.getInstance().getURL("/api/props/send");

        List<NameValuePair> p = new ArrayList<NameValuePair>();
        p.add(new NameValuePair("user_ids", receivers_id));
        p.add(new NameValuePair("prop_id", gift_id));
        // The count is turned into text by concatenation, so 3 is sent as "3"; a null scene on the
        // next line would be sent as the text "null".
        p.add(new NameValuePair("num", "" + num));
        p.add(new NameValuePair("scene", "" + scene));
        // scene_id is added only when it is neither null nor empty; otherwise the key is left out
        // entirely.
        if (!TextUtils.isEmpty(scene_id)) {
            p.add(new NameValuePair("scene_id", scene_id));
        }

        HTTPCaller.Instance().post(Gift.class, url, p, callback, false);
    }

    @Override
    public void fetchGiftList(String type, String scene, String scene_id,
                              RequestDataCallback<GiftListP> callback) {

        String url = null;
        // TextUtils.equals accepts null, so a null type falls through to the plain "/api/gifts"
        // path.
        if (TextUtils.equals("live", type)) {
            url = RuntimeData.getInstance().getURL("/live/gifts");
        } else if (TextUtils.equals("groupchat", type)) {
            url = RuntimeData.getInstance().getURL("/api/groups/gifts");
        } else {
            url = RuntimeData.getInstance().getURL("/api/gifts");
        }
        // The query is appended by hand. For example, type "live", scene "room" and scene_id "42"
        // give the live gifts URL followed by "?page=1&per_page=1000&from=room&id=42".
        url += "?page=1";
        url += "&per_page=1000";
        if (!TextUtils.isEmpty(scene)) {
            url += "&from=" + scene;
        }
        if (!TextUtils.isEmpty(scene_id)) {
            url += "&id=" + scene_id;
        }
        HTTPCaller.Instance().get(GiftListP.class, url, callback);

    }

    @Override
    public void sendGiftWithCount(String type, String receivers_id, String gift_id, int countOfGift, String receiver, RequestDataCallback<Gift> callback) {

        String url = null;
        // Four endpoints are possible: live, group chat, family chat, and the default for any
        // other or null type.
        if (TextUtils.equals("live", type)) {
            url = RuntimeData.getInstance().getURL("/live/gifts/send");
        } else if (TextUtils.equals("groupchat", type)) {
            url = RuntimeData.getInstance().getURL("/api/groups/send_gift");
        } else if (TextUtils.equals("familychat", type)) {
            url = RuntimeData.getInstance().getURL("/api/families/send_gift");
        } else {
            url = RuntimeData.getInstance().getURL("/api/gifts/send");
        }
        List<NameValuePair> p = new ArrayList<NameValuePair>();
        p.add(new NameValuePair("user_id", receivers_id));
        p.add(new NameValuePair("gift_id", gift_id));
        p.add(new NameValuePair("num", "" + countOfGift));
        // A non-empty receiver is sent under a key chosen by type: group_id, family_id, or room_id
        // for live and every other type. An empty receiver sends none of these keys.
        if (!TextUtils.isEmpty(receiver)) {
            if (TextUtils.equals("groupchat", type)) {
                p.add(new NameValuePair("group_id", receiver));

            } else if (TextUtils.equals("familychat", type)) {
                p.add(new NameValuePair("family_id", receiver));
            } else {
                p.add(new NameValuePair("room_id", receiver));
            }
        }


        HTTPCaller.Instance().post(Gift.class, url, p, callback, false);
    }
}
