// Stand-in for the app's Google Play in-app billing client (the store's billing service is not
// reachable here). It answers unpaid: initialize reports the client ready, no purchase can be made
// (purchase reports a billing error), so no product is ever owned and no result is handled.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;

public class BillingHelper {

    /** The callbacks the billing client reports to. */
    public interface Listener {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private Listener listener;

    public BillingHelper(Activity activity, String licenseKey, Listener listener) {
        this.listener = listener;
    }

    /** Nothing to connect to: the client is ready at once. */
    public void initialize() {
        if (listener != null) {
            listener.onBillingInitialized();
        }
    }

    /** No purchase flow is ever started, so no activity result belongs to billing. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** No purchase can complete here, so no product is owned. */
    public boolean isPurchased(String productId) {
        return false;
    }

    /** Billing is unavailable: the purchase fails and the listener is told so. */
    public void purchase(Activity activity, String productId) {
        if (listener != null) {
            listener.onBillingError(Constants.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    new IllegalStateException("Billing is unavailable; " + productId + " cannot be bought"));
        }
    }

    /** Drops the listener; later calls report nothing. */
    public void release() {
        listener = null;
    }
}
