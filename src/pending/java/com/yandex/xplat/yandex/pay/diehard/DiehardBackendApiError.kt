/*
 * Turns a DiehardResponse into a NetworkServiceError whose ErrorKind is picked from the response
 * fields. The trigger is always diehard and the numeric code always null. The message lists
 * status, code, 3-DS status and description, writing N/A for each missing one.
 */
package com.yandex.xplat.yandex.pay.diehard

import com.yandex.xplat.yandex.pay.NetworkServiceError

import unnamed.DiehardResponse
import unnamed.ErrorKind
import unnamed.ErrorTrigger

internal class DiehardBackendApiError(response: DiehardResponse) :
    NetworkServiceError(
        kind = response.status.let { status ->
            val fail3DSOccurred = status == "fail_3ds" || (status == "error" && response.code == "technical_error" && response.status3ds == "failed")
            /**
             * Too many cards may be signalled by the status or only by the description.
             */
            val tooManyCards = status == "too_many_cards" || response.description == "too_many_cards"
            /**
             * Branches are tried in order and the first true one wins, so status error, code
             * technical_error and status3ds failed yields fail_3ds, while any unlisted status
             * yields unknown.
             */
            when {
                status == "authorization_reject" -> ErrorKind.payment_authorization_reject
                status == "expired_card" -> ErrorKind.expired_card
                status == "not_enough_funds" -> ErrorKind.not_enough_funds
                fail3DSOccurred -> ErrorKind.fail_3ds
                status == "invalid_processing_request" -> ErrorKind.invalid_processing_request
                status == "limit_exceeded" -> ErrorKind.limit_exceeded
                status == "payment_timeout" -> ErrorKind.payment_timeout
                status == "promocode_already_used" -> ErrorKind.promocode_already_used
                status == "restricted_card" -> ErrorKind.restricted_card
                status == "payment_gateway_technical_error" -> ErrorKind.payment_gateway_technical_error
                status == "transaction_not_permitted" -> ErrorKind.transaction_not_permitted
                status == "user_cancelled" -> ErrorKind.user_cancelled
                status == "operation_cancelled" -> ErrorKind.payment_cancelled
                // This is checked last, so a description of too_many_cards only matters when no
                // status above matched.
                tooManyCards -> ErrorKind.too_many_cards
                else -> ErrorKind.unknown
            }
        },
        trigger = ErrorTrigger.diehard,
        code = null,
        message = "Diehard Error: " +
                "status - ${response.status}, " +
                "code - ${response.code ?: "N/A"}, " +
                "status_3ds - ${response.status3ds ?: "N/A"}, " +
                "description - ${response.description ?: "N/A"}"
    )
