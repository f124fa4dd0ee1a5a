package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.zenleria.arbuzkz.R

/**
 * Base class for bottom sheet dialog fragments that render Compose content
 *
 * Type Parameters:
 * E: Events handled by this screen
 * A: Actions specific to this screen
 * VM: ViewModel for this fragment
 * ARG: Screen navigation arguments
 */
@Suppress("TooManyFunctions", "UnnecessaryAbstractClass")
abstract class BaseComposeFragment<E : UiEvent, A : OrderSuccessScope, VM: ViewModelContract, ARG : ScreenArgs>(
    @LayoutRes layoutId: Int = 0
) : BottomSheetFragment(layoutId), ScreenContract<E, A, VM>, DialogInterface.OnShowListener {

    /**
     * Resolved at most once, from the dialog that exists at first access; it stays null for the
     * rest of the fragment's life if read before the dialog is a BottomSheetDialog.
     */
    private val bottomSheetBehavior by lazy<BottomSheetBehavior<*>?> {
        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.exponea.sdk.R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet)
        }
    }

    private val dimView: FrameLayout? by lazy {
        activity?.findViewById(R.id.dim_view)
    }

    /**
     * Wraps the behavior lookup so a failure while resolving it yields null instead of propagating
     * to the caller.
     */
    val safeBottomSheetBehavior: Lazy<BottomSheetBehavior<*>?> = lazy {
        runCatching { bottomSheetBehavior }.getOrNull()
    }

    open val inputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

    open val heightType: HeightType = HeightType.WRAP_CONTENT

    open val skipCollapsed: Boolean = true

    open val isDraggable: Boolean = true

    @get:StyleRes
    open val animation: Int
        get() = R.style.BottomSheetAnimation

    override fun getTheme(): Int = R.style.BaseBottomSheetTheme

    open val bottomSheetInstanceType: BottomSheetInstanceType = DefaultInstance

    override val pageLifecycle: Lifecycle
        get() = lifecycle

    override val pageScope: LifecycleCoroutineScope
        get() = lifecycleScope

    override fun handleEvents(event: E) = Unit

    override fun handleErrors(error: String) = Unit

    override fun handleLoading(isLoading: Boolean) = Unit

    @Composable
    abstract fun ComposeScreenContent()

    /**
     * On Android 12 and above the activity's dim view is shown while the dialog exists and hidden
     * again in onDestroy; on older versions it is left untouched.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dimView?.setVisibility(View.VISIBLE)
        }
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

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dimView?.setVisibility(View.GONE)
        }
    }

    /**
     * Behavior flags are applied before forcing STATE_EXPANDED so that skipCollapsed and
     * isDraggable are already in effect for that transition.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.exponea.sdk.R.id.design_bottom_sheet)
                ?: return

        // Make sure the bottom sheet doesn't overlay the keyboard
        bottomSheetDialog.window?.setSoftInputMode(inputMode)

        bottomSheetBehavior?.skipCollapsed = skipCollapsed
        bottomSheetBehavior?.isDraggable = isDraggable
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Set the desired height of the bottom sheet
        val layoutParams = bottomSheet.layoutParams
        // The layout params are reassigned after editing so the height change is applied to the
        // sheet.
        layoutParams.height = heightType.height
        bottomSheet.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.run {
            windowAnimations = animation
        }
        // Any exception from subclass or view model initialization is caught and dropped, so the
        // screen still opens if setup fails.
        runCatching {
            initialize()
            viewmodel.initialize()
        }
    }

    /**
     * Hook for subclasses to register their listeners
     */
    open fun setupListeners() = Unit

    open fun setupUI() = Unit

    @SuppressLint("ShowToast")
    open fun showToast(messageRes: Int, duration: Int): Toast {
        val toast = Toast.makeText(contextUnsafe, messageRes, duration)
        toast.show()
        return toast
    }

    fun setPeekHeight(peekHeight: Int) {
        bottomSheetBehavior?.setPeekHeight(peekHeight)
    }

    /**
     * This sets the peek height, the same call as setPeekHeight.
     */
    fun setHalfExpandedHeight(halfExpandedHeight: Int) {
        bottomSheetBehavior?.setPeekHeight(halfExpandedHeight)
    }

    /**
     * The friction value goes to the behavior's hide friction.
     */
    fun setDragFriction(friction: Float) {
        bottomSheetBehavior?.setHideFriction(friction)
    }

    fun setBehaviorState(state: BottomSheetState) {
        bottomSheetBehavior?.setState(state.value)
    }

    fun setDraggable(draggable: Boolean) {
        bottomSheetBehavior?.isDraggable = draggable
    }

    fun setAdaptiveHeight(isFitToContents: Boolean) {
        bottomSheetBehavior?.setFitToContents(isFitToContents)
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

    /**
     * Each call adds another callback; earlier callbacks stay registered.
     */
    fun setOnSlideCallback(onSlideCallback: (Float) -> Unit) {
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                onSlideCallback(slideOffset)
            }
        })
    }

    /**
     * Throws if the fragment has no BottomSheetDialog at call time; returns silently when the
     * sheet view is not found.
     */
    fun setHeight(height: HeightType) {
        val dialog = dialog as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.exponea.sdk.R.id.design_bottom_sheet) ?: return
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = height.height
        bottomSheet.layoutParams = layoutParams
    }

    fun setBackground(@DrawableRes backgroundResId: Int) {
        dialog?.window?.setBackgroundDrawableResource(backgroundResId)
    }
}
