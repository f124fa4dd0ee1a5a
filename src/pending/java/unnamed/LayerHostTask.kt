/*
 * Runs one of several actions on a LayerHost, chosen by selector, as a no-argument callable.
 * Selectors 0 and 2 through 6 mark the host changed and fire its change callback. Selector 1
 * returns whatever host.create() builds, and 7 returns a new LayerMetadataReader. Any other value
 * refreshes each LayerView child of host.container.
 */
package unnamed

class LayerHostTask(
    val host: LayerHost,
    val selector: Int // chooses which task this instance runs
) : () -> Any? {

    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                // The flag is set before the callback runs, so the callback already sees changed
                // as true.
                host.changed = true
                host.changeCallback().invoke()
            }
            1 -> {
                return host.create()
            }
            2 -> {
                host.changed = true
                host.changeCallback().invoke()
            }
            3 -> {
                host.changed = true
                host.changeCallback().invoke()
            }
            4 -> {
                host.changed = true
                host.changeCallback().invoke()
            }
            5 -> {
                host.changed = true
                host.changeCallback().invoke()
            }
            6 -> {
                host.changed = true
                host.changeCallback().invoke()
            }
            7 -> {
                val m = LayerMetadataReader(host.context)
                // Routes layer updates to the host's two-list updateLayers method.
                m.onLayersUpdated = BoundMethodReference(2, host, LayerHost::class.java, "updateLayers", "updateLayers(Ljava/util/List;Ljava/util/List;)V", 0, 4)
                // A null onMetadataPartsReady throws instead of leaving the reader half wired.
                m.onMetadataPartsReady = host.onMetadataPartsReady
                    ?: throw UninitializedPropertyAccessException("lateinit property onMetadataPartsReady has not been initialized")
                return m
            }
            else -> {
                // Default Case
                var i = 0
                // Children that are not LayerView are skipped. childCount is read again on each
                // pass.
                while (i < host.container.childCount) {
                    val childAt = host.container.getChildAt(i) ?: throw IndexOutOfBoundsException()
                    i++
                    val layerView = childAt as? LayerView
                    layerView?.refresh()
                }
            }
        }
        // Every selector except 1 and 7 returns Unit.
        return Unit
    }
}
