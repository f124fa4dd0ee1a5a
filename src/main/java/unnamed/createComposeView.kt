package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * The compose view that a base fragment shows when it has no layout: [content] with the
 * app's [StringProvider], disposed with the fragment's view.
 */
fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val strings = StringProviderImpl(requireContext())
        setContent {
            CompositionLocalProvider(LocalStringProvider provides strings, content = content)
        }
    }
