package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.RecyclerView
import kz.zenleria.arbuzkz.R
import org.koin.android.ext.android.get

abstract class BaseFlowFragment<ARG : ScreenArgs> : BaseComposeFragment(R.layout.fragment_flow_container),
    DialogInterface.OnShowListener, DialogInterface.OnKeyListener {
    abstract val startDestination: Destination2
    private val navigationHolder: Navigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Navigator>() }
    private val router: Router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Router>() }

    private val navigator: FlowNavigator by lazy {
        ContextDelegate(this)
    }
    override val heightType: SizeMode = SizeMode.MATCH_PARENT

    override lateinit var viewmodel: Void

    open fun onBackPressed() {
        val top = childFragmentManager.fragments.let { list -> list.lastOrNull() }
        if (top is BaseMviFragment<*>) {
            top.onBackPressed()
        } else {
            kz.zenleria.arbuzkz.R()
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
        Handler(Looper.getMainLooper()).post { navigationHolder.setNavigator(navigator) }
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
        navigationHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigationHolder.setNavigator(navigator)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.localContainer).background = null
        // Attached again here because the dialog may have been recreated after onCreateDialog.
        dialog?.setOnKeyListener(this@BaseFlowFragment)
    }

    /**
     * Each attached MeasurableRecyclerableScreen makes the sheet draggable until the screen
     * reaches the top or is static; then its list is shifted up by offsetTop and dragging is
     * disabled.
     */
    open fun setDraggableByController() {
        childFragmentManager.addFragmentOnAttachListener { _, f ->
            (f as? MeasurableRecyclerableScreen)?.measureLayout()?.also { screen ->
                setDraggable(true) {
                    if (screen.top <= 0 || screen.isStatic) {
                        screen.view?.findViewById<RecyclerView>(R.id.rv_content)?.also {
                            it.offsetChildrenVertical(-screen.offsetTop)
                            it.requestLayout()
                        }
                        setDraggable(false)
                    }
                }
            }
        }
    }

    @Composable
    override fun ComposeScreenContent() {

    }
}
