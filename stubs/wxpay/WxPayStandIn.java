// Stand-in for WeChat Pay (a billing service): it answers "not paid"; only a payer set by a test's own call can pay.
package wxpay;

public final class WxPayStandIn {
    private static Payer testPayer;

    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    public interface Payer {
        boolean pay(String prepayId);
    }

    // Test hook: the next pay() asks this payer (e.g. one that marks the order paid on the test backend).
    public static void setTestPayer(Payer payer) {
        testPayer = payer;
    }

    public static void pay(String prepayId, PayCallback callback) {
        Payer payer = testPayer;
        testPayer = null;
        // Answers at once, unlike WeChat Pay's later asynchronous reply.
        callback.onPayResult(payer != null && payer.pay(prepayId));
    }
}
