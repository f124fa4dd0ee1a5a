/*
 * Holds a lazily computed module-data value built from a RuntimeModuleOwner, plus a static
 * reflection array that describes that lazy property. The static block registers one property
 * reference named moduleData on this class, and each constructor call wraps the holder in a new
 * lazy value.
 */
package unnamed;

import kotlin.reflect.KProperty;

public abstract class ModuleDataHolder {
    public static final KProperty<*>[] delegatedProperties;
    public final LazyValue moduleData;

    static {
        ClassReferenceFactory factory = ReflectionSupport.factory;
        ClassReference owner = factory.classReference(ModuleDataHolder.class);
        delegatedProperties = new KProperty<*>[]{factory.propertyReference(new LazyPropertyReference(owner, "moduleData",
                "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;"))};
    }

    public ModuleDataHolder(RuntimeModuleOwner holder) {
        super();
        this.moduleData = AppStartupHelper.lazyValue(null, new LazyInitializer(holder, 20));
    }
}
