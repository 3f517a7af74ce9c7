/* Alipay's answer to a payment, read from the raw string PayTask.pay returns:
   resultStatus={9000};memo={...};result={...}. */
package com.fendatix.tspmobile.bean;

public class AliPayBean {

    private String resultStatus;
    private String result;

    public AliPayBean(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
    }

    /** "9000" paid, "8000" being confirmed, "6001" cancelled, "6002" network error. */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /** The text between "key={" and its closing "}", or null if the key is absent. */
    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        int start = raw.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        return end < start ? null : raw.substring(start, end);
    }
}
