/*
 * Handles the current rate event from a coroutine. A comments event opens a comments dialog, a
 * finished event closes the fragment, and an error event shows a toast. After any of these the
 * view model is told the event was handled. An idle event returns before that call, so nothing is
 * acknowledged.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import android.widget.Toast
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import unnamed.ExceptionTextResolver
import unnamed.StringProvider

internal class OrderRateFragmentOrderRateContentClosure2(
    private val fragment: OrderRateFragment,
    private val textProvider: StringProvider,
    private val rateEvent: State<RateEvent> // Получаем состояние событий
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = rateEvent.value

        when (event) {
            is RateEvent.CommentOpened -> {
                // Показываем фрагмент с данными
                val commentsFragment = OrderRateCommentsFragment(event.data) { data ->
                    // Callback: передаем результат во ViewModel
                    fragment.rateViewModel.dispatch(RateAction.UpdateRateData(data))
                }
                // The dialog goes to the child fragment manager, so its lifetime follows this
                // fragment. Its callback sends the edited data back as an UpdateRateData action.
                commentsFragment.show(fragment.childFragmentManager, commentsFragment.tag)
            }

            is RateEvent.Finished -> {
                fragment.dismissAllowingStateLoss()
            }

            is RateEvent.Error -> {
                // The message is built from the error's cause through the string provider, with
                // null as the third argument.
                val errorMessage = ExceptionTextResolver.localizedMessage(event.cause, textProvider, null)
                fragment.showToast(errorMessage, Toast.LENGTH_LONG)
            }

            RateEvent.Idle -> return // Нет события: ничего не делаем и не отмечаем обработку
        }

        // This is reached only after one of the three non-idle branches has acted.
        fragment.rateViewModel.onEventHandled()
    }
}
