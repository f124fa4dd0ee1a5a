/*
 * Read-only view of a two-double message; GeolocationProto and its Builder both implement these
 * getters, so either can be read the same way.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public interface GeolocationProtoOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    double getLat();

    double getLng();

    @Override
    boolean isInitialized();
}
