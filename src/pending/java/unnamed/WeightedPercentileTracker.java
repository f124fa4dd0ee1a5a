/*
 * Keeps weighted float samples whose summed weight is held at or below maxWeight and reports a
 * weighted middle value. addSample sorts the list with one comparator, appends the new sample,
 * then trims weight from the front of the list. getPercentile sorts with the ascending comparator
 * and walks cumulative weight up to half the total. sortState records which sort ran last, so
 * consecutive calls of the same method do not re-sort. Removed sample objects go into a five-slot
 * pool that later adds reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class WeightedPercentileTracker {
    /**
     * Strategy 0 uses ORDER_BY_VALUE in addSample and ORDER_BY_VALUE_ASC in getPercentile; other
     * strategies use the two typed comparators.
     */
    public static final SortComparator ORDER_BY_VALUE = new SortComparator(2);
    public static final SortComparator ORDER_BY_VALUE_ASC = new SortComparator(4);
    public static final SortComparator ORDER_BY_VALUE_TYPED = new SortComparator(3);
    public static final SortComparator ORDER_BY_VALUE_TYPED_ASC = new SortComparator(5);
    /**
     * Up to 5 discarded sample objects are kept for reuse. Strategy 0 pools WeightedSample; every
     * other strategy pools PooledSample.
     */
    public final Object[] pool;
    /**
     * 0 selects WeightedSample objects and any other value selects PooledSample; both branches
     * otherwise run the same steps.
     */
    public final int strategy;
    /**
     * Upper bound on the summed weight kept in samples; addSample restores it before returning.
     */
    public final int maxWeight;
    public final ArrayList samples = new ArrayList();
    /**
     * -1 before any sort, 1 after addSample's sort, 0 after getPercentile's sort.
     */
    public int sortState = -1;
    /**
     * Stamped into each new sample's index and then incremented, so indices rise with every add.
     */
    public int sampleCounter = 0;
    public int totalWeight = 0;
    /**
     * Number of filled pool slots, 0 to 5, used as a stack from the top.
     */
    public int pooledCount = 0;

    public WeightedPercentileTracker(int maxWeight, int strategy) {
        this.strategy = strategy;
        switch (strategy) {
            case 0:
                this.maxWeight = maxWeight;
                this.pool = new WeightedSample[5];
                break;
            default:
                this.maxWeight = maxWeight;
                this.pool = new PooledSample[5];
                break;
        }
    }

    /**
     * Example with maxWeight 10: weights 4 and 5 total 9. Adding 3 gives 12 and an excess of 2, so
     * the front sample drops from 4 to 2 and the total returns to 10. A single first sample of
     * weight 15 is itself cut down to 10.
     */
    public final void addSample(int weight, float value) {
        switch (this.strategy) {
            case 0: {
                if (this.sortState != 1) {
                    Collections.sort(this.samples, ORDER_BY_VALUE);
                    this.sortState = 1;
                }
                int pooled = this.pooledCount;
                Object[] pool = this.pool;
                // Reuses the top pooled object when one exists; all of its fields are overwritten
                // below.
                WeightedSample sample = pooled > 0 ? (WeightedSample) pool[pooled - 1] : new WeightedSample();
                this.pooledCount = pooled > 0 ? pooled - 1 : 0;
                int counter = this.sampleCounter;
                this.sampleCounter = counter + 1;
                sample.index = counter;
                sample.weight = weight;
                sample.value = value;
                ArrayList samples = this.samples;
                samples.add(sample);
                this.totalWeight += weight;
                // A front sample no heavier than the excess is removed whole and the loop
                // continues. A heavier one has only the excess subtracted, which brings the total
                // to exactly maxWeight and ends the loop.
                while (true) {
                    int total = this.totalWeight;
                    int max = this.maxWeight;
                    if (total <= max) {
                        return;
                    }
                    int excess = total - max;
                    WeightedSample first = (WeightedSample) samples.get(0);
                    int firstWeight = first.weight;
                    if (firstWeight <= excess) {
                        this.totalWeight -= firstWeight;
                        samples.remove(0);
                        int count = this.pooledCount;
                        // Once all five pool slots are full, further removed samples are simply
                        // dropped.
                        if (count < 5) {
                            this.pooledCount = count + 1;
                            pool[count] = first;
                        }
                    } else {
                        first.weight = firstWeight - excess;
                        this.totalWeight -= excess;
                    }
                }
            }
            // Same steps as case 0, using PooledSample and the typed comparator.
            default: {
                if (this.sortState != 1) {
                    Collections.sort(this.samples, ORDER_BY_VALUE_TYPED);
                    this.sortState = 1;
                }
                int pooled = this.pooledCount;
                Object[] pool = this.pool;
                PooledSample sample = pooled > 0 ? (PooledSample) pool[pooled - 1] : new PooledSample();
                this.pooledCount = pooled > 0 ? pooled - 1 : 0;
                int counter = this.sampleCounter;
                this.sampleCounter = counter + 1;
                sample.index = counter;
                sample.weight = weight;
                sample.value = value;
                ArrayList samples = this.samples;
                samples.add(sample);
                this.totalWeight += weight;
                while (true) {
                    int total = this.totalWeight;
                    int max = this.maxWeight;
                    if (total <= max) {
                        return;
                    }
                    int excess = total - max;
                    PooledSample first = (PooledSample) samples.get(0);
                    int firstWeight = first.weight;
                    if (firstWeight <= excess) {
                        this.totalWeight -= firstWeight;
                        samples.remove(0);
                        int count = this.pooledCount;
                        if (count < 5) {
                            this.pooledCount = count + 1;
                            pool[count] = first;
                        }
                    } else {
                        first.weight = firstWeight - excess;
                        this.totalWeight -= excess;
                    }
                }
            }
        }
    }

    public final float getPercentile() {
        float result;
        switch (this.strategy) {
            case 0: {
                if (this.sortState != 0) {
                    Collections.sort(this.samples, ORDER_BY_VALUE_ASC);
                    this.sortState = 0;
                }
                // Example: sorted weights 2, 3, 5 give half = 5; cumulative weight goes 2, then 5,
                // so the second sample's value is returned.
                float half = this.totalWeight * 0.5f;
                int cumulative = 0;
                for (int index = 0; index < this.samples.size(); index++) {
                    WeightedSample sample = (WeightedSample) this.samples.get(index);
                    cumulative += sample.weight;
                    if (cumulative >= half) {
                        return sample.value;
                    }
                }
                ArrayList samples = this.samples;
                // Reached when cumulative weight never reaches half. An empty list yields NaN;
                // otherwise the value of the sample ListElements.fromEnd picks is returned.
                if (samples.isEmpty()) {
                    result = Float.NaN;
                } else {
                    result = ((WeightedSample) ListElements.fromEnd(1, samples)).value;
                }
                return result;
            }
            // Same walk as case 0, using PooledSample and the typed ascending comparator.
            default: {
                if (this.sortState != 0) {
                    Collections.sort(this.samples, ORDER_BY_VALUE_TYPED_ASC);
                    this.sortState = 0;
                }
                float half = this.totalWeight * 0.5f;
                int cumulative = 0;
                for (int index = 0; index < this.samples.size(); index++) {
                    PooledSample sample = (PooledSample) this.samples.get(index);
                    cumulative += sample.weight;
                    if (cumulative >= half) {
                        return sample.value;
                    }
                }
                ArrayList samples = this.samples;
                if (samples.isEmpty()) {
                    result = Float.NaN;
                } else {
                    result = ((PooledSample) ListElements.fromEnd(1, samples)).value;
                }
                return result;
            }
        }
    }
}
