/*
 * Builds TabBarViewModel through Koin, keeping it in the activity's ViewModelStore. Repeated calls
 * with the same store return the stored instance instead of a new one.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kz.zenleria.arbuzkz.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Создаёт [TabBarViewModel] через Koin; если [extrasProducer] не задан или вернул null,
 * используются CreationExtras Activity по умолчанию.
 */
class TabBarActivitySpecialInlinedViewModelDefaultClosure(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> TabBarViewModel {
    override fun invoke(): TabBarViewModel {
        // The ViewModelStore survives configuration changes, so the stored view model outlives
        // activity recreation.
        val viewModelStore = activity.viewModelStore
        // Extras from the producer win; the activity's defaults are used only when no producer was
        // passed.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // A null key stores the view model under the default key for its class, and the activity's
        // Koin scope supplies its dependencies.
        return resolveViewModel(
            TabBarViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            activity.getKoinScope(),
            parameters,
        )
    }
}
