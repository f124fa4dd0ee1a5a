/*
 * Draws the courier-tip chips from a FormModel.Tips in one row. Each chip works out its selected
 * state from item.selected. A fixed or percent chip reports its value through onTipSelected. The
 * custom chip instead hands the current amount and its allowed range to onOtherTipClick, so the
 * caller can ask for a sum.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.checkout.domain.entity.Tip
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import unnamed.StringKey
import unnamed.formatPrice
import unnamed.localizedString

/**
 * The courier tip: one chip per offered tip (fixed sum, percent, or "other"); the selected tip is
 * outlined. A fixed or percent chip selects its value; "other" opens the amount input with the
 * current tip and the allowed range.
 */
@Composable
fun CheckoutTipsComponent(
    item: FormModel.Tips,
    onTipSelected: (Double) -> Unit,
    onOtherTipClick: (Double, ClosedRange<Double>) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("tips_component")) {
        CheckoutTitleComponent(title = localizedString(StringKey.TipsTitle))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
            item.tips.forEachIndexed { index, tip ->
                val isCustom = tip is Tip.Custom
                // The custom chip is selected when a tip is set that matches no non-custom chip:
                // for chips 500, 10% and custom, a selected 700 marks the custom chip, 500 marks
                // the fixed chip, and null marks none.
                val selected = if (isCustom) {
                    item.selected != null && item.tips.none { it !is Tip.Custom && it.value == item.selected }
                } else {
                    // Plain equality of values, so two non-custom chips with the same value are
                    // both outlined.
                    tip.value == item.selected
                }
                val text = when (tip) {
                    is Tip.Fixed -> formatPrice(tip.value)
                    is Tip.Percent -> "${tip.percent}%"
                    is Tip.Custom -> if (selected) formatPrice(item.selected!!) else localizedString(StringKey.Other)
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .testTag("tip_$index")
                        .border(2.dp, if (selected) Color(0xFF53C95A) else Color(0xFFF5F5F5), RoundedCornerShape(12.dp))
                        .background(Color(0xFFFFFFFF), RoundedCornerShape(12.dp))
                        .clickable {
                            // The custom chip opens the input with the current tip, or with its
                            // own value when no tip is set, and with its minMax range.
                            when (tip) {
                                is Tip.Custom -> onOtherTipClick(item.selected ?: tip.value, tip.minMax)
                                else -> onTipSelected(tip.value)
                            }
                        }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color(0xFF333333),
                )
            }
        }
    }
}
