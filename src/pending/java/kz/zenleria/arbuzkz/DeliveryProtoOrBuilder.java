package kz.zenleria.arbuzkz;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.MessageLiteOrBuilder;

/**
 * Read-only view shared by DeliveryProto and its Builder, so callers can read date, time and name
 * from either.
 */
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
