/*
 * Matches an element when some element below it satisfies a wrapped evaluator, in the manner of a
 * :has() selector. For each element child of the candidate, it resets a shared finder and walks
 * that child's subtree depth first. It asks the evaluator about every element visited, with the
 * candidate as root, and the first hit ends the search with true.
 */
package unnamed;

public final class HasSelector extends StructuralEvaluator {
    public final DisclosureTextFormatter formatter;

	public HasSelector(ElementEvaluator eval) {
        this.evaluator = eval;
        this.formatter = new DisclosureTextFormatter(this.evaluator);
	}

	/**
	 * Only element2 is examined; the first parameter plays no part in the result.
	 */
	@Override
	public final boolean matches(Element element, Element element2) {
        for(int childIndex = 0; childIndex < element2.childNodeList.size(); ++childIndex) {
            Node box = (Node) element2.childNodes().get(childIndex);

            if (!(box instanceof Element)) {
                continue;
            }

            Node start = (Element) box;

            var finder = this.formatter;

            // root and found are reset for each child, so a hit from an earlier child or an
            // earlier call cannot leak into this one.
            finder.root = element2;
            finder.found = null;
            int depth = 0;
            Node current = start;
            // depth-first walk below the child; 5 stops the walk, 4 removes the visited node
            while(current != null) {
                int action;
                if (current instanceof Element) {
                    Element candidate = (Element)current;
                    if (((ElementEvaluator)finder.evaluator).matches((Element)finder.root, candidate)) {
                        finder.found = candidate;
                        action = 5;
                    } else {
                        action = 1;
                    }
                } else {
                    action = 1;
                }

                if (action == 5) {
                    break;
                }

                Node next;
                // Descends into the first child when there is one. Otherwise it climbs through
                // parents until it reaches a node with a next sibling, and it stops on returning
                // to start.
                if (action != 2 && current.childNodeSize() > 0) {
                    next = (Node)current.childNodes().get(0);
                    ++depth;
                } else {
                    while(current.nextSibling() == null && depth > 0) {
                        if (action == 1 || action == 2) {
                            action = 1;
                        }

                        next = current.parentNode;
                        --depth;
                        if (action == 4) {
                            current.remove();
                        }

                        current = next;
                        action = 1;
                    }

                    if (action == 1 || action == 2) {
                        action = 1;
                    }

                    // A childless start reaches here at depth 0, so the walk covers only the
                    // start's own subtree and never its siblings.
                    if (current == start) {
                        break;
                    }

                    next = current.nextSibling();
                    if (action == 4) {
                        current.remove();
                    }
                }

                current = next;
            }
            if ((Element)finder.found != null) {
                return true;
            }
        }

		return false;
	}

	@Override
	public final String toString() {
		return String.format(":has(%s)", this.evaluator);
	}
}
