/*
 * Shows a product's four nutrition values (kcal, protein, fats, carbs) as a row of
 * value-over-label pairs under a localized title and description. ProductNutritionTable puts that
 * content inside an ExpandableSection and passes the caller's onExpand callback to it.
 * ProductNutritionTableOld draws the same content as a flat column with no expand behavior. Both
 * turn null fields into empty strings before they reach TwoRowText, and no state is kept between
 * calls.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.product.entity.Nutrition
import unnamed.AppTheme
import unnamed.ExpandableSection
import unnamed.RateTextKeys
import unnamed.stringResource
import unnamed.appTypography

/**
 * The title goes to ExpandableSection, while the caller's modifier is applied to the inner Column
 * rather than to the section itself. The default onExpand ignores expand changes.
 */
@Composable
fun ProductNutritionTable(
    nutrition: Nutrition,
    modifier: Modifier = Modifier,
    onExpand: (expanded: Boolean) -> Unit = {}
) {
    ExpandableSection(
        title = { Text(text = stringResource(RateTextKeys.NutritionValue)) },
        onExpand = onExpand
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(RateTextKeys.NutritionValueDescription),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 5.dp),
                color = Color(0xFF828282),
                style = appTypography().caption
            )
            // With spacedBy(24.dp), gaps go only between the four entries, giving three 24dp gaps
            // and none at the edges. This matches the explicit Spacers in the older layout.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // orEmpty keeps a null field from failing. Its label is still drawn, so all four
                // columns stay in place even when data is missing.
                TwoRowText(
                    text = nutrition.kcal.orEmpty(),
                    label = stringResource(RateTextKeys.NutritionKcal)
                )
                TwoRowText(
                    text = nutrition.protein.orEmpty(),
                    label = stringResource(RateTextKeys.NutritionProtein)
                )
                TwoRowText(
                    text = nutrition.fats.orEmpty(),
                    label = stringResource(RateTextKeys.NutritionFats)
                )
                TwoRowText(
                    text = nutrition.carbs.orEmpty(),
                    label = stringResource(RateTextKeys.NutritionCarbs)
                )
            }
        }
    }
}

/**
 * The preview is fixed at 480dp wide and renders the older layout with all four fields null, so
 * only the labels carry text.
 */
@Preview(
    widthDp = 480
)
@Composable
private fun ProductNutritionTablePreview() {
    AppTheme {
        ProductNutritionTableOld(
            nutrition = Nutrition(null, null, null, null),
        )
    }
}

/**
 * The title is plain text here rather than a section header, so nothing collapses and there is no
 * expand callback. Spacing comes from explicit Spacers instead of arrangement and padding.
 */
@Composable
fun ProductNutritionTableOld(
    nutrition: Nutrition,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(RateTextKeys.NutritionValue),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            color = Color(0xFF333333),
            style = appTypography().caption
        )
        Text(
            text = stringResource(RateTextKeys.NutritionValueDescription),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
            color = Color(0xFF828282),
            style = appTypography().caption
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            TwoRowText(
                text = nutrition.kcal.orEmpty(),
                label = stringResource(RateTextKeys.NutritionKcal)
            )
            // Three identical 24dp spacers sit between the four entries. None follows the last
            // entry, so the row ends at its padding.
            Spacer(modifier = Modifier.width(24.dp))
            TwoRowText(
                text = nutrition.protein.orEmpty(),
                label = stringResource(RateTextKeys.NutritionProtein)
            )
            Spacer(modifier = Modifier.width(24.dp))
            TwoRowText(
                text = nutrition.fats.orEmpty(),
                label = stringResource(RateTextKeys.NutritionFats)
            )
            Spacer(modifier = Modifier.width(24.dp))
            TwoRowText(
                text = nutrition.carbs.orEmpty(),
                label = stringResource(RateTextKeys.NutritionCarbs)
            )
        }
        // The trailing spacer gives the same 16dp bottom gap that the newer layout gets from its
        // row's bottom padding.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/** A nutrition value with its label under it. */
@Composable
private fun TwoRowText(text: String, label: String) {
    // A Column with no width modifier takes the width of its wider child, so each entry is as wide
    // as the longer of its value and label.
    Column {
        Text(text = text, style = appTypography().body, color = Color(0xFF333333))
        Text(text = label, style = appTypography().caption, color = Color(0xFF828282))
    }
}
