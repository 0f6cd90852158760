/*
 * Copies the three keys of the map returned by the Alipay client into fields; a null map leaves
 * all three null, as does any missing key.
 */
package app.alipay;

import java.util.Map;

/**
 * 支付宝客户端返回的支付结果：resultStatus（9000 成功，8000 处理中，6001 取消 ...）、result、memo。
 */
public class PayResult {

    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // For example, status 9000 with an empty memo and result prints
        // resultStatus={9000};memo={};result={}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
