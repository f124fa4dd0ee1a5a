package kz.zenleria.arbuzkz;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.MessageLiteOrBuilder;

/**
 * Read-only view shared by CityProto and its Builder; getGeocenter returns the default instance
 * when unset, so check hasGeocenter first.
 */
public interface CityProtoOrBuilder extends MessageLiteOrBuilder {
    GeolocationProto getGeocenter();

    String getId();

    ByteString getIdBytes();

    String getName();

    ByteString getNameBytes();

    boolean hasGeocenter();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
