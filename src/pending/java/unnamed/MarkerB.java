/*
 * Interface with no members, which any type can implement as a marker.
 */
package unnamed;

public interface MarkerB {
}
