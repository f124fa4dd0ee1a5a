/*
 * Renders the subscription cancellation feedback screen: a header with an image and two texts, an
 * options area, and one primary button. The options area shows shimmer placeholders, an error
 * message or a radio list, depending on the TabState passed in. All state is hoisted, so a tap or
 * typed text only reaches the caller through onSelectOption, and a row shows as selected only once
 * the caller passes back a matching selectedOptionId. The button either retries loading after a
 * failure or submits, and a LaunchedEffect calls onDismiss when the view model state becomes
 * Dismiss.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.R
import unnamed.AppTypography
import unnamed.InputField
import unnamed.PrimaryButton
import unnamed.RadioIndicator
import unnamed.StringKey
import unnamed.TabState
import unnamed.defaultTypography
import unnamed.localizedString
import unnamed.shimmer

/**
 * Stateless screen: the list state, selected id and view model state come from the caller, and
 * user actions leave only through the lambdas; nothing in this function stores the selection.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CancelSubscriptionFeedbackScreen(
    feedbackOptionsListResource: TabState,
    selectedOptionId: Int,
    uiState: CancelSubscriptionFeedbackViewModel.State,
    onSelectOption: (FeedbackOption) -> Unit,
    onSubmitFeedback: () -> Unit,
    onLoadFailure: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_subscription_cancel_feedback),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = localizedString(StringKey.SubscriptionCancelFeedbackTitle),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color(0xFF333333),
            textAlign = TextAlign.Center,
            style = AppTypography().title
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = localizedString(StringKey.SubscriptionCancelFeedbackDesc),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color(0xFF828282),
            textAlign = TextAlign.Center,
            style = AppTypography().body
        )

        // The options area crossfades whenever feedbackOptionsListResource changes to an unequal
        // value; the lambda gets the state it is drawing, which during a fade may be the outgoing
        // one rather than the current parameter.
        AnimatedContent(
            targetState = feedbackOptionsListResource,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { resource ->
            when (resource) {
                is TabState.Failure -> OptionsListError()
                // Loading shows five placeholder rows; for Content, the unchecked cast relies on
                // the caller placing FeedbackOption items in the data list.
                TabState.Loading -> OptionsListLoading()
                is TabState.Content -> OptionsListContent(
                    options = @Suppress("UNCHECKED_CAST") (resource.data as List<FeedbackOption>),
                    selectedOptionId = selectedOptionId,
                    onSelectOption = onSelectOption
                )

                // Idle, and any TabState not handled above, draw nothing, so the area collapses to
                // zero height.
                TabState.Idle -> {}
                else -> {}
            }
        }

        // The button below reads the same list state as the options area. After a Failure it is
        // always enabled, labelled retry, and calls onLoadFailure. Otherwise it is enabled only
        // when selectedOptionId differs from FeedbackOption.Empty.id, and it calls
        // onSubmitFeedback. For example, the success preview passes 6, the id of the custom
        // option, so Send is enabled.
        Spacer(Modifier.height(16.dp))
        PrimaryButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            isLoading = feedbackOptionsListResource is TabState.Loading,
            text = if (feedbackOptionsListResource is TabState.Failure) localizedString(StringKey.ActionRetry)
            else localizedString(StringKey.Send),
            enabled = feedbackOptionsListResource is TabState.Failure || selectedOptionId != FeedbackOption.Empty.id,
            onClick = {
                if (feedbackOptionsListResource is TabState.Failure) onLoadFailure() else onSubmitFeedback()
            }
        )
        Spacer(modifier = Modifier.height(32.dp))
    }

    // Keyed on uiState, so the block runs again only when the state changes. Entering Dismiss
    // calls onDismiss once, and further recompositions that keep Dismiss do not call it again.
    LaunchedEffect(key1 = uiState, block = {
        when (uiState) {
            CancelSubscriptionFeedbackViewModel.State.Dismiss -> onDismiss()
            CancelSubscriptionFeedbackViewModel.State.Idle -> {}
        }
    })
}

/**
 * Wraps the radio list in a full-width column and reports selections from a coroutine of this
 * composable's scope; that scope is cancelled when the content leaves composition, for example
 * when the fade switches back to Loading.
 */
@Composable
private fun OptionsListContent(
    options: List<FeedbackOption>,
    selectedOptionId: Int,
    onSelectOption: (FeedbackOption) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        OptionsList(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            options = options,
            selectedOptionId = selectedOptionId,
            onClick = { option ->
                coroutineScope.launch { onSelectOption(option) }
            }
        )
    }
}

/**
 * Draws one row per option, with 16dp padding around the list and 8dp between rows. A row is
 * marked selected by comparing its id with selectedOptionId, so two options with the same id would
 * light up together.
 */
@Composable
private fun OptionsList(
    modifier: Modifier = Modifier,
    options: List<FeedbackOption>,
    selectedOptionId: Int,
    onClick: (FeedbackOption) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Typed text in a Custom row goes through the same onClick as a tap, but as a copy of the
        // option with the new value. The caller therefore gets both the selection and the current
        // text from one callback.
        options.forEach { option ->
            when (option) {
                is FeedbackOption.Const -> Option(
                    value = option.value,
                    selected = selectedOptionId == option.id,
                    onClick = { onClick(option) }
                )
                is FeedbackOption.Custom -> EditableOption(
                    value = option.value,
                    selected = selectedOptionId == option.id,
                    onClick = { onClick(option) },
                    onInput = { input ->
                        onClick(option.copy(value = input))
                    }
                )
                // The Empty option never draws a row, so it can stand for "nothing selected"
                // without appearing in the list.
                FeedbackOption.Empty -> {}
            }
        }
    }
}


/**
 * A radio row whose label is a single-line text field that is enabled only while the row is
 * selected. The field shows localValue, which is seeded from value once and then owned here, so a
 * later change of value from the caller does not replace text the user has typed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun EditableOption(
    value: String,
    selected: Boolean,
    onClick: () -> Unit,
    onInput: (String) -> Unit
) {
    // The requesters are remembered so that the same instances stay attached to the field across
    // recompositions.
    val bringIntoViewRequester by remember { mutableStateOf(BringIntoViewRequester()) }
    val focusRequester by remember { mutableStateOf(FocusRequester()) }
    val coroutineScope = rememberCoroutineScope()
    var localValue by remember { mutableStateOf(value) }
    val keyboardController = LocalSoftwareKeyboardController.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    coroutineScope.launch {
                        // Selection is reported before focus is requested, because the field
                        // accepts input only while selected is true.
                        onClick()
                        focusRequester.requestFocus()
                    }
                }
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioIndicator(selected = selected)
        InputField(
            value = localValue,
            modifier = Modifier
                .bringIntoViewRequester(bringIntoViewRequester)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Each time the field gains focus, its parent scroll containers are asked
                        // to scroll it into view.
                        coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                    }
                },
            onValueChange = {
                // Input longer than 140 characters is ignored
                val input = it.takeIf { value -> value.length <= 140 }
                input?.let { newValue ->
                    onInput(newValue)
                    // Runs only for input of at most 140 characters. For example, with 140
                    // characters in the field, one more keystroke gives length 141, takeIf returns
                    // null, and neither onInput nor localValue changes, so the field keeps its
                    // earlier text.
                    localValue = newValue
                }
            },
            enabled = selected,
            placeholder = localizedString(StringKey.Other),
            keyboardActions = KeyboardActions(onAny = {
                keyboardController?.hide()
            }),
            singleLine = true
        )
    }
}

/**
 * A fixed-text radio row. The clip comes before clickable, so the ripple stays inside the 8dp
 * rounded corners and the whole row responds to taps.
 */
@Composable
private fun Option(
    value: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioIndicator(selected = selected)
        Text(text = value, color = Color(0xFF333333), style = AppTypography().body)
    }
}

/**
 * Placeholder row with the same layout as Option. The text is there only to give the shimmer bar a
 * line height, at 80% of the row width.
 */
@Composable
private fun OptionLoading(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioIndicator(selected = false, modifier = Modifier.shimmer(10.dp))
        Text(
            text = localizedString(StringKey.AppName),
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .shimmer(10.dp),
            style = defaultTypography.body
        )
    }
}

/**
 * Shows only an error message; retrying is done with the main button, which switches to the retry
 * label in this state.
 */
@Composable
private fun OptionsListError() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = localizedString(StringKey.ErrorDataTitle),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = defaultTypography.body
        )
    }
}

/**
 * Five placeholder rows, each followed by a 16dp spacer, keep the loading area close to the height
 * of a typical list.
 */
@Composable
private fun OptionsListLoading() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        repeat(5) {
            OptionLoading()
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Content state with five fixed options and an empty custom one; selecting id 6 shows the custom
 * field enabled and the Send button active.
 */
@Preview
@Composable
private fun CancelSubscriptionFeedBackScreenSuccessPreview() {

    val options = listOf(
        FeedbackOption.Const(
            id = 1,
            value = "Shop.example не соответствует моим ожиданиям."
        ),
        FeedbackOption.Const(
            id = 2,
            value = "Меня не удовлетворяет качество продукта."
        ),
        FeedbackOption.Const(
            id = 3,
            value = "Меня не удовлетворили сервис или время доставки."
        ),
        FeedbackOption.Const(
           id = 4,
           value = "Я пользуюсь другим сервисом."
        ),
        FeedbackOption.Const(
            id = 5,
            value = "Я предпочитаю совершать покупки самостоятельно."
        ),
        FeedbackOption.Custom(
            id = 6,
            value =  ""
        ),
    )
    CancelSubscriptionFeedbackScreen(
        feedbackOptionsListResource = TabState.Content(options),
        selectedOptionId = 6,
        uiState = CancelSubscriptionFeedbackViewModel.State.Idle,
        onSelectOption = {},
        onSubmitFeedback = {},
        onLoadFailure = {},
        onDismiss = {}
    )
}
/**
 * Failure state: the button shows retry and stays enabled even though selectedOptionId is 0, since
 * the failure check comes first.
 */
@Preview
@Composable
private fun CancelSubscriptionFeedBackScreenErrorPreview() {
    CancelSubscriptionFeedbackScreen(
        feedbackOptionsListResource = TabState.Failure(Exception()),
        selectedOptionId = 0,
        uiState = CancelSubscriptionFeedbackViewModel.State.Idle,
        onSelectOption = {},
        onSubmitFeedback = {},
        onLoadFailure = {},
        onDismiss = {}
    )
}
