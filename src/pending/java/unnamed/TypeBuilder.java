/*
 * A protobuf-style builder for a type message. The scalar fields typeId, typeParameterId, nullable
 * and variance each have a presence bit, and two repeated lists each have a bit saying whether the
 * builder owns a mutable copy. mergeFrom copies only the fields whose bits are set in the other
 * message and appends list entries. buildPartial copies the current values into a new TypeMessage,
 * and build also requires the result to be initialized. parseFrom decodes a message and merges it;
 * even a partly parsed message is merged before the parse error is rethrown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class TypeBuilder extends MessageBuilderBase {
    /**
     * Bits 0x1 to 0x8 mark typeId, typeParameterId, nullable and variance as set. Bits 0x10 and
     * 0x20 mark that arguments or abbreviatedTypes is a mutable list this builder owns.
     */
    public int bitField;

    public int typeId;
    public int typeParameterId;
    public boolean nullable;
    public TypeVariance variance;
    public List arguments;
    public List abbreviatedTypes;


    /**
     * Both lists start as the shared immutable empty list with their ownership bits clear, so the
     * first merge can adopt another list without copying it.
     */
    public static TypeBuilder newBuilder() {
        TypeBuilder builder = new TypeBuilder();

        builder.variance = TypeVariance.INV;
        builder.arguments = Collections.emptyList();
        builder.abbreviatedTypes = Collections.emptyList();

        return builder;
    }

    @Override
    public final MessageBuilder mergeFromMessage(Message message) {
        mergeFrom((TypeMessage) message);

        return this;
    }

    @Override
    public final Object clone() {
        TypeBuilder newBuilder = newBuilder();

        // Cloning goes through a built snapshot, so the copy gets the same presence bits and list
        // contents through mergeFrom.
        newBuilder.mergeFrom(buildPartial());

        return newBuilder;
    }

    @Override
    public final BuiltMessage build() {
        TypeMessage result = buildPartial();
        // isInitialized is checked only here; buildPartial does not throw for missing fields.
        if (!result.isInitialized()) {
            throw new UninitializedMessageException();
        } else {
            return result;
        }
    }

    @Override
    public final MessageBuilder parseFrom(CodedInput input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException {
        TypeMessage parsedMessage = null;
        try {
            parsedMessage = new TypeMessage(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error, the partly read message is merged in the finally block before the
            // exception propagates, so fields read before the error stay in the builder.
            parsedMessage = (TypeMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }


    public final TypeMessage buildPartial() {
        TypeMessage result = new TypeMessage(this);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // Each presence bit is carried over to the message, and each value is copied whether or
        // not its bit is set.
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        int i = this.typeId;
        result.typeId = i;
        if ((from_bitField & 0x00000002) == 0x00000002) {
            to_bitField |= 0x00000002;
        }
        int i2 = this.typeParameterId;
        result.typeParameterId = i2;
        if ((from_bitField & 0x00000004) == 0x00000004) {
            to_bitField |= 0x00000004;
        }
        boolean z1 = this.nullable;

        result.nullable = z1;
        if ((from_bitField & 0x00000008) == 0x00000008) {
            to_bitField |= 0x00000008;
        }
        TypeVariance typeVariance = this.variance;

        result.variance = typeVariance;
        // An owned list is frozen and its ownership bit cleared, so the message and the builder
        // then share an unmodifiable list; a later merge with entries copies it again before
        // appending.
        if ((bitField & 0x00000010) == 0x00000010) {
            this.arguments = Collections.unmodifiableList(this.arguments);
            this.bitField = (bitField & ~0x00000010);
        }
        result.arguments = this.arguments;
        if ((bitField & 0x00000020) == 0x00000020) {
            abbreviatedTypes = Collections.unmodifiableList(abbreviatedTypes);
            bitField = (bitField & ~0x00000020);
        }
        result.abbreviatedTypes = this.abbreviatedTypes;

        result.bitField = to_bitField;

        return result;
    }


    public final void mergeFrom(TypeMessage other) {
        // Merging the default instance changes nothing.
        if (other == TypeMessage.DEFAULT_INSTANCE) {
            return;
        }

        int bitField2 = other.bitField;
        if ((bitField2 & 0x00000001) == 0x00000001) {
            int i = other.typeId;

            this.bitField |= 0x00000001;
            this.typeId = i;
        }
        if ((bitField2 & 0x00000002) == 0x00000002) {
            int i2 = other.typeParameterId;

            this.bitField |= 0x00000002;
            this.typeParameterId = i2;
        }
        if ((bitField2 & 0x00000004) == 0x00000004) {
            boolean z1 = other.nullable;

            this.bitField |= 0x00000004;
            this.nullable = z1;
        }
        if ((bitField2 & 0x00000008) == 0x00000008) {
            TypeVariance typeVariance = other.variance;

            // A variance whose presence bit is set must not be null.
            if (typeVariance == null) {
                throw new NullPointerException();
            }
            this.bitField |= 0x00000008;
            this.variance = typeVariance;
        }
        if (!other.arguments.isEmpty()) {
            // An empty list here adopts the other list directly, without ownership. Otherwise the
            // list is copied once into an ArrayList, the ownership bit is set, and the entries are
            // appended. For example, merging [A] into an empty list shares [A]; merging [B]
            // afterwards copies it into a new list [A, B].
            if (this.arguments.isEmpty()) {
                this.arguments = other.arguments;
                bitField &= ~0x00000010;
            } else {
                if ((bitField & 0x00000010) != 0x00000010) {
                    this.arguments = new ArrayList(this.arguments);
                    bitField |= 0x00000010;
                }
                this.arguments.addAll(other.arguments);
            }
        }
        if (!other.abbreviatedTypes.isEmpty()) {
            if (abbreviatedTypes.isEmpty()) {
                abbreviatedTypes = other.abbreviatedTypes;
                bitField = bitField & ~0x00000020;
            } else {
                if ((bitField & 0x00000020) != 0x00000020) {
                    abbreviatedTypes = new ArrayList(abbreviatedTypes);
                    bitField |= 0x00000020;
                }
                this.abbreviatedTypes.addAll(other.abbreviatedTypes);
            }
        }

        this.mergeExtensionFields(other);

        // Unknown fields accumulate, with this builder's fields first and then the other
        // message's.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
