package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

/**
 * MVI fragment base class; layout 0 means no layout, so a compose view is made instead.
 */
abstract class BaseMviFragment<E : UiEvent, A : UiAction, VM : MviViewModel, ARG : ScreenArgs>(layout: Int = 0) :
    androidx.fragment.app.o(layout), MviView<E, A, VM> {
    open fun setupUI() {
        // Override to set up UI elements
    }

    open fun setupListeners() {
        // Override to set up listeners
    }

    override fun handleErrors(error: String) {
        // Override to handle error messages
    }

    override fun handleEvents(event: E) {
        // Override to handle events
    }

      /**
        * Context of this fragment, resolved without lifecycle checks
        */
    override val contextUnsafe: Context get() = FragmentHelper.getContextUnsafe(this)
    abstract fun ComposeScreenContent(composer: UiComposer?, i: Int)
    override fun handleLoading(isVisible: Boolean) {
        // Override to handle loading state
    }

    override fun getPageLifecycle(): ComponentLifecycle {
        return lifecycle
    }

    override fun showSnackbar(o1: androidx.fragment.app.o, gd: TupleElement, ul: NoticeBanner, pb: AnchorView?, i: Int, g: SnackbarCallback) {
        FragmentHelper.showSnackbarMessage(o1, gd, ul, pb, i, g)
    }

    override fun showSnackbar(
        fragment: androidx.fragment.app.o,
        message: CharSequence,
        anchorView: AnchorView?,
        duration: Int,
        callback: SnackbarCallback
    ): Unit {
        // Using FragmentHelper directly to handle snackbar display
        return FragmentHelper.showSnackbarText(fragment, message, anchorView, duration, callback)
    }
    @SuppressLint("ShowToast")
    open fun showToast(i: Int, i2: Int): Toast {
        return Toast.makeText(contextUnsafe, i, i2).apply { show() }
    }

  /**
    * Coroutine scope bound to this fragment's lifecycle
   */
  override val pageScope: LifecycleScope get() = LifecycleScopes.scopeOf(this)

  open val navigationHolder: NavigationHolder by LazyFactory.create(LazyMode.SYNCHRONIZED, InjectedDependency(this, 1))

  open suspend fun getUiContext(): Context = UiContextProvider.awaitUiContext(this)
    /**
        * Router of this fragment, resolved lazily.
        */
    val router: AppRouter by LazyFactory.create(LazyMode.SYNCHRONIZED, InjectedDependency(this, 0))

    /**
    * Initializes this view
   */
  open fun initialize() {
    FragmentHelper.initialize(this)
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
  open fun <T> collectInScope(flow: StreamFlow<T>, collector: Collector<T>) {
    FragmentHelper.collectInScope(this, flow, collector)
  }

  /**
   * Collects a flow with a block in the fragment's scope
   * @param flow The flow to collect
   * @param block The block to execute with each emitted value
   */
  open fun <T> collectInScope(flow: StreamFlow<T>, block: suspend (T) -> Unit) {
    FragmentHelper.collectInScopeWith(this, flow, block)
  }

  /**
   * Sends a single action after casting it to this view's action type
   *
   * @param a1 The action to send
   */
  open fun sendActionWithCast(a1: UiAction) {
    FragmentHelper.sendActionWithCast(this, a1)
  }

  /**
   * Sends an action to the given ViewModel
   *
   * @param a1 The ViewModel instance to send to
   * @param a2 The action to send
   */
  open fun <E : UiEvent, A : UiAction, VM : MviViewModel> sendAction(
    a1: VM,
    a2: A
  ) {
    FragmentHelper.sendViewModelAction(this, a1, a2)
  }

  override fun observeState(): Any =
    FragmentHelper.observeState(this)

  override fun observeErrors(): Any =
    FragmentHelper.observeErrors(this)

  override fun observeEvents(): Any =
      FragmentHelper.observeEvents(this)

  override fun repeatOnLifecycle(state: ComponentLifecycleState, block: suspend WorkScope.() -> Unit) {
    FragmentHelper.repeatOnLifecycle(this, state, block)
  }

  public override fun sendAction(action: A): Any =
    FragmentHelper.sendAction(this, action)

    /**
    * Convenience method for sending multiple actions at once
   *
   * @param actions The actions to send
   * @return The job sending the actions
   */
  open fun sendActions(vararg actions: A): WorkJob {
    return FragmentHelper.sendActions(this, actions)
  }

    /** Checks whether the ViewModel can be accessed without throwing */
    fun BaseMviFragment<*, *, *, *>.isViewModelExist(): Boolean {
        // Any exception thrown while reading viewmodel counts as "not present".
        return runCatching { viewmodel }.isSuccess
    }

    /**
   * Launch a coroutine in the given scope
   *
   * @param scope The scope to launch in
   * @param block The suspending function to execute in the coroutine
   * @return The launched job that can be used to cancel the coroutine
   */
  open fun launch(scope: WorkScope, block: suspend WorkScope.() -> Unit): WorkJob {
    return FragmentHelper.launch(scope, block)
  }

    open fun showSnackbar(
        fragment: androidx.fragment.app.o,
        messageRes: Int,
        anchorView: AnchorView?,
        duration: Int,
        callback: SnackbarCallback
    ): SnackbarHandle? {
        return FragmentHelper.showSnackbarRes(fragment, messageRes, anchorView, duration, callback)
    }

    override fun showToast(message: CharSequence, duration: Int) {
        FragmentHelper.showToast(this, message, duration)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null view from the layout takes precedence; the compose content is used only when
        // super returns no view.
        var view = super.onCreateView(inflater, container, savedInstanceState)
        if (view == null) {
            // Falls back to a compose view hosting the screen content
            val screenContent = FragmentScreenLambda(this, 3)
            view = ComposeViews.create(this, ComposableBlock(screenContent, 434970101, true))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors from either initializer are swallowed; if initialize() throws,
        // viewmodel.initialize() is not run.
        runCatching {
            initialize()
            viewmodel.initialize()
        }
    }

    abstract val args: ARG
}
