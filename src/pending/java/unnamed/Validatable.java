/*
 * Single-method contract that reports whether an object is valid.
 */
package unnamed;

public interface Validatable {
    boolean isValid();
}
