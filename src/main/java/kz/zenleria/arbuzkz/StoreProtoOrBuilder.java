/*
 * Read-only accessors shared by StoreProto and its Builder, whose getters forward to the message
 * it wraps, so code can read either one through this type.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public interface StoreProtoOrBuilder extends MessageLiteOrBuilder {
    CityProto getCity();

    CurrencyProto getCurrency();

    @Override // unnamed.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    DeliveryProto getFriendsDelivery();

    String getId();

    ByteString getIdBytes();

    boolean getIsSelected();

    String getName();

    ByteString getNameBytes();

    DeliveryProto getNearestDelivery();

    /**
     * Message getters return a default instance when unset, so only these has methods tell unset
     * apart.
     */
    boolean hasCity();

    boolean hasCurrency();

    boolean hasFriendsDelivery();

    boolean hasNearestDelivery();

    @Override // unnamed.MessageLiteOrBuilder
    boolean isInitialized();
}
