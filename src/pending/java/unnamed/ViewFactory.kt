/*
 * Creates one new object per call, configured in code rather than inflated. kind selects one of
 * twenty-nine numbered presets or a default. Text presets mostly use one ellipsized line without
 * font padding. The others are plain Views, LinearLayouts, a FrameLayout, image views and a
 * NestedScrollView. Kind 10 returns a RenderScript context instead, so callers must cast the Any
 * result to the type their kind yields. The factory keeps no reference to anything it builds.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.renderscript.RenderScript
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import kz.zenleria.arbuzkz.R

// Builds the view (or RenderScript) selected by kind.
class ViewFactory(
    private val context: Context,
    private val kind: Int
) : () -> Any {

    /**
     * Kinds that set an id get a fresh generateViewId value on every call, one that cannot clash
     * with resource ids.
     */
    override fun invoke(): Any = when (kind) {
        0 -> AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setLineSpacing(0f, 0f)
            // OR-ing adds strike-through while keeping the paint flags already set.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setTextColor(Color.parseColor("#757575"))
            // This follows setSingleLine, which turns horizontal scrolling on, so this later call
            // leaves it off; the same order holds in the other text presets.
            setHorizontallyScrolling(false)
        }
        1 -> LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
        }
        // Returned bare; like any scroll view, it accepts only one direct child.
        2 -> NestedScrollView(context, null)
        3 -> AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setTextColor(Color.parseColor("#212121"))
            setHorizontallyScrolling(false)
        }
        // No id is set, unlike kind 1, so findViewById cannot find it unless the caller assigns
        // one.
        4 -> LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        5 -> AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            includeFontPadding = false
            setHorizontallyScrolling(false)
            setTextColor(Color.parseColor("#212121"))
            // VIEW_START follows the layout direction, so right-to-left layouts align to the
            // right.
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
        6 -> AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            includeFontPadding = false
            setTextColor(Color.parseColor("#616161"))
            setHorizontallyScrolling(false)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
        7 -> CapsTextView(context, null).apply {
            isAllCaps = false
            setSingleLine(true)
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            ellipsize = TextUtils.TruncateAt.END
            // Kind 7 is hidden from accessibility services, and zero elevation casts no shadow.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            contentDescription = null
            elevation = 0f
        }
        8 -> ImageView(context).apply {
            // adjustViewBounds lets the view resize to keep the drawable's aspect ratio.
            adjustViewBounds = true
            setImageResource(R.drawable.st_swipe_up_single_arrow_up)
        }
        9 -> LinearLayout(context).apply {
            isClickable = false
            orientation = LinearLayout.VERTICAL
        }
        // Kind 10 is a RenderScript context, not a View; the caller holds the only reference and
        // must destroy it when done.
        10 -> RenderScript.create(context)
        11 -> View(context)
        12 -> CapsTextView(context, null).apply {
            id = View.generateViewId()
            isAllCaps = false
            isClickable = false
            // A null stateListAnimator drops state-driven animations such as press elevation;
            // TEXT_ALIGNMENT_GRAVITY below lets gravity decide alignment.
            stateListAnimator = null
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }
        13 -> View(context)
        14 -> ImageView(context).apply {
            // Center crop scales the image uniformly until it covers the view and trims the
            // overflow; kind 23 does the same.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        15 -> AppCompatImageView(context, null).apply {
            // Same crop as kinds 14 and 23, but on AppCompatImageView, which adds AppCompat tint
            // support.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        16 -> AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity = Gravity.END
            setLineSpacing(0f, 0f)
            // Struck through like kind 0, but end-aligned and with no explicit color.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
        }
        17 -> LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
            // setVerticalGravity replaces only the vertical bits, so the final gravity is END
            // combined with CENTER_VERTICAL.
            setVerticalGravity(Gravity.CENTER_VERTICAL)
        }
        18 -> AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
        19 -> AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            // Unlike its single-line neighbours, kind 19 wraps to at most two lines and ellipsizes
            // the second.
            maxLines = 2
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            applyFont()
        }
        20 -> View(context).apply {
            isClickable = false
        }
        21 -> FrameLayout(context).apply {
            isClickable = false
        }
        22 -> HyphenTextView(context).apply {
            setTextIsSelectable(false)
            applyFont()
            // 0 is the no-hyphenation frequency, so words never break with hyphens.
            hyphenationFrequency = 0
            isClickable = false
            // A transparent background, no shadow and zero padding leave only the text itself.
            setBackgroundColor(0)
            setShadowLayer(0f, 0f, 0f, 0)
            setPadding(0, 0, 0, 0)
        }
        23 -> ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        24 -> View(context).apply {
            // Kind 24 starts GONE and takes no layout space until made visible.
            visibility = View.GONE
            setBackgroundColor(Color.BLACK)
        }
        25 -> AppCompatTextView(context, null).apply {
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(Color.parseColor("#484848"))
            includeFontPadding = false
            setHorizontallyScrolling(false)
            setTextColor(Color.BLACK)
        }
        26 -> LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        27 -> LinearLayout(context).apply {
            gravity = Gravity.CENTER
        }
        28 -> AppCompatTextView(context, null).apply {
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
        else -> AppCompatTextView(context, null).apply {
            // Any kind outside 0 to 28, negatives included, gets this text view, which already
            // shows st_product_sheet_desc.
            setSingleLine(true)
            setTextColor(Color.parseColor("#616161"))
            setText(context.getString(R.string.st_product_sheet_desc))
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }
}
