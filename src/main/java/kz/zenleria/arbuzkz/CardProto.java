package kz.zenleria.arbuzkz;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;


public final class CardProto extends
        GeneratedMessageLite<CardProto, CardProto.Builder> implements
        CardProtoOrBuilder {
    private CardProto() {
    }

    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int MASK_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 4;
    public static final int EXPIRATIONDATE_FIELD_NUMBER = 5;
    public static final int PROVIDER_FIELD_NUMBER = 6;
    public static final int LABEL_FIELD_NUMBER = 7;
    private static final CardProto DEFAULT_INSTANCE;

    static {
        CardProto defaultInstance = new CardProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CardProto.class, defaultInstance);
    }

    private long expirationDate_;
    private String id_ = "";
    private String name_ = "";
    private String mask_ = "";
    private int type_;
    private String provider_ = "";
    private String label_ = "";

    /**
     * @return The id.
     */
    @Override
    public String getId() {
        return id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    private void setId(
            String value) {
        value.getClass();
        id_ = value;
    }

    private void clearId() {
        id_ = getDefaultInstance().getId();
    }

    /**
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();
    }

    /**
     * @return The name.
     */
    @Override
    public String getName() {
        return name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    private void setName(
            String value) {
        value.getClass();
        name_ = value;
    }

    private void clearName() {
        name_ = getDefaultInstance().getName();
    }

    /**
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    /**
     * @return The mask.
     */
    @Override
    public String getMask() {
        return mask_;
    }

    @Override
    public ByteString getMaskBytes() {
        return ByteString.copyFromUtf8(mask_);
    }

    private void setMask(
            String value) {
        value.getClass();
        mask_ = value;
    }

    private void clearMask() {
        mask_ = getDefaultInstance().getMask();
    }

    /**
     * @param value The bytes for mask to set.
     */
    private void setMaskBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        mask_ = value.toStringUtf8();
    }

    /**
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {

        type_ = value;
    }

    /**
     * @return The type.
     */
    @Override
    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    /**
     * @param value The type to set.
     */
    private void setType(Type value) {
        type_ = value.getNumber();

    }

    private void clearType() {

        type_ = 0;
    }

    /**
     * @return The expirationDate.
     */
    @Override
    public long getExpirationDate() {
        return expirationDate_;
    }

    /**
     * @param value The expirationDate to set.
     */
    private void setExpirationDate(long value) {

        expirationDate_ = value;
    }

    private void clearExpirationDate() {

        expirationDate_ = 0L;
    }

    /**
     * @return The provider.
     */
    @Override
    public String getProvider() {
        return provider_;
    }

    @Override
    public ByteString getProviderBytes() {
        return ByteString.copyFromUtf8(provider_);
    }

    private void setProvider(
            String value) {
        value.getClass();
        provider_ = value;
    }

    private void clearProvider() {
        provider_ = getDefaultInstance().getProvider();
    }

    /**
     * @param value The bytes for provider to set.
     */
    private void setProviderBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        provider_ = value.toStringUtf8();
    }

    /**
     * @return The label.
     */
    @Override
    public String getLabel() {
        return label_;
    }

    @Override
    public ByteString getLabelBytes() {
        return ByteString.copyFromUtf8(label_);
    }

    private void setLabel(
            String value) {
        value.getClass();
        label_ = value;
    }

    private void clearLabel() {
        label_ = getDefaultInstance().getLabel();
    }

    /**
     * @param value The bytes for label to set.
     */
    private void setLabelBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        label_ = value.toStringUtf8();
    }

    public static CardProto parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CardProto parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CardProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CardProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CardProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CardProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CardProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CardProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CardProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CardProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CardProto parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CardProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CardProto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // the requested operation is selected by its ordinal
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "id_",
                        "name_",
                        "mask_",
                        "type_",
                        "expirationDate_",
                        "provider_",
                        "label_",
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
                                "\u0004\f\u0005\u0002\u0006\u0208\u0007\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case 3: {
                return new CardProto();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<CardProto> parser = PARSER;
                if (parser == null) {
                    synchronized (CardProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static CardProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CardProto> PARSER;

    public static Parser<CardProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public enum Type
            implements EnumLite {
        Unknown(0),
        MasterCard(1),
        Visa(2),
        Maestro(3),
        AmericanExpress(4),
        Discover(5),
        Diners(6),
        UnionPay(7),
        Bureau(8),
        UNRECOGNIZED(-1),
        ;

        public static final int Unknown_VALUE = 0;
        public static final int MasterCard_VALUE = 1;
        public static final int Visa_VALUE = 2;
        public static final int Maestro_VALUE = 3;
        public static final int AmericanExpress_VALUE = 4;
        public static final int Discover_VALUE = 5;
        public static final int Diners_VALUE = 6;
        public static final int UnionPay_VALUE = 7;
        public static final int Bureau_VALUE = 8;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return MasterCard;
                case 2:
                    return Visa;
                case 3:
                    return Maestro;
                case 4:
                    return AmericanExpress;
                case 5:
                    return Discover;
                case 6:
                    return Diners;
                case 7:
                    return UnionPay;
                case 8:
                    return Bureau;
                default:
                    return null;
            }
        }

        public static EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final EnumLiteMap<
                Type> internalValueMap =
                new EnumLiteMap<
                        Type>() {
                    @Override
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        public static EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        public static final class TypeVerifier implements
                EnumVerifier {
            static final EnumVerifier INSTANCE = new TypeVerifier();

            private TypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        private final int value;

        private Type(int value) {
            this.value = value;
        }

    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CardProto, Builder> implements
            CardProtoOrBuilder {

        /**
         * @return The id.
         */
        @Override
        public String getId() {
            return instance.getId();
        }

        /**
         * @return The bytes for id.
         */
        @Override
        public ByteString getIdBytes() {
            return instance.getIdBytes();
        }

        /**
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        /**
         * @return The name.
         */
        @Override
        public String getName() {
            return instance.getName();
        }

        /**
         * @return The bytes for name.
         */
        @Override
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        /**
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * @return The mask.
         */
        @Override
        public String getMask() {
            return instance.getMask();
        }

        /**
         * @return The bytes for mask.
         */
        @Override
        public ByteString getMaskBytes() {
            return instance.getMaskBytes();
        }

        /**
         * @param value The mask to set.
         * @return This builder for chaining.
         */
        public Builder setMask(
                String value) {
            copyOnWrite();
            instance.setMask(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearMask() {
            copyOnWrite();
            instance.clearMask();
            return this;
        }

        /**
         * @param value The bytes for mask to set.
         * @return This builder for chaining.
         */
        public Builder setMaskBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMaskBytes(value);
            return this;
        }

        /**
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        /**
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }

        /**
         * @return The type.
         */
        @Override
        public Type getType() {
            return instance.getType();
        }

        /**
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(Type value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * @return The expirationDate.
         */
        @Override
        public long getExpirationDate() {
            return instance.getExpirationDate();
        }

        /**
         * @param value The expirationDate to set.
         * @return This builder for chaining.
         */
        public Builder setExpirationDate(long value) {
            copyOnWrite();
            instance.setExpirationDate(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearExpirationDate() {
            copyOnWrite();
            instance.clearExpirationDate();
            return this;
        }

        /**
         * @return The provider.
         */
        @Override
        public String getProvider() {
            return instance.getProvider();
        }

        /**
         * @return The bytes for provider.
         */
        @Override
        public ByteString getProviderBytes() {
            return instance.getProviderBytes();
        }

        /**
         * @param value The provider to set.
         * @return This builder for chaining.
         */
        public Builder setProvider(
                String value) {
            copyOnWrite();
            instance.setProvider(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearProvider() {
            copyOnWrite();
            instance.clearProvider();
            return this;
        }

        /**
         * @param value The bytes for provider to set.
         * @return This builder for chaining.
         */
        public Builder setProviderBytes(
                ByteString value) {
            copyOnWrite();
            instance.setProviderBytes(value);
            return this;
        }

        /**
         * @return The label.
         */
        @Override
        public String getLabel() {
            return instance.getLabel();
        }

        /**
         * @return The bytes for label.
         */
        @Override
        public ByteString getLabelBytes() {
            return instance.getLabelBytes();
        }

        /**
         * @param value The label to set.
         * @return This builder for chaining.
         */
        public Builder setLabel(
                String value) {
            copyOnWrite();
            instance.setLabel(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearLabel() {
            copyOnWrite();
            instance.clearLabel();
            return this;
        }

        /**
         * @param value The bytes for label to set.
         * @return This builder for chaining.
         */
        public Builder setLabelBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLabelBytes(value);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

}
