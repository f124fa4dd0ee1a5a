/*
 * Hosts the language picker. It collects the locale list from its own Koin-injected view model and
 * renders it through LanguageScreen, which gets handlers for item clicks and back. The base
 * fragment's args and viewmodel are left null, so all screen state comes from localeViewModel. A
 * click starts a coroutine in the fragment's lifecycle scope that saves the locale, waits for the
 * save, then applies the locale and closes the screen.
 */
package kz.zenleria.arbuzkz.profile.locale.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.profile.locale.presentation.entity.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseMviFragment
import unnamed.LocaleManager
import unnamed.ScreenArgs
import unnamed.ViewModelContract

class LocaleFragment : BaseMviFragment(0) {

    override val args: ScreenArgs? = null

    override val viewmodel: ViewModelContract? = null

    private val localeViewModel: LocaleViewModel by viewModel()

    @Composable
    override fun ComposeScreenContent() {
        val localeState by localeViewModel.getLocaleList().collectAsState()

        LanguageScreen(
            localeState,
            this::onLanguageClicked,
            localeViewModel::onBackPressed
        )
    }

    // Saves the chosen locale, applies it to the app and closes the screen
    private fun onLanguageClicked(locale: Locale): Job {
        return lifecycleScope.launch {
            val currentLanguage = LocaleManager.language.value.language
            // Locale.ROOT makes the lowercase result independent of the device's default locale,
            // and join suspends until the job returned by selectLocale completes.
            localeViewModel.selectLocale(
                locale,
                currentLanguage.lowercase(java.util.Locale.ROOT),
            ).join()
            // Runs only once the locale has been saved, so closing the screen can't cancel the save.
            LocaleManager.updateLanguage(locale.code)
            localeViewModel.onBackPressed()
        }
    }
}
