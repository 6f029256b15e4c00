// Stand-in for WeChat Pay (a billing service): it answers "not paid"; only a test's own call to payNextForTest() makes it pay.
package wxpay;

public final class WxPayStandIn {
    private static boolean payNext;

    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    // Test hook: the next pay() answers paid. The stand-in never touches the backend.
    public static void payNextForTest() {
        payNext = true;
    }

    public static void pay(String prepayId, PayCallback callback) {
        boolean paid = payNext;
        payNext = false;
        callback.onPayResult(paid);
    }
}
