/*
 * Header view holder for a story group: it builds its header views from the binding, wires a
 * lazily created timer to the presenter's completion and update callbacks and story group, and
 * installs click listeners on the options and icon buttons. The init block reads timer first, so
 * that read creates it, and later time, pause, resume and release calls all delegate to that one
 * instance.
 */
package unnamed

import android.graphics.drawable.Drawable

internal class StorylyItemViewHolder(
    private val storyGroupPresenter: StoryGroupPresenter,
    private val binding: LayoutBinding,
) : BaseViewHolder(
    storyGroupPresenter,
    HeaderViews(
        binding,
        binding.stmIconTitleContainer,
        binding.stmTitleView,
        binding.stmIconImageView,
        binding.stmOptionsButton,
        binding.stmCloseButton
    )
) {
    private val iconDrawable = lazy(HeaderLazyInitializer(storyGroupPresenter, this))

    override var storylyItem: StorylyItem? by PropertyObserver(this, 5)

    private val timerLazy = lazy(HeaderLazyInitializer(this, storyGroupPresenter))

    override var storylyCurrentIndex: Int? by ArrayBuilderUtil2(7, this, storyGroupPresenter)

    /**
     * Casts the lazy value; the first read creates the timer.
     */
    val timer: TimerController get() = timerLazy.value as TimerController

    init {
        with(timer) {
            onTimeCompleted = storyGroupPresenter.onTimeCompleted
            onTimeUpdated = storyGroupPresenter.onTimeUpdated
            storyGroup = storyGroupPresenter.storyGroup
        }

        binding.stmOptionsButton.apply {
            setImageDrawable(iconDrawable.value as Drawable)
            setOnClickListener(HeaderClickListener(this@StorylyItemViewHolder, 0))
        }

        binding.stmIconImageView.setOnClickListener(HeaderClickListener(this, 1))

        with(binding.stmTitleView) {
            maxWidth = 0
        }

        PassedTimeUtils.attach(binding.stmPassedTimeView, PassedTimeListener(this, 0))
    }

    /**
     * Resets the timer and restarts the current item's timer from [time].
     */
    override fun updateTime(time: Long?) {
        // Resets first, then starts only the timer at the current index; with no current index
        // nothing restarts and the stored time is left unchanged.
        resetTimer()

        timer.currentIndex()?.let { safeCurrentIndex ->
            timer.time = time
            timer.timers[safeCurrentIndex].start(0L, time)
        }
    }

    /**
     * Pause timer
     */
    override fun pause() {
        timer.pause()
    }

    /**
     * Resume timer
     */
    override fun resume() {
        timer.resume()
    }

    /**
     * Release timer
     */
    override fun release() {
        timer.release()
    }
}
