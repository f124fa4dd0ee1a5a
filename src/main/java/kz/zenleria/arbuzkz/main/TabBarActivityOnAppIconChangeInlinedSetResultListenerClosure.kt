/*
 * Implements Cicerone's ResultListener so that a navigation result starts the icon change held in
 * newIcon.
 */
package kz.zenleria.arbuzkz.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.core.android.appIcon.AppIcons
import unnamed.ApplyAppIconTask
import com.github.terrakok.cicerone.ResultListener

/** По получении результата запускает смену иконки приложения на главном потоке. */
class TabBarActivityOnAppIconChangeInlinedSetResultListenerClosure(
    private val newIcon: AppIcons,
    private val activity: TabBarActivity,
) : ResultListener {
    override fun onResult(result: Any) {
        // Any result value triggers the same launch, and lifecycleScope ties ApplyAppIconTask to
        // the activity, so the task is cancelled once the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main, block = ApplyAppIconTask(activity, newIcon))
    }
}
