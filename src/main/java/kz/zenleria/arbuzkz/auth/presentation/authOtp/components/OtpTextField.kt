/*
 * Renders a fixed-length numeric one-time-code input as a row of underlined cells drawn in place
 * of a BasicTextField's own text. The field's text is rebuilt from the caller's value on every
 * composition, and each accepted edit is only sent back as an InputOTP event, so the digits change
 * only when the caller passes a new value. OtpTextField owns the focus requester and keyboard
 * controller, and each OtpCell calls back into them when tapped. The cell at the position equal to
 * the text length shows a cursor that blinks by flipping a symbol every 400 ms.
 */
package kz.zenleria.arbuzkz.auth.presentation.authOtp.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOtpIntents

@Composable
fun OtpTextField(value: String, isError: Boolean = false, onUiAction: (AuthPhoneOtpIntents.Event) -> Unit,
                  length: Int = 4, testTag: String){
    val error: Boolean = isError
    val otpLength: Int = length
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    val animatedBorderColor by animateColorAsState(
        targetValue = if (error) {
            colorResource(R.color.errors)
        } else {
            colorResource(R.color.just_grey)
        },
        label = "AnimatedContainerBorderColor"
    )
    // Remembered so the same requester stays attached to the text field across recompositions,
    // where the first-frame effect and every cell's tap handler use it.
    val focusRequester = remember { FocusRequester()}


    Column(
        modifier = Modifier.height(54.dp)
    ) {
        // The outer border switches between the error and grey colors as isError changes.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .clip(RoundedCornerShape(10.dp))
                .border(1.dp, animatedBorderColor, RoundedCornerShape(16.dp))
        ) {
            // The selection is set to value.length each time, so the caret always sits after the
            // last digit.
            BasicTextField(
                modifier = Modifier
                    .align(Alignment.Center)
                    .focusRequester(focusRequester)
                    .testTag(testTag),
                value = TextFieldValue(text = value, selection = TextRange(value.length)),
                onValueChange = { newValue ->
                if (newValue.text.length <= otpLength) {
                    // Only edits of at most otpLength characters are forwarded: with length 4 and
                    // value "1234", a fifth digit gives "12345", which is dropped, so value stays
                    // "1234".
                    onUiAction(AuthPhoneOtpIntents.Event.InputOTP(newValue.text))
                    // The keyboard is hidden once the code is full, for example right after the
                    // fourth digit when length is 4.
                    if (newValue.text.length == otpLength) {
                        softwareKeyboardController?.hide()
                    }
                }
            },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                decorationBox = {
                    // The digits are drawn as separate cells instead of the inner text field
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // getOrNull gives an empty cell for positions past the typed text, and the
                        // error flag is passed as isFocused, which keeps the underlines grey. The
                        // cursor goes to the cell whose index equals value.length, so with "12" it
                        // is the third cell, and a full code shows no cursor because indices stop
                        // at otpLength - 1.
                        repeat(otpLength) { index ->
                            OtpCell(
                                value = value.getOrNull(index)?.toString() ?: "",
                                isFocused = error,
                                isCursorVisible = index == value.length,
                                onClick = {
                                    focusRequester.requestFocus()
                                    softwareKeyboardController?.show()
                                }
                            )
                        }
                    }
                }
            )

        }

        Spacer(modifier = Modifier.height(8.dp))

    }

    // Keyed on Unit, so focus is requested only once, when the field first enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

}

/**
 * Draws one digit above an underline in a 30 dp tappable box; a tap runs onClick.
 */
@Composable
private fun OtpCell(value: String, isFocused: Boolean, isCursorVisible: Boolean = false, onClick: () -> Unit){

    // Holds the blinking cursor text, which alternates between "" and "|".
    val (cursorSymbol, setCursorSymbol) = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .size(30.dp)
            .clickable { onClick() }
    )    {
        // The underline is grey while the cell is empty or the error flag is set, and the accent
        // color once it holds a digit.
        val animatedColor by animateColorAsState(
            targetValue = if (value.isEmpty() || isFocused) {
                colorResource(R.color.just_grey)
            } else {
                colorResource(R.color.accent)
            },
            label = "AnimatedBorderColor"
        )
        // The cursor cell's text is drawn green and every other cell's text black.
        val animatedTextColor by animateColorAsState(
            targetValue = if (isCursorVisible) Color(0xFF53C95A) else Color.Black,
            label = "AnimatedTextColor"
        )
        // The cursor cell shows the blinking symbol in place of its value, which is empty at that
        // index anyway.
        Text(
            text = if (isCursorVisible) cursorSymbol else value,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = animatedTextColor,
            textAlign = TextAlign.Center,
            style = TextStyle(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(3.dp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = animatedColor
        )
    }
    // Blinks the cursor symbol while the cell shows the cursor
    LaunchedEffect(key1 = cursorSymbol, key2 = isCursorVisible) {
        // Because cursorSymbol is a key, each flip restarts this effect, which schedules the next
        // flip 400 ms later and keeps the blink going; when isCursorVisible turns false, no
        // further flip is scheduled.
        if (isCursorVisible) {
            coroutineScope.launch {
                delay(400)
                setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
            }
        }
    }
}
