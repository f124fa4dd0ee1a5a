/*
 * Multimap with custom Java serialization. get returns a key's stored value collection, or a
 * shared empty one when the key is absent, so it never returns null. readObject rebuilds the
 * storage from a counted stream of keys and values, then sets the map and total-size fields by
 * reflection. writeObject writes the default fields and then hands the entries to a writer, whose
 * layout must match what readObject reads.
 */
package unnamed;

import j$.util.Objects;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;

public class SerializedMultimap extends MapMessage {

    public SerializedMultimap(MultimapStorage multimapStorage, int i) {
        super(multimapStorage, i);
    }

    @Override
    public final Collection get(Object obj) {
        Defaults defaults = (Defaults) this.map.get(obj);
        // A missing key returns the shared empty collection, not null.
        if (defaults == null) {
            DefaultsSource defaults2 = Defaults.DEFAULT_SOURCE;
            return EmptyMetadataHolder.EMPTY;
        }
        return defaults;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        int readInt = objectInputStream.readInt();
        // A negative key count is rejected; zero keys yields an empty multimap.
        if (readInt < 0) {
            throw new InvalidObjectException(HashCombiner.format(readInt, "Invalid key count "));
        }
        StateWrapper create = MultimapFactory.create();
        int i = 0;
        for (int i2 = 0; i2 < readInt; i2++) {
            Object readObject = objectInputStream.readObject();
            Objects.requireNonNull(readObject);
            int readInt2 = objectInputStream.readInt();
            // Each key needs at least one value. A count of zero or less is rejected, so empty
            // groups never appear in the rebuilt map.
            if (readInt2 <= 0) {
                throw new InvalidObjectException(HashCombiner.format(readInt2, "Invalid value count "));
            }
            ValueBuilder newValueBuilder = Defaults.newValueBuilder();
            for (int i3 = 0; i3 < readInt2; i3++) {
                Object readObject2 = objectInputStream.readObject();
                // Null keys and values fail with NullPointerException during reading.
                Objects.requireNonNull(readObject2);
                newValueBuilder.add(readObject2);
            }
            create.put(readObject, newValueBuilder.build());
            // The size field holds the total number of values, not the number of keys. Example:
            // two keys with 3 and 1 values give size 4.
            i += readInt2;
        }
        MultimapStorage build;
        try {
            build = create.build();
        } catch (IllegalArgumentException e3) {
            throw ((InvalidObjectException) new InvalidObjectException(e3.getMessage()).initCause(e3));
        }
        FieldReference fieldReference = MapFieldKeys.mapField;
        fieldReference.getClass();
        // The map and size fields are set through the stored Field handles. An access failure is
        // treated as impossible and raised as an AssertionError.
        try {
            ((Field) fieldReference.field).set(this, build);
        } catch (IllegalAccessException e2) {
            throw new AssertionError(e2);
        }
        FieldReference fieldReference2 = MapFieldKeys.sizeField;
        fieldReference2.getClass();
        try {
            ((Field) fieldReference2.field).set(this, Integer.valueOf(i));
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        // The entry writer must emit the key count, then for each key the key, its value count and
        // the values, to match readObject.
        CardBrandParser.writeMultimap(this, objectOutputStream);
    }
}
