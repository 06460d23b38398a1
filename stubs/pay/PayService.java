/*
 * Stand-in for the WeChat Pay and Alipay SDKs, which can't be had here: no payment can be made,
 * so every order answers unpaid.
 */
package pay;

import android.app.Activity;

public final class PayService {

    public interface Callback {
        void onResult(boolean paid);
    }

    /** Answers an order on a channel ("wechat" or "alipay"): paid or not. */
    public interface Gateway {
        boolean pay(String channel);
    }

    public static Gateway gateway = channel -> false;

    private PayService() {
    }

    public static void pay(Activity activity, String channel, Callback callback) {
        activity.runOnUiThread(() -> callback.onResult(gateway.pay(channel)));
    }
}
