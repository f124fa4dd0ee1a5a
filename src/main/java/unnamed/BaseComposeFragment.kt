package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * Base class for bottom sheet dialog fragments that render Compose content: a dialog window at
 * the bottom of the screen, [heightType] high, showing [ComposeScreenContent] when no layout is given.
 */
@Suppress("TooManyFunctions", "UnnecessaryAbstractClass")
abstract class BaseComposeFragment(
    @LayoutRes layoutId: Int = 0
) : DialogFragment(layoutId), DialogInterface.OnShowListener {

    abstract val args: ScreenArgs?

    abstract val viewmodel: ViewModelContract?

    open val inputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

    open val heightType: HeightType = HeightType.WRAP_CONTENT

    open val skipCollapsed: Boolean = true

    open val isDraggable: Boolean = true

    open val bottomSheetInstanceType: BottomSheetInstanceType = BottomSheetInstanceType.DEFAULT

    open val pageLifecycle: Lifecycle
        get() = lifecycle

    open val pageScope: LifecycleCoroutineScope
        get() = lifecycleScope

    open fun handleEvents(event: UiEvent) = Unit

    open fun handleErrors(error: String) = Unit

    open fun handleLoading(isLoading: Boolean) = Unit

    @Composable
    abstract fun ComposeScreenContent()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This fragment registers itself as the show listener, so a later setOnShowListener on the
        // dialog replaces onShow and skips the sheet setup below.
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A layout given through layoutId takes precedence; the Compose view is created only when
        // the superclass returns no view.
        return super.onCreateView(inflater, container, savedInstanceState) ?: createComposeView {
            ComposeScreenContent()
        }
    }

    /**
     * The sheet sits at the bottom, full width, [heightType] high, and does not overlay the keyboard.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        val window = dialog?.window ?: return
        // Make sure the bottom sheet doesn't overlay the keyboard
        window.setSoftInputMode(inputMode)
        window.setGravity(Gravity.BOTTOM)
        // Set the desired height of the bottom sheet
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, heightType.height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception from subclass or view model initialization is caught and dropped, so the
        // screen still opens if setup fails.
        runCatching {
            initialize()
            viewmodel?.initialize()
        }
    }

    /**
     * Hook for subclasses to set themselves up once the view exists
     */
    open fun initialize() {
        setupUI()
        setupListeners()
    }

    /**
     * Hook for subclasses to register their listeners
     */
    open fun setupListeners() = Unit

    open fun setupUI() = Unit

    @SuppressLint("ShowToast")
    open fun showToast(messageRes: Int, duration: Int): Toast {
        val toast = Toast.makeText(requireContext(), messageRes, duration)
        toast.show()
        return toast
    }

    /**
     * A sheet that is not draggable is not dismissed by a touch outside it.
     */
    fun setDraggable(draggable: Boolean) {
        dialog?.setCanceledOnTouchOutside(draggable)
    }

    /**
     * Replaces any dismiss listener already set on the dialog; does nothing when no dialog exists
     * yet.
     */
    fun setOnDismissHandler(onDismissHandler: () -> Unit) {
        dialog?.setOnDismissListener { onDismissHandler() }
    }

    fun setNavigationBarColor(@ColorRes color: Int) {
        dialog?.window?.setNavigationBarColor(ContextCompat.getColor(requireContext(), color))
    }

    fun setHeight(height: HeightType) {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height.height)
    }

    fun setBackground(@DrawableRes backgroundResId: Int) {
        dialog?.window?.setBackgroundDrawableResource(backgroundResId)
    }
}
