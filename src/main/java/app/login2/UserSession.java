/*
 * Form holding the fields sid, dno and userId. toString joins all three as semicolon-separated
 * key=value pairs and prints null for any unset field.
 */
package app.login2;

import com.app.model.form.Form;

public class UserSession extends Form {
    public String sid;
    public String dno;
    public String userId;

    public String getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "sid=" + sid + ";dno=" + dno + ";userId=" + userId;
    }
}
