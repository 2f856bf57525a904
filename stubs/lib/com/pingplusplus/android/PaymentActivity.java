/* Stand-in for the Ping++ client (com.pingplusplus.android), not served: a plain stand-in with the
 * members this app calls. No payment channel is rebuilt: every payment comes back unpaid. */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Answers a payment without paying: finishes at once with RESULT_OK and pay_result "fail", with
 * error_msg / extra_msg saying that no payment channel is available. Needs a manifest entry.
 */
public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "charge";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "fail");
        result.putExtra("error_msg", "channel_unavailable");
        result.putExtra("extra_msg", "no payment channel in this build");
        setResult(RESULT_OK, result);
        finish();
    }
}
