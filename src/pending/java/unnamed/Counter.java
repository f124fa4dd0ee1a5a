/*
 * An abstract counter; increment reads getCount and writes back one more through setValue.
 */
package unnamed;

public abstract class Counter {
    public abstract int getCount();

    public abstract Object getValue();

    public abstract void setValue(int i);

    public static void increment(Counter counter) {
        counter.setValue(counter.getCount() + 1);
    }
}
