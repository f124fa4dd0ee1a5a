/*
 * Keeps the checkout comment, phone number and email in SharedPreferences. Every getter reads and
 * every setter writes its key directly, so nothing is cached, and an absent or null value reads
 * back as an empty string.
 */
package kz.zenleria.arbuzkz.checkout.data.datasource

import android.content.SharedPreferences
import androidx.core.content.edit

class OrderInputsStorage(
    private val sharedPreferences: SharedPreferences
) {
    var orderComment: String
        get() = sharedPreferences.getString(ORDER_COMMENT, "") ?: ""
        set(value) = sharedPreferences.edit {
            putString(ORDER_COMMENT, value)
        }
    var phoneNumber: String
        get() = sharedPreferences.getString(PHONE_NUMBER, "") ?: ""
        set(value) = sharedPreferences.edit {
            putString(PHONE_NUMBER, value)
        }
    var email: String
        get() = sharedPreferences.getString(EMAIL, "") ?: ""
        set(value) = sharedPreferences.edit {
            putString(EMAIL, value)
        }

    /**
     * Empties the whole preferences instance passed in, so any other keys stored in it are removed
     * as well.
     */
    fun clear() = sharedPreferences.edit {
        clear()
    }

    companion object {
        private const val ORDER_COMMENT = "order_comment"
        private const val PHONE_NUMBER = "phone_number"
        private const val EMAIL = "email"
    }
}
