// Stand-in for the card.io scanner SDK (io.card.payment): there is no camera scanner, the activity
// returns "cancelled" unless a test puts a card in EXTRA_SCAN_RESULT of its own start intent.
package io.card.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CardIOActivity extends Activity {
    public static final String EXTRA_SCAN_RESULT = "io.card.payment.scanResult";
    public static final String EXTRA_REQUIRE_EXPIRY = "io.card.payment.requireExpiry";
    public static final String EXTRA_REQUIRE_CVV = "io.card.payment.requireCVV";
    public static final String EXTRA_SUPPRESS_MANUAL_ENTRY = "io.card.payment.suppressManual";
    public static final int RESULT_SCAN_SUCCESS = Activity.RESULT_FIRST_USER + 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditCard card = getIntent().getParcelableExtra(EXTRA_SCAN_RESULT);
        if (card != null) {
            setResult(RESULT_SCAN_SUCCESS, new Intent().putExtra(EXTRA_SCAN_RESULT, card));
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }
}
