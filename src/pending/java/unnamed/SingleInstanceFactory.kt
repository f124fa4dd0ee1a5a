/*
 * Keeps one instance per factory. The synchronized path creates it once under the factory's own
 * lock and returns the stored value after that.
 */
package unnamed

class SingleInstanceFactory<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {
    var instance: T? = null

    override fun getOrCreate(context: CallbackWrapper): T {
        return instance?: super.getOrCreate(context)
    }

    override fun getOrCreateSynchronized(context: CallbackWrapper): T {
        synchronized(this) {
            if (instance == null) {
                instance = getOrCreate(context)
            }
        }
        // Throws IllegalStateException if creation still left nothing stored.
        return instance ?: error("Single instance created couldn't return value")
    }
}
