/*
 * Lazily computes one of three values for a class descriptor, chosen by the kind given at
 * construction: its simple type, a wrapper around its member scope, or its this-receiver.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyTypeSubstitution implements Function0 {
    public final int kind;
    public final ClassDescriptorBase owner;

    public LazyTypeSubstitution(ClassDescriptorBase descriptor, int i) {
        this.kind = i;
        this.owner = descriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ClassDescriptorBase descriptor = this.owner;
        switch (this.kind) {
            case 0:
                MemberScope scope = descriptor.memberScope();
                ValueMapper refiner = new ValueMapper(this, 1);
                ErrorScopeHolder errorScope = TypeUtilsHolder.errorScope;
                // The error check runs first. An error descriptor therefore yields an
                // UNABLE_TO_SUBSTITUTE_TYPE error type named after the descriptor, without its
                // constructor being read.
                if (ErrorTypes.isError(descriptor)) {
                    return ErrorTypes.createErrorType(ErrorTypeKind.UNABLE_TO_SUBSTITUTE_TYPE, descriptor.toString());
                }
                TypeConstructorLike constructor = descriptor.typeConstructor();
                if (constructor == null) {
                    TypeUtilsHolder.reportNullArgument(12);
                    // If reportNullArgument returns, throw null raises a NullPointerException. The
                    // same pattern guards against a null scope below.
                    throw null;
                }
                if (scope != null) {
                    // Each of the constructor's parameters becomes a type argument. The result is
                    // the class typed over its own parameters, with empty attributes and with the
                    // member scope and refiner attached.
                    List arguments = TypeUtilsHolder.toTypeArguments(constructor.getParameters());
                    TypeAttributes.Companion.getClass();
                    return TypeFactory.createSimpleType(TypeAttributes.EMPTY, constructor, arguments, false, scope, refiner);
                }
                TypeUtilsHolder.reportNullArgument(13);
                throw null;
            case 1:
                return new InnerScopeWrapper(descriptor.memberScope());
            default:
                return new ThisReceiver(descriptor);
        }
    }
}
