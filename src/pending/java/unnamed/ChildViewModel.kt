/*
 * View model that keeps its parent AppViewModel and a ChildCallback as fields for outside code.
 */
package unnamed

import android.app.Application

class ChildViewModel(
    application: Application,
    @JvmField val parentViewModel: AppViewModel,
) : ApplicationViewModel(application) {

    @JvmField
    val callback = ChildCallback(19)
}
