/*
 * A base activity that applies the app's language to its context when attached. It recreates
 * itself whenever the chosen language stops matching its configuration.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The app's base activity (TabBarActivity's parent); deep-link engines register against it. */
abstract class BaseActivity : AppCompatActivity() {

    /** The activity's configuration carries the app's language ([LocaleManager]). */
    override fun attachBaseContext(newBase: Context) {
        // The base context is replaced before the activity uses it, so resources resolve in the
        // chosen language from the start.
        super.attachBaseContext(LocaleManager.localized(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A language picked while the activity runs: it is made again, so its screens are drawn in it.
        lifecycleScope.launch {
            LocaleManager.stateFlow.collect {
                // When the language code matches the configuration's first locale nothing happens,
                // as on the first emission after a recreate. That check is what stops this from
                // recreating in a loop. Collection ends with the activity's lifecycle scope.
                if (it.locale != resources.configuration.locales[0].language) recreate()
            }
        }
    }
}
