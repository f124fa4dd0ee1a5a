/*
 * Function reference standing for the ReflectedMethod constructor, so a Method can be turned into
 * a ReflectedMethod through a shared function object.
 */
package unnamed

import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ConstructorReference(arity: Int) : FunctionReference(arity), (Method) -> ReflectedMethod {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ReflectedMethod::class.java)
    }

    override fun getName(): String {
        return "<init>"
    }

    /**
     * JVM descriptor with one Method parameter and a void return, matching invoke.
     */
    override fun getSignature(): String {
        return "<init>(Ljava/lang/reflect/Method;)V"
    }

    override fun invoke(method: Method): ReflectedMethod {
        return ReflectedMethod(method)
    }

    companion object {
        /**
         * Shared instance of arity one.
         */
        @JvmField
        val INSTANCE = ConstructorReference(1)
    }
}
