/*
 * A checkout button view that switches between a shimmer placeholder, a price display, a payment
 * progress look and an error look. Callers set disabled, value, state and onClick, then call
 * refresh(). refresh() picks a state method from the ordinal of state and then writes value into
 * the price text. Each state method sets the visibility of the shimmer, button container and
 * progress group, sets isEnabled, and replaces the root background. The init block tints the
 * spinner, installs the background and ripple, wires clicks and runs refresh once.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kz.zenleria.arbuzkz.R
import unnamed.ButtonState
import unnamed.CheckoutView
import unnamed.ResourcesColors
import unnamed.ResourcesDrawables
import unnamed.ViewVisibility
import unnamed.YandexpayCheckoutButtonBinding

internal class CheckoutButton(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, 0), CheckoutView {

    /**
     * Inflated with this view as the parent, so the layout's views are children of the button
     * itself.
     */
    @JvmField
    val binding = YandexpayCheckoutButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts as true. Only setNormalState reads it, so a change shows only after refresh() runs
     * while the state is normal.
     */
    override var disabled: Boolean = true

    override var value: String = ""

    /**
     * The click listener calls whatever lambda this holds at click time, so reassigning it needs
     * no new listener.
     */
    override var onClick: () -> Unit = {}

    override var state = ButtonState.NORMAL

    init {
        with(binding.yandexpayProgressBar) {
            // SRC_IN keeps the spinner's shape and alpha but paints it entirely in the progress
            // indication color.
            indeterminateDrawable.setColorFilter(
                ResourcesColors.getColor(
                    resources,
                    R.color.yandexpay_checkout_progress_indication,
                    context.theme,
                ),
                PorterDuff.Mode.SRC_IN,
            )
        }

        addDefaultRoundedRippleButtonBackground()
        setOnClickListener { onClick() }
        // Applies the initial state and empty price before the view is first shown.
        refresh()
    }

    override fun refresh() {
        // branches follow the declaration order of ButtonState
        when (state.ordinal) {
            // Ordinals 0 and 2 both lead to the shimmer placeholder. An ordinal above 4 matches no
            // branch, so the views keep their last look and only the price text changes.
            0 -> showDefault()
            1 -> setProcessingState()
            2 -> showDefault()
            3 -> setNormalState()
            4 -> setErrorState()
        }
        // Runs after every branch, so the price text is updated even while its container is
        // hidden.
        binding.yandexpayCheckoutButtonPrice.text = value
    }

    private fun setNormalState() {
        with(binding) {
            ViewVisibility.hide(yandexpayShimmer)
            ViewVisibility.hide(yandexpayCheckoutProgressIndicationGroup)
            ViewVisibility.show(yandexpayButtonContainer)
            // Resolves to the button's own isEnabled, because the binding has no such property.
            isEnabled = !disabled

            val background = if (disabled) {
                R.drawable.yandexpay_checkout_button_disabled_background
            } else {
                R.drawable.yandexpay_checkout_button_background
            }

            root.background = ResourcesDrawables.getDrawable(resources, background, context.theme)
        }
    }

    private fun setProcessingState() {
        with(binding) {
            ViewVisibility.hide(yandexpayShimmer)
            ViewVisibility.hide(yandexpayButtonContainer)
            ViewVisibility.show(yandexpayCheckoutProgressIndicationGroup)
            isEnabled = false
            root.background = ResourcesDrawables.getDrawable(
                resources,
                R.drawable.yandexpay_checkout_button_progress_background,
                context.theme,
            )

            val indicationTextColor = ResourcesColors.getColor(
                resources,
                R.color.yandexpay_checkout_progress_indication,
                context.theme,
            )

            with(yandexpayProgressIndicationTitle) {
                setTextColor(indicationTextColor)
                setText(R.string.payment_in_progress)
                // Clears the error mark that setErrorState may have put on the shared title view.
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    private fun setErrorState() {
        with(binding) {
            ViewVisibility.hide(yandexpayShimmer)
            ViewVisibility.hide(yandexpayButtonContainer)
            ViewVisibility.hide(yandexpayCheckoutProgressIndicationGroup)
            // The title is made visible on its own after its group is hidden, so only the error
            // text shows.
            ViewVisibility.show(yandexpayProgressIndicationTitle)
            isEnabled = false
            root.background = ResourcesDrawables.getDrawable(
                resources,
                R.drawable.yandexpay_checkout_button_error_background,
                context.theme,
            )
            with(yandexpayProgressIndicationTitle) {
                setTextColor(ResourcesColors.getColor(resources, R.color.yandexpay_error, context.theme))
                setText(R.string.payment_error)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.yandexpay_ic_error_mark, 0)
            }
        }
    }

    fun showDefault() {
        with(binding) {
            ViewVisibility.hide(yandexpayCheckoutProgressIndicationGroup)
            ViewVisibility.hide(yandexpayButtonContainer)
            ViewVisibility.show(yandexpayShimmer)
            isEnabled = false
            root.background = ResourcesDrawables.getDrawable(
                resources,
                R.drawable.yandexpay_checkout_button_progress_background,
                context.theme,
            )

            // Removes the error icon but leaves the title's text and color as the last state set
            // them.
            yandexpayProgressIndicationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun addDefaultRoundedRippleButtonBackground() {
        // The same Drawable instance goes to both this view and the shimmer, so they share its
        // bounds and state.
        val background = ResourcesDrawables.getDrawable(resources, R.drawable.yandexpay_checkout_button_background, context.theme)
        addBackground(background)
        addForegroundRippleEffect()
        binding.yandexpayShimmer.addBackground(background)
    }

    private fun addBackground(background: Drawable) {
        this.background = background
    }

    private fun addForegroundRippleEffect() {
        this.foreground = ResourcesDrawables.getDrawable(resources, R.drawable.yandexpay_checkout_button_ripple, context.theme)

        // These make the ripple foreground respond to touch and keyboard focus.
        this.isClickable = true
        this.isFocusable = true
    }

    private fun View.addBackground(background: Drawable) {
        this.background = background
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
