/*
 * Static entry point for event reporting that forwards calls to the AnalyticsDelegate held by the
 * AnalyticsProvider singleton. The delegate is fetched lazily and cached in a static field.
 * reportExit and trackEvent forward only while PrivacyConfig reports isAllowed, but the deprecated
 * reportEvent skips that check.
 */
package app.analytics;

import android.content.Context;

import java.util.LinkedHashMap;

import app.privacy.PrivacyConfig;
import app.tracker.AnalyticsDelegate;
import app.log.Logger2;

/**
 * 用户事件采集工具类收敛
 */
public abstract class AnalyticsFacade {
    public static AnalyticsDelegate delegate;

    /**
     * Caching happens only once a non-null delegate is found, so while the provider has none, each
     * call asks again and a delegate set later is still picked up.
     */
    public static synchronized AnalyticsDelegate getDelegate(){
        if(null==delegate){
            delegate= AnalyticsProvider.getInstance().getDelegate();
        }
        return delegate;
    }

    public static boolean isEnabled(){
        return AnalyticsProvider.getInstance().hasDelegate();
    }

    public static void reportExit(){
        if(getDelegate()!=null && PrivacyConfig.getInstance().isAllowed()){
            delegate.reportExit(-1);
        }
    }

    @Deprecated
    public static void  reportEvent(Context context,String name ,String value){
        if(getDelegate()!=null){
            delegate.reportEvent(context,name,value);
        }
    }

    public static void trackEvent(int type,String eventID,
                                  LinkedHashMap<String,String> hashMap){
        if(getDelegate()!=null && PrivacyConfig.getInstance().isAllowed()){
            // Only types 0 and 1 are forwarded; for example, type 2 is logged as a warning and
            // dropped.
            if(1==type||0==type){
                delegate.trackEvent(type,eventID,hashMap);
            }else{
                Logger2.warn("hmsSdk","Data type no longer collects range."+"type: "+type);
            }
        }

    }
}
