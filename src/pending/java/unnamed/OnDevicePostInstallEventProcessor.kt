/*
 * Decides whether on-device post-install event processing can run, and lists the purchase event
 * names it covers. isEnabled returns true only when ExceptionGuard does not block this class, the
 * SDK does not limit event usage, processing is not restricted and VerticalAlignment2 resolves a
 * service. Any throwable is reported to ExceptionGuard against the class being checked, and the
 * answer becomes false.
 */
package unnamed

import com.facebook.FacebookSdk

/**
 * Holds the purchase event names handled on-device and tells whether on-device processing
 * is available.
 */
object OnDevicePostInstallEventProcessor {
    @JvmField
    val purchaseEventNames = ArgumentMapper.toSet(
        arrayOf("fb_mobile_purchase", "StartTrial", "Subscribe"),
    )

    /**
     * Check if the on-device post install event processor is enabled
     *
     * @return if the on-device post install event processor is enabled
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        if (ExceptionGuard.isBlocked(OnDevicePostInstallEventProcessor::class.java)) return false
        return try {
            if (!FacebookSdk.limitEventUsage(FacebookSdk.applicationContext())) {
                if (!KoinContextHolder.isProcessingRestricted()) {
                    val b2: Boolean =
                        if (ExceptionGuard.isBlocked(VerticalAlignment2::class.java)) {
                            false
                        } else {
                            try {
                                // Only the first check resolves the service; later calls reuse the
                                // stored result while it stays set.
                                if (VerticalAlignment2.serviceAvailable == null) {
                                    VerticalAlignment2.serviceAvailable =
                                        VerticalAlignment2.instance.resolveService(FacebookSdk.applicationContext()) !=
                                            null
                                }
                                VerticalAlignment2.serviceAvailable ?: false
                            } catch (th: Throwable) {
                                ExceptionGuard.report(VerticalAlignment2::class.java, th)
                                false
                            }
                        }
                    if (b2) return true
                }
            }
            false
        } catch (th: Throwable) {
            ExceptionGuard.report(OnDevicePostInstallEventProcessor::class.java, th)
            false
        }
    }
}
