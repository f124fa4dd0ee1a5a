package kz.zenleria.arbuzkz;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;


public final class ReferralProto extends GeneratedMessageLite implements ReferralProtoOrBuilder {
    public static final int BONUSAMOUNT_FIELD_NUMBER = 4;
    public static final int BUTTONTEXT_FIELD_NUMBER = 3;
    public static final int DISCOUNTAMOUNT_FIELD_NUMBER = 5;
    private static final ReferralProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int SUBTITLE_FIELD_NUMBER = 2;
    public static final int TITLE_FIELD_NUMBER = 1;
    private int bonusAmount_;
    private int discountAmount_;
    private String title_ = "";
    private String subtitle_ = "";
    private String buttonText_ = "";

    private ReferralProto() {
    }

    private void clearBonusAmount() {
        this.bonusAmount_ = 0;
    }

    private void clearButtonText() {
        this.buttonText_ = getDefaultInstance().getButtonText();
    }

    private void clearDiscountAmount() {
        this.discountAmount_ = 0;
    }

    private void clearSubtitle() {
        this.subtitle_ = getDefaultInstance().getSubtitle();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    public static ReferralProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ReferralProto parseDelimitedFrom(InputStream input) throws IOException {
        return (ReferralProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBonusAmount(int value) {
        this.bonusAmount_ = value;
    }

    private void setButtonText(String value) {
        value.getClass();
        this.buttonText_ = value;
    }

    private void setButtonTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.buttonText_ = value.toStringUtf8();
    }

    private void setDiscountAmount(int value) {
        this.discountAmount_ = value;
    }

    private void setSubtitle(String value) {
        value.getClass();
        this.subtitle_ = value;
    }

    private void setSubtitleBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.subtitle_ = value.toStringUtf8();
    }

    private void setTitle(String value) {
        value.getClass();
        this.title_ = value;
    }

    private void setTitleBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.title_ = value.toStringUtf8();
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
                Object[] objects = {"title_", "subtitle_", "buttonText_", "bonusAmount_", "discountAmount_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0004", objects);
            case 3:
                return new ReferralProto();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ReferralProto.class) {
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
    public int getBonusAmount() {
        return this.bonusAmount_;
    }

    @Override
    public String getButtonText() {
        return this.buttonText_;
    }

    @Override
    public ByteString getButtonTextBytes() {
        return ByteString.copyFromUtf8(this.buttonText_);
    }

    @Override
    public int getDiscountAmount() {
        return this.discountAmount_;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle_;
    }

    @Override
    public ByteString getSubtitleBytes() {
        return ByteString.copyFromUtf8(this.subtitle_);
    }

    @Override
    public String getTitle() {
        return this.title_;
    }

    @Override
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ReferralProtoOrBuilder {
        public Builder(int unused) {
            this();
        }

        private Builder() {
            super(ReferralProto.defaultInstance());
        }

        @Override
        public String getTitle() {
            return ((ReferralProto) this.instance).getTitle();
        }

        @Override
        public ByteString getTitleBytes() {
            return ((ReferralProto) this.instance).getTitleBytes();
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            ReferralProto.assignTitle((ReferralProto) this.instance, value);
            return this;
        }

        public Builder clearTitle() {
            copyOnWrite();
            ReferralProto.resetTitle((ReferralProto) this.instance);
            return this;
        }

        public Builder setTitleBytes(ByteString value) {
            copyOnWrite();
            ReferralProto.assignTitleBytes((ReferralProto) this.instance, value);
            return this;
        }

        @Override
        public String getSubtitle() {
            return ((ReferralProto) this.instance).getSubtitle();
        }

        @Override
        public ByteString getSubtitleBytes() {
            return ((ReferralProto) this.instance).getSubtitleBytes();
        }

        public Builder setSubtitle(String value) {
            copyOnWrite();
            ReferralProto.assignSubtitle((ReferralProto) this.instance, value);
            return this;
        }

        public Builder clearSubtitle() {
            copyOnWrite();
            ReferralProto.resetSubtitle((ReferralProto) this.instance);
            return this;
        }

        public Builder setSubtitleBytes(ByteString value) {
            copyOnWrite();
            ReferralProto.assignSubtitleBytes((ReferralProto) this.instance, value);
            return this;
        }

        @Override
        public String getButtonText() {
            return ((ReferralProto) this.instance).getButtonText();
        }

        @Override
        public ByteString getButtonTextBytes() {
            return ((ReferralProto) this.instance).getButtonTextBytes();
        }

        public Builder setButtonText(String value) {
            copyOnWrite();
            ReferralProto.assignButtonText((ReferralProto) this.instance, value);
            return this;
        }

        public Builder clearButtonText() {
            copyOnWrite();
            ReferralProto.resetButtonText((ReferralProto) this.instance);
            return this;
        }

        public Builder setButtonTextBytes(ByteString value) {
            copyOnWrite();
            ReferralProto.assignButtonTextBytes((ReferralProto) this.instance, value);
            return this;
        }

        @Override
        public int getBonusAmount() {
            return ((ReferralProto) this.instance).getBonusAmount();
        }

        public Builder setBonusAmount(int value) {
            copyOnWrite();
            ReferralProto.assignBonusAmount((ReferralProto) this.instance, value);
            return this;
        }

        public Builder clearBonusAmount() {
            copyOnWrite();
            ReferralProto.resetBonusAmount((ReferralProto) this.instance);
            return this;
        }

        @Override
        public int getDiscountAmount() {
            return ((ReferralProto) this.instance).getDiscountAmount();
        }

        public Builder setDiscountAmount(int value) {
            copyOnWrite();
            ReferralProto.assignDiscountAmount((ReferralProto) this.instance, value);
            return this;
        }

        public Builder clearDiscountAmount() {
            copyOnWrite();
            ReferralProto.resetDiscountAmount((ReferralProto) this.instance);
            return this;
        }
    }

    public static Builder newBuilder(ReferralProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ReferralProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ReferralProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReferralProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ReferralProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReferralProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReferralProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReferralProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ReferralProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReferralProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ReferralProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReferralProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReferralProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReferralProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReferralProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReferralProto parseFrom(InputStream input) throws IOException {
        return (ReferralProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReferralProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ReferralProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReferralProto parseFrom(CodedInputStream input) throws IOException {
        return (ReferralProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReferralProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ReferralProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        ReferralProto defaultInstance = new ReferralProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ReferralProto.class, defaultInstance);
    }

    public static ReferralProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignTitle(ReferralProto instance, String value) {
        instance.setTitle(value);
    }

    public static void resetTitle(ReferralProto instance) {
        instance.clearTitle();
    }

    public static void assignTitleBytes(ReferralProto instance, ByteString value) {
        instance.setTitleBytes(value);
    }

    public static void assignSubtitle(ReferralProto instance, String value) {
        instance.setSubtitle(value);
    }

    public static void resetSubtitle(ReferralProto instance) {
        instance.clearSubtitle();
    }

    public static void assignSubtitleBytes(ReferralProto instance, ByteString value) {
        instance.setSubtitleBytes(value);
    }

    public static void assignButtonText(ReferralProto instance, String value) {
        instance.setButtonText(value);
    }

    public static void resetButtonText(ReferralProto instance) {
        instance.clearButtonText();
    }

    public static void assignButtonTextBytes(ReferralProto instance, ByteString value) {
        instance.setButtonTextBytes(value);
    }

    public static void assignBonusAmount(ReferralProto instance, int value) {
        instance.setBonusAmount(value);
    }

    public static void resetBonusAmount(ReferralProto instance) {
        instance.clearBonusAmount();
    }

    public static void assignDiscountAmount(ReferralProto instance, int value) {
        instance.setDiscountAmount(value);
    }

    public static void resetDiscountAmount(ReferralProto instance) {
        instance.clearDiscountAmount();
    }
}
