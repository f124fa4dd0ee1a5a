package kz.zenleria.arbuzkz;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.AbstractMessageLite;


public final class DiscountPreferences extends GeneratedMessageLite<DiscountPreferences, DiscountPreferences.Builder> implements DiscountPreferencesOrBuilder {
    public static final int ACTIVE_FIELD_NUMBER = 2;
    public static final int DISCOUNTTYPE_FIELD_NUMBER = 4;
    public static final int MINORDERAMOUNT_FIELD_NUMBER = 6;
    private static volatile Parser PARSER;
    public static final int PROMOCODE_FIELD_NUMBER = 1;
    public static final int REASON_FIELD_NUMBER = 7;
    public static final int SUBSCRIPTIONPLANID_FIELD_NUMBER = 8;
    public static final int SUBSCRIPTIONTYPEID_FIELD_NUMBER = 9;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int VALUE_FIELD_NUMBER = 5;
    private static final DiscountPreferences DEFAULT_INSTANCE = new DiscountPreferences();
    private boolean active_;
    private double minOrderAmount_;
    private String promocode_ = "";
    private int subscriptionPlanId_;
    private int subscriptionTypeId_;
    private String type_ = "";
    private String discountType_ = "";
    private double value_;
    private String reason_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(DiscountPreferences.class, DEFAULT_INSTANCE);
    }

    private DiscountPreferences() {
    }

    public static DiscountPreferences defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearActive() {
        this.active_ = false;
    }

    private void clearDiscountType() {
        this.discountType_ = getDefaultInstance().getDiscountType();
    }

    private void clearMinOrderAmount() {
        this.minOrderAmount_ = 0.0d;
    }

    private void clearPromocode() {
        this.promocode_ = getDefaultInstance().getPromocode();
    }

    private void clearReason() {
        this.reason_ = getDefaultInstance().getReason();
    }

    private void clearSubscriptionPlanId() {
        this.subscriptionPlanId_ = 0;
    }

    private void clearSubscriptionTypeId() {
        this.subscriptionTypeId_ = 0;
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    private void clearValue() {
        this.value_ = 0.0d;
    }

    public static void resetActive(DiscountPreferences discountPreferences) {
        discountPreferences.clearActive();
    }

    public static void resetDiscountType(DiscountPreferences discountPreferences) {
        discountPreferences.clearDiscountType();
    }

    public static void resetMinOrderAmount(DiscountPreferences discountPreferences) {
        discountPreferences.clearMinOrderAmount();
    }

    public static DiscountPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void resetPromocode(DiscountPreferences discountPreferences) {
        discountPreferences.clearPromocode();
    }

    public static void resetReason(DiscountPreferences discountPreferences) {
        discountPreferences.clearReason();
    }

    public static void resetSubscriptionPlanId(DiscountPreferences discountPreferences) {
        discountPreferences.clearSubscriptionPlanId();
    }

    public static void resetSubscriptionTypeId(DiscountPreferences discountPreferences) {
        discountPreferences.clearSubscriptionTypeId();
    }

    public static void resetType(DiscountPreferences discountPreferences) {
        discountPreferences.clearType();
    }

    public static void resetValue(DiscountPreferences discountPreferences) {
        discountPreferences.clearValue();
    }

    public static void assignActive(DiscountPreferences discountPreferences, boolean value) {
        discountPreferences.setActive(value);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void assignDiscountType(DiscountPreferences discountPreferences, String value) {
        discountPreferences.setDiscountType(value);
    }

    public static void assignDiscountTypeBytes(DiscountPreferences discountPreferences, ByteString value) {
        discountPreferences.setDiscountTypeBytes(value);
    }

    public static DiscountPreferences parseDelimitedFrom(InputStream input) throws IOException {
        return (DiscountPreferences) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DiscountPreferences parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (DiscountPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void assignMinOrderAmount(DiscountPreferences discountPreferences, double value) {
        discountPreferences.setMinOrderAmount(value);
    }

    public static void assignPromocode(DiscountPreferences discountPreferences, String value) {
        discountPreferences.setPromocode(value);
    }

    public static void assignPromocodeBytes(DiscountPreferences discountPreferences, ByteString value) {
        discountPreferences.setPromocodeBytes(value);
    }

    private void setActive(boolean value) {
        this.active_ = value;
    }

    private void setDiscountType(String value) {
        value.getClass();
        this.discountType_ = value;
    }

    private void setDiscountTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.discountType_ = value.toStringUtf8();
    }

    private void setMinOrderAmount(double value) {
        this.minOrderAmount_ = value;
    }

    private void setPromocode(String value) {
        value.getClass();
        this.promocode_ = value;
    }

    private void setPromocodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.promocode_ = value.toStringUtf8();
    }

    private void setReason(String value) {
        value.getClass();
        this.reason_ = value;
    }

    private void setReasonBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.reason_ = value.toStringUtf8();
    }

    private void setSubscriptionPlanId(int value) {
        this.subscriptionPlanId_ = value;
    }

    private void setSubscriptionTypeId(int value) {
        this.subscriptionTypeId_ = value;
    }

    private void setType(String value) {
        value.getClass();
        this.type_ = value;
    }

    private void setTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.type_ = value.toStringUtf8();
    }

    private void setValue(double value) {
        this.value_ = value;
    }

    public static void assignReason(DiscountPreferences discountPreferences, String value) {
        discountPreferences.setReason(value);
    }

    public static void assignReasonBytes(DiscountPreferences discountPreferences, ByteString value) {
        discountPreferences.setReasonBytes(value);
    }

    public static void assignSubscriptionPlanId(DiscountPreferences discountPreferences, int value) {
        discountPreferences.setSubscriptionPlanId(value);
    }

    public static void assignSubscriptionTypeId(DiscountPreferences discountPreferences, int value) {
        discountPreferences.setSubscriptionTypeId(value);
    }

    public static void assignType(DiscountPreferences discountPreferences, String value) {
        discountPreferences.setType(value);
    }

    public static void assignTypeBytes(DiscountPreferences discountPreferences, ByteString value) {
        discountPreferences.setTypeBytes(value);
    }

    public static void assignValue(DiscountPreferences discountPreferences, double value) {
        discountPreferences.setValue(value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches the protobuf-lite runtime requests by their ordinal
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = {"promocode_", "active_", "type_", "discountType_", "value_", "minOrderAmount_",
                        "reason_", "subscriptionPlanId_", "subscriptionTypeId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\t\0\0\u0001\t\t\0\0\0\u0001\u0208\u0002\u0007\u0003\u0208\u0004\u0208\u0005\0\u0006\0\u0007\u0208\b\u0004\t\u0004",
                        fields);
            }
            case 3:
                return new DiscountPreferences();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DiscountPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean getActive() {
        return this.active_;
    }

    @Override
    public String getDiscountType() {
        return this.discountType_;
    }

    @Override
    public ByteString getDiscountTypeBytes() {
        return ByteString.copyFromUtf8(this.discountType_);
    }

    @Override
    public double getMinOrderAmount() {
        return this.minOrderAmount_;
    }

    @Override
    public String getPromocode() {
        return this.promocode_;
    }

    @Override
    public ByteString getPromocodeBytes() {
        return ByteString.copyFromUtf8(this.promocode_);
    }

    @Override
    public String getReason() {
        return this.reason_;
    }

    @Override
    public ByteString getReasonBytes() {
        return ByteString.copyFromUtf8(this.reason_);
    }

    @Override
    public int getSubscriptionPlanId() {
        return this.subscriptionPlanId_;
    }

    @Override
    public int getSubscriptionTypeId() {
        return this.subscriptionTypeId_;
    }

    @Override
    public String getType() {
        return this.type_;
    }

    @Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    @Override
    public double getValue() {
        return this.value_;
    }

    public static Builder newBuilder(DiscountPreferences discountPreferences) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(discountPreferences);
    }

    public static DiscountPreferences parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensions) throws IOException {
        return (DiscountPreferences) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static DiscountPreferences parseFrom(ByteBuffer data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (DiscountPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static DiscountPreferences parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DiscountPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DiscountPreferences parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (DiscountPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static DiscountPreferences parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DiscountPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DiscountPreferences parseFrom(byte[] data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (DiscountPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static DiscountPreferences parseFrom(InputStream input) throws IOException {
        return (DiscountPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DiscountPreferences parseFrom(InputStream input, ExtensionRegistryLite extensions) throws IOException {
        return (DiscountPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static DiscountPreferences parseFrom(CodedInputStream input) throws IOException {
        return (DiscountPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DiscountPreferences parseFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
        return (DiscountPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DiscountPreferences, Builder> implements DiscountPreferencesOrBuilder {
        private Builder() {
            super(DiscountPreferences.defaultInstance());
        }

        public Builder(int ignored) {
            this();
        }

        @Override
        public String getPromocode() {
            return ((DiscountPreferences) this.instance).getPromocode();
        }

        @Override
        public ByteString getPromocodeBytes() {
            return ((DiscountPreferences) this.instance).getPromocodeBytes();
        }

        @Override
        public boolean getActive() {
            return ((DiscountPreferences) this.instance).getActive();
        }

        @Override
        public String getType() {
            return ((DiscountPreferences) this.instance).getType();
        }

        @Override
        public ByteString getTypeBytes() {
            return ((DiscountPreferences) this.instance).getTypeBytes();
        }

        @Override
        public String getDiscountType() {
            return ((DiscountPreferences) this.instance).getDiscountType();
        }

        @Override
        public ByteString getDiscountTypeBytes() {
            return ((DiscountPreferences) this.instance).getDiscountTypeBytes();
        }

        @Override
        public double getValue() {
            return ((DiscountPreferences) this.instance).getValue();
        }

        @Override
        public double getMinOrderAmount() {
            return ((DiscountPreferences) this.instance).getMinOrderAmount();
        }

        @Override
        public String getReason() {
            return ((DiscountPreferences) this.instance).getReason();
        }

        @Override
        public ByteString getReasonBytes() {
            return ((DiscountPreferences) this.instance).getReasonBytes();
        }

        @Override
        public int getSubscriptionPlanId() {
            return ((DiscountPreferences) this.instance).getSubscriptionPlanId();
        }

        @Override
        public int getSubscriptionTypeId() {
            return ((DiscountPreferences) this.instance).getSubscriptionTypeId();
        }

        public Builder setPromocode(String value) {
            copyOnWrite();
            DiscountPreferences.assignPromocode((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder setPromocodeBytes(ByteString value) {
            copyOnWrite();
            DiscountPreferences.assignPromocodeBytes((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder clearPromocode() {
            copyOnWrite();
            DiscountPreferences.resetPromocode((DiscountPreferences) this.instance);
            return this;
        }

        public Builder setActive(boolean value) {
            copyOnWrite();
            DiscountPreferences.assignActive((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder clearActive() {
            copyOnWrite();
            DiscountPreferences.resetActive((DiscountPreferences) this.instance);
            return this;
        }

        public Builder setType(String value) {
            copyOnWrite();
            DiscountPreferences.assignType((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder setTypeBytes(ByteString value) {
            copyOnWrite();
            DiscountPreferences.assignTypeBytes((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            DiscountPreferences.resetType((DiscountPreferences) this.instance);
            return this;
        }

        public Builder setDiscountType(String value) {
            copyOnWrite();
            DiscountPreferences.assignDiscountType((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder setDiscountTypeBytes(ByteString value) {
            copyOnWrite();
            DiscountPreferences.assignDiscountTypeBytes((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder clearDiscountType() {
            copyOnWrite();
            DiscountPreferences.resetDiscountType((DiscountPreferences) this.instance);
            return this;
        }

        public Builder setValue(double value) {
            copyOnWrite();
            DiscountPreferences.assignValue((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder clearValue() {
            copyOnWrite();
            DiscountPreferences.resetValue((DiscountPreferences) this.instance);
            return this;
        }

        public Builder setMinOrderAmount(double value) {
            copyOnWrite();
            DiscountPreferences.assignMinOrderAmount((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder clearMinOrderAmount() {
            copyOnWrite();
            DiscountPreferences.resetMinOrderAmount((DiscountPreferences) this.instance);
            return this;
        }

        public Builder setReason(String value) {
            copyOnWrite();
            DiscountPreferences.assignReason((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder setReasonBytes(ByteString value) {
            copyOnWrite();
            DiscountPreferences.assignReasonBytes((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder clearReason() {
            copyOnWrite();
            DiscountPreferences.resetReason((DiscountPreferences) this.instance);
            return this;
        }

        public Builder setSubscriptionPlanId(int value) {
            copyOnWrite();
            DiscountPreferences.assignSubscriptionPlanId((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder clearSubscriptionPlanId() {
            copyOnWrite();
            DiscountPreferences.resetSubscriptionPlanId((DiscountPreferences) this.instance);
            return this;
        }

        public Builder setSubscriptionTypeId(int value) {
            copyOnWrite();
            DiscountPreferences.assignSubscriptionTypeId((DiscountPreferences) this.instance, value);
            return this;
        }

        public Builder clearSubscriptionTypeId() {
            copyOnWrite();
            DiscountPreferences.resetSubscriptionTypeId((DiscountPreferences) this.instance);
            return this;
        }
    }
}
