/*
 * Holds a device's type plus its nullable name, model, brand and architecture.
 */
package unnamed

data class Device(
    val type: DeviceType,
    val name: String?,
    val model: String?,
    val brand: String?,
    val architecture: String?
)
