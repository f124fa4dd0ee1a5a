/*
 * Stores each received InfoData in owner.firstInfo when kind is 0, and in owner.secondInfo
 * otherwise.
 */
package unnamed

class InfoCallbackAdapter(
        val owner: InfoOwner,
        val kind: Int,
) : InfoCallback {
    override fun onInfo(info: InfoData) {
        when (kind) {
            0 -> owner.firstInfo = info
            else -> owner.secondInfo = info
        }
    }
}
