/*
 * Holds the banner's loading flag as a read-only StateFlow that starts as true and changes only
 * through dispatch.
 */
package kz.zenleria.arbuzkz.banner

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FullscreenBannerViewModel : ViewModel() {

    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * The when covers every case of the sealed interface, so any new action type must be handled
     * here.
     */
    fun dispatch(action: FullscreenAction) = when (action) {
        is FullscreenAction.Loading -> {
            _loading.value = action.value
        }
    }
}
