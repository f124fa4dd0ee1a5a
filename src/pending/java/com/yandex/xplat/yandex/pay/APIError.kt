/*
 * Describes an API error by code and optional detail, though its message is always the fixed
 * unknown-error text.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

import unnamed.ApiErrorDetail

open class APIError(status: String, code: Int, detail: ApiErrorDetail?) : YSError("Unknown API Error", null) {

    val code: Int = code
    val detail: ApiErrorDetail? = detail

    companion object {
        const val errorCode: Int = 0
    }

}
