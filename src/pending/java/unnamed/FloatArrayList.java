/*
 * A growable list of primitive floats that boxes to Float only at the List boundary. It keeps a
 * backing array whose length is the capacity and a count of the slots actually used. Every
 * mutating method first calls ensureIsMutable, and structural changes bump modCount. The shared
 * EMPTY instance is built with the constructor flag false, whereas mutableCopyWithCapacity passes
 * true.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractProtobufList implements FloatValueList, RandomAccess, UnboxedCollection {

    /**
     * Zero-capacity, zero-count instance shared by everyone; it is created with the flag false.
     */
    public static final FloatArrayList EMPTY = new FloatArrayList(new float[0], 0, false);

    /**
     * Only indices 0 to count-1 hold elements; the rest is spare capacity.
     */
    public float[] array;

    public int count;

    public FloatArrayList(float[] fArr, int i, boolean z) {
        super(z);
        this.array = fArr;
        this.count = i;
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast happens before ensureIsMutable, so a non-Float argument throws
        // ClassCastException even on an immutable list.
        float floatValue = ((Float) obj).floatValue();
        ensureIsMutable();
        // Index count itself is allowed and means append; anything below 0 or above count falls
        // through to the exception.
        if (i >= 0) {
            int i2 = this.count;
            if (i <= i2) {
                float[] fArr = this.array;
                if (i2 < fArr.length) {
                    // When capacity remains, the tail from i onward shifts right by one to open
                    // slot i. For example, with count 3 and add at 1, elements 1 and 2 move to 2
                    // and 3.
                    System.arraycopy(fArr, i, fArr, i + 1, i2 - i);
                } else {
                    // When full, it allocates a larger array sized by scaleInt from the current
                    // count. It copies the head before i and the tail after a one-slot gap, so no
                    // second shift is needed.
                    float[] fArr2 = new float[StringBuilderPairs.scaleInt(i2, 3, 2, 1)];
                    System.arraycopy(fArr, 0, fArr2, 0, i);
                    System.arraycopy(this.array, i, fArr2, i + 1, this.count - i);
                    this.array = fArr2;
                }
                this.array[i] = floatValue;
                this.count++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(LazyGridScope.buildMessage(i, "Index:", ", Size:").append(this.count).toString());
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = CharsetHolder.CHARSET;
        // This forces a NullPointerException for a null collection before any other work.
        collection.getClass();
        // Only another FloatArrayList takes the array-copy fast path; any other collection goes
        // through the boxed super implementation.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList other = (FloatArrayList) collection;
        int i = other.count;
        // An empty argument returns false and leaves modCount untouched.
        if (i == 0) {
            return false;
        }
        int i2 = this.count;
        // This guards the int sum count plus other.count against overflow. For example, a count of
        // Integer.MAX_VALUE minus 1 plus 2 more elements throws OutOfMemoryError.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            float[] fArr2 = this.array;
            if (i3 > fArr2.length) {
                // This grows to exactly the needed size rather than by a factor.
                this.array = Arrays.copyOf(fArr2, i3);
            }
            System.arraycopy(other.array, 0, this.array, this.count, other.count);
            this.count = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int i) {
        // The requested capacity must hold every current element. The copy's count stays at the
        // old value and the extra slots are spare.
        if (i >= this.count) {
            return new FloatArrayList(Arrays.copyOf(this.array, i), this.count, true);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean contains(Object obj) {
        if (indexOf(obj) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Non-FloatArrayList lists are compared element by element through the boxed super.equals.
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList other = (FloatArrayList) obj;
        if (this.count != other.count) {
            return false;
        }
        float[] fArr2 = other.array;
        for (int i = 0; i < this.count; i++) {
            // Elements are compared by bit pattern, so NaN matches NaN and 0.0 does not match
            // -0.0, in line with hashCode.
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(fArr2[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Float.valueOf(this.array[i]);
    }

    /**
     * This appends without boxing and uses the same growth rule as add(int, Object). Unlike the
     * other structural changes shown, it does not touch modCount.
     */
    public final void addFloat(float f) {
        ensureIsMutable();
        int i = this.count;
        float[] fArr = this.array;
        if (i == fArr.length) {
            float[] fArr2 = new float[StringBuilderPairs.scaleInt(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.array = fArr2;
        }
        float[] fArr3 = this.array;
        int i2 = this.count;
        this.count = i2 + 1;
        fArr3[i2] = f;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.count; i2++) {
            // This is the usual 31-based list hash, applied to each float's bits over the used
            // slots only.
            i = (i * 31) + Float.floatToIntBits(this.array[i2]);
        }
        return i;
    }

    /**
     * Valid indices are 0 to count-1; slots past count are rejected even when the array is larger.
     */
    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(LazyGridScope.buildMessage(i, "Index:", ", Size:").append(this.count).toString());
        }
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            // This uses primitive ==, so a NaN argument is never found and -0.0 matches 0.0.
            // contains inherits the same rule.
            if (this.array[i2] == floatValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        ensureIndexInRange(i);
        float[] fArr = this.array;
        float f = fArr[i];
        int i2 = this.count;
        // Shifting is needed only when removing before the last element. Removing the last one
        // just shrinks count, and the stale value stays in the array.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.count--;
        this.modCount++;
        return Float.valueOf(f);
    }

    /**
     * Removes the half-open range from i up to but not including i2. For example, with count 5 and
     * range 1 to 3, elements 3 and 4 move to 1 and 2, and count becomes 3.
     */
    @Override
    public final void removeRange(int i, int i2) {
        ensureIsMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] fArr = this.array;
        System.arraycopy(fArr, i2, fArr, i, this.count - i2);
        this.count -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // set replaces in place without changing size, so modCount is left alone.
        float floatValue = ((Float) obj).floatValue();
        ensureIsMutable();
        ensureIndexInRange(i);
        float[] fArr = this.array;
        float f = fArr[i];
        fArr[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }
}
