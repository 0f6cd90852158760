package account;

/**
 * An account kept on the device for one-tap sign-in.
 */
public class LoginAccount {

    /**
     * The system account's name.
     */
    private final String userId;

    public LoginAccount(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
