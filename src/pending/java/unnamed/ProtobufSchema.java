/*
 * Declares per-type operations on untyped messages: merging one message into another, making it
 * immutable, checking initialization, parsing from a reader or a byte range, writing, computing
 * sizes, testing against a default and creating new instances. Parsing reports bad input with
 * InvalidProtocolBufferException, and writing reports IOException.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public interface ProtobufSchema {
    void mergeFrom(final Object message, final Object other);
    void makeImmutable(final Object message);

    boolean isInitialized(final Object message);

    void parseInto(final Object message, final com.google.protobuf.e reader, final ExtensionLookup extensions) throws InvalidProtocolBufferException;

    void writeTo(final Object message, final MultiTypeWrapper writer) throws IOException;

    int getSerializedSize(final com.google.protobuf.i message);

    int computeSizeLite(final com.google.protobuf.i message);

    boolean isDefaultFor(final com.google.protobuf.i message, final Object other);
    void parseFrom(final Object message, final byte[] data, final int offset, final int limit, final DecodeRegisters registers) throws InvalidProtocolBufferException;

    Object newInstance();
}
