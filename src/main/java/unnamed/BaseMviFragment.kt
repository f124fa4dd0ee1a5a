package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * MVI fragment base class; layout 0 means no layout, so a compose view is made instead.
 */
abstract class BaseMviFragment(layout: Int = 0) : Fragment(layout) {
    abstract val args: ScreenArgs?

    abstract val viewmodel: ViewModelContract?

    open fun setupUI() {
        // Override to set up UI elements
    }

    open fun setupListeners() {
        // Override to set up listeners
    }

    open fun handleErrors(error: String) {
        // Override to handle error messages
    }

    open fun handleEvents(event: UiEvent) {
        // Override to handle events
    }

    /**
     * Context of this fragment, resolved without lifecycle checks
     */
    val contextUnsafe: Context get() = requireContext()

    @Composable
    abstract fun ComposeScreenContent()

    open fun handleLoading(isVisible: Boolean) {
        // Override to handle loading state
    }

    open val pageLifecycle: Lifecycle get() = lifecycle

    @SuppressLint("ShowToast")
    open fun showToast(i: Int, i2: Int): Toast {
        return Toast.makeText(contextUnsafe, i, i2).apply { show() }
    }

    open fun showToast(message: CharSequence, duration: Int) {
        Toast.makeText(contextUnsafe, message, duration).show()
    }

    /**
     * Coroutine scope bound to this fragment's lifecycle
     */
    open val pageScope: LifecycleCoroutineScope get() = lifecycleScope

    /**
     * Router of this fragment, resolved lazily.
     */
    val router: AppRouter by inject()

    /**
     * Initializes this view
     */
    open fun initialize() {
        setupUI()
        setupListeners()
    }

    /** Navigate back to the previous screen */
    open fun onBackPressed() {
        router.back()
    }

    /**
     * Navigate back if the condition is true
     *
     * @param condition Condition to check before navigating back
     * @return true if navigation was performed, false otherwise
     */
    open fun onBackPressedIf(condition: () -> Boolean): Boolean {
        // Navigates back only when the condition is true, and returns the condition's result
        // unchanged.
        return condition().also { if (it) onBackPressed() }
    }

    /**
     * Collects a flow in the fragment's scope
     * @param flow The flow to collect
     * @param collector The collector to process emitted values
     */
    open fun <T> collectInScope(flow: Flow<T>, collector: FlowCollector<T>) {
        pageScope.launch { flow.collect(collector) }
    }

    /**
     * Collects a flow with a block in the fragment's scope
     * @param flow The flow to collect
     * @param block The block to execute with each emitted value
     */
    open fun <T> collectInScope(flow: Flow<T>, block: suspend (T) -> Unit) {
        pageScope.launch { flow.collect { block(it) } }
    }

    /**
     * Sends an action to this fragment's view model
     *
     * @param action The action to send
     */
    open fun sendAction(action: UiAction): Job = pageScope.launch {
        viewmodel?.actions?.emit(action)
    }

    /**
     * Convenience method for sending multiple actions at once
     *
     * @param actions The actions to send
     * @return The job sending the actions
     */
    open fun sendActions(vararg actions: UiAction): Job = pageScope.launch {
        actions.forEach { viewmodel?.actions?.emit(it) }
    }

    /**
     * Launch a coroutine in the given scope
     *
     * @param scope The scope to launch in
     * @param block The suspending function to execute in the coroutine
     * @return The launched job that can be used to cancel the coroutine
     */
    open fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch(block = block)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null view from the layout takes precedence; the compose content is used only when
        // super returns no view.
        var view = super.onCreateView(inflater, container, savedInstanceState)
        if (view == null) {
            // Falls back to a compose view hosting the screen content
            view = createComposeView { ComposeScreenContent() }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's events (pushed from its initialize too) reach handleEvents while the view lives.
        runCatching { viewmodel }.getOrNull()?.let { vm -> viewLifecycleOwner.lifecycleScope.launch { vm.events.collect { handleEvents(it) } } }
        // Errors from either initializer are swallowed; if initialize() throws,
        // viewmodel.initialize() is not run.
        runCatching {
            initialize()
            viewmodel?.initialize()
        }
    }
}
