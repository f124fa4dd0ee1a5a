/*
 * Receives SMS Retriever broadcasts and passes the outcome to a single listener held in the
 * companion object, which all receiver instances share. A caller binds a listener before the
 * broadcast arrives and unbinds it afterwards. If no listener is bound, results are dropped.
 */
package kz.zenleria.arbuzkz.core.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

internal class SMSReceiver:BroadcastReceiver(){
    /**
     * Matches runs of four digits. A longer digit run yields consecutive four-digit chunks, so
     * "123456789" gives "1234" and "5678".
     */
    private val numberPattern = Pattern.compile("(\\d{4})")
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.action)) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            // Statuses other than success and timeout are ignored.
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras!![SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    val matcher = numberPattern.matcher(message)
                    var number = ""
                    // Concatenates every match, so "code 1234 ref 5678" yields "12345678", and a
                    // message with no four-digit run yields an empty string.
                    while (matcher.find()) {
                        number += matcher.group()
                    }
                    smsListener?.onSMSReceived(number)
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    smsListener?.onTimeout()
                }
            }
        }
    }
    companion object {
        private var smsListener: SMSListener? = null

        fun bindListener(listener: SMSListener) {
            smsListener = listener
        }

        fun unbindListener() {
            smsListener = null
        }
    }
}
