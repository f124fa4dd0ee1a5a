/*
 * Holds the system splash screen until a flag turns false. A caller can clear it through
 * setKeepOnScreenCondition(false), or a countdown started by initialSplashScreen clears it after
 * about eleven seconds. initialSplashScreen must be called with the SplashScreen and a scope: it
 * makes the splash poll the flag and runs the countdown in that scope.
 */
package kz.zenleria.arbuzkz.main

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import java.lang.reflect.Field
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import androidx.activity.enableEdgeToEdge
import kotlin.time.Duration.Companion.seconds

class SplashScreenControllerImpl : SplashScreenController {
    override val isSplashScreenShowed: MutableStateFlow<Boolean> = MutableStateFlow(true)

    // Reads the hosting activity through the provider's implementation object via reflection
    private fun getActivityFromSplashScreenProvider(provider: SplashScreenViewProvider) = runCatching {
        val contextWrapper =
            SplashScreenViewProvider::class.java
                .getDeclaredField("a")
                .apply { isAccessible = true }
                .get(provider)

        // From Android S onward the field is declared on the superclass of the object's class; on
        // older versions it is on the class itself.
        val mParentSplashLayoutField: Field =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contextWrapper.javaClass.superclass.getDeclaredField("activity")
            } else {
                contextWrapper.javaClass.getDeclaredField("activity")
            }.apply {
                isAccessible = true
            }

        val activity = mParentSplashLayoutField.get(contextWrapper)
        activity as ComponentActivity
    }

    private fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        getActivityFromSplashScreenProvider(splashScreenViewProvider).getOrNull()?.apply {
            enableEdgeToEdge()
        }
        throw NullPointerException()
    }

    // Countdown that releases the splash screen once it completes
    private fun splashScreenStaticTimerFlow(): Flow<Long> {
        // 10.seconds gives 10. The range 10 downTo 0 has eleven values, each emitted after a
        // one-second delay, plus an immediate 10 from onStart, so the flow completes about eleven
        // seconds after launch.
        val delaySeconds = 10.seconds.inWholeSeconds
        return (delaySeconds downTo 0)
            .asFlow()
            .onEach { delay(1.seconds) }
            .onStart { emit(delaySeconds) }
            .conflate()
            .onCompletion {
                // onCompletion also runs when the scope is cancelled, so the splash is released
                // then as well as when the countdown ends.
                setKeepOnScreenCondition(false)
            }
    }

    override fun initialSplashScreen(
        splashScreen: SplashScreen,
        scope: CoroutineScope
    ) {
        // The library re-checks this lambda before drawing, so a later write of false is picked up
        // without any further call.
        splashScreen.setKeepOnScreenCondition { isSplashScreenShowed.value }
        splashScreenStaticTimerFlow().launchIn(scope)
    }

    override fun setKeepOnScreenCondition(isKeep: Boolean) {
        isSplashScreenShowed.value = isKeep
    }
}
