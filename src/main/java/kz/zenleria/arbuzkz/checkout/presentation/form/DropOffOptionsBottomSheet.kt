/*
 * Lets the user pick one drop-off option from the list passed in the arguments. The pick lives
 * only in local Compose state until the button is pressed. The button then sends it through the
 * router under RESULT_KEY and closes the sheet. It needs no view model: the arguments in and the
 * router result out are its whole interface.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.checkout.domain.entity.DropOffOption
import org.koin.android.ext.android.inject
import unnamed.BaseComposeFragment
import unnamed.PrimaryButton
import unnamed.RadioIndicator
import unnamed.Router
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.ViewModelContract
import unnamed.appTypography
import unnamed.getFragmentArgs
import unnamed.stringResource

/**
 * Bottom sheet for choosing how the courier leaves the order ("leave at the door" etc.). The chosen
 * option goes back to the checkout form under [RESULT_KEY], as [ProductReplacementSelectionBottomSheet]
 * does for replacement options.
 */
class DropOffOptionsBottomSheet : BaseComposeFragment(0) {

    /**
     * No view model: the sheet reads its state from its arguments and from Compose state only.
     */
    override val viewmodel: ViewModelContract? = null

    override val args: Args by getFragmentArgs()

    /**
     * Router injected by Koin; it carries the result back and closes the sheet.
     */
    private val router: Router by inject()

    @Composable
    override fun ComposeScreenContent() {
        // The sheet starts on the option the form marked as selected, or on none.
        val selectedOption = remember {
            // Kept with remember and no key, so recompositions keep the user's pick. With no
            // preselected option, DropOffOption.empty is the start, and no row shows as selected
            // until one is tapped.
            mutableStateOf(args.options.firstOrNull { it.isSelected } ?: DropOffOption.empty)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFFFFF))
                .padding(top = 16.dp, bottom = 32.dp)
                .testTag(DropOffOptionsBottomSheet::class.java.simpleName),
        ) {
            // Rows follow the argument order, and the index goes into each row's test tag.
            args.options.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selectedOption.value = option }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .testTag("drop_off_option_$index"),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = option.label,
                        modifier = Modifier.fillMaxWidth(0.75f),
                        color = Color(0xFF333333),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = appTypography().body,
                    )
                    // A row is marked by equality with the current pick, so two equal options
                    // would both show as selected.
                    RadioIndicator(selectedOption.value == option)
                }
                Divider(modifier = Modifier.padding(horizontal = 16.dp), color = Color(0xFFF5F5F5))
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The result is sent before exit, so the listener gets the pick; if nothing was ever
            // selected, DropOffOption.empty is sent.
            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("button_select"),
                text = stringResource(StringKey.Select),
                onClick = {
                    router.sendResult(RESULT_KEY, selectedOption.value)
                    router.exit()
                },
            )
        }
    }

    @Parcelize
    data class Args(
        val options: List<DropOffOption>,
    ) : ScreenArgs()

    companion object {
        /** The key CheckoutViewModel listens on for the chosen option. */
        const val RESULT_KEY = "result_new_drop_off_option"
    }
}
