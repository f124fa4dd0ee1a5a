package kz.zenleria.arbuzkz;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;


public final class CityProto extends GeneratedMessageLite<CityProto, CityProto.Builder> implements CityProtoOrBuilder {
    public static final int GEOCENTER_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static final CityProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private GeolocationProto geocenter_;
    private String id_ = "";
    private String name_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<CityProto, Builder> implements CityProtoOrBuilder {
        // The argument is ignored; this only delegates to the private constructor.
        public Builder(int i) {
            this();
        }

        public Builder clearGeocenter() {
            copyOnWrite();
            ((CityProto) this.instance).clearGeocenter();
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((CityProto) this.instance).clearId();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((CityProto) this.instance).clearName();
            return this;
        }

        @Override
        public GeolocationProto getGeocenter() {
            return ((CityProto) this.instance).getGeocenter();
        }

        @Override
        public boolean hasGeocenter() {
            return ((CityProto) this.instance).hasGeocenter();
        }

        @Override
        public String getId() {
            return ((CityProto) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((CityProto) this.instance).getIdBytes();
        }

        @Override
        public String getName() {
            return ((CityProto) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((CityProto) this.instance).getNameBytes();
        }

        private Builder() {
            super(CityProto.DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            copyOnWrite();
            ((CityProto) this.instance).setId(value);
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            ((CityProto) this.instance).setIdBytes(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((CityProto) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((CityProto) this.instance).setNameBytes(value);
            return this;
        }

        public Builder setGeocenter(GeolocationProto value) {
            copyOnWrite();
            ((CityProto) this.instance).setGeocenter(value);
            return this;
        }

        public Builder setGeocenter(GeolocationProto.Builder builderForValue) {
            copyOnWrite();
            ((CityProto) this.instance).setGeocenter((GeolocationProto) builderForValue.build());
            return this;
        }

        public Builder mergeGeocenter(GeolocationProto value) {
            copyOnWrite();
            ((CityProto) this.instance).mergeGeocenter(value);
            return this;
        }
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setGeocenter(GeolocationProto value) {
        value.getClass();
        this.geocenter_ = value;
    }

    private void mergeGeocenter(GeolocationProto value) {
        value.getClass();
        GeolocationProto geolocationProto = this.geocenter_;
        if (geolocationProto == null || geolocationProto == GeolocationProto.getDefaultInstance()) {
            this.geocenter_ = value;
        } else {
            this.geocenter_ = (GeolocationProto) ((GeolocationProto.Builder) GeolocationProto.newBuilder(this.geocenter_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearGeocenter() {
        this.geocenter_ = null;
    }

    public static CityProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CityProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public boolean hasGeocenter() {
        return this.geocenter_ != null;
    }

    @Override
    public GeolocationProto getGeocenter() {
        GeolocationProto geolocationProto = this.geocenter_;
        return geolocationProto == null ? GeolocationProto.getDefaultInstance() : geolocationProto;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new CityProto();
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"id_", "name_", "geocenter_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\t", objects);
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CityProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        CityProto defaultInstance = new CityProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CityProto.class, defaultInstance);
    }

    public static CityProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CityProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CityProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CityProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CityProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CityProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CityProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CityProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CityProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CityProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CityProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CityProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CityProto parseFrom(InputStream input) throws IOException {
        return (CityProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CityProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CityProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CityProto parseDelimitedFrom(InputStream input) throws IOException {
        return (CityProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CityProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CityProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CityProto parseFrom(CodedInputStream input) throws IOException {
        return (CityProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CityProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CityProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
