/*
 * Registers what the tab bar activity and its view models use: start-up use cases, a shared bottom
 * sheet queue, a notification service on the application context, and the link prefixes found
 * under a name qualifier.
 */
package kz.zenleria.arbuzkz.di

import android.content.Context
import kz.zenleria.analyticskit.deeplink.engine.Link
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.main.TabBarViewModel
import kz.zenleria.arbuzkz.main.dialog.NotificationViewModel
import kz.zenleria.arbuzkz.main.domain.usecase.CheckVersionUseCase
import kz.zenleria.arbuzkz.main.processing.ProcessingAPIRepository
import kz.zenleria.arbuzkz.main.processing.ProcessingRepository
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderRateIDForNPSUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.NotificationService
import unnamed.QueuedBottomSheetManager

/**
 * The tab bar host: its view model and start-up checks (version check through the processing
 * service, the order to rate), the queued bottom sheets, the notification prompt, and the app's
 * own deep-link hosts (the deep-link scheme and the shop's site).
 */
val tabBarActivityModule = module {
    factory<ProcessingRepository> { ProcessingAPIRepository(get()) }
    factory { CheckVersionUseCase(get()) }
    // Android returns the same SharedPreferences object for the same name within a process, so
    // every instance of this use case reads and writes the one "rated_orders" file; renaming it
    // leaves earlier data behind.
    factory {
        GetOrderRateIDForNPSUseCase(
            get(),
            androidContext().getSharedPreferences("rated_orders", Context.MODE_PRIVATE),
        )
    }
    single { QueuedBottomSheetManager(get()) }
    factory { NotificationService(androidContext()) }
    single<List<Link>>(named(TabBarActivity.INTERNAL_LINKS)) {
        listOf(
            Link("${get<String>(named(BuildConfigKey.DEEPLINK_SCHEME))}://"),
            Link("https://zenleria.kz/"),
        )
    }
    viewModel { TabBarViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { NotificationViewModel(get(), get(), get(), get()) }
}
