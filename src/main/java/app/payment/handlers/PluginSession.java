/*
 * A plugin session that always reports itself ready and reaches services looked up on the hosting
 * PayActivity by class-name key. bindHandler hands a Handler to the f service. startPayment either
 * launches the plugin or runs the card engine with a callback Handler. unbindServices walks the
 * shared item list. Static helpers expose the session's view state and base methods to other
 * classes.
 */
package app.payment.handlers;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import com.unionpay.mobile.android.hce.f;
import com.unionpay.uppay.PayActivity;

import java.util.Iterator;
import java.util.List;

import app.card.CardEngine;
import app.pay.events.PluginBase;
import app.state.ItemLabel;
import app.state.Marker;
import app.state.OptionItem;
import app.state.ViewState;
import service.ServiceBinding;

/**
 * 插件会话
 */
public final class PluginSession extends PluginBase
{
    public PluginSession(Context context, Marker marker)
    {
        super(context, marker);
    }
    
    @Override
    public final boolean isReady()
    {
        return true;
    }
    
    @Override
    public final void bindHandler(Handler paramHandler)
    {
        // The key is Class.toString(), which has the form "class " plus the fully qualified name.
        // A null lookup leaves the handler unbound.
        Object localService = ((PayActivity)this.activity).ou(f.class.toString());
        if (localService != null)
            ((f)localService).ob(paramHandler);
    }
    
    @Override
    public final void unbindServices()
    {
        // ViewState.items is static, so every session sees the same list. Each entry must be a
        // ServiceBinding or the cast throws.
        List localList = ViewState.items;
        if (localList != null)
        {
            Iterator localListIterator = localList.iterator();
            while (localListIterator.hasNext())
            {
                ItemLabel item = (ItemLabel)localListIterator.next();
                ServiceConnection localServiceConnection = ((ServiceBinding)item).getConnection();
                try
                {
                    // unbindService throws IllegalArgumentException for a connection that is not
                    // bound. Catching it lets the loop go on to the remaining items.
                    this.activity.unbindService(localServiceConnection);
                }
                catch (IllegalArgumentException localIllegalArgumentException)
                {
                }
            }
        }
    }
    
    @Override
    public final void startPayment(String paramString1, String paramString2)
    {
        // While the static tracking flag is set, the card engine is skipped and the plugin is
        // launched with the view state's error message.
        if (ViewState.isTracking)
        {
            launchPlugin(this.viewState.errorMessage, false);
            return;
        }
        Object localEngine = ((PayActivity)this.activity).ou(CardEngine.class.toString());
        if (localEngine != null)
            ((CardEngine)localEngine).execute(new Handler(new PluginHandlerCallback(this)), paramString1, paramString2);
    }
    
    /**
     * getPaymentConfig, getTradeConfig and getOrderConfig all return the same viewState reference.
     */
    public static ViewState getPaymentConfig(PluginSession session)
    {
        return session.viewState;
    }
    
    public static void requestPayment(PluginSession session, String paramString1, String paramString2)
    {
        session.beginPayment(paramString1, paramString2);
    }
    
    /**
     * startPluginService and startRemotePlugin are identical. Both call launchPlugin with false.
     */
    public static void startPluginService(PluginSession session, String paramString)
    {
        session.launchPlugin(paramString, false);
    }
    
    public static void closeSession(PluginSession session)
    {
        session.close();
    }
    
    public static void applyResult(PluginSession session, OptionItem item)
    {
        session.handleOptionResult(item);
    }
    
    public static ViewState getTradeConfig(PluginSession session)
    {
        return session.viewState;
    }
    
    public static ViewState getOrderConfig(PluginSession session)
    {
        return session.viewState;
    }
    
    public static void startRemotePlugin(PluginSession session, String paramString)
    {
        session.launchPlugin(paramString, false);
    }
}
