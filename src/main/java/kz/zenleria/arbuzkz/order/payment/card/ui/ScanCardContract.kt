/*
 * Wraps the card.io scan screen as an activity result contract. createIntent configures the
 * scanner, and parseResult reads the scanned CreditCard back out of the returned intent.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

/** Starts the card.io scanner and returns the scanned card, or null when the scan was cancelled. */
class ScanCardContract : ActivityResultContract<Unit, CreditCard?>() {

    /**
     * The scanner must read the expiry date, skips the CVV, and hides card.io's manual entry
     * option.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, CardIOActivity::class.java)
            .putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
            .putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
            .putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)

    override fun parseResult(resultCode: Int, intent: Intent?): CreditCard? {
        // Any other result code with an intent goes on to read the scan extra, which may itself be
        // absent and then gives null.
        if (resultCode == Activity.RESULT_CANCELED || intent == null) return null
        // The untyped getParcelableExtra is deprecated on newer Android versions, hence the
        // suppression.
        @Suppress("DEPRECATION")
        return intent.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT)
    }
}
