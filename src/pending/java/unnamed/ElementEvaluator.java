/*
 * Abstract test of whether a candidate element matches, given a root element.
 */
package unnamed;

public abstract class ElementEvaluator {
    public abstract boolean matches(Element element1, Element element2);
}
