package unnamed

import android.widget.FrameLayout
import kz.zenleria.arbuzkz.R

/** Kind 0 creates the owner's web view; any other kind creates a full-size, endlessly looping logo loader. */
class DeferredViewFactory(
    val owner: WebViewHost,
    val kind: Int,
) : () -> Any {

    /**
     * The result is untyped, so callers must cast it according to the kind they passed.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> owner.createWebView()
            else -> owner.let { fragment ->
                LottieLoaderView(fragment.context).apply {
                    // Both -1 values mean MATCH_PARENT, so the loader fills its FrameLayout
                    // parent.
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    setAnimation(R.raw.animation_logo_sign_loader)
                    // A repeat count of -1 loops the animation endlessly until it is stopped.
                    setRepeatCount(-1)
                    playOptions.add(AnimationPlayOption.PLAY_OPTION)
                    manager.start()
                }
            }
        }
}
