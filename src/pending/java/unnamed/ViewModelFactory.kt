/*
 * Creates view models by id through three create overloads. For any id outside 0 to 3, a call
 * passes from the KClassRef overload to the extras overload and then to the plain one, which
 * instantiates the requested class. Ids 0 to 3 instead give fixed models or call the defaults
 * helpers, and the plain overload throws UnsupportedOperationException for ids 0 and 3.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel

open class ViewModelFactory(@JvmField val id: Int) : Factory {
    override fun create(modelClass: Class<*>): ViewModel {
        when (id) {
            0 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
            1 -> return androidx.fragment.app.z(true)
            2 -> return DefaultViewModel()
            3 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
            else -> return Helpers.instantiate(modelClass)
        }
    }

    /**
     * Ids 0 to 2 pass this factory on to FactoryDefaults.createFromClass, and id 3 ignores the
     * class and returns an ExtrasViewModel.
     */
    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        when (id) {
            0 -> return FactoryDefaults.createFromClass(this, modelClass, extras)
            1 -> return FactoryDefaults.createFromClass(this, modelClass, extras)
            2 -> return FactoryDefaults.createFromClass(this, modelClass, extras)
            3 -> return ExtrasViewModel()
            else -> return this.create(modelClass)
        }
    }

    final override fun create(modelClass: KClassRef, extras: CreationExtras): ViewModel {
        when (id) {
            0 -> return Helpers.instantiate(ExtensionHelpers.javaClassOf(modelClass))
            1 -> return FactoryDefaults.createFromKClass(this, modelClass, extras)
            2 -> return FactoryDefaults.createFromKClass(this, modelClass, extras)
            3 -> return FactoryDefaults.createFromKClass(this, modelClass, extras)
            else -> return this.create(ExtensionHelpers.javaClassOf(modelClass), extras)
        }
    }

    companion object {
        @JvmField
        var instance: ViewModelFactory? = null

        /**
         * Built with id 0, so its plain create always throws, while its KClassRef create
         * instantiates the class directly.
         */
        @JvmField
        val defaultFactory: ViewModelFactory = ViewModelFactory(0)
    }
}
