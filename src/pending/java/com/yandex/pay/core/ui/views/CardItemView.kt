/*
 * Shows one bank card row: a card image, a title, an optional subtitle and an optional arrow or
 * checkmark accessory. While loading, a shimmer placeholder replaces all of it. The constructor
 * inflates the layout, collects six child views into a binding, installs the border background,
 * ripple foreground and clickability, reuses the border for the shimmer and renders once. Property
 * setters only store values, except onClick, which also registers the click listener. So callers
 * must call refresh() after changing title, subtitle, image, accessoryType or loading.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import kz.zenleria.arbuzkz.R
import unnamed.BindingViews
import unnamed.CardAccessoryType
import unnamed.CardItemViewBinding
import unnamed.CardItemViewProperties
import unnamed.ResourcesDrawables
import unnamed.hide
import unnamed.show

/**
 * Card view item. Shows bank card settings: image, title, selected-state.
 */
internal class CardItemView : ConstraintLayout, CardItemViewProperties {

    private val binding: CardItemViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        LayoutInflater.from(context).inflate(R.layout.yandexpay_card_item, this)
        // Every child is required. A missing ID stops construction with a NullPointerException
        // that names the resource.
        val accessoryImageCenter = BindingViews.findChildViewById(this, R.id.yandexpay_card_item_accessory_image_center) as ImageView?
            ?: throw missingViewError(R.id.yandexpay_card_item_accessory_image_center)
        val accessoryImageTop = BindingViews.findChildViewById(this, R.id.yandexpay_card_item_accessory_image_top) as ImageView?
            ?: throw missingViewError(R.id.yandexpay_card_item_accessory_image_top)
        val cardItemImage = BindingViews.findChildViewById(this, R.id.yandexpay_card_item_image) as ImageView?
            ?: throw missingViewError(R.id.yandexpay_card_item_image)
        val cardSubtitle = BindingViews.findChildViewById(this, R.id.yandexpay_card_subtitle) as TextView?
            ?: throw missingViewError(R.id.yandexpay_card_subtitle)
        val cardTitle = BindingViews.findChildViewById(this, R.id.yandexpay_card_title) as TextView?
            ?: throw missingViewError(R.id.yandexpay_card_title)
        val shimmer = BindingViews.findChildViewById(this, R.id.yandexpay_shimmer) as ShimmerFrameLayout?
            ?: throw missingViewError(R.id.yandexpay_shimmer)
        binding = CardItemViewBinding(this, accessoryImageCenter, accessoryImageTop, cardItemImage, cardSubtitle, cardTitle, shimmer)
        val cardBorder = foregroundAndBackground(context)
        // The shimmer gets the same border drawable object as the card background, so the
        // placeholder shares the card's border.
        shimmer.background = cardBorder
        refresh()
    }

    override var title: String = ""
        set(value) {
            field = value
        }

    override var subtitle: String = ""
        set(value) {
            field = value
        }

    override var image: Int? = null
        set(value) {
            field = value
        }

    override var accessoryType: CardAccessoryType = CardAccessoryType.None
        set(value) {
            field = value
        }

    override var loading: Boolean = false
        set(value) {
            field = value
        }

    override var onClick: (() -> Unit) = {}
        set(value) {
            field = value
            // Each assignment replaces the view's click listener with one that calls the new
            // lambda. The default {} is set by the initializer without running this setter, so no
            // listener exists until something is assigned.
            setOnClickListener { value.invoke() }
        }

    override fun refresh() {
        val cardTitle = binding.cardTitle as TextView
        val cardSubtitle = binding.cardSubtitle as TextView
        val cardItemImage = binding.cardItemImage as ImageView
        val accessoryImageCenter = binding.accessoryImageCenter as ImageView
        val accessoryImageTop = binding.accessoryImageTop as ImageView
        val shimmer = binding.shimmer as ShimmerFrameLayout
        // Loading hides every content view, shows the shimmer and returns early. The accessory,
        // text and image are not updated until refresh() runs again with loading false.
        if (loading) {
            cardTitle.hide()
            cardSubtitle.hide()
            cardItemImage.hide()
            accessoryImageCenter.hide()
            accessoryImageTop.hide()
            shimmer.show()
            return
        } else {
            shimmer.hide()
            cardTitle.show()
            // The subtitle and accessories are not shown here; the branches below decide their
            // visibility.
            cardItemImage.show()
        }

        // Arrow uses the centered accessory view and Checkmark the top one. Each branch hides the
        // other view, so at most one accessory is visible, and None hides both.
        when (accessoryType) {
            CardAccessoryType.None -> {
                with(accessoryImageTop) {
                    hide()
                }
                with(accessoryImageCenter) {
                    hide()
                }
            }
            CardAccessoryType.Arrow -> {
                with(accessoryImageTop) {
                    hide()
                }
                with(accessoryImageCenter) {
                    setImageDrawable(
                        ResourcesDrawables.getDrawable(
                            this@CardItemView.resources,
                            R.drawable.yandexpay_ic_arrow,
                            this@CardItemView.context.theme
                        )
                    )
                    show()
                }
            }
            CardAccessoryType.Checkmark -> {
                with(accessoryImageCenter) {
                    hide()
                }
                with(accessoryImageTop) {
                    setImageDrawable(
                        ResourcesDrawables.getDrawable(
                            this@CardItemView.resources,
                            R.drawable.yandexpay_ic_checkmark,
                            this@CardItemView.context.theme
                        )
                    )
                    show()
                }
            }
        }

        with(cardTitle) {
            text = title
        }

        // An empty subtitle frees its row for the title, which may then wrap to 2 lines. With a
        // subtitle such as "Debit", the subtitle is shown and the title is limited to 1 line.
        if (subtitle.isEmpty()) {
            with(cardSubtitle) {
                hide()
            }
            with(cardTitle) {
                maxLines = 2
            }
        } else {
            with(cardSubtitle) {
                show()
                text = subtitle
            }
            with(cardTitle) {
                maxLines = 1
            }
        }

        // image is a drawable resource ID. When it is null, a null drawable is passed, which
        // clears the picture left by an earlier render.
        with(cardItemImage) {
            setImageDrawable(
                image?.let {
                    ResourcesDrawables.getDrawable(
                        this@CardItemView.resources,
                        it,
                        this@CardItemView.context.theme
                    )
                }
            )
        }
    }

    /**
     * Makes the border drawable the view's background, adds the ripple foreground and makes the
     * card clickable and focusable. It then returns the same border drawable so the caller can
     * reuse it.
     */
    private fun foregroundAndBackground(context: Context): Drawable? {
        return ResourcesDrawables.getDrawable(resources, R.drawable.yandexpay_card_border, context.theme).also {
            foreground = ResourcesDrawables.getDrawable(
                resources,
                R.drawable.yandexpay_card_ripple,
                context.theme
            )
            isClickable = true
            isFocusable = true
            background = it
        }
    }

    private fun missingViewError(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    internal companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
