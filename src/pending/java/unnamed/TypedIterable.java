/*
 * Iterable collection that finds annotation entries by qualified name.
 */
package unnamed;

public interface TypedIterable extends Iterable, IndexedIterable {
    boolean containsKey(QualifiedName name);

    AnnotationEntry lookup(QualifiedName name);

    boolean isEmpty();
}
