/*
 * Compose building blocks for the card payment screen: text fields for card number, expiry and
 * CVV, a scan button, a header, an exit dialog and a countdown effect. Field state lives with the
 * caller, which passes in each value and its CardFieldValidation and gets back only edits that fit
 * the length limit. Only the NotFilled state turns on error styling and error text.
 * GenerateDescriptionTextEffect rebuilds an annotated countdown string about once a second and
 * hands it to a callback, and the caller can pass that string to CancelConfirmationDialog as
 * descriptionText.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardType
import kz.zenleria.arbuzkz.order.payment.card.ui.CardMonthYearVisualTransformation
import kz.zenleria.arbuzkz.order.payment.card.ui.stripe.CardFieldValidation

import unnamed.AppColors
import unnamed.AppDialog
import unnamed.AppSpanStyles
import unnamed.AppTextStyles
import unnamed.DateFormatStyle
import unnamed.DateUtils
import unnamed.InputTextField
import unnamed.LocalTextProvider
import unnamed.PrimaryButton
import unnamed.RateTextKeys
import unnamed.SecondaryButton
import unnamed.collectWithLifecycle
import unnamed.stringResource

/**
 * Label font sizes in sp: the larger one while the card number field is unfocused and empty, the
 * smaller one otherwise.
 */
private const val ANIMATED_LABEL_MAX_SIZE = 16f
private const val ANIMATED_LABEL_MIN_SIZE = 12f

/**
 * Card number field with its own border, an animated label size and a trailing icon that shows
 * either the resolved brand icon or the scan button.
 */
@Suppress("LongParameterList")
@Composable
fun CardNumberTextField(
  cardNumber: String,
  cardBrand: CardType,
  validation: CardFieldValidation,
  modifier: Modifier = Modifier,
  onValueChange: (String) -> Unit,
  onScanCardClick: () -> Unit,
  onNextClick: () -> Unit,
) {
  val cardTypeResId = cardBrand.getIconResId()
  // Keyed on the resource id, so the derived state is rebuilt whenever the brand's icon changes,
  // and it is true only when some brand icon exists.
  val isCardTypeValid by remember(cardTypeResId) { derivedStateOf { cardTypeResId != NO_RES_ID } }
  // Starts as the id from the first composition, which may be NO_RES_ID, and afterwards changes
  // only through the LaunchedEffect at the end of this function.
  var currentCardTypeResId by remember { mutableStateOf(cardTypeResId) }
  val interactionSource = remember { MutableInteractionSource() }
  // Focus comes from the same interaction source that is handed to the TextField below, so label
  // size follows real focus changes.
  val isFocused by interactionSource.collectIsFocusedAsState()
  // For example, an unfocused empty field animates toward 16, and focusing it or typing one digit
  // animates toward 12.
  val labelSize by animateFloatAsState(
    targetValue = if (!isFocused && cardNumber.isEmpty()) {
      ANIMATED_LABEL_MAX_SIZE
    } else {
      ANIMATED_LABEL_MIN_SIZE
    },
  )
  // Any validation other than NotFilled gives a grey border and hides the error text.
  val isNotFilled = validation is CardFieldValidation.NotFilled
  val borderColor by animateColorAsState(
    targetValue = colorResource(
      id = if (isNotFilled) R.color.errors else R.color.just_grey
    ),
  )
  // When validation leaves NotFilled, this becomes empty right away, so the hide animation runs
  // over an empty Text.
  val errorText = if (isNotFilled) {
    stringResource(id = RateTextKeys.PaymentCardNumberEmpty)
  } else {
    ""
  }
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(3.dp),
  ) {
    // The Surface draws the rounded shape and border, and the transparent background and indicator
    // colours below keep the TextField from drawing its own.
    Surface(
      modifier = Modifier
        .fillMaxWidth()
        .height(54.dp),
      shape = RoundedCornerShape(16.dp),
      contentColor = contentColorFor(Color.White),
      border = BorderStroke(1.dp, borderColor),
    ) {
      TextField(
        modifier = Modifier.fillMaxSize(),
        value = cardNumber,
        onValueChange = {
          if (it.length <= CARD_NUMBER_LENGTH) {
            // Edits longer than the limit are dropped whole rather than cut short, so pasting 19
            // characters leaves the previous value in place; the length counts every character,
            // not only digits.
            onValueChange(it)
          }
        },
        label = {
          Text(
            text = stringResource(id = RateTextKeys.OrderPaymentCardNumber),
            fontSize = labelSize.sp,
          )
        },
        trailingIcon = {
          // The stored icon is NO_RES_ID until the effect below has copied the first resolved one.
          if (isCardTypeValid && currentCardTypeResId != NO_RES_ID) {
            // The stored id is updated by the effect after composition, so on a switch between two
            // brands the previous icon can show for one frame.
            Image(
              painter = painterResource(currentCardTypeResId),
              contentDescription = null,
            )
          } else {
            ScanCardButton(onClick = onScanCardClick)
          }
        },
        interactionSource = interactionSource,
        colors = TextFieldDefaults.textFieldColors(
          backgroundColor = Color.Transparent,
          focusedIndicatorColor = Color.Transparent,
          unfocusedIndicatorColor = Color.Transparent,
        ),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
          keyboardType = KeyboardType.Number,
          imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions {
          // The IME Next action only calls back, so moving focus to the next field is the caller's
          // job.
          onNextClick()
        },
      )
    }
    AnimatedVisibility(
      visible = isNotFilled,
    ) {
      Text(
        text = errorText,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = colorResource(R.color.errors),
        style = AppTextStyles.supportStyle,
      )
    }
  }
  // Keeps the last known card icon while the brand cannot be resolved
  LaunchedEffect(key1 = cardTypeResId) {
    // For example, visa then no brand keeps the visa id stored, and no brand then mastercard
    // stores the mastercard id.
    currentCardTypeResId = cardTypeResId.takeIf { it != NO_RES_ID } ?: currentCardTypeResId
  }
}

/**
 * Expiry field on the shared InputTextField: error text appears only for NotFilled, and the
 * displayed text is formatted by CardMonthYearVisualTransformation.
 */
@Suppress("LongParameterList")
@Composable
fun MonthYearTextField(
  value: String,
  validation: CardFieldValidation,
  modifier: Modifier = Modifier,
  onValueChange: (String) -> Unit,
  onNextClick: () -> Unit,
) {
  InputTextField(
    value = value,
    modifier = modifier,
    label = stringResource(id = RateTextKeys.OrderPaymentCardExpiration),
    isError = validation is CardFieldValidation.NotFilled,
    errorMessage = when (validation) {
      is CardFieldValidation.NotFilled -> stringResource(id = RateTextKeys.PaymentCardExpirationDateEmpty)
      else -> ""
    },
    keyboardOptions = KeyboardOptions(
      keyboardType = KeyboardType.Number,
      imeAction = ImeAction.Next,
    ),
    keyboardActions = KeyboardActions {
      onNextClick()
    },
    visualTransformation = CardMonthYearVisualTransformation(),
    onValueChange = {
      if (it.length <= MONTH_YEAR_LENGTH) {
        // The limit is checked on the raw value, not on the transformed display text, so at most
        // four characters reach the caller.
        onValueChange(it)
      }
    },
  )
}

/**
 * CVV field on InputTextField with the same NotFilled error handling as the expiry field and a
 * three-character limit on edits.
 */
@Suppress("LongParameterList")
@Composable
fun CVVTextField(
  value: String,
  validation: CardFieldValidation,
  modifier: Modifier = Modifier,
  onValueChange: (String) -> Unit,
  onNextClick: () -> Unit,
) {
  InputTextField(
    value = value,
    modifier = modifier,
    label = stringResource(RateTextKeys.OrderPaymentCardCvc),
    keyboardOptions = KeyboardOptions(
      keyboardType = KeyboardType.Number,
      imeAction = ImeAction.Next,
    ),
    keyboardActions = KeyboardActions {
      onNextClick()
    },
    isError = validation is CardFieldValidation.NotFilled,
    errorMessage = when (validation) {
      is CardFieldValidation.NotFilled -> stringResource(RateTextKeys.PaymentCardCvvEmpty)
      else -> ""
    },
    onValueChange = {
      if (it.length <= CVV_LENGTH) {
        onValueChange(it)
      }
    },
  )
}

/**
 * Scan icon that is clickable with a ripple indication and has no content description.
 */
@Composable
fun ScanCardButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Image(
    painter = painterResource(R.drawable.ic_card_scan),
    contentDescription = null,
    modifier = modifier.clickable(
      interactionSource = remember { MutableInteractionSource() },
      indication = ripple(),
      onClick = onClick,
    )
  )
}

/**
 * Exit confirmation dialog: dismissing it and the primary button both call onDismissClick, and
 * only the secondary button calls onCancelConfirm.
 */
@Composable
fun CancelConfirmationDialog(
  onCancelConfirm: () -> Unit,
  onDismissClick: () -> Unit,
  descriptionText: AnnotatedString = AnnotatedString(""),
) {
  AppDialog(
    onDismissRequest = onDismissClick,
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(24.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = stringResource(RateTextKeys.OrderPaymentExitTitle),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = AppTextStyles.h2,
      )
      // The default empty description skips both this text and its spacer, so the title sits
      // directly above the buttons.
      if (descriptionText.text.isNotEmpty()) {
        Spacer(modifier = Modifier.size(8.dp))
        Text(
          text = descriptionText,
          textAlign = TextAlign.Center,
        )
      }
      Spacer(modifier = Modifier.size(16.dp))
      PrimaryButton(
        modifier = Modifier
          .width(220.dp)
          .align(Alignment.CenterHorizontally),
        text = stringResource(RateTextKeys.OrderPaymentExitContinuePayment),
        onClick = onDismissClick,
      )
      Spacer(modifier = Modifier.size(8.dp))
      SecondaryButton(
        modifier = Modifier
          .width(220.dp)
          .align(Alignment.CenterHorizontally),
        text = stringResource(RateTextKeys.OrderPaymentExitCancelPayment),
        onClick = onCancelConfirm,
      )
    }
  }
}

/**
 * Back button pinned to the start edge and title centred across the full width, so the title does
 * not shift with the button's size.
 */
@Composable
fun Header(onBackClick: () -> Unit) {
  Box(
    modifier = Modifier.fillMaxWidth(),
    contentAlignment = Alignment.Center,
  ) {
    IconButton(
      onClick = onBackClick,
      modifier = Modifier.align(Alignment.CenterStart),
    ) {
      Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = "back button",
      )
    }
    Text(
      text = stringResource(RateTextKeys.OrderPaymentCardTitle),
      modifier = Modifier.align(Alignment.Center),
      color = AppColors.textPrimary,
      style = AppTextStyles.h3,
    )
  }
}

/**
 * Countdown that reports the annotated text to descriptionTextResult instead of drawing anything
 * itself.
 */
@Composable
fun GenerateDescriptionTextEffect(
  paymentDeadline: Date,
  descriptionTextResult: (AnnotatedString) -> Unit,
) {
  val textProvider = LocalTextProvider.current
  val lifecycleOwner = LocalLifecycleOwner.current
  val textStyleCaption = AppSpanStyles.caption.copy(
    color = AppColors.textSecondary,
  )
  // Keyed on the deadline, so a new deadline cancels the running countdown and starts another one.
  LaunchedEffect(key1 = paymentDeadline) {
    // If the deadline is now or already past, nothing is emitted and the callback is never called,
    // so the caller keeps whatever text it already had.
    if (paymentDeadline.time > Date().time) {
      // Truncating conversion: a deadline 125,400 ms away gives 125, and the range 125 downTo 0
      // then has 126 values.
      val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(paymentDeadline.time - Date().time)
      (secondsLeft downTo 0L).asFlow().onEach {
        delay(timeMillis = 1000)
      }.onStart {
        // The first update comes at once; each range value is passed on only after a one-second
        // delay, and the emitted number is never used because every tick reads the clock again.
        emit(secondsLeft)
      }.conflate().collectWithLifecycle(lifecycleOwner) {
        // Remaining time is measured again from the current clock and clamped at zero, so late
        // ticks show zero instead of a negative duration.
        val timeLeft = DateUtils.formatDate(
          Date((paymentDeadline.time - Date().time).coerceAtLeast(0)),
          DateFormatStyle.MINUTES_SECONDS,
        )
        // Three caption-styled spans in secondary colour: prefix, bold remaining time, postfix.
        descriptionTextResult(
          buildAnnotatedString {
            withStyle(
              style = textStyleCaption
            ) {
              append(textProvider.getString(RateTextKeys.OrderPaymentExitSubtitlePrefix))
            }
            withStyle(
              style = textStyleCaption.copy(fontWeight = FontWeight.Bold)
            ) {
              append(timeLeft)
            }
            withStyle(
              style = textStyleCaption
            ) {
              append(textProvider.getString(RateTextKeys.OrderPaymentExitSubtitlePostfix))
            }
          }
        )
      }
    }
  }
}

/**
 * Matches on the exact lowercase name; no brand (the empty name of CardType.none) gives NO_RES_ID,
 * and any other name falls back to the disabled icon.
 */
private fun CardType.getIconResId(): Int = when (name) {
  "" -> NO_RES_ID
  "visa" -> R.drawable.ic_visa_enabled
  "mastercard" -> R.drawable.ic_mastercard_enabled
  "maestro" -> R.drawable.ic_maestro_enabled
  else -> R.drawable.ic_maestro_disabled
}

/**
 * Sentinel for a brand without an icon, checked by the card number field and its effect.
 */
const val NO_RES_ID: Int = -1

/**
 * Maximum raw input lengths checked in each field's onValueChange before the edit is passed on.
 */
const val CARD_NUMBER_LENGTH: Int = 16
const val MONTH_YEAR_LENGTH: Int = 4
const val CVV_LENGTH: Int = 3
const val ZIP_CODE_LENGTH: Int = 5
