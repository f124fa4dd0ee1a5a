/*
 * Splash-holding contract: a state flow says whether to keep the splash, a setter changes that,
 * and initialSplashScreen binds both to a SplashScreen.
 */
package kz.zenleria.arbuzkz.main

import androidx.core.splashscreen.SplashScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface SplashScreenController {
    val isSplashScreenShowed: StateFlow<Boolean>

    fun setKeepOnScreenCondition(isKeep: Boolean)

    fun initialSplashScreen(
        splashScreen: SplashScreen,
        scope: CoroutineScope
    )
}
