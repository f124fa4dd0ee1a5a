/*
 * Lays out the developer options as a full-screen column: a back button over a lazy list of three
 * items, which are the token card, the base URL form and the feature-flag list. The composables
 * keep no screen state beyond remembered UI values. Back and base-URL changes go up through
 * onAction, and a token tap goes through onTokenCopied. The feature-flag switches are the
 * exception: they read and write RemoteConfig directly rather than going through a callback.
 */
package kz.zenleria.arbuzkz.developer.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.developer.presentation.DeveloperOptionsViewModel.Action
import unnamed.AppButton
import unnamed.AppTextField
import unnamed.appTypography

/*
 * The developer options screen in source form (the first commit has only its compiled closures:
 * DeveloperOptionsScreenDeveloperOptionsScreenClosure1x2x1x1/1x2x1x2,
 * DeveloperOptionsScreenBaseUrlComponentClosure1x5 and ComposableSingletonsDeveloperOptionsScreenKt,
 * whose work these functions do): back button, the access token (tap copies it), the base URL form
 * (URL, Consumer, Secret, "Применить") and the local feature-flag switches.
 */

@Composable
fun DeveloperOptionsScreen(
    token: String,
    onAction: (Action) -> Unit,
    onTokenCopied: (String) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // Only reports OnBackPressed; what back does is up to the owner of onAction.
        IconButton(onClick = { onAction(Action.OnBackPressed) }) {
            // Back icon
            Icon(painterResource(R.drawable.icons_system_back), null, tint = Color(4281545523L))
        }
        // The three sections are items of one lazy list, so an expanded form or a long flag list
        // scrolls together with the token above it.
        LazyColumn(Modifier.fillMaxWidth()) {
            item { AccessTokenComponent(token, onTokenCopied) }
            item {
                // Maps the form's three positional strings onto the named ChangeBaseURL fields;
                // the values arrive exactly as typed.
                BaseUrlComponent(
                    onBaseURLChanged = { baseUrl, consumer, secret ->
                        onAction(Action.ChangeBaseURL(baseURL = baseUrl, consumer = consumer, secret = secret))
                    }
                )
                // Sits inside the same item as the form, so the 20 dp gap moves and scrolls with
                // it.
                Spacer(modifier = Modifier.height(20.dp))
            }
            item { LocalFeatureFlagsComponent() }
        }
    }
}

/** The current access token; a tap reports it through [onTokenCopied]. */
@Composable
fun AccessTokenComponent(token: String, onTokenCopied: (String) -> Unit) {
    // clickable comes before padding, so the 16 dp inset is part of the tap area and a tap
    // anywhere on the card reports the token.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onTokenCopied(token) }
            .padding(16.dp)
    ) {
        Text("Access token", style = appTypography().title)
        Spacer(Modifier.height(8.dp))
        Text(token, style = appTypography().caption)
    }
}

/** A "Base URL" header that shows or hides the form; "Применить" passes the three values when none is blank. */
@Composable
fun BaseUrlComponent(onBaseURLChanged: (String, String, String) -> Unit) {
    // All four states are remembered outside AnimatedVisibility, so collapsing the form keeps the
    // typed text; each field starts empty.
    val visible = remember { mutableStateOf(false) }
    val urlState = remember { mutableStateOf("") }
    val consumerState = remember { mutableStateOf("") }
    val secretState = remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // Tapping the header flips visible; the vertical padding placed after clickable enlarges
        // the tap target.
        Text(
            "Base URL",
            Modifier
                .fillMaxWidth()
                .clickable { visible.value = !visible.value }
                .padding(vertical = 16.dp),
            style = appTypography().title,
        )
        // When visible turns false the form animates out and leaves composition, but its field
        // values persist in the states above.
        AnimatedVisibility(visible.value) {
            // The click handler trims values only to test them for blank. When the fields are
            // filled, the untrimmed values are passed on.
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                // The hint asks for /api/ in the path of a changed URL; the form itself does not
                // check for it.
                Text(
                    "При изменеии URL не забудьте добавить /api/ в путь. Например, https://shop.example/api/",
                    style = appTypography().caption,
                )
                Spacer(Modifier.height(16.dp))
                // ImeAction.Next moves focus on to the next field; the Secret field sets no IME
                // action.
                AppTextField(
                    value = urlState.value,
                    onValueChange = { urlState.value = it },
                    label = { Text("URL") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    singleLine = true,
                )
                Spacer(Modifier.height(16.dp))
                AppTextField(
                    value = consumerState.value,
                    onValueChange = { consumerState.value = it },
                    label = { Text("Consumer") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    singleLine = true,
                )
                Spacer(Modifier.height(16.dp))
                AppTextField(
                    value = secretState.value,
                    onValueChange = { secretState.value = it },
                    label = { Text("Secret") },
                    singleLine = true,
                )
                Spacer(Modifier.height(16.dp))
                AppButton(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = "Применить",
                    onClick = {
                        // Nothing is applied while any of the fields is blank
                        if (
                            urlState.value.trim().isEmpty() ||
                            consumerState.value.trim().isEmpty() ||
                            secretState.value.trim().isEmpty()
                        ) return@AppButton
                        onBaseURLChanged(urlState.value, consumerState.value, secretState.value)
                    },
                )
            }
        }
    }
}

/** A "Feature flags" header that shows or hides one switch per remote config key. */
@Composable
private fun LocalFeatureFlagsComponent() {
    // Has its own toggle, independent of the base URL form; the section starts collapsed on each
    // new composition.
    val visible = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Text(
            "Feature flags",
            Modifier
                .fillMaxWidth()
                .clickable { visible.value = !visible.value }
                .padding(16.dp),
            style = appTypography().title,
        )
        AnimatedVisibility(visible.value) {
            // Rows leave composition when the section collapses, so on reopening every switch is
            // seeded again from RemoteConfig.
            Column(Modifier.fillMaxWidth()) {
                // One row per enum entry in declaration order.
                for (key in RemoteConfig.Key.entries) {
                    // The switch state is seeded from RemoteConfig once per row.
                    val checked = remember(key) { mutableStateOf(RemoteConfig.getBoolean(key)) }
                    Row(
                        Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A weight with fill true takes all the width the switch leaves over,
                        // pushing the switch to the row's end.
                        Text(key.name, Modifier.weight(1f, true).padding(horizontal = 16.dp))
                        // onCheckedChange ignores its argument: it flips the row state and stores
                        // the opposite of RemoteConfig's current value for this key as a local
                        // debug override.
                        Switch(
                            checked = checked.value,
                            onCheckedChange = {
                                checked.value = !checked.value
                                RemoteConfig.setLocalBooleanForDebug(key, !RemoteConfig.getBoolean(key))
                            },
                        )
                    }
                    // A divider follows every row, the last one included.
                    Divider()
                }
            }
        }
    }
}
