/*
 * An operation that takes an Operand and an OperationCallback and returns an untyped result.
 */
package unnamed;

public interface SuspendOperation {
    Object apply(Operand operand, OperationCallback callback);
}
