package unnamed

import java.util.LinkedHashMap

/**
 * Providers indexed by the class they serve.
 */
class ProviderRegistry(
    pictures: LinkedHashMap<Class<*>, ValueProvider>
) {
    val providers: LinkedHashMap<Class<*>, ValueProvider> = pictures

    /** Registers [provider] for [cls]. */
    fun addProvider(
        cls: Class<*>,
        provider: ValueProvider?
    ) {
        // A null provider is rejected with an explicit exception instead of being stored.
        // Registering the same class again replaces the previous provider.
        if (provider == null) {
            throw NullPointerException("provider")
        }
        providers[cls] = provider
    }

    /**
     * The map is created sized for about 6 entries and keeps insertion order.
     */
    constructor() : this(MapFactory.linkedMapWithExpectedSize(6))
}
