/*
 * Shows a price range filter as two digit-only text fields above a range slider, keeping the typed
 * text as local state and reporting every change upward through one callback of two strings. The
 * typed strings go to the range-value helpers at the bottom, which turn them into float slider
 * positions and fall back to the filter's bounds when a string is empty or out of range. Moving
 * the slider goes the other way and writes whole-number strings back into both fields. A reset
 * flag from the caller clears both fields, which returns the slider to the full range.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import unnamed.AppTextField
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

/**
 * Text entry and slider movement both end in onPriceChanged with (min, max) strings, and isReset
 * clears the typed text whenever it becomes true.
 */
@Composable
fun RangeFilterComponent(
    modifier: Modifier = Modifier,
    filter: Filter.RangeFilter,
    isReset: Boolean,
    onPriceChanged: Function2<String, String, Unit>
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Held in remembered state so the same requester is attached to the max field and used by the
    // min field's Next action.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    val minPriceValue = remember {
        // An empty string stands for no lower bound chosen, so a from that equals min shows the
        // placeholder instead of a number.
        mutableStateOf(if (filter.values.from != filter.values.min) filter.values.from.toString() else "")
    }
    val maxPriceValue = remember {
        // Likewise a to at max shows as empty; with max 5000 and to 5000 the field starts as "".
        mutableStateOf(if (filter.values.to == filter.values.max) "" else filter.values.to.toString())
    }
    // Keyed on the text so the slider position is recomputed on every edit; countRangeMinValue
    // maps "" to min.
    val minPrice = remember(minPriceValue.value) {
        derivedStateOf { filter.values.countRangeMinValue(minPriceValue.value) }
    }
    val maxPrice = remember(maxPriceValue.value) {
        derivedStateOf { filter.values.countRangeMaxValue(maxPriceValue.value) }
    }

    Column(modifier = modifier) {
        Text(
            text = localizedString(StringKey.FilterPrice),
            modifier = Modifier.padding(vertical = 16.dp),
            style = appTypography().title
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppTextField(
                value = minPriceValue.value,
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp),
                onValueChange = { value ->
                    // Keep only the digits of the typed price
                    val digits = value.replace(" ", "").filter { it.isDigit() }
                    if (digits.length <= 9) {
                        // Edits longer than nine digits are ignored, leaving the previous text in
                        // place.
                        minPriceValue.value = digits
                        // The max passed up is the filter's current to, not the text in the max
                        // field, so an empty max field still reports the filter's to.
                        onPriceChanged.invoke(digits, filter.values.to.toString())
                    }
                },
                placeholder = localizedString(StringKey.NumberWithTenge, filter.values.min),
                label = {},
                trailingIcon = { ComponentRangeFilterRangeFilterComponentClosure1x1x3(minPriceValue, onPriceChanged, filter).invoke() },
                shape = RoundedCornerShape(24),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusRequester.value.requestFocus() }),
                singleLine = true
            )
            Spacer(modifier = Modifier.width(16.dp))
            AppTextField(
                value = maxPriceValue.value,
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp)
                    .focusRequester(focusRequester.value),
                onValueChange = { value ->
                    // Keep only the digits of the typed price
                    val digits = value.replace(" ", "").filter { it.isDigit() }
                    if (digits.length <= 9) {
                        maxPriceValue.value = digits
                        // Mirrors the min field: the min passed up comes from the filter's from
                        // value, not the min field's text.
                        onPriceChanged.invoke(filter.values.from.toString(), digits)
                    }
                },
                placeholder = localizedString(StringKey.NumberWithTenge, filter.values.max),
                label = {},
                trailingIcon = { ComponentRangeFilterRangeFilterComponentClosure1x1x6(maxPriceValue, onPriceChanged, filter).invoke() },
                shape = RoundedCornerShape(24),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true
            )
        }
        // The thumbs are read from the parsed text, so typing moves them; dragging clears focus
        // and rewrites both fields with the slider's whole-number values.
        PriceSlider(
            value = minPrice.value..maxPrice.value,
            valueRange = filter.range,
            onPriceChanged = { min, max ->
                focusManager.clearFocus()
                minPriceValue.value = min
                maxPriceValue.value = max
                onPriceChanged.invoke(min, max)
            }
        )
    }

    // Runs again each time isReset changes, but only the true case clears the fields, which
    // returns both derived values to the filter's min and max.
    LaunchedEffect(isReset) {
        if (isReset) {
            minPriceValue.value = ""
            maxPriceValue.value = ""
        }
    }
}

/**
 * Wraps Material's experimental RangeSlider with fixed green colors.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PriceSlider(
    value: ClosedFloatingPointRange<Float>,
    valueRange: ClosedFloatingPointRange<Float>,
    onPriceChanged: Function2<String, String, Unit>
) {
    // Thumb positions are truncated to Int before becoming strings, so 149.7 is reported as "149".
    RangeSlider(
        value = value,
        onValueChange = {
            onPriceChanged.invoke(it.start.toInt().toString(), it.endInclusive.toInt().toString())
        },
        modifier = Modifier.fillMaxWidth(),
        valueRange = valueRange,
        colors = SliderDefaults.colors(
            thumbColor = Color(0xFF53C95A),
            activeTrackColor = Color(0xFFD4F2D6),
            inactiveTrackColor = Color(0xFFF5F5F5)
        )
    )
}

// Falls back to the range maximum when the entered value is empty or not above the minimum
private fun Filter.RangeFilter.Value.countRangeMaxValue(value: String): Float {
    // An empty field means no upper limit, so the thumb sits at max.
    if (value.isEmpty()) {
        return max.toFloat()
    }
    val parsedValue = value.replace(" ", "")
    // This guard checks the filter's stored from and to, not the typed text: to must be at least
    // one above from, within max and above min before the typed value is used at all.
    return if (from + 1 <= to &&
        to <= max &&
        to > min
    ) {
        val parsedFloat = java.lang.Float.parseFloat(parsedValue)
        // With min 0, max 1000, from 100 and to 500, "300" gives 300f, while "0" is not above min
        // and gives 1000f.
        if (parsedFloat > min) {
            return parsedFloat
        }
        max.toFloat()
    } else {
        max.toFloat()
    }
}

// Falls back to the range minimum when the entered value is empty or not below the maximum
private fun Filter.RangeFilter.Value.countRangeMinValue(minValue: String): Float {
    // An empty field means no lower limit, so the thumb sits at min.
    if (minValue.isEmpty()) {
        return min.toFloat()
    }
    val parsedValue = minValue.replace(" ", "")
    // As with the max, the guard tests the filter's stored from against min, to and max rather
    // than the typed value.
    return if (min <= from &&
        from < to &&
        from < max
    ) {
        val parsedFloat = java.lang.Float.parseFloat(parsedValue)
        // With min 0, max 1000, from 100 and to 500, "300" gives 300f, while "1200" is not below
        // max and gives 0f.
        if (parsedFloat < max) {
            return parsedFloat
        }
        min.toFloat()
    } else {
        min.toFloat()
    }
}
