/*
 * A large mutable holder for screen and session data: public instance fields with defaults, plus
 * static flags and a static item list shared by every instance. Callers read and write the fields
 * directly. The only logic is the constructor's setup and getSessionType, which turns the payment
 * channel held in sessionConfig into a two-valued type string.
 */
package app.state;

import app.listener2.OrderFlags;
import app.payment.PayData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ViewState {
    /**
     * The static flags are shared by all instances. The constructor resets isTracking, isQueued,
     * isDevMode, isEnabled and isJumping, but it leaves isCertified untouched.
     */
    public static boolean isCertified;
    public static boolean isDevMode;
    public static boolean isEnabled;
    public static boolean isJumping;
    public static boolean isQueued;
    public static boolean isTracking;
    /**
     * This list is replaced with a new empty list each time a ViewState is constructed, so items
     * held before are dropped for every reader of ViewState.items.
     */
    public static List<ItemLabel> items;
    /** The prompt texts of the device language, read by the form fields. */
    public static final upmp.util.PromptStrings Strings = app.i18n.Strings.current;
    /**
     * String fields default to either "" or null, so code reading them must handle both.
     */
    public String extraLabel = "";
    public String fromPage = "";
    public String fileName = null;
    public boolean isHot = false;
    public boolean isHidden = false;
    public boolean isLoading = false;
    public boolean isOpen = false;
    public boolean isPublic = false;
    public boolean isPushEnabled = false;
    public boolean isOnline = false;
    public boolean isSilent = false;
    public boolean isUnlocked = false;
    public boolean isWaiting = false;
    public boolean isUpdated = false;
    public boolean isPaid = false;
    public boolean isVip = false;
    /**
     * The initial value comes from an OrderFlags constant, and orderMode does the same.
     */
    public int orderState = OrderFlags.DEFAULT_STATE;
    public String quoteText = null;
    public JSONArray rulesArray = null;
    public OptionItemLike currentItem = null;
    public String phoneNumber;
    public String qqNumber;
    public String versionName = "1.9";
    public String versionCode = "";
    public String overlayText = "";
    public boolean showDefault = true;
    public String channelName = "";
    public String deviceName = "";
    public boolean isChecked = false;
    public String ruleText = null;
    public JSONObject dataJson = null;
    public JSONObject configJson = null;
    public String keyword = null;
    public String messageText = null;
    public String tipText = null;
    public String noticeText = "";
    public String hintText = "";
    public HashMap<String, String> paramMap = null;
    /**
     * The constructor creates this list with capacity 1, while extraItems stays null until
     * something assigns it.
     */
    public List<OptionItemLike> optionItems = null;
    public String shareTitle = null;
    public String shareUrl = null;
    public JSONArray bannerArray = null;
    public String dialogTitle = null;
    public JSONObject walletJson = null;
    public JSONObject orderJson = null;
    public String dialogContent = null;
    public JSONArray tagArray = null;
    public String bannerText = "";
    public String footerText = "";
    public JSONObject settingsJson = null;
    public JSONArray menuArray = null;
    public String headerText = "";
    public boolean isVerified = false;
    public JSONObject homeJson = null;
    public JSONArray giftArray = null;
    /**
     * This is non-null after construction because the constructor assigns a new PayData.
     * getSessionType still handles null, since the public field can be cleared later.
     */
    public PayData sessionConfig = null;
    public String countText = "0";
    public int badgeCount = 0;
    public JSONArray tabArray = null;
    public boolean isInitialized = false;
    public String introText = null;
    public String orderId = null;
    public JSONArray groupArray = null;
    public JSONObject matchJson = null;
    public JSONObject defaultJson = null;
    public JSONObject cardJson = null;
    public List<OptionItemLike> extraItems = null;
    public JSONArray levelArray = null;
    public JSONArray rewardArray = null;
    public String payType = null;
    public String priceText = "";
    public String summaryText = "";
    public String cityName = "";
    public String labelText = "";
    public JSONObject extraJson = null;
    public JSONObject noticeJson = null;
    public int messageCount = 0;
    public String avatarUrl = "";
    public String address = null;
    public String jumpTarget = null;
    public String helpContent = null;
    public JSONObject inviteJson = null;
    public boolean isMuted = false;
    public JSONObject navJson = null;
    public String errorCode = null;
    public String errorMessage = null;
    public String nickName = null;
    public String description = null;
    public String signature = null;
    public String vipRank = null;
    public String expireTime = null;
    public int newCount = 0;
    public int orderMode = OrderFlags.DEFAULT_MODE;
    public String agreementUrl = null;
    public String questionText = null;
    public JSONObject taskJson = null;
    public String welcomeText = null;
    public String contentText = null;
    public String gatewayUrl = null;
    public int retryCount = 0;
    public int rankValue = 0;
    public String groupName = null;
    public String walletText = null;
    public String giftName = null;
    public String serviceUrl = null;
    public String eventName = null;
    public String styleName = null;
    public String videoUrl = null;
    public JSONObject profileJson;
    public String imageUrl;
    public String linkUrl;

    public ViewState() {
        // The field initialisers run first, and then these assignments replace sessionConfig,
        // optionItems and the static list.
        this.sessionConfig = new PayData();
        this.optionItems = new ArrayList<>(1);
        // Assigning the static field here affects every existing ViewState, not only this one.
        items = new ArrayList<>(1);
        isTracking = false;
        isQueued = false;
        isDevMode = false;
        isEnabled = false;
        isJumping = false;
        this.fromPage = "";
    }

    /**
     * Returns "2" when sessionConfig is set and its payChannel is 2, 3 or 5, and "1" otherwise.
     * For example, payChannel 3 gives "2", while payChannel 1 or a null sessionConfig gives "1".
     */
    public final String getSessionType() {
        PayData payData = this.sessionConfig;
        if (payData != null) {
            int payChannel = payData.payChannel;
            if (payChannel == 2 || payChannel == 3 || payChannel == 5) {
                return "2";
            }
        }
        return "1";
    }
}
