/*
 * Renders a user avatar as a horizontal row with a name and a clipped image, or a shimmer
 * placeholder while no image is set. The constructor inflates the layout, finds the three child
 * views, keeps them in a binding and renders once. After that, callers assign image, name and
 * disabled and then call refresh(), because assigning a property does not redraw anything.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import kz.zenleria.arbuzkz.R
import unnamed.AvatarViewBinding
import unnamed.AvatarViewProperties
import unnamed.BindingViews
import unnamed.hide
import unnamed.show

/**
 * YandexPay user avatar view.
 */
internal class AvatarView : LinearLayout, AvatarViewProperties {

    private val binding: AvatarViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        LayoutInflater.from(context).inflate(R.layout.yandexpay_avatar_view, this)
        // Each required child is looked up by ID. A missing one stops construction at once, and
        // the exception message gives the resource name.
        val avatarImage = BindingViews.findChildViewById(this, R.id.yandexpay_avatar_image) as ImageView?
            ?: throw missingViewError(R.id.yandexpay_avatar_image)
        val avatarName = BindingViews.findChildViewById(this, R.id.yandexpay_avatar_name) as TextView?
            ?: throw missingViewError(R.id.yandexpay_avatar_name)
        val shimmer = BindingViews.findChildViewById(this, R.id.yandexpay_shimmer) as ShimmerFrameLayout?
            ?: throw missingViewError(R.id.yandexpay_shimmer)
        // the last argument is the layout variant of the shared binding class
        binding = AvatarViewBinding(this, avatarImage, avatarName, shimmer, 18)
        orientation = HORIZONTAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        // Clipping to the outline cuts the image to the shape of the view's outline.
        avatarImage.clipToOutline = true
        refresh()
    }

    override var image: Drawable? = null
    override var name: String = ""
    override var disabled: Boolean = false

    override fun refresh() {
        val avatarName = binding.avatarName as TextView
        val avatarImage = binding.avatarImage as ImageView
        val shimmer = binding.shimmer as ShimmerFrameLayout
        avatarName.text = name
        // A null image means the avatar is not ready, so the name and image are hidden and only
        // the shimmer shows. The name text is still set above, so it is already current when an
        // image arrives.
        if (image == null) {
            avatarName.hide()
            avatarImage.hide()
            shimmer.show()
        } else {
            shimmer.hide()
            avatarName.show()
            avatarImage.show()
            avatarImage.setImageDrawable(image)
        }
        val root = binding.root as AvatarView
        // The disabled flag turns off click, focus and enabled state together on the root view.
        root.isClickable = ! disabled
        root.isFocusable = ! disabled
        root.isEnabled = ! disabled
    }

    private fun missingViewError(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
