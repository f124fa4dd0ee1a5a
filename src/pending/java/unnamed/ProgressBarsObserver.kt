/*
 * Reacts to a property change on a StoryProgressBars container in one of two ways, chosen by kind.
 * Kind 0 treats the new value as a story group and rebuilds one progress bar per story, each
 * taking an equal share of the row and wired to the container's completion and update callbacks.
 * Any other kind resets the container and finishes the bars before the current index, plus the
 * current one for live groups. For non-live groups it also resumes the current bar when a pause
 * time is stored, then clears that time.
 */
package unnamed

import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import com.fentavio.storyly.StoryGroupType
import kotlin.reflect.KProperty
import kz.zenleria.arbuzkz.R

class ProgressBarsObserver(
    val container: StoryProgressBars,
    val kind: Int
) : BaseChangeObserver<Any?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Any?,
        newValue: Any?
    ) {
        when (kind) {
            0 -> {
                val b = container
                val storyGroup = newValue as StoryGroupItem?
                b.layout.removeAllViews()
                // Old bars are dropped from both the view and the list first, so a null group
                // leaves an empty row.
                b.progressBars.clear()
                storyGroup?.let {
                    repeat(storyGroup.stories.size) {
                        val progressBar = StoryProgressBar(
                            ContextThemeWrapper(b.layout.context, R.style.StorylyConfig),
                            b.config
                        ).apply {
                            // Width 0 with weight 1/n splits the row equally; e.g. 4 stories give
                            // each bar weight 0.25.
                            layoutParams = LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                (1f / storyGroup.stories.size)
                            )
                                .apply {
                                    setMargins(
                                        b.layout.resources.getDimensionPixelSize(R.dimen.st_progress_bar_gap_left_padding),
                                        b.layout.resources.getDimensionPixelSize(R.dimen.st_progress_bar_gap_top_padding),
                                        b.layout.resources.getDimensionPixelSize(R.dimen.st_progress_bar_gap_right_padding),
                                        b.layout.resources.getDimensionPixelSize(R.dimen.st_progress_bar_gap_bottom_padding)
                                    )
                                    height = b.layout.resources.getDimensionPixelSize(R.dimen.st_progress_bar_height)
                                }

                            setOnTimeCompleted(b.onTimeCompleted)
                            setOnTimeUpdated(b.onTimeUpdated)
                        }

                        b.progressBars.add(progressBar)
                        b.layout.addView(progressBar)
                    }
                }
            }
            else -> {
                val b = container
                b.reset()
                b.currentIndex?.let { unselectedIndex ->
                    for ((index, progressBar) in b.progressBars.withIndex()) {
                        // Example: current index 2 finishes bars 0 and 1; bar 2 is finished only
                        // for a live group, and later bars are left as they are.
                        if (index < unselectedIndex) {
                            progressBar.finish()
                        } else if (index == unselectedIndex) {
                            if (b.storyGroup?.type == StoryGroupType.Live) {
                                progressBar.finish()
                            }
                        }
                    }
                }

                if (b.storyGroup?.type != StoryGroupType.Live) {
                    if (b.pausedTime > 0L) {
                        itemAtOrNull(b.currentIndex, b.progressBars)?.resume(b.pausedTime, b.pausedDuration)
                    }
                    // Cleared for every non-live group even when nothing was resumed, so a stored
                    // pause applies at most once.
                    b.pausedTime = 0L
                }
            }
        }
    }
}
