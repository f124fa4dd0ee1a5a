/*
 * Acts as an image-load listener whose kind picks one of two targets. Kind 0 binds a loaded
 * drawable's story group to a StoryGroupView. It sets the icon's border colours, pin icon, title,
 * and an optional badge that can run a countdown timer. Any other kind treats the loaded bitmap as
 * a story layer: it records the bitmap size for MomentsDefault groups and fires onLayerLoad. Both
 * branches of bindGroupView return false. postOnMainLooper does nothing for kind 0; for other
 * kinds it schedules a layer update on the main thread.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StoryGroupBadgeStyle
import com.fentavio.storyly.StoryGroupType

import java.util.Date

import kz.zenleria.arbuzkz.R

class StoryGroupViewUpdater(
    val target: FrameLayout,
    val payload: Any?,
    val kind: Int) : ImageLoadListener {

    private fun clearTarget(loadTarget: LoadTarget<Any>?) {}

    override fun bindGroupView(
        o1: Any?,
        o2: Any?,
        eVar: LoadTarget<Any>?,
        xw: DataSource?,
        z: Boolean): Boolean {
        when (kind) {
            0 -> {
                val drawable = o1 as Drawable?
                val target = target as StoryGroupView
                val p = StoryGroupView.iconViewOf(target)

                // payload is cast to StoryGroup here but to StoryGroupItem in the other branch, so
                // kind must match what the caller passes.
                val payload = payload as StoryGroup
                val storylyConfig = target.storylyConfig

                // Set when the colors come from the group style or the storyly style instead of the defaults
                var customColors = false
                // Seen groups use non-empty storyly style seen colors, else config defaults; unseen
                // groups prefer non-empty group style colors, then non-empty storyly style, then defaults.
                val colors = if (payload.seen) {
                    val seenColors = storylyConfig.storylyStyle?.seenBorderColors?.takeIf { it.isNotEmpty() }
                    if (seenColors != null) customColors = true
                    seenColors ?: target.config.group.iconBorderColorSeen
                } else {
                    val styleColors = payload.style?.borderUnseenColors?.toMutableList()?.takeIf { it.isNotEmpty() }
                    if (styleColors != null) {
                        customColors = true
                        styleColors
                    } else {
                        val unseenColors = storylyConfig.storylyStyle?.unseenBorderColors?.takeIf { it.isNotEmpty() }
                        if (unseenColors != null) customColors = true
                        unseenColors ?: target.config.group.iconBorderColorNotSeen
                    }
                }.toMutableList()

                // Custom color lists get their first color appended at the end, so a wrapped
                // gradient closes without a seam; this indexes colors[0], and custom lists are
                // never empty here.
                if (customColors) {
                    colors.add(colors[0])
                }

                // The colour list is rebuilt on every bind, so a reused view never keeps a
                // previous group's colours.
                p.borderColor = colors

                // The pin icon shows only for pinned groups with no badge, so a badge replaces the
                // pin.
                val views = target.views
                (views.pinIcon as FrameLayout).visibility = if (payload.pinned && payload.style?.badge == null) View.VISIBLE else View.GONE
                (views.title as TextView).visibility = if (target.config.group.isTitleVisible) View.VISIBLE else View.GONE
                (views.title as TextView).setTextColor(target.titleColorFor(payload))

                val storyGroupBadgeStyle: StoryGroupBadgeStyle? = payload.style?.badge

                (views.badgeText as TextView).visibility = View.GONE
                // The badge is hidden just above and shown only here, so a view reused for a group
                // without a badge loses its old badge. Missing badge fields default to empty text,
                // white text and a black background.
                if (storyGroupBadgeStyle != null) {
                    (views.badgeText as TextView).visibility = View.VISIBLE
                    val badgeText = storyGroupBadgeStyle.text ?: ""
                    val badgeTextColor = storyGroupBadgeStyle.textColor ?: Color.WHITE
                    val badgeBackgroundColor = storyGroupBadgeStyle.backgroundColor ?: Color.BLACK

                    val background = BackgroundDrawables.createRounded(
                        target,
                        badgeBackgroundColor,
                        target.resources.getDimensionPixelSize(R.dimen.st_story_group_badge_text_border_round),
                        0,
                        0,
                        8
                    )

                    val badgeBackground = views.badgeBackground as FrameLayout
                    badgeBackground.background = background
                    val badgeTextView = views.badgeText as TextView

                    // The let runs only when endTime is set. When endTime is null, timer stays
                    // null and the static badge text is used instead.
                    val timer = storyGroupBadgeStyle.endTime?.let { endTime ->
                        badgeTextView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                        var textSize = badgeTextView.textSize
                        // endTime is in epoch seconds and is compared with the current time in
                        // seconds. For example, an end one hour away passes 3600 to
                        // formatRemainingTime.
                        var s = ValueUtils.formatRemainingTime(((endTime.toLong() - (Date().time / 1000)).toInt()))
                        var textBounds: Rect =
                            TextBounds.measure(target.context, s, textSize, badgeTextView.typeface)
                        // The width limit is the icon width less the corner-radius dimension on
                        // each side. For example, an icon 200 px wide with a 10 px radius gives
                        // 180.
                        val max =
                            target.config.group.iconWidth - (target.resources.getDimensionPixelSize(R.dimen.st_story_group_badge_text_border_round) * 2)
                        // Shrinks the text by 1 px at a time until it fits under the limit or the
                        // size is no longer above 1. This re-measures the same string with the new
                        // size each pass.
                        while (textBounds.width() >= max && textSize > 1) {
                            textSize -= 1
                            textBounds = TextBounds.measure(
                                target.context,
                                s,
                                textSize,
                                badgeTextView.typeface
                            )
                        }
                        badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                        // Converts endTime to milliseconds, so the timer runs for the time left.
                        // For example, 3600 s ahead gives about 3600000 ms.
                        val duration = (endTime.toLong() * 1000) - Date().time
                        // The timer is stored on the view before start is called, so the view
                        // keeps a reference to the running countdown.
                        BadgeCountDownTimer(target, duration).also { target.countDownTimer = it }.start()
                    }

                    if (timer == null) {
                        badgeTextView.text = badgeText
                    }

                    badgeTextView.setTextColor(badgeTextColor)
                    val params = (badgeBackground.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        // ascent is negative, so descent minus ascent is the line height. Taking
                        // minus an eighth of it gives a negative margin; for example, descent 5
                        // and ascent -35 give a margin of -5 px.
                        bottomMargin = ((badgeTextView.paint.fontMetrics.descent - badgeTextView.paint.fontMetrics.ascent) * -1 / 8.0).toInt()
                    }
                    badgeBackground.layoutParams = params
                }
            }

            else -> {
                val bitmap = o1 as Bitmap
                val target = target as StoryLayerView

                val type = (payload as StoryGroupItem).type
                // The bitmap's pixel size is recorded only for MomentsDefault groups; other types
                // leave imageSize unchanged.
                if (type == StoryGroupType.MomentsDefault) {
                    target.imageSize = Pair(bitmap.width, bitmap.height)
                }

                // onLayerLoad fires only when the caller passes z as true.
                if (z) {
                    target.onLayerLoad.invoke()
                }
            }
        }
        return false
    }

    override fun postOnMainLooper(eVar: LoadTarget<Any>?) {
        when (kind) {
            0 -> {}
            else -> {
                // A new main-looper Handler is built on each call. The LayerUpdateTask therefore
                // runs later on the main thread, never inside this call.
                Handler(Looper.getMainLooper()).post(LayerUpdateTask(target as StoryLayerView, 0))
            }
        }
    }
}
