/*
 * Draws a home-screen button component as a full-width button with 16 dp of horizontal padding,
 * and sends taps to the caller's action handler.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import unnamed.ZenleriaPrimaryButton
import unnamed.ZenleriaSecondaryButton

/**
 * Every call to onClick from here passes null as the second argument, so handlers get only the
 * component's action.
 */
@Composable
fun HomeButtonComponent(
    modifier: Modifier = Modifier,
    component: Component.ButtonComponent,
    onClick: (ComponentAction, Any?) -> Unit
)
{
    // The caller's modifier comes first, so any padding it sets sits outside the full-width 16 dp
    // inset.
    val finalModifier = modifier
        .then(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

    // The when is exhaustive, so adding a ButtonTheme value stops compilation until it is mapped
    // here.
    // A button without an action does nothing when tapped.
    val onButtonClick = { component.action?.let { onClick(it, null) }; Unit }
    // Both branches share the same text, click handler and modifier. Only the button composable
    // changes: Accent maps to the primary button and Secondary to the secondary one.
    when (component.style) {
        Component.ButtonComponent.ButtonTheme.Accent ->
            ZenleriaPrimaryButton(text = component.title, onClick = onButtonClick, modifier = finalModifier)
        Component.ButtonComponent.ButtonTheme.Secondary ->
            ZenleriaSecondaryButton(text = component.title, onClick = onButtonClick, modifier = finalModifier)
    }
}
