package app.billing;

/**
 * Pairs a billing result with an integer code.
 */
public final class ResultWithCode {

    /**
     * Both fields are final, so a pair never changes after construction.
     */
    public final com.android.billingclient.api.c_2 result;
    public final int responseCode;

    /**
     * @param result       the billing result
     * @param responseCode the code paired with the result
     */
    public ResultWithCode(
            com.android.billingclient.api.c_2 result, int responseCode) {
        this.result = result;
        this.responseCode = responseCode;
    }
}
