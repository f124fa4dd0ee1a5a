/*
 * A controller-free PlayerView for banner video that keeps its last frame when the player is reset
 * and reports each player attached or detached to a callback.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player

import android.content.Context
import androidx.media3.ui.PlayerView
import androidx.media3.common.Player

class PromoVideoPlayer(context: Context) : PlayerView(context, null) {

    var onSetPlayerListener: ((Player?) -> Unit)? = null

    init {
        configureInitialAttributes()
    }

    private fun configureInitialAttributes() {
        resizeMode = 3
        setKeepContentOnPlayerReset(true)
        useController = false
        hideController()
    }

    override fun setPlayer(player: Player?) {
        super.setPlayer(player)
        // Runs after super, so the view already holds the new player when the callback sees it;
        // null means detachment.
        onSetPlayerListener?.invoke(player)
    }
}
