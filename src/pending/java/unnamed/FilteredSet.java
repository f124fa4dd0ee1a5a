/*
 * Presents a live filtered view of a backing Set in which only elements the ElementPredicate
 * accepts count as members. Nothing is copied, so every query consults the delegate again. Adds
 * are checked against the predicate first. Removals and clear touch only accepted elements and
 * leave rejected ones in the delegate. Size is recomputed by a scan on each call.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
    /**
     * Backing set that holds every element, accepted or not; changes made through this view are
     * written straight into it.
     */
    public final Set delegate;
    public final ElementPredicate predicate;

    public FilteredSet(Set rawSet, ElementPredicate predicate) {
        this.delegate = rawSet;
        this.predicate = predicate;
    }

    public final boolean add(Object obj) {
        // The predicate result goes to checkArgument before the delegate is touched, so a
        // rejection there leaves the delegate unchanged.
        ColorPalette2.checkArgument(this.predicate.apply(obj));
        return this.delegate.add(obj);
    }

    public final boolean addAll(Collection coll) {
        // Checks every element before adding any, so one rejected element stops the call with
        // nothing added.
        Iterator iterator = coll.iterator();

        while(iterator.hasNext()) {
            Object obj = iterator.next();
            boolean bl = this.predicate.apply(obj);
            ColorPalette2.checkArgument(bl);
        }

        return this.delegate.addAll(coll);
    }

    public final void clear() {
        Set set = this.delegate;
        ElementPredicate elementPredicate = this.predicate;
        // Sets that are also RandomAccess lists are compacted in place. Kept elements (those the
        // predicate rejects) move down to index n, then the tail is cut off. For example, [a, b,
        // c, d] with b and d matching becomes [a, c] after subList(2, 4).clear().
        boolean bl = set instanceof RandomAccess;
        if (bl && set instanceof List) {
            List list = (List)set;
            // getClass() acts as a null check: it throws NullPointerException if the predicate is
            // null.
            elementPredicate.getClass();
            int n = 0;
            for (int n2 = 0; n2 < list.size(); n2++) {
                Object obj = list.get(n2);
                if (!elementPredicate.apply(obj)) {
                    if (n2 > n) {
                        try {
                            list.set(n, obj);
                        }
                        catch (UnsupportedOperationException | IllegalArgumentException e) {
                            Hashes.removeIfSlowly(list, elementPredicate, n, n2);
                            return;
                        }
                    }
                    ++n;
                }
            }
            list.subList(n, list.size()).clear();
        } else {
            Iterator iterator = set.iterator();
            elementPredicate.getClass();
            while (iterator.hasNext()) {
                if (elementPredicate.apply(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    public final boolean contains(Object obj) {
        boolean bl = false;
        Collection coll = this.delegate;
        coll.getClass();
        // A delegate that throws over the argument's type or a null is treated as not containing
        // it.
        try {
            bl = coll.contains(obj);
        }
        catch (ClassCastException | NullPointerException e) {}
        // An element present in the delegate is still not a member unless the predicate accepts
        // it.
        if (!bl) return false;
        return this.predicate.apply(obj);
    }

    public final boolean containsAll(Collection coll) {
        Iterator iterator = coll.iterator();
        while (iterator.hasNext()) {
            if (!this.contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object obj) {
        return StringNormalizer.setEquals(this, obj);
    }

    public final int hashCode() {
        return StringNormalizer.setHashCode(this);
    }

    public final boolean isEmpty() {
        Iterator iterator = this.delegate.iterator();
        ElementPredicate elementPredicate = this.predicate;
        ColorPalette2.checkNotNull(elementPredicate, "predicate");
        // index of the first matching element, or -1 when none matches
        int n = 0;
        while (true) {
            if (iterator.hasNext()) {
                // Stops at the first accepted element, so isEmpty is true only when the scan runs
                // out first.
                if (!elementPredicate.apply(iterator.next())) {
                    n++;
                    continue;
                }
            } else {
                n = -1;
            }
            return n == -1;
        }
    }

    public final Iterator iterator() {
        Iterator iterator = this.delegate.iterator();
        iterator.getClass();
        ElementPredicate elementPredicate = this.predicate;
        elementPredicate.getClass();
        return new FilteringIterator(iterator, elementPredicate);
    }

    public final boolean remove(Object obj) {
        boolean bl;
        // Checking contains first keeps a rejected element in the delegate; it cannot be removed
        // through this view.
        if (!this.contains(obj) || !this.delegate.remove(obj)) {
            bl = false;
        } else {
            bl = true;
        }
        return bl;
    }

    public final boolean removeAll(Collection coll) {
        Iterator iterator = this.delegate.iterator();
        boolean bl = false;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // Only accepted elements are candidates. With even numbers accepted and coll {1, 2}, a
            // delegate {1, 2, 3} becomes {1, 3}.
            if (this.predicate.apply(obj) && coll.contains(obj)) {
                iterator.remove();
                bl = true;
            }
        }
        return bl;
    }

    public final boolean retainAll(Collection coll) {
        Iterator iterator = this.delegate.iterator();
        boolean bl = false;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // Rejected elements are kept even when absent from coll. With even numbers accepted
            // and coll {2}, a delegate {1, 2, 4} becomes {1, 2}.
            if (this.predicate.apply(obj) && !coll.contains(obj)) {
                iterator.remove();
                bl = true;
            }
        }
        return bl;
    }

    public final int size() {
        // The cost of each call grows with the delegate's size, not the view's.
        Iterator iterator = this.delegate.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (this.predicate.apply(obj)) {
                n++;
            }
        }
        return n;
    }

    public final Object[] toArray() {
        // The cast needs iterator() to return a StatefulIterator. Elements are buffered in a list
        // because the count is not known beforehand.
        StatefulIterator statefulIterator = (StatefulIterator) this.iterator();
        ArrayList arrayList = new ArrayList();
        do {
            if (!statefulIterator.hasNext()) {
                return arrayList.toArray();
            }
            Object obj = statefulIterator.next();
            arrayList.add(obj);
        } while (true);
    }

    public final Object[] toArray(Object[] arrobject) {
        StatefulIterator statefulIterator = (StatefulIterator) this.iterator();
        ArrayList<Object> arrayList = new ArrayList();
        do {
            if (!statefulIterator.hasNext()) {
                return arrayList.toArray(arrobject);
            }
            Object obj = statefulIterator.next();
            arrayList.add(obj);
        } while (true);
    }
}
