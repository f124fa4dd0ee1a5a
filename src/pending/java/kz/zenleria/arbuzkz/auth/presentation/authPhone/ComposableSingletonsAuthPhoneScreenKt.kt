/*
 * Holds two fixed composable lambdas. One draws the close icon with a localized label; the other
 * renders AuthPhoneScreen with a no-op handler, fixed phone text, a false flag and the Idle field
 * state.
 */
package kz.zenleria.arbuzkz.auth.presentation.authPhone

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R
import unnamed.IconBox
import unnamed.StringResources
import unnamed.localizedString

internal object ComposableSingletonsAuthPhoneScreenKt {
  internal val lambda_1: @Composable () -> Unit = {
    IconBox(painterResource(R.drawable.icons_system_close), localizedString(StringResources.Close))
  }

  internal val lambda_2: @Composable () -> Unit = {
    AuthPhoneScreen({}, AuthPhoneContract.UiData("+7 777 777 77 77", false, PhoneFieldState.Idle))
  }
}
