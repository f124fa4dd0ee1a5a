/*
 * Renders ProfileInfoView with a fixed sample state (loading, a sample name and a sample phone
 * number) and an empty lambda for every callback, so it needs no data or navigation to draw.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import androidx.compose.runtime.Composer

internal object ProfileInfoViewLambda1 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The body is skipped only when `changed` masked with 0x0000000b equals 2 and the composer
        // reports that it is skipping. In that case, skipToGroupEnd keeps the earlier output.
        if ((changed and 0x0000000b) != 2 || !(composer as Composer).skipping) {
            ProfileInfoView(
                uiState =
                    ProfileInfoState(
                        name = "Demo Member",
                        isLoading = true,
                        phoneNumber = "77777777777"
                    ),
                onEvent = { },
                runBlocking = { },
                onNavigate = { },
                navigateToWebPage = { },
                disableNotifications = { },
                openAppPermissionSettings = { },
                onLogoutGracePeriodClick = { },
                composer,
                14380464
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
