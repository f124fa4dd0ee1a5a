/*
 * Read accessors that both DeliveryProto and its Builder implement, so callers can read date, time
 * and name from either; the Bytes getters return UTF-8 encodings.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public interface DeliveryProtoOrBuilder extends MessageLiteOrBuilder {
    long getDate();

    @Override
    MessageLite getDefaultInstanceForType();

    String getName();

    ByteString getNameBytes();

    String getTime();

    ByteString getTimeBytes();

    @Override
    boolean isInitialized();
}
