/*
 * Single-method contract that maps one SpecBase to another.
 */
package unnamed;

public interface Mapper {
    SpecBase transform(SpecBase specBase);
}
