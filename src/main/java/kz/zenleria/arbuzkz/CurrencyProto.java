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


public final class CurrencyProto extends GeneratedMessageLite<CurrencyProto, CurrencyProto.Builder> implements CurrencyProtoOrBuilder {
    public static final int DECIMALS_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int PREFIX_FIELD_NUMBER = 3;
    public static final int SIGN_FIELD_NUMBER = 1;
    private static final CurrencyProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int decimals_;
    private String name_ = "";
    private boolean prefix_;
    private String sign_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<CurrencyProto, Builder> implements CurrencyProtoOrBuilder {
        // The argument is ignored; this only delegates to the private constructor.
        public Builder(int i) {
            this();
        }

        public Builder clearDecimals() {
            copyOnWrite();
            ((CurrencyProto) this.instance).clearDecimals();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((CurrencyProto) this.instance).clearName();
            return this;
        }

        public Builder clearPrefix() {
            copyOnWrite();
            ((CurrencyProto) this.instance).clearPrefix();
            return this;
        }

        public Builder clearSign() {
            copyOnWrite();
            ((CurrencyProto) this.instance).clearSign();
            return this;
        }

        @Override
        public int getDecimals() {
            return ((CurrencyProto) this.instance).getDecimals();
        }

        @Override
        public String getName() {
            return ((CurrencyProto) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((CurrencyProto) this.instance).getNameBytes();
        }

        @Override
        public boolean getPrefix() {
            return ((CurrencyProto) this.instance).getPrefix();
        }

        @Override
        public String getSign() {
            return ((CurrencyProto) this.instance).getSign();
        }

        @Override
        public ByteString getSignBytes() {
            return ((CurrencyProto) this.instance).getSignBytes();
        }

        private Builder() {
            super(CurrencyProto.DEFAULT_INSTANCE);
        }

        public Builder setSign(String value) {
            copyOnWrite();
            ((CurrencyProto) this.instance).setSign(value);
            return this;
        }

        public Builder setSignBytes(ByteString value) {
            copyOnWrite();
            ((CurrencyProto) this.instance).setSignBytes(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((CurrencyProto) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((CurrencyProto) this.instance).setNameBytes(value);
            return this;
        }

        public Builder setPrefix(boolean value) {
            copyOnWrite();
            ((CurrencyProto) this.instance).setPrefix(value);
            return this;
        }

        public Builder setDecimals(int value) {
            copyOnWrite();
            ((CurrencyProto) this.instance).setDecimals(value);
            return this;
        }
    }

    private void setSign(String value) {
        value.getClass();
        this.sign_ = value;
    }

    private void clearSign() {
        this.sign_ = getDefaultInstance().getSign();
    }

    private void setSignBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sign_ = value.toStringUtf8();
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

    private void setPrefix(boolean value) {
        this.prefix_ = value;
    }

    private void clearPrefix() {
        this.prefix_ = false;
    }

    private void setDecimals(int value) {
        this.decimals_ = value;
    }

    private void clearDecimals() {
        this.decimals_ = 0;
    }

    public static CurrencyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CurrencyProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public String getSign() {
        return this.sign_;
    }

    @Override
    public ByteString getSignBytes() {
        return ByteString.copyFromUtf8(this.sign_);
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
    public boolean getPrefix() {
        return this.prefix_;
    }

    @Override
    public int getDecimals() {
        return this.decimals_;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new CurrencyProto();
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"sign_", "name_", "prefix_", "decimals_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0004", objects);
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CurrencyProto.class) {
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
        CurrencyProto defaultInstance = new CurrencyProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CurrencyProto.class, defaultInstance);
    }

    public static CurrencyProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CurrencyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrencyProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CurrencyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrencyProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CurrencyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrencyProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CurrencyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrencyProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CurrencyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrencyProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CurrencyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrencyProto parseFrom(InputStream input) throws IOException {
        return (CurrencyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrencyProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CurrencyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrencyProto parseDelimitedFrom(InputStream input) throws IOException {
        return (CurrencyProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrencyProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CurrencyProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrencyProto parseFrom(CodedInputStream input) throws IOException {
        return (CurrencyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrencyProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CurrencyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
