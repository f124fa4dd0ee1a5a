/*
 * Suspendable call that registers its uri together with the input event on the loader's source
 * registrar.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

class InputEventUriHandler(
    val loader: StateHolder2,
    val uri: Uri,
    val receiver: InputEvent,
) {

    suspend operator fun invoke() {
        val registrar = loader.sourceRegistrar
        registrar.registerSource(uri, this.receiver)
    }
}
