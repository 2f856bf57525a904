/* Stand-in for the Ping++ client (com.pingplusplus.android), not served: a plain stand-in with the
 * members this app calls. No payment channel is rebuilt: every payment comes back unpaid. */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public final class Pingpp {

    /** The request code under which the payment result returns to the caller's onActivityResult. */
    public static final int REQUEST_CODE_PAYMENT = 1000;

    private Pingpp() {
    }

    /**
     * Starts PaymentActivity for result with the charge; it answers at once with pay_result
     * "fail" (RESULT_OK, as the payment screen's answers come).
     */
    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
