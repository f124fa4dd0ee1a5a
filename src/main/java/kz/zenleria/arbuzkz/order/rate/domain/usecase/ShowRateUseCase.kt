/*
 * Returns true only while no string is stored under the rating id, so DisableRateUseCase's marker
 * hides the rating.
 */
package kz.zenleria.arbuzkz.order.rate.domain.usecase

import android.content.SharedPreferences

class ShowRateUseCase(private val sharedPreferences: SharedPreferences) {


    operator fun invoke(rateId: String): Boolean {
        return sharedPreferences.getString(rateId, null) == null
    }
}
