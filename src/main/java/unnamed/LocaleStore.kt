/*
 * Shares one process-wide flow holding the current language, starting at the device's default
 * language marked as unchanged.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the app's current language (read by LocaleInterceptor for the X-LOCALE header); starts at the device language. */
object LocaleStore {
    /**
     * The default locale is read once, when the object is first used, so a later change of device
     * language does not update it.
     */
    val locale: MutableStateFlow<LocaleState> = MutableStateFlow(LocaleState(Locale.getDefault().language, false))
}
