/*
 * Single method that yields an untyped Object on each call.
 */
package unnamed;

public interface Supplier {
  Object get();
}
