/*
 * Builds Message objects field by field, recording in bitField which fields are set so
 * buildPartial can copy values and translate those bits into the message's own presence mask.
 * Values arrive through mergeFrom(Message), which copies only fields the source marks as set,
 * merges options and appends items, or through the stream overload, which parses a Message and
 * merges it. The items list is shared with messages until the builder must append, when it takes
 * its own ArrayList and marks that with bit 256.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder extends AbstractBuilder implements MessageOrBuilder {
    /**
     * Builder presence mask: bits 1 to 128 match message bits, 256 marks an owned mutable items
     * list, and 512 and 1024 correspond to message bits 256 and 512.
     */
    public int bitField;
    public FieldType type;
    public long longValue;
    public float floatValue;
    public double doubleValue;
    public int intValueA;
    public int intValueB;
    public int intValueC;
    public MessageOptions options;
    public List items;
    public int intValueD;
    public int intValueE;

    /**
     * Starts with no presence bits, default type and options, and an immutable empty items list
     * that mergeFrom replaces or copies before any append.
     */
    public static MessageBuilder create() {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.type = FieldType.BYTE;
        messageBuilder.options = MessageOptions.defaultInstance;
        messageBuilder.items = Collections.emptyList();
        return messageBuilder;
    }

    @Override
    public final MessageLite build() {
        // Throws UninitializedMessageException instead of returning a message that fails
        // isInitialized(); buildPartial() skips that check.
        Message buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final AbstractBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        Message message = null;
        Message message2;
        try {
            try {
                Message.parser.getClass();
                message2 = new Message(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was parsed before the failure
                message = (Message) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // Only a parse error sets message, so on that path the partially parsed content is
            // merged before rethrowing; any other failure merges nothing.
            if (message != null) {
                mergeFrom(message);
            }
            throw th;
        }
        mergeFrom(message2);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFrom(GeneratedMessage generatedMessage) {
        mergeFrom((Message) generatedMessage);
        return this;
    }

    @Override
    public final Object clone() {
        MessageBuilder create = create();
        // Copies state through a built snapshot, so the clone and this builder share the items
        // list until either one appends.
        create.mergeFrom(buildPartial());
        return create;
    }

    public final Message buildPartial() {
        Message message = new Message(this);
        MessageBuilder messageBuilder = this;
        int i = messageBuilder.bitField;
        // Example: builder mask 515 (bits 512, 2 and 1) gives message mask 1 | 2 | 256 = 259,
        // because bits above 128 shift down one position past the list-ownership bit 256.
        int i2 = (i & 1) != 1 ? 0 : 1;
        message.type = messageBuilder.type;
        if ((i & 2) == 2) {
            i2 = i2 | 2;
        }
        message.longValue = messageBuilder.longValue;
        if ((i & 4) == 4) {
            i2 = i2 | 4;
        }
        message.floatValue = messageBuilder.floatValue;
        if ((i & 8) == 8) {
            i2 = i2 | 8;
        }
        message.doubleValue = messageBuilder.doubleValue;
        if ((i & 16) == 16) {
            i2 = i2 | 16;
        }
        message.intValueA = messageBuilder.intValueA;
        if ((i & 32) == 32) {
            i2 = i2 | 32;
        }
        message.intValueB = messageBuilder.intValueB;
        if ((i & 64) == 64) {
            i2 = i2 | 64;
        }
        message.intValueC = messageBuilder.intValueC;
        if ((i & 128) == 128) {
            i2 = i2 | 128;
        }
        message.options = messageBuilder.options;
        MessageBuilder messageBuilder2 = this;
        // Freezing the owned list and clearing bit 256 (mask -257) makes the next append in
        // mergeFrom copy into a new ArrayList instead of changing the list the message now holds.
        if ((messageBuilder2.bitField & 256) == 256) {
            messageBuilder2.items = Collections.unmodifiableList(messageBuilder2.items);
            MessageBuilder messageBuilder3 = this;
            messageBuilder3.bitField &= -257;
        }
        message.items = this.items;
        if ((i & 512) == 512) {
            i2 = i2 | 256;
        }
        message.intValueD = this.intValueD;
        if ((i & 1024) == 1024) {
            i2 = i2 | 512;
        }
        message.intValueE = this.intValueE;
        message.bitField = i2;
        return message;
    }

    public final void mergeFrom(Message message) {
        Object obj;
        // Merging the default instance changes nothing, not even unknown fields.
        if (message == Message.defaultInstance) {
            return;
        }
        if ((message.bitField & 1) == 1) {
            FieldType fieldType = message.type;
            // Throws NullPointerException for a null type before the builder is changed.
            fieldType.getClass();
            MessageBuilder messageBuilder = this;
            messageBuilder.bitField = 1 | messageBuilder.bitField;
            messageBuilder.type = fieldType;
        }
        int i = message.bitField;
        if ((i & 2) == 2) {
            long j = message.longValue;
            MessageBuilder messageBuilder2 = this;
            messageBuilder2.bitField |= 2;
            messageBuilder2.longValue = j;
        }
        if ((i & 4) == 4) {
            float f = message.floatValue;
            MessageBuilder messageBuilder3 = this;
            messageBuilder3.bitField = 4 | messageBuilder3.bitField;
            messageBuilder3.floatValue = f;
        }
        if ((i & 8) == 8) {
            double d = message.doubleValue;
            MessageBuilder messageBuilder4 = this;
            messageBuilder4.bitField |= 8;
            messageBuilder4.doubleValue = d;
        }
        if ((i & 16) == 16) {
            int i2 = message.intValueA;
            MessageBuilder messageBuilder5 = this;
            messageBuilder5.bitField = 16 | messageBuilder5.bitField;
            messageBuilder5.intValueA = i2;
        }
        if ((i & 32) == 32) {
            int i3 = message.intValueB;
            MessageBuilder messageBuilder6 = this;
            messageBuilder6.bitField = 32 | messageBuilder6.bitField;
            messageBuilder6.intValueB = i3;
        }
        if ((i & 64) == 64) {
            int i4 = message.intValueC;
            MessageBuilder messageBuilder7 = this;
            messageBuilder7.bitField = 64 | messageBuilder7.bitField;
            messageBuilder7.intValueC = i4;
        }
        if ((i & 128) == 128) {
            MessageOptions messageOptions = message.options;
            MessageBuilder messageBuilder8 = this;
            // When both sides have options and the current ones are not the default, they are
            // combined in a fresh OptionsBuilder, current first and incoming second; otherwise the
            // incoming options replace the current ones.
            if ((messageBuilder8.bitField & 128) == 128 && (obj = messageBuilder8.options) != MessageOptions.defaultInstance) {
                OptionsBuilder optionsBuilder = new OptionsBuilder(0);
                optionsBuilder.items = Collections.emptyList();
                optionsBuilder.mergeFrom((MessageOptions) obj);
                optionsBuilder.mergeFrom(messageOptions);
                messageBuilder8.options = optionsBuilder.build();
            } else {
                messageBuilder8.options = messageOptions;
            }
            messageBuilder8.bitField |= 128;
        }
        if (!message.items.isEmpty()) {
            MessageBuilder messageBuilder9 = this;
            // An empty list is replaced by the source list itself, which the builder does not own,
            // so bit 256 is cleared.
            if (messageBuilder9.items.isEmpty()) {
                messageBuilder9.items = message.items;
                messageBuilder9.bitField &= -257;
            } else {
                // Example: own [a] not yet owned, source [b]: [a] is copied into a new ArrayList,
                // bit 256 is set, then b is appended, giving [a, b] without touching either
                // original list.
                if ((messageBuilder9.bitField & 256) != 256) {
                    messageBuilder9.items = new ArrayList(this.items);
                    messageBuilder9.bitField |= 256;
                }
                messageBuilder9.items.addAll(message.items);
            }
        }
        int i5 = message.bitField;
        // Message bits 256 and 512 map back to builder bits 512 and 1024.
        if ((i5 & 256) == 256) {
            int i6 = message.intValueD;
            MessageBuilder messageBuilder10 = this;
            messageBuilder10.bitField |= 512;
            messageBuilder10.intValueD = i6;
        }
        if ((i5 & 512) == 512) {
            int i7 = message.intValueE;
            MessageBuilder messageBuilder11 = this;
            messageBuilder11.bitField |= 1024;
            messageBuilder11.intValueE = i7;
        }
        AbstractBuilder abstractBuilder = this;
        abstractBuilder.unknownFields = abstractBuilder.unknownFields.mergeFrom(message.unknownFields);
    }
}
