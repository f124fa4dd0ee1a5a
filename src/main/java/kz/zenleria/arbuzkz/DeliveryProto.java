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


public final class DeliveryProto extends GeneratedMessageLite<DeliveryProto, DeliveryProto.Builder> implements DeliveryProtoOrBuilder {
    public static final int DATE_FIELD_NUMBER = 1;
    private static final DeliveryProto DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int TIME_FIELD_NUMBER = 2;
    private long date_;
    private String time_ = "";
    private String name_ = "";

    private DeliveryProto() {
    }

    private void clearDate() {
        this.date_ = 0;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearTime() {
        this.time_ = getDefaultInstance().getTime();
    }

    public static DeliveryProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeliveryProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DeliveryProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDate(long value) {
        this.date_ = value;
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.name_ = bytes.toStringUtf8();
    }

    private void setTime(String str) {
        str.getClass();
        this.time_ = str;
    }

    private void setTimeBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.time_ = bytes.toStringUtf8();
    }

    // Dispatches on the ordinal of the requested runtime operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"date_", "time_", "name_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002Ȉ\u0003Ȉ", objects);
            case 3:
                return new DeliveryProto();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DeliveryProto.class) {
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

    @Override
    public long getDate() {
        return this.date_;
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
    public String getTime() {
        return this.time_;
    }

    @Override
    public ByteString getTimeBytes() {
        return ByteString.copyFromUtf8(this.time_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeliveryProto, Builder> implements DeliveryProtoOrBuilder {
        private Builder() {
            super(DeliveryProto.defaultInstance());
        }

        public Builder clearDate() {
            copyOnWrite();
            DeliveryProto.clearDateOf((DeliveryProto) this.instance);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            DeliveryProto.clearNameOf((DeliveryProto) this.instance);
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            DeliveryProto.clearTimeOf((DeliveryProto) this.instance);
            return this;
        }

        @Override
        public long getDate() {
            return ((DeliveryProto) this.instance).getDate();
        }

        @Override
        public String getName() {
            return ((DeliveryProto) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((DeliveryProto) this.instance).getNameBytes();
        }

        @Override
        public String getTime() {
            return ((DeliveryProto) this.instance).getTime();
        }

        @Override
        public ByteString getTimeBytes() {
            return ((DeliveryProto) this.instance).getTimeBytes();
        }

        public Builder setDate(long value) {
            copyOnWrite();
            DeliveryProto.setDateOf((DeliveryProto) this.instance, value);
            return this;
        }

        public Builder setName(String str) {
            copyOnWrite();
            DeliveryProto.setNameOf((DeliveryProto) this.instance, str);
            return this;
        }

        public Builder setNameBytes(ByteString bytes) {
            copyOnWrite();
            DeliveryProto.setNameBytesOf((DeliveryProto) this.instance, bytes);
            return this;
        }

        public Builder setTime(String str) {
            copyOnWrite();
            DeliveryProto.setTimeOf((DeliveryProto) this.instance, str);
            return this;
        }

        public Builder setTimeBytes(ByteString bytes) {
            copyOnWrite();
            DeliveryProto.setTimeBytesOf((DeliveryProto) this.instance, bytes);
            return this;
        }

        public Builder(int unused) {
            this();
        }
    }

    static {
        DeliveryProto deliveryProto = new DeliveryProto();
        DEFAULT_INSTANCE = deliveryProto;
        GeneratedMessageLite.registerDefaultInstance(DeliveryProto.class, deliveryProto);
    }

    public static DeliveryProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearDateOf(DeliveryProto deliveryProto) {
        deliveryProto.clearDate();
    }

    public static void clearNameOf(DeliveryProto deliveryProto) {
        deliveryProto.clearName();
    }

    public static void clearTimeOf(DeliveryProto deliveryProto) {
        deliveryProto.clearTime();
    }

    public static Builder newBuilder(DeliveryProto deliveryProto) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(deliveryProto);
    }

    public static DeliveryProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DeliveryProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static void setDateOf(DeliveryProto deliveryProto, long value) {
        deliveryProto.setDate(value);
    }

    public static void setNameOf(DeliveryProto deliveryProto, String str) {
        deliveryProto.setName(str);
    }

    public static void setNameBytesOf(DeliveryProto deliveryProto, ByteString bytes) {
        deliveryProto.setNameBytes(bytes);
    }

    public static void setTimeOf(DeliveryProto deliveryProto, String str) {
        deliveryProto.setTime(str);
    }

    public static void setTimeBytesOf(DeliveryProto deliveryProto, ByteString bytes) {
        deliveryProto.setTimeBytes(bytes);
    }

    public static DeliveryProto parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static DeliveryProto parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static DeliveryProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeliveryProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeliveryProto parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DeliveryProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DeliveryProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeliveryProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
