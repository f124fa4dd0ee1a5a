/*
 * Launches the profile refresh use case in the view model's scope, so refreshProfile returns at
 * once without waiting for it to finish.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.profile.details.domain.usecase.RefreshProfileUseCase

class PaymentSuccessViewModel(
    private val refreshProfileUseCase: RefreshProfileUseCase,
) : ViewModel() {

    /**
     * Обновляет профиль пользователя после успешной оплаты
     */
    fun refreshProfile() {
        // The coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            refreshProfileUseCase()
        }
    }
}
