package app.net.callback;

/**
 * Carries a failure's numeric code, message and extra detail as public fields; toString joins all
 * three into one line for logging.
 */
public class ErrorInfo {
    public String errorMsg;
    public int errorCode;
    public String errorDetail;
    public ErrorInfo(int errorCode,String errorMsg,String errorDetail){
        this.errorMsg=errorMsg;
        this.errorCode=errorCode;
        this.errorDetail=errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: "+errorCode+", errorMsg: "+errorMsg+", errorDetail: "+errorDetail;
    }
}
