/*
 * Protocol buffer message with three optional fields: shortNameId as field 1 (int32), parentId as
 * field 2 (int32) and kind as field 3 (enum). Bits 1, 2 and 4 of bitField0 record which fields are
 * present, and only fields that are present are sized and written. The size and the initialized
 * check are computed once and memoized. The stream constructor parses fields by tag, and it keeps
 * unrecognized fields and unknown enum numbers as unknown fields so they are written back out
 * unchanged.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class QualifiedNameProto extends AbstractMessage implements MessageOrBuilder {
    /**
     * Shared empty message, built in the static block with shortNameId -1, parentId 0 and kind
     * PACKAGE.
     */
    public static final QualifiedNameProto DEFAULT_INSTANCE;
    public static final MessageParser PARSER = new MessageParser(19);
    /**
     * Presence bits: 1 marks shortNameId, 2 marks parentId and 4 marks kind.
     */
    public int bitField0;
    public QualifiedNameKind kind;
    /**
     * -1 means not yet checked, 0 means the last check failed and 1 means it passed.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet, so getSerializedSize computes it once.
     */
    public int memoizedSerializedSize = -1;
    public int parentId;
    public int shortNameId;
    public final UnknownFieldSet unknownFields;

    static {
        QualifiedNameProto qualifiedNameProto = new QualifiedNameProto();
        DEFAULT_INSTANCE = qualifiedNameProto;
        qualifiedNameProto.shortNameId = -1;
        qualifiedNameProto.parentId = 0;
        qualifiedNameProto.kind = QualifiedNameKind.PACKAGE;
    }

    public QualifiedNameProto() {
        UnknownFieldSet unknownFieldSet = UnknownFieldSet.EMPTY;
        this.unknownFields = unknownFieldSet;
    }

    @Override
    public final int getSerializedSize() {
        int i2 = this.memoizedSerializedSize;
        // The size is cached after the first call, on the assumption that the message does not
        // change after it is built.
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        // Example: if only shortNameId and kind are present, bitField0 is 5, so fields 1 and 3 are
        // sized and field 2 is skipped.
        if ((this.bitField0 & 1) == 1) {
            i3 = StyleSheetData.computeInt32Size(1, this.shortNameId);
        }
        if ((this.bitField0 & 2) == 2) {
            i3 += StyleSheetData.computeInt32Size(2, this.parentId);
        }
        if ((this.bitField0 & 4) == 4) {
            i3 += StyleSheetData.computeEnumSize(3, this.kind.number);
        }
        // Adds the bytes of the retained unknown fields, so the total matches what writeTo emits.
        int size = this.unknownFields.size() + i3;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return QualifiedNameBuilder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        QualifiedNameBuilder create = QualifiedNameBuilder.create();
        create.mergeFrom(this);
        return create;
    }

    @Override
    public final void writeTo(StyleSheetData styleSheetData) {
        // Computes and caches the size before writing, as the protobuf writing path expects.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            styleSheetData.writeInt32(1, this.shortNameId);
        }
        if ((this.bitField0 & 2) == 2) {
            styleSheetData.writeInt32(2, this.parentId);
        }
        if ((this.bitField0 & 4) == 4) {
            styleSheetData.writeEnum(3, this.kind.number);
        }
        styleSheetData.writeUnknownFields(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // The check passes only when parentId (bit 2) is present; shortNameId and kind are not
        // required.
        if ((this.bitField0 & 2) == 2) {
            this.memoizedIsInitialized = 1;
            return true;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }

    /**
     * Reads tags until tag 0 or until skipField reports the end. If parsing fails, the partly
     * filled message is attached to the exception.
     */
    public QualifiedNameProto(Operand operand) throws InvalidProtocolBufferException {
        this.shortNameId = -1;
        this.parentId = 0;
        QualifiedNameKind qualifiedNameKind = QualifiedNameKind.PACKAGE;
        this.kind = qualifiedNameKind;
        OutputBuffer outputBuffer = new OutputBuffer();
        StyleSheetData newInstance = StyleSheetData.newInstance(outputBuffer, 1);
        boolean z = false;
        try {
            while (!z) {
                int readTag = operand.readTag();
                if (readTag != 0) {
                    // A tag is the field number shifted left by 3, combined with wire type 0
                    // (varint): 8 is field 1, 16 is field 2 and 24 is field 3.
                    if (readTag == 8) {
                        this.bitField0 |= 1;
                        this.shortNameId = operand.readInt32();
                    } else if (readTag != 16) {
                        if (readTag != 24) {
                            // Unrecognized tags are copied into the unknown-field buffer. A false
                            // return ends parsing, as an end-group tag does.
                            if (!operand.skipField(readTag, newInstance)) {
                                z = true;
                            }
                        } else {
                            int readInt32 = operand.readInt32();
                            // Wire value 0 maps to CLASS, 1 to PACKAGE and 2 to LOCAL; any other
                            // value gives null.
                            QualifiedNameKind valueOf = readInt32 != 0 ? readInt32 != 1 ? readInt32 != 2 ? null : QualifiedNameKind.LOCAL : qualifiedNameKind : QualifiedNameKind.CLASS;
                            if (valueOf == null) {
                                // An unknown enum number, such as 5, is kept as its raw tag and
                                // value among the unknown fields instead of being dropped, and the
                                // kind bit stays unset.
                                newInstance.writeRawVarint(readTag);
                                newInstance.writeRawVarint(readInt32);
                            } else {
                                this.bitField0 |= 4;
                                this.kind = valueOf;
                            }
                        }
                    } else {
                        this.bitField0 |= 2;
                        this.parentId = operand.readInt32();
                    }
                } else {
                    z = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Callers can recover the fields read before the failure from unfinishedMessage.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e2) {
            // Plain I/O failures are rethrown as InvalidProtocolBufferException carrying the same
            // message and the partial message.
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
            invalidProtocolBufferException.unfinishedMessage = this;
            throw invalidProtocolBufferException;
        } finally {
            try {
                newInstance.flush();
            } catch (IOException unused) {
            } finally {
                // unknownFields is assigned even when parsing throws or the flush fails, so the
                // partly built message always has an unknown-field set.
                this.unknownFields = outputBuffer.toUnknownFields();
            }
        }
    }

    public QualifiedNameProto(QualifiedNameBuilder qualifiedNameBuilder) {
        this.unknownFields = qualifiedNameBuilder.unknownFields;
    }
}
