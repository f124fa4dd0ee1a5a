/*
 * Builds the confirm button shown as a lazy list item. On click it reads the current choice from
 * the shared selectedCity state through StorePickerSheet.selectedCityUi and hands its city to the
 * owning sheet's onStoreSelected. It then starts a coroutine on the owner's lifecycle scope that
 * dismisses the sheet. When nothing is selected, the click does nothing.
 */
package kz.zenleria.arbuzkz.store.presentation

import androidx.compose.runtime.Composable

import unnamed.ActionButton
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.LifecycleState
import androidx.compose.ui.Modifier
import unnamed.RateTextKeys
import unnamed.delay
import unnamed.launch
import unnamed.lifecycleScope
import unnamed.semantics
import unnamed.stringResource
import unnamed.tag

internal class StorePickerSheetComposeScreenContentClosure1x5(
    internal val selectedCity: MutableState,
    internal val owner: StorePickerSheet,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The semantics tag "confirm" lets this button be found by that name. Descendants keep
        // their own semantics because merging is turned off.
        val modifier = Modifier
            .semantics(mergeDescendants = false) {
                tag = "confirm"
            }

        val text = stringResource(RateTextKeys.Select)
        ActionButton(
            modifier = modifier,
            text = text,
            onClick = {
                StorePickerSheet.selectedCityUi(selectedCity)?.let { selected ->
                    owner.onStoreSelected(selected.city)

                    // Close the sheet shortly after the choice, once it is resumed
                    owner.lifecycleScope.launch {
                        owner.repeatOnLifecycle(LifecycleState.RESUMED) {
                            delay(500L)
                            owner.dismissAllowingStateLoss()
                        }
                    }
                }
            },
        )
    }
}
