package kz.zenleria.arbuzkz;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Read-only view shared by CardProto and its Builder, so callers can inspect either without
 * building. String getters return "" when a field is unset, never null.
 */
public interface CardProtoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * Returns the shared empty message whose fields all hold their defaults.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The id.
     */
    String getId();

    /**
     * @return The bytes for id.
     */
    ByteString getIdBytes();

    /**
     * @return The name.
     */
    String getName();

    /**
     * @return The bytes for name.
     */
    ByteString getNameBytes();

    /**
     * @return The mask.
     */
    String getMask();

    /**
     * @return The bytes for mask.
     */
    ByteString getMaskBytes();

    /**
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();

    /**
     * @return The type.
     */
    CardProto.Type getType();

    /**
     * @return The expirationDate.
     */
    long getExpirationDate();

    /**
     * @return The provider.
     */
    String getProvider();

    /**
     * @return The bytes for provider.
     */
    ByteString getProviderBytes();

    /**
     * @return The label.
     */
    String getLabel();

    /**
     * @return The bytes for label.
     */
    ByteString getLabelBytes();

    /**
     * Always true here, since no field is required.
     */
    @Override
    boolean isInitialized();
}
