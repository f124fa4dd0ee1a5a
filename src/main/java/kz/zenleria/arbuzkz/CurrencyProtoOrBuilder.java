/*
 * Read accessors shared by CurrencyProto and its Builder, so fields read the same from either.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public interface CurrencyProtoOrBuilder extends MessageLiteOrBuilder {
    int getDecimals();

    String getName();

    ByteString getNameBytes();

    boolean getPrefix();

    String getSign();

    /**
     * Returns the sign string encoded as UTF-8.
     */
    ByteString getSignBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
