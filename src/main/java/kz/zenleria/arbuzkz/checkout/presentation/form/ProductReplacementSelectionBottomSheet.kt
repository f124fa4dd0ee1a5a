/*
 * Shows the replacement options passed in the screen arguments as a selectable list and returns
 * the chosen one through the router. The options and the initially selected option are read lazily
 * from Args: the initial choice is the first option flagged isSelected, or ReplacementOption.empty
 * if none is. A remembered Compose state holds the current choice, and both the list rows and the
 * select button use it. Pressing the button sends that state's value under RESULT_KEY and then
 * exits, so the caller has to listen on the same key.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.checkout.domain.entity.ReplacementOption

import unnamed.BaseComposeFragment
import unnamed.PrimaryButton
import unnamed.RadioIndicator
import unnamed.Router
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.appTypography
import unnamed.stringResource
import unnamed.ViewModelContract

/**
 * Экран для выбора варианта замены для несуществующего товара.
 */
class ProductReplacementSelectionBottomSheet : BaseComposeFragment(0) {

    /**
     * No view model backs this screen; the selection lives only in the fragment and in
     * composition.
     */
    override val viewmodel: ViewModelContract? = null

    /**
     * Arguments are resolved on first access, not when the fragment is constructed.
     */
    override val args: Args by lazy(ProductReplacementSelectionBottomSheetSpecialInlinedGetFragmentArgsClosure(this))

    /**
     * An empty list gives an empty list on screen and makes the initial selection fall back to
     * ReplacementOption.empty.
     */
    internal val options: List<ReplacementOption> by lazy {
        args.replacementOption
    }

    /**
     * The synchronized lazy resolves the router once, even if it is first read from several
     * threads.
     */
    private val router: Router by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ProductReplacementSelectionBottomSheetSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    // Изначально выбранный вариант, либо пустой, если ни один не отмечен
    private val selectedOption: ReplacementOption by lazy {
        // With options [A(false), B(true), C(true)] this yields B. If every flag is false or the
        // list is empty, the result is ReplacementOption.empty, and that is what gets sent if the
        // user presses select without tapping a row.
        options.firstOrNull { it.isSelected } ?: ReplacementOption.empty
    }

    @Composable
    override fun ComposeScreenContent() {
        ProductReplacementSelectionContent()
    }

    @Composable
    private fun ProductReplacementSelectionContent() {
        // The state is remembered, so each recomposition keeps the current choice instead of
        // resetting it to the lazy initial value.
        val selectedOptionState = remember { mutableStateOf(selectedOption) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFFFFF))
                .padding(top = 16.dp, bottom = 32.dp)
                .testTag(ProductReplacementSelectionBottomSheet::class.java.simpleName),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(StringKey.CheckoutProductReplacementScreenTitle),
                modifier = Modifier.padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = appTypography().headline
            )

            Spacer(modifier = Modifier.height(16.dp))

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("list_options")
            ) {
                // Each index from 0 to options.size - 1 is rendered by the closure, which gets
                // this fragment and the shared selection state.
                items(
                    count = options.size,
                    itemContent = { i ->
                        ProductReplacementSelectionBottomSheetProductReplacementSelectionContentClosure1x1x1(
                            this@ProductReplacementSelectionBottomSheet,
                            selectedOptionState
                        ).invoke(this, i)
                    }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("button_select"),
                text = stringResource(StringKey.Select),
                onClick = {
                    router.sendResult(selectedOptionState.value, RESULT_KEY)
                    router.exit()
                }
            )
        }
    }

    /**
     * The row holds no state of its own: a tap anywhere reports the option through onSelect, and
     * selected only drives the radio indicator. The caller has to update the state for the tap to
     * show on screen.
     */
    @Composable
    internal fun ReplacementOptionItem(
        modifier: Modifier = Modifier,
        option: ReplacementOption,
        selected: Boolean,
        onSelect: (ReplacementOption) -> Unit
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onSelect(option) }
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TwoLineText(
                    modifier = Modifier.fillMaxWidth(0.75f),
                    title = option.label,
                    description = option.description
                )
                RadioIndicator(selected)
            }
            // Aligned to the bottom-start of the Box, the divider sits over the lower edge of the
            // row instead of adding height below it.
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 16.dp),
                color = Color(0xFFF5F5F5)
            )
        }
    }

    @Composable
    private fun TwoLineText(
        modifier: Modifier = Modifier,
        title: String,
        description: String
    ) {
        Column(modifier = modifier) {
            // The title is cut to one line with an ellipsis.
            Text(
                text = title,
                color = Color(0xFF333333),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().body
            )
            // The description has no maxLines, so it wraps onto as many lines as it needs.
            Text(
                text = description,
                color = Color(0xFFBDBDBD),
                overflow = TextOverflow.Ellipsis,
                style = appTypography().caption
            )
        }
    }

    /**
     * Parcelize lets the option list travel inside the fragment arguments, so every property here
     * must itself be parcelable.
     */
    @Parcelize
    data class Args(
        val replacementOption: List<ReplacementOption>
    ) : ScreenArgs()

    companion object {
        /**
         * Ключ, под которым возвращается выбранный вариант замены.
         */
        const val RESULT_KEY = "result_replacement_option"
    }
}
