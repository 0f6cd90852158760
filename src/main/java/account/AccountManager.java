package account;

import android.accounts.Account;
import android.content.Context;

/**
 * Reads the sign-in account that the system keeps for this app (account type: the app's package
 * name; account name: the user id).
 */
public class AccountManager {

    /**
     * Created once at class load; it keeps no state.
     */
    private static final AccountManager instance = new AccountManager();

    public static AccountManager getInstance() {
        return instance;
    }

    /**
     * The app's account on this device, or null when there is none.
     */
    public LoginAccount getAccount(Context context) {
        try {
            // Only accounts whose type is this app's package are looked up; with several, the
            // first is taken.
            Account[] accounts = android.accounts.AccountManager.get(context).getAccountsByType(context.getPackageName());
            if (accounts != null && accounts.length > 0) {
                return new LoginAccount(accounts[0].name);
            }
        } catch (Exception e) {
            // no access to the accounts: treated as no account
        }
        return null;
    }
}
