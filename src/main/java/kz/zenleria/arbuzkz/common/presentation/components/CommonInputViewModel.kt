/*
 * Turns input-sheet actions into router calls. A result is stored with router.setResult and the
 * screen is then closed with router.back, while a back press only closes it. Numeric results go
 * under a key chosen by the input mode, and text results always use KEY_RESULT.
 */
package kz.zenleria.arbuzkz.common.presentation.components

import unnamed.Router
import androidx.lifecycle.ViewModel

class CommonInputViewModel(
    private val router: Router
) : ViewModel() {
    companion object {
        const val KEY_RESULT = "input_result"
        const val KEY_RESULT_TIPS = "inputResultTips"
    }

    sealed class Action {
        class SendResultDouble(val value: Double, val mode: InputMode) : Action()
        class SendResultString(val value: String) : Action()
        class OnBackPressed : Action()
    }

    fun dispatch(action: Action) {
        when (action) {
            is Action.SendResultDouble -> confirmAndBack(action.value, action.mode)
            is Action.SendResultString -> confirmAndBack(action.value)
            is Action.OnBackPressed -> router.back()
        }
    }

    private fun confirmAndBack(value: Double, mode: InputMode) {
        router.setResult(
            value,
            if (mode is InputMode.Tip) KEY_RESULT_TIPS else KEY_RESULT
        )
        router.back()
    }

    private fun confirmAndBack(value: String) {
        router.setResult(value, KEY_RESULT)
        router.back()
    }
}
