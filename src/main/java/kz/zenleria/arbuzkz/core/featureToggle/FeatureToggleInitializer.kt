/*
 * Lets androidx.startup open the toggle store's preferences through its Factory, and declares no
 * initializers it must run after.
 */
package kz.zenleria.arbuzkz.core.featureToggle

import android.content.Context
import androidx.startup.Initializer

class FeatureToggleInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        FeatureToggleStore.Factory().create(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
