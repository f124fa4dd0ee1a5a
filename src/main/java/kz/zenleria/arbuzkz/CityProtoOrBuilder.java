/*
 * Read accessors shared by CityProto and its Builder, so callers can read fields from either one.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public interface CityProtoOrBuilder extends MessageLiteOrBuilder {
    GeolocationProto getGeocenter();

    String getId();

    ByteString getIdBytes();

    String getName();

    ByteString getNameBytes();

    /**
     * Tells an unset geocenter apart from the default instance that getGeocenter returns.
     */
    boolean hasGeocenter();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
