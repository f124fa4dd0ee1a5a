package kz.zenleria.arbuzkz;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;


public final class GeolocationProto extends GeneratedMessageLite<GeolocationProto, GeolocationProto.Builder> implements GeolocationProtoOrBuilder {
    private static final GeolocationProto DEFAULT_INSTANCE;
    public static final int LAT_FIELD_NUMBER = 1;
    public static final int LNG_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private double lat_;
    private double lng_;

    private GeolocationProto() {
    }

    private void clearLat() {
        this.lat_ = 0.0d;
    }

    private void clearLng() {
        this.lng_ = 0.0d;
    }

    public static GeolocationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GeolocationProto parseDelimitedFrom(InputStream input) throws IOException {
        return (GeolocationProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLat(double value) {
        this.lat_ = value;
    }

    private void setLng(double value) {
        this.lng_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested method kind
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"lat_", "lng_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000", objects);
            case 3:
                return new GeolocationProto();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GeolocationProto.class) {
                        Parser parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser parserNew = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parserNew;
                            parser = parserNew;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public double getLat() {
        return this.lat_;
    }

    @Override
    public double getLng() {
        return this.lng_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GeolocationProto, Builder> implements GeolocationProtoOrBuilder {
        public Builder(int unused) {
            this();
        }

        private Builder() {
            super(GeolocationProto.defaultInstance());
        }

        @Override
        public double getLat() {
            return ((GeolocationProto) this.instance).getLat();
        }

        public Builder setLat(double value) {
            copyOnWrite();
            GeolocationProto.assignLat((GeolocationProto) this.instance, value);
            return this;
        }

        public Builder clearLat() {
            copyOnWrite();
            GeolocationProto.resetLat((GeolocationProto) this.instance);
            return this;
        }

        @Override
        public double getLng() {
            return ((GeolocationProto) this.instance).getLng();
        }

        public Builder setLng(double value) {
            copyOnWrite();
            GeolocationProto.assignLng((GeolocationProto) this.instance, value);
            return this;
        }

        public Builder clearLng() {
            copyOnWrite();
            GeolocationProto.resetLng((GeolocationProto) this.instance);
            return this;
        }
    }

    public static Builder newBuilder(GeolocationProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GeolocationProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GeolocationProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeolocationProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GeolocationProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeolocationProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GeolocationProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeolocationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GeolocationProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeolocationProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GeolocationProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeolocationProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GeolocationProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeolocationProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GeolocationProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeolocationProto parseFrom(InputStream input) throws IOException {
        return (GeolocationProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeolocationProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GeolocationProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeolocationProto parseFrom(CodedInputStream input) throws IOException {
        return (GeolocationProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeolocationProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GeolocationProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        GeolocationProto defaultInstance = new GeolocationProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GeolocationProto.class, defaultInstance);
    }

    public static GeolocationProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignLat(GeolocationProto instance, double value) {
        instance.setLat(value);
    }

    public static void resetLat(GeolocationProto instance) {
        instance.clearLat();
    }

    public static void assignLng(GeolocationProto instance, double value) {
        instance.setLng(value);
    }

    public static void resetLng(GeolocationProto instance) {
        instance.clearLng();
    }
}
