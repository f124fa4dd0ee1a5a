/*
 * Turns auth-flow steps into analytics events. Each function builds one ECommerceEvent that
 * carries the source from its Args and passes it to ECommerceKit.log.
 */
package kz.zenleria.arbuzkz.auth.presentation

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source

object AuthLogger {

    internal fun logAuthPhoneScreenInit(logs: Args) {
        ECommerceKit.log(
            event = ECommerceEvent.LoginRequest(
                source = logs.source
            )
        )
    }

    /**
     * Sends the LoginSuccess event.
     */
    internal fun logOtpRequestSuccess(logs: Args) {
        ECommerceKit.log(
            event = ECommerceEvent.LoginSuccess(
                source = logs.source
            )
        )
    }

    internal fun logCancelLoginEvent(logs: Args) {
        ECommerceKit.log(
            event = ECommerceEvent.LoginCancel(
                source = logs.source
            )
        )
    }

    internal fun logOtpRequestEvent(logs: Args) {
        ECommerceKit.log(
            event = ECommerceEvent.LoginOtpRequest(
                source = logs.source
            )
        )
    }

    internal fun logOtpRequestFailure(logs: Args) {
        ECommerceKit.log(
            event = ECommerceEvent.LoginOtpFailure(
                source = logs.source
            )
        )
    }

    /**
     * Carries only the analytics source, which may be null and is passed to every event unchanged.
     * Unlike AuthFlowFragment.Args, it is a plain data class that is not declared Parcelable.
     */
    data class Args(
        val source: Source?
    )
}
