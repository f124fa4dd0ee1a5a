/*
 * Thin wrappers that send login-flow analytics events through ECommerceKit, one event type per
 * function. Each copies the source from the given AuthLogsParams into its event unchanged, so a
 * null source is logged as null.
 */
package kz.zenleria.arbuzkz.auth.phone

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit

fun logAuthPhoneScreenInit(logs: AuthLogsParams) {
    ECommerceKit.log(ECommerceEvent.LoginRequest(logs.source))
}

fun logOtpRequestEvent(logs: AuthLogsParams) {
    ECommerceKit.log(ECommerceEvent.LoginOtpRequest(logs.source))
}

fun logCancelLoginEvent(logs: AuthLogsParams) {
    ECommerceKit.log(ECommerceEvent.LoginCancel(logs.source))
}

/**
 * A successful OTP step is recorded as the LoginSuccess event.
 */
fun logOtpRequestSuccess(logs: AuthLogsParams) {
    ECommerceKit.log(ECommerceEvent.LoginSuccess(logs.source))
}

fun logOtpRequestFailure(logs: AuthLogsParams) {
    ECommerceKit.log(ECommerceEvent.LoginOtpFailure(logs.source))
}
