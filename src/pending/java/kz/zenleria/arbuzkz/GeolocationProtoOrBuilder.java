package kz.zenleria.arbuzkz;

import unnamed.LiteMessage;
import unnamed.LiteMessageOrBuilder;

/**
 * Shared by the message and its Builder; an unset coordinate reads 0.0.
 */
public interface GeolocationProtoOrBuilder extends LiteMessageOrBuilder {
    @Override
    LiteMessage getDefaultInstanceForType();

    double getLat();

    double getLng();

    @Override
    boolean isInitialized();
}
