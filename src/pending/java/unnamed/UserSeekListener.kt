/*
 * Reports user drags on a SeekBar to playback controls, keeping seekState.isUserSeeking true while
 * the touch lasts.
 */
package unnamed

import android.widget.SeekBar

class UserSeekListener(val owner: PlaybackControls, val seekState: SeekState) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        owner.onUserSeekStarted.invoke()

        seekState.isUserSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == null) return
        // With no seek bar or story item, neither the seek nor the end callback fires, and
        // isUserSeeking stays true.
        val item = owner.storyItem as StoryItem? ?: return

        // Progress is read as a percent of the duration: progress 50 with duration 8000 gives
        // 4000.
        owner.onUserSeek.invoke((seekBar.progress * 0.01 * item.duration).toLong())

        owner.onUserSeekEnded.invoke()
        seekState.isUserSeeking = false
    }
}
