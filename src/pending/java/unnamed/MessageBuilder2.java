/*
 * Builds a message holding three lists and two nested tables by merging parsed or existing
 * messages into its fields. A merged list is shared as is until a later merge appends to it. At
 * that point it is copied into an ArrayList and its bit is set in bitField. buildPartial wraps
 * flagged lists as unmodifiable and clears their bits, so the next append copies again. The
 * builder's table bits 8 and 16 become bits 1 and 2 of the built message, and build adds an
 * initialization check on top of buildPartial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder2 extends ExtendableBuilderBase {
    // Bits 1, 2 and 4 mark lists that are private mutable copies; bits 8 and 16 mark set tables.
    public int bitField;
    public ListTableMessage listTable;
    public TableMessage table;
    public List firstList;
    public List secondList;
    public List thirdList;

    /**
     * A new builder starts with empty immutable lists and default tables, with every copy bit and
     * table bit clear.
     */
    public static MessageBuilder2 create() {
        MessageBuilder2 builder = new MessageBuilder2();
        builder.firstList = Collections.emptyList();
        builder.secondList = Collections.emptyList();
        builder.thirdList = Collections.emptyList();
        builder.table = TableMessage.defaultInstance;
        builder.listTable = ListTableMessage.defaultInstance;
        return builder;
    }

    @Override
    public final LiteMessage build() {
        ProtoMessage message = buildPartial();
        // An uninitialized result throws here. Callers that want the incomplete message use
        // buildPartial instead.
        if (message.isInitialized()) {
            return message;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final MessageBuilderBase mergeFromStream(CodedInput input, ExtensionLookup registry) throws InvalidProtocolBufferException {
        ProtoMessage partial = null;
        ProtoMessage parsed;
        try {
            // Parsing happens inside the ProtoMessage constructor. On failure, the partly read
            // message carried by the exception is merged in the finally block, and then the
            // exception propagates.
            parsed = new ProtoMessage(input, registry);
        } catch (InvalidProtocolBufferException e) {
            partial = (ProtoMessage) e.a;
            throw e;
        } finally {
            // Whatever was read before a failure is still merged.
            if (partial != null) {
                mergeFromMessage(partial);
            }
        }
        // This line runs only when parsing succeeded, because partial stays null in that case and
        // parsed is assigned.
        mergeFromMessage(parsed);
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFromOther(GeneratedMessageBase other) {
        mergeFromMessage((ProtoMessage) other);
        return this;
    }

    @Override
    public final Object clone() {
        // The copy adopts the list objects of the built message, which this builder now also holds
        // as unmodifiable wrappers, so the first append on either side copies first.
        MessageBuilder2 copy = create();
        copy.mergeFromMessage(buildPartial());
        return copy;
    }

    public final ProtoMessage buildPartial() {
        ProtoMessage message = new ProtoMessage(this);
        // The bits are captured before the list bits are cleared below, but only table bits 8 and
        // 16 are read from this copy.
        int bits = this.bitField;
        int messageBits = 1;
        // A set bit means the list is this builder's own ArrayList. Wrapping it and clearing the
        // bit makes the next merge copy it instead of mutating a list that the built message now
        // holds.
        if ((bitField & 1) == 1) {
            firstList = Collections.unmodifiableList(firstList);
            bitField = (bitField & ~1);
        }
        message.firstList = firstList;
        if ((bitField & 0x2) == 2) {
            secondList = Collections.unmodifiableList(secondList);
            bitField = (bitField & ~0x2);
        }
        message.secondList = secondList;
        if ((bitField & 0x4) == 4) {
            thirdList = Collections.unmodifiableList(thirdList);
            bitField = (bitField & ~0x4);
        }
        message.thirdList = thirdList;
        // Builder bit 8 becomes message bit 1 and bit 16 becomes bit 2. For example, builder bits
        // 0x18 give message bits 3, and 0x10 alone gives 2.
        if ((bits & 0x8) != 8) {
            messageBits = 0;
        }

        message.table = table;
        if ((bits & 0x10) == 16) {
            messageBits |= 2;
        }

        message.listTable = listTable;
        message.bitField = messageBits;
        return message;
    }

    public final void mergeFromMessage(ProtoMessage message) {
        // Merging the default instance changes nothing. The comparison is by identity.
        if (message == ProtoMessage.defaultInstance) {
            return;
        }
        if (!message.firstList.isEmpty()) {
            // An empty builder list adopts the incoming list directly and clears its copy bit. For
            // example, merging [a] and then [b] leaves firstList as a new ArrayList [a, b] with
            // bit 1 set.
            if (firstList.isEmpty()) {
                firstList = message.firstList;
                bitField = (bitField & ~1);
            } else {
                if ((bitField & 1) != 1) {
                    firstList = new ArrayList(firstList);
                    bitField |= 0x1;
                }
                firstList.addAll(message.firstList);
            }
        }
        if (!message.secondList.isEmpty()) {
            if (secondList.isEmpty()) {
                secondList = message.secondList;
                bitField = (bitField & ~0x2);
            } else {
                if ((bitField & 0x2) != 2) {
                    secondList = new ArrayList(secondList);
                    bitField |= 0x2;
                }
                secondList.addAll(message.secondList);
            }
        }
        if (!message.thirdList.isEmpty()) {
            if (thirdList.isEmpty()) {
                thirdList = message.thirdList;
                bitField = (bitField & ~0x4);
            } else {
                if ((bitField & 0x4) != 4) {
                    thirdList = new ArrayList(thirdList);
                    bitField |= 0x4;
                }
                thirdList.addAll(message.thirdList);
            }
        }

        if ((message.bitField & 0x1) == 1) {
            TableMessage otherTable = message.table;
            // The incoming table replaces the current one when none was set or the current one is
            // the default. Otherwise a table builder merges the current table first and the
            // incoming one second.
            if ((bitField & 0x8) != 8 || table == TableMessage.defaultInstance) {
                table = otherTable;
            } else {
                TableMessageBuilder tableBuilder = TableMessage.newBuilder(table);
                tableBuilder.mergeFrom(otherTable);
                table = tableBuilder.buildPartial();
            }

            // The table counts as set after any merge that carries it, even when the merged table
            // is the default instance.
            bitField |= 0x8;
        }
        if ((message.bitField & 0x2) == 2) {
            ListTableMessage otherListTable = message.listTable;
            if ((bitField & 0x10) != 16 || listTable == ListTableMessage.defaultInstance) {
                listTable = otherListTable;
            } else {
                // A fresh builder with an empty item list takes the current list table first and
                // the incoming one second.
                SharedMessageBuilder listTableBuilder = new SharedMessageBuilder(2);
                listTableBuilder.items = Collections.emptyList();
                listTableBuilder.mergeFrom(listTable);
                listTableBuilder.mergeFrom(otherListTable);
                listTable = listTableBuilder.buildPartial();
            }

            bitField |= 0x10;
        }

        // Extensions and unknown fields are merged last, with the incoming unknown fields appended
        // after this builder's own.
        mergeExtensionFields(message);
        unknownFields = unknownFields.concat(message.unknownFields);
    }
}
