package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import kotlinx.coroutines.CoroutineScope

/** The lifecycle library's `ViewModel.viewModelScope`. */
val ViewModel.viewModelScope: CoroutineScope get() = lifecycleViewModelScope
