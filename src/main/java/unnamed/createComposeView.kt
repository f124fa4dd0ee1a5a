/*
 * Builds a ComposeView that hosts the given content inside a Koin context and with a string
 * provider bound to the fragment's context. It must be called once the fragment is attached, since
 * requireContext throws otherwise.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.compose.KoinContext

/**
 * The compose view that a base fragment shows when it has no layout: [content] with the
 * app's [StringProvider], disposed with the fragment's view.
 */
fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView =
    ComposeView(requireContext()).apply {
        // Disposing when the view tree's lifecycle is destroyed ties the composition to the
        // fragment's view, so each new view gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The provider is created once per compose view, outside setContent, so recomposition
        // reuses it.
        val strings = StringProviderImpl(requireContext())
        setContent {
            // Koin's compose locals cache the first Koin they meet; a Koin started again (a new app in the same process) is provided here.
            KoinContext {
                CompositionLocalProvider(LocalStringProvider provides strings, content = content)
            }
        }
    }
