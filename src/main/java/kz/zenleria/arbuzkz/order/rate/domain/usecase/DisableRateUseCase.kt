/*
 * Marks a rating id as disabled by storing a fixed marker under that id in shared preferences,
 * saved in the background through apply.
 */
package kz.zenleria.arbuzkz.order.rate.domain.usecase

import android.content.SharedPreferences

class DisableRateUseCase(private val sharedPreferences: SharedPreferences) {

    operator fun invoke(rateId: String) {
        sharedPreferences.edit().putString(rateId, DISABLED).apply()
    }

    private companion object {
        const val DISABLED = "OFF"
    }

}
