/*
 * Joins two marker interfaces with access to the underlying type projection.
 */
package unnamed;

public interface ProjectionSource extends ArgumentMarker, ProjectionMarker {
    TypeProjectionBase getProjection();
}
