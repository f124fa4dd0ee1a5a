package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.AppNavigator
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.main.ZenleriaNavigator
import org.koin.android.ext.android.get
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.github.terrakok.cicerone.Screen

/**
 * A flow container: a sheet whose own container shows the flow's screens, starting at
 * [startDestination]; while it is resumed the app router's commands go to its navigator.
 */
abstract class BaseFlowFragment : BaseComposeFragment(R.layout.fragment_flow_container),
    DialogInterface.OnShowListener, DialogInterface.OnKeyListener {
    abstract val startDestination: Screen
    open val isRootFlowController: Boolean = false
    open val isShowingBottomNavigation: Boolean = false
    /** Whether the flow draws behind the system bars. */
    open val isEdgeToEdge: Boolean = false
    private val navigationHolder: NavigatorHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NavigatorHolder>() }
    /** The app router; a tab's flow (a [RouterHolder]) has its own, see [ownStackRouter]. */
    val router: Router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { if (this is RouterHolder) ownStackRouter() else get<Router>() }

    /**
     * A tab flow's own router: its commands go to this flow's navigator whether the tab is shown or
     * not, and navigate(startDestination) takes the flow's stack back to that screen (EventBroadcaster's
     * reset on sign-in, sign-out and store change).
     */
    private fun ownStackRouter(): Router = object : Router() {
        override fun navigate(screen: com.github.terrakok.cicerone.Screen) = if (screen == startDestination) backTo(null) else navigateTo(screen)
    }.also { com.github.terrakok.cicerone.Cicerone.create(it).getNavigatorHolder().setNavigator(navigator) }

    private val navigator: AppNavigator by lazy {
        object : ZenleriaNavigator(requireActivity(), R.id.localContainer, childFragmentManager, FragmentFactory()) {
            override fun setupFragmentTransaction(
                screen: com.github.terrakok.cicerone.androidx.FragmentScreen,
                fragmentTransaction: androidx.fragment.app.FragmentTransaction,
                currentFragment: androidx.fragment.app.Fragment?,
                nextFragment: androidx.fragment.app.Fragment
            ) {
                applyAnimation(fragmentTransaction)
            }

            /**
             * Back (or finishChain) past the flow's first screen closes a flow shown as a sheet, which
             * then hands on its result (e.g. the auth flow's on dismiss); a tab's flow leaves the app as
             * the library does.
             */
            override fun activityBack() {
                val tabs = activity as? kz.zenleria.arbuzkz.main.ActivityEnvironmentRouter
                val parentFlow = parentFragment as? BaseFlowFragment
                // A flow in another flow's container goes back there; a flow in the activity's container
                // that is not a tab (onboarding) leaves to the current tab rather than closing the app.
                if (!showsDialog && parentFlow != null) {
                    giveRouterTo(parentFlow)
                    return parentFlow.navigator.applyCommands(arrayOf(com.github.terrakok.cicerone.Back()))
                }
                if (!showsDialog && !isShowingBottomNavigation && tabs != null) return tabs.goToTab(tabs.getCurrentTab())
                if (!showsDialog) return super.activityBack()
                // The flow it covers takes the app router's commands again (the result may start one).
                parentFlow?.let { giveRouterTo(it) }
                dismiss()
            }
        }
    }

    /** Sets the animations of the flow's own screen transactions; none by default. */
    open fun applyAnimation(transaction: androidx.fragment.app.FragmentTransaction) = Unit
    override val heightType: SizeMode = SizeMode.MATCH_PARENT

    override val viewmodel: ViewModelContract? = null

    open fun onBackPressed() {
        val top = childFragmentManager.fragments.let { list -> list.lastOrNull() }
        if (top is BaseMviFragment) {
            top.onBackPressed()
        } else if (top is BaseFlowFragment) {
            // A flow opened in this one (the checkout in the Basket tab) goes back through its own
            // screens and, past its first, hands the app router back to this flow.
            top.onBackPressed()
        } else {
            router.exit()
        }
    }

    /**
     * Returns the condition's result and calls onBackPressed only when it is true.
     */
    open fun onBackPressedIf(condition: () -> Boolean): Boolean = condition().also { if (it) onBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted to the main looper so the navigator is set after the current main-thread work has
        // finished.
        Handler(Looper.getMainLooper()).post { navigationHolder.setNavigator(navigator); current = navigator }
    }

    override fun onCreateDialog(state: Bundle?): Dialog {
        return super.onCreateDialog(state).also { it.setOnKeyListener(this) }
    }

    /**
     * The sibling is resumed before this fragment's own teardown runs.
     */
    override fun onDestroy() {
        // Resume the visible sibling that this flow was covering.
        parentFragmentManager.fragments.firstOrNull { it !== this && it.isAdded && it.isVisible }?.onResume()
        super.onDestroy()
    }

    /**
     * Back is handled on key up only; returning true on that event consumes it, so the dialog does
     * not dismiss itself.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when {
            keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP -> {
                onBackPressed(); true
            }
            else -> false
        }
    }

    /**
     * The navigator is detached while paused so navigation commands are not applied to a fragment
     * that is not in the foreground.
     */
    override fun onPause() {
        // Only while it is this flow's: a flow that already handed the router on leaves it be.
        if (current === navigator) { navigationHolder.removeNavigator(); current = null }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigationHolder.setNavigator(navigator)
        current = navigator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.localContainer)?.background = null
        // The flow opens at its start screen the first time its container is shown.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.applyCommands(arrayOf(Replace(startDestination)))
        }
        // Attached again here because the dialog may have been recreated after onCreateDialog.
        dialog?.setOnKeyListener(this@BaseFlowFragment)
    }

    @Composable
    override fun ComposeScreenContent() {

    }

    private fun giveRouterTo(flow: BaseFlowFragment) {
        navigationHolder.setNavigator(flow.navigator)
        current = flow.navigator
    }

    private companion object {
        /** The navigator the app router's commands go to, as the flows set it. */
        var current: AppNavigator? = null
    }
}
