/*
 * Callbacks through which SMSReceiver delivers a retrieved code or a retrieval timeout.
 */
package kz.zenleria.arbuzkz.core.util

interface SMSListener {

    fun onTimeout()
    fun onSMSReceived(otp: String)
}
