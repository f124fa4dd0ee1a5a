/*
 * Draws a card-binding button whose look and interactivity follow one of four states: normal,
 * progress, success or error. The constructor inflates a title and a progress bar, sets the
 * default background and ripple, tints the spinner, wires clicks and renders once. Callers then
 * set state, disabled, title and onClick and call refresh(). For the current state, refresh()
 * rewrites the background, title text and color, trailing icon, spinner visibility, and the click,
 * focus and enabled flags. Assigning a property alone does not redraw.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kz.zenleria.arbuzkz.R
import unnamed.BindCardButtonBinding
import unnamed.BindCardButtonProperties
import unnamed.BindCardButtonState
import unnamed.BindingViews
import unnamed.ResourcesColors
import unnamed.ResourcesDrawables
import unnamed.hide
import unnamed.show

/**
 * Card binding button with normal, progress, success and error states.
 */
internal class BindCardButton : ConstraintLayout, BindCardButtonProperties {

    private val binding: BindCardButtonBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        LayoutInflater.from(context).inflate(R.layout.yandexpay_bind_card_button, this)
        val titleView = BindingViews.findChildViewById(this, R.id.yandexpay_bind_card_button_title) as TextView?
            ?: throw missingViewError(R.id.yandexpay_bind_card_button_title)
        val progressBar = BindingViews.findChildViewById(this, R.id.yandexpay_progress_bar) as ProgressBar?
            ?: throw missingViewError(R.id.yandexpay_progress_bar)
        // the last argument is the layout variant of the shared binding class
        binding = BindCardButtonBinding(this, titleView, progressBar, 26)
        isFocusable = true
        isClickable = true
        background = ResourcesDrawables.getDrawable(resources,
            R.drawable.yandexpay_bind_card_button_background,
            context.theme
        )
        foreground = ResourcesDrawables.getDrawable(resources,
                R.drawable.yandexpay_bind_card_button_ripple,
                context.theme
        )
        // SRC_IN tints the spinner's indeterminate drawable with the progress color and keeps its
        // shape.
        progressBar.indeterminateDrawable.setColorFilter(
                resources.getColor(R.color.yandexpay_card_binding_progress_indication, context.theme),
                PorterDuff.Mode.SRC_IN)
        // The lambda reads the onClick property at click time, so a handler assigned later takes
        // effect without registering the listener again.
        setOnClickListener { onClick.invoke() }
        // Kotlin runs property initializers before this constructor body, so this first render
        // uses NORMAL, not disabled, and an empty title.
        refresh()
    }

    override var state: BindCardButtonState = BindCardButtonState.NORMAL
    override var disabled: Boolean = false
    override var onClick: () -> Unit = {}
    override var title: String = ""

    override fun refresh() {
        val progressBar = binding.progressBar as ProgressBar
        val titleView = binding.titleView as TextView
        when (state) {
            // Progress blocks clicks and focus and replaces the title with a fixed progress string
            // in the progress color. It removes any icon and shows the spinner beside the title.
            // isEnabled is left as it was.
            BindCardButtonState.PROGRESS -> {
                isFocusable = false
                isClickable = false

                background = ResourcesDrawables.getDrawable(resources,
                        R.drawable.yandexpay_bind_card_button_progress_background,
                        context.theme
                )

                with(titleView) {
                    setText(R.string.card_binding_progress)
                    setTextColor(ResourcesColors.getColor(this@BindCardButton.resources, R.color.yandexpay_card_binding_progress_indication, this@BindCardButton.context.theme))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }

                progressBar.show()
                titleView.show()
            }
            BindCardButtonState.NORMAL -> {
                progressBar.hide()

                // NORMAL is the only state that restores clickability and focus, taking them from
                // disabled, because every other state turns them off.
                isFocusable = !disabled
                isClickable = !disabled
                isEnabled = !disabled

                // The disabled flag picks both the disabled background and the disabled title
                // color. For example, disabled = true with title "Add card" shows that text in the
                // disabled color on the disabled background.
                background = ResourcesDrawables.getDrawable(
                        resources,
                        if (disabled) R.drawable.yandexpay_bind_card_button_disabled_background
                        else R.drawable.yandexpay_bind_card_button_background,
                        context.theme
                )

                with(titleView) {
                    setText(title)
                    setTextColor(
                            ResourcesColors.getColor(
                                    this@BindCardButton.resources,
                                    if (disabled) R.color.yandexpay_card_binding_disabled
                                    else R.color.yandexpay_card_binding_button_title,
                                    this@BindCardButton.context.theme
                            )
                    )
                    // Clears any checkmark or error icon left over from an earlier SUCCESS or
                    // ERROR render.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }

                titleView.show()
            }
            BindCardButtonState.SUCCESS -> {
                progressBar.hide()

                isFocusable = false
                isClickable = false

                background = ResourcesDrawables.getDrawable(resources,
                        R.drawable.yandexpay_bind_card_button_done_background,
                        context.theme
                )

                with(titleView) {
                    setText(R.string.card_binding_success)
                    setTextColor(ResourcesColors.getColor(this@BindCardButton.resources, R.color.yandexpay_card_binding_done, this@BindCardButton.context.theme))
                    // Success shows a fixed success string with a trailing checkmark icon. The
                    // button stays non-clickable until the state changes.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.yandexpay_ic_done_checkmark, 0)
                }

                titleView.show()
            }
            BindCardButtonState.ERROR -> {
                progressBar.hide()

                isFocusable = false
                isClickable = false
                // Error sets enabled back to true while click and focus stay off. It shows the
                // caller's title, not a fixed string, with a trailing error mark.
                isEnabled = true

                background = ResourcesDrawables.getDrawable(resources,
                        R.drawable.yandexpay_bind_card_button_error_background,
                        context.theme
                )

                with(titleView) {
                    setTextColor(ResourcesColors.getColor(this@BindCardButton.resources, R.color.yandexpay_card_binding_error_title, this@BindCardButton.context.theme))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.yandexpay_ic_error_mark, 0)

                    text = this@BindCardButton.title
                    show()
                }
            }
        }
    }

    private fun missingViewError(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    internal companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
