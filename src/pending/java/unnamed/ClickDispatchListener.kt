/*
 * Routes a view click to the host: kind 1 calls onClosed, and any other kind calls onShareRequest.
 */
package unnamed

import android.view.View

class ClickDispatchListener(
    @JvmField val host: ShareDialog,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> host.onShareRequest()
            1 -> host.onClosed()
            else -> host.onShareRequest()
        }
    }
}
