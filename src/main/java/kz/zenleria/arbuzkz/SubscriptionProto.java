package kz.zenleria.arbuzkz;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;


public final class SubscriptionProto extends GeneratedMessageLite<SubscriptionProto, SubscriptionProto.Builder> implements SubscriptionProtoOrBuilder {
    public static final int ENDDATE_FIELD_NUMBER = 7;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int ISRECURRENTAVAILABLE_FIELD_NUMBER = 5;
    public static final int ISRECURRENT_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int PAYMENTCARDINFO_FIELD_NUMBER = 10;
    public static final int PAYMENTID_FIELD_NUMBER = 2;
    public static final int PLAN_FIELD_NUMBER = 8;
    public static final int STARTDATE_FIELD_NUMBER = 6;
    public static final int STATUS_FIELD_NUMBER = 9;
    public static final int TYPE_FIELD_NUMBER = 3;
    private static final SubscriptionProto DEFAULT_INSTANCE;
    private long endDate_;
    private boolean isRecurrentAvailable_;
    private boolean isRecurrent_;
    private PaymentCardInfoProto paymentCardInfo_;
    private PlanProto plan_;
    private long startDate_;
    private StatusProto status_;
    private int type_;
    private String id_ = "";
    private String paymentId_ = "";

    public enum Type implements EnumLite {
        regular(0),
        friends(1),
        UNRECOGNIZED(-1);
        
        public static final int friends_VALUE = 1;
        public static final int regular_VALUE = 0;
        private static final EnumLiteMap internalValueMap = new EnumLiteMap() {
            @Override
            public Type findValueByNumber(int number) {
                return Type.forNumber(number);
            }
        };
        private final int value;

        public static final class TypeVerifier implements EnumVerifier {
            static final EnumVerifier INSTANCE = new TypeVerifier();

            private TypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        private Type(int value) {
            this.value = value;
        }

        @Deprecated
        public static Type valueOf(int number) {
            return forNumber(number);
        }

        public static EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        public static Type forNumber(int number) {
            if (number == 0) {
                return regular;
            }
            if (number != 1) {
                return null;
            }
            return friends;
        }

        public static EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    private SubscriptionProto() {
    }

    static {
        SubscriptionProto defaultInstance = new SubscriptionProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SubscriptionProto.class, defaultInstance);
    }

    public static SubscriptionProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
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

    @Override
    public String getPaymentId() {
        return this.paymentId_;
    }

    @Override
    public ByteString getPaymentIdBytes() {
        return ByteString.copyFromUtf8(this.paymentId_);
    }

    private void setPaymentId(String value) {
        value.getClass();
        this.paymentId_ = value;
    }

    private void clearPaymentId() {
        this.paymentId_ = getDefaultInstance().getPaymentId();
    }

    private void setPaymentIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.paymentId_ = value.toStringUtf8();
    }

    @Override
    public int getTypeValue() {
        return this.type_;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    @Override
    public Type getType() {
        Type result = Type.forNumber(this.type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    private void setType(Type value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    @Override
    public boolean getIsRecurrent() {
        return this.isRecurrent_;
    }

    private void setIsRecurrent(boolean value) {
        this.isRecurrent_ = value;
    }

    private void clearIsRecurrent() {
        this.isRecurrent_ = false;
    }

    @Override
    public boolean getIsRecurrentAvailable() {
        return this.isRecurrentAvailable_;
    }

    private void setIsRecurrentAvailable(boolean value) {
        this.isRecurrentAvailable_ = value;
    }

    private void clearIsRecurrentAvailable() {
        this.isRecurrentAvailable_ = false;
    }

    @Override
    public long getStartDate() {
        return this.startDate_;
    }

    private void setStartDate(long value) {
        this.startDate_ = value;
    }

    private void clearStartDate() {
        this.startDate_ = 0;
    }

    @Override
    public long getEndDate() {
        return this.endDate_;
    }

    private void setEndDate(long value) {
        this.endDate_ = value;
    }

    private void clearEndDate() {
        this.endDate_ = 0;
    }

    @Override
    public boolean hasPlan() {
        return this.plan_ != null;
    }

    @Override
    public PlanProto getPlan() {
        PlanProto planProto = this.plan_;
        return planProto == null ? PlanProto.getDefaultInstance() : planProto;
    }

    private void setPlan(PlanProto value) {
        value.getClass();
        this.plan_ = value;
    }

    private void mergePlan(PlanProto value) {
        value.getClass();
        PlanProto planProto = this.plan_;
        if (planProto == null || planProto == PlanProto.getDefaultInstance()) {
            this.plan_ = value;
        } else {
            this.plan_ = (PlanProto) ((PlanProto.Builder) PlanProto.newBuilder(this.plan_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearPlan() {
        this.plan_ = null;
    }

    @Override
    public boolean hasStatus() {
        return this.status_ != null;
    }

    @Override
    public StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        return statusProto == null ? StatusProto.getDefaultInstance() : statusProto;
    }

    private void setStatus(StatusProto value) {
        value.getClass();
        this.status_ = value;
    }

    private void mergeStatus(StatusProto value) {
        value.getClass();
        StatusProto statusProto = this.status_;
        if (statusProto == null || statusProto == StatusProto.getDefaultInstance()) {
            this.status_ = value;
        } else {
            this.status_ = (StatusProto) ((StatusProto.Builder) StatusProto.newBuilder(this.status_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearStatus() {
        this.status_ = null;
    }

    @Override
    public boolean hasPaymentCardInfo() {
        return this.paymentCardInfo_ != null;
    }

    @Override
    public PaymentCardInfoProto getPaymentCardInfo() {
        PaymentCardInfoProto paymentCardInfoProto = this.paymentCardInfo_;
        return paymentCardInfoProto == null ? PaymentCardInfoProto.getDefaultInstance() : paymentCardInfoProto;
    }

    private void setPaymentCardInfo(PaymentCardInfoProto value) {
        value.getClass();
        this.paymentCardInfo_ = value;
    }

    private void mergePaymentCardInfo(PaymentCardInfoProto value) {
        value.getClass();
        PaymentCardInfoProto paymentCardInfoProto = this.paymentCardInfo_;
        if (paymentCardInfoProto == null || paymentCardInfoProto == PaymentCardInfoProto.getDefaultInstance()) {
            this.paymentCardInfo_ = value;
        } else {
            this.paymentCardInfo_ = (PaymentCardInfoProto) ((PaymentCardInfoProto.Builder) PaymentCardInfoProto.newBuilder(this.paymentCardInfo_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearPaymentCardInfo() {
        this.paymentCardInfo_ = null;
    }

    // Static bridges through which the Builder reaches the private mutators.
    public static void accessSetStartDate(SubscriptionProto proto, long value) {
        proto.setStartDate(value);
    }

    public static void accessSetStatus(SubscriptionProto proto, StatusProto value) {
        proto.setStatus(value);
    }

    public static void accessSetType(SubscriptionProto proto, Type value) {
        proto.setType(value);
    }

    public static void accessSetTypeValue(int value, SubscriptionProto proto) {
        proto.setTypeValue(value);
    }

    public static void accessClearEndDate(SubscriptionProto proto) {
        proto.clearEndDate();
    }

    public static void accessClearId(SubscriptionProto proto) {
        proto.clearId();
    }

    public static void accessClearIsRecurrent(SubscriptionProto proto) {
        proto.clearIsRecurrent();
    }

    public static void accessClearIsRecurrentAvailable(SubscriptionProto proto) {
        proto.clearIsRecurrentAvailable();
    }

    public static void accessClearPaymentCardInfo(SubscriptionProto proto) {
        proto.clearPaymentCardInfo();
    }

    public static void accessClearPaymentId(SubscriptionProto proto) {
        proto.clearPaymentId();
    }

    public static void accessClearPlan(SubscriptionProto proto) {
        proto.clearPlan();
    }

    public static void accessClearStartDate(SubscriptionProto proto) {
        proto.clearStartDate();
    }

    public static void accessClearStatus(SubscriptionProto proto) {
        proto.clearStatus();
    }

    public static void accessClearType(SubscriptionProto proto) {
        proto.clearType();
    }

    public static void accessMergePaymentCardInfo(SubscriptionProto proto, PaymentCardInfoProto value) {
        proto.mergePaymentCardInfo(value);
    }

    public static void accessMergePlan(SubscriptionProto proto, PlanProto value) {
        proto.mergePlan(value);
    }

    public static void accessMergeStatus(SubscriptionProto proto, StatusProto value) {
        proto.mergeStatus(value);
    }

    public static void accessSetEndDate(SubscriptionProto proto, long value) {
        proto.setEndDate(value);
    }

    public static void accessSetId(SubscriptionProto proto, String value) {
        proto.setId(value);
    }

    public static void accessSetIdBytes(SubscriptionProto proto, ByteString value) {
        proto.setIdBytes(value);
    }

    public static void accessSetIsRecurrent(SubscriptionProto proto, boolean value) {
        proto.setIsRecurrent(value);
    }

    public static void accessSetIsRecurrentAvailable(SubscriptionProto proto, boolean value) {
        proto.setIsRecurrentAvailable(value);
    }

    public static void accessSetPaymentCardInfo(SubscriptionProto proto, PaymentCardInfoProto value) {
        proto.setPaymentCardInfo(value);
    }

    public static void accessSetPaymentId(SubscriptionProto proto, String value) {
        proto.setPaymentId(value);
    }

    public static void accessSetPaymentIdBytes(SubscriptionProto proto, ByteString value) {
        proto.setPaymentIdBytes(value);
    }

    public static void accessSetPlan(SubscriptionProto proto, PlanProto value) {
        proto.setPlan(value);
    }

    public static SubscriptionProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscriptionProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SubscriptionProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscriptionProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SubscriptionProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscriptionProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SubscriptionProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscriptionProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SubscriptionProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscriptionProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SubscriptionProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscriptionProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SubscriptionProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SubscriptionProto, Builder> implements SubscriptionProtoOrBuilder {
        // Used by dynamicMethod to create a fresh builder.
        public Builder(int ignored) {
            this();
        }

        private Builder() {
            super(SubscriptionProto.defaultInstance());
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public String getId() {
            return ((SubscriptionProto) this.instance).getId();
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public ByteString getIdBytes() {
            return ((SubscriptionProto) this.instance).getIdBytes();
        }

        public Builder setId(String value) {
            copyOnWrite();
            SubscriptionProto.accessSetId((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            SubscriptionProto.accessClearId((SubscriptionProto) this.instance);
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            SubscriptionProto.accessSetIdBytes((SubscriptionProto) this.instance, value);
            return this;
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public String getPaymentId() {
            return ((SubscriptionProto) this.instance).getPaymentId();
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public ByteString getPaymentIdBytes() {
            return ((SubscriptionProto) this.instance).getPaymentIdBytes();
        }

        public Builder setPaymentId(String value) {
            copyOnWrite();
            SubscriptionProto.accessSetPaymentId((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder clearPaymentId() {
            copyOnWrite();
            SubscriptionProto.accessClearPaymentId((SubscriptionProto) this.instance);
            return this;
        }

        public Builder setPaymentIdBytes(ByteString value) {
            copyOnWrite();
            SubscriptionProto.accessSetPaymentIdBytes((SubscriptionProto) this.instance, value);
            return this;
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public int getTypeValue() {
            return ((SubscriptionProto) this.instance).getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            SubscriptionProto.accessSetTypeValue(value, (SubscriptionProto) this.instance);
            return this;
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public Type getType() {
            return ((SubscriptionProto) this.instance).getType();
        }

        public Builder setType(Type value) {
            copyOnWrite();
            SubscriptionProto.accessSetType((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            SubscriptionProto.accessClearType((SubscriptionProto) this.instance);
            return this;
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public boolean getIsRecurrent() {
            return ((SubscriptionProto) this.instance).getIsRecurrent();
        }

        public Builder setIsRecurrent(boolean value) {
            copyOnWrite();
            SubscriptionProto.accessSetIsRecurrent((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder clearIsRecurrent() {
            copyOnWrite();
            SubscriptionProto.accessClearIsRecurrent((SubscriptionProto) this.instance);
            return this;
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public boolean getIsRecurrentAvailable() {
            return ((SubscriptionProto) this.instance).getIsRecurrentAvailable();
        }

        public Builder setIsRecurrentAvailable(boolean value) {
            copyOnWrite();
            SubscriptionProto.accessSetIsRecurrentAvailable((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder clearIsRecurrentAvailable() {
            copyOnWrite();
            SubscriptionProto.accessClearIsRecurrentAvailable((SubscriptionProto) this.instance);
            return this;
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public long getStartDate() {
            return ((SubscriptionProto) this.instance).getStartDate();
        }

        public Builder setStartDate(long value) {
            copyOnWrite();
            SubscriptionProto.accessSetStartDate((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder clearStartDate() {
            copyOnWrite();
            SubscriptionProto.accessClearStartDate((SubscriptionProto) this.instance);
            return this;
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public long getEndDate() {
            return ((SubscriptionProto) this.instance).getEndDate();
        }

        public Builder setEndDate(long value) {
            copyOnWrite();
            SubscriptionProto.accessSetEndDate((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder clearEndDate() {
            copyOnWrite();
            SubscriptionProto.accessClearEndDate((SubscriptionProto) this.instance);
            return this;
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public boolean hasPlan() {
            return ((SubscriptionProto) this.instance).hasPlan();
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public PlanProto getPlan() {
            return ((SubscriptionProto) this.instance).getPlan();
        }

        public Builder setPlan(PlanProto value) {
            copyOnWrite();
            SubscriptionProto.accessSetPlan((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder setPlan(PlanProto.Builder builderForValue) {
            copyOnWrite();
            SubscriptionProto.accessSetPlan((SubscriptionProto) this.instance, (PlanProto) builderForValue.build());
            return this;
        }

        public Builder mergePlan(PlanProto value) {
            copyOnWrite();
            SubscriptionProto.accessMergePlan((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder clearPlan() {
            copyOnWrite();
            SubscriptionProto.accessClearPlan((SubscriptionProto) this.instance);
            return this;
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public boolean hasStatus() {
            return ((SubscriptionProto) this.instance).hasStatus();
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public StatusProto getStatus() {
            return ((SubscriptionProto) this.instance).getStatus();
        }

        public Builder setStatus(StatusProto value) {
            copyOnWrite();
            SubscriptionProto.accessSetStatus((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder setStatus(StatusProto.Builder builderForValue) {
            copyOnWrite();
            SubscriptionProto.accessSetStatus((SubscriptionProto) this.instance, (StatusProto) builderForValue.build());
            return this;
        }

        public Builder mergeStatus(StatusProto value) {
            copyOnWrite();
            SubscriptionProto.accessMergeStatus((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            SubscriptionProto.accessClearStatus((SubscriptionProto) this.instance);
            return this;
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public boolean hasPaymentCardInfo() {
            return ((SubscriptionProto) this.instance).hasPaymentCardInfo();
        }

        @Override // kz.zenleria.arbuzkz.SubscriptionProtoOrBuilder
        public PaymentCardInfoProto getPaymentCardInfo() {
            return ((SubscriptionProto) this.instance).getPaymentCardInfo();
        }

        public Builder setPaymentCardInfo(PaymentCardInfoProto value) {
            copyOnWrite();
            SubscriptionProto.accessSetPaymentCardInfo((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder setPaymentCardInfo(PaymentCardInfoProto.Builder builderForValue) {
            copyOnWrite();
            SubscriptionProto.accessSetPaymentCardInfo((SubscriptionProto) this.instance, (PaymentCardInfoProto) builderForValue.build());
            return this;
        }

        public Builder mergePaymentCardInfo(PaymentCardInfoProto value) {
            copyOnWrite();
            SubscriptionProto.accessMergePaymentCardInfo((SubscriptionProto) this.instance, value);
            return this;
        }

        public Builder clearPaymentCardInfo() {
            copyOnWrite();
            SubscriptionProto.accessClearPaymentCardInfo((SubscriptionProto) this.instance);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0208\u0002\u0208\u0003\f\u0004\u0007\u0005\u0007\u0006\u0002\u0007\u0002\b\t\t\t\n\t", new Object[]{"id_", "paymentId_", "type_", "isRecurrent_", "isRecurrentAvailable_", "startDate_", "endDate_", "plan_", "status_", "paymentCardInfo_"});
            case 3:
                return new SubscriptionProto();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SubscriptionProto.class) {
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

    public static SubscriptionProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class StatusProto extends GeneratedMessageLite<StatusProto, StatusProto.Builder> implements StatusProtoOrBuilder {
        public static final int DESCRIPTION_FIELD_NUMBER = 3;
        public static final int LABEL_FIELD_NUMBER = 2;
        private static volatile Parser PARSER = null;
        public static final int VALUE_FIELD_NUMBER = 1;
        private static final StatusProto DEFAULT_INSTANCE;
        private String value_ = "";
        private String label_ = "";
        private String description_ = "";

        private StatusProto() {
        }

        static {
            StatusProto defaultInstance = new StatusProto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(StatusProto.class, defaultInstance);
        }

        public static StatusProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getValue() {
            return this.value_;
        }

        @Override
        public ByteString getValueBytes() {
            return ByteString.copyFromUtf8(this.value_);
        }

        private void setValue(String value) {
            value.getClass();
            this.value_ = value;
        }

        private void clearValue() {
            this.value_ = getDefaultInstance().getValue();
        }

        private void setValueBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.value_ = value.toStringUtf8();
        }

        @Override
        public String getLabel() {
            return this.label_;
        }

        @Override
        public ByteString getLabelBytes() {
            return ByteString.copyFromUtf8(this.label_);
        }

        private void setLabel(String value) {
            value.getClass();
            this.label_ = value;
        }

        private void clearLabel() {
            this.label_ = getDefaultInstance().getLabel();
        }

        private void setLabelBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.label_ = value.toStringUtf8();
        }

        @Override
        public String getDescription() {
            return this.description_;
        }

        @Override
        public ByteString getDescriptionBytes() {
            return ByteString.copyFromUtf8(this.description_);
        }

        private void setDescription(String value) {
            value.getClass();
            this.description_ = value;
        }

        private void clearDescription() {
            this.description_ = getDefaultInstance().getDescription();
        }

        private void setDescriptionBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.description_ = value.toStringUtf8();
        }

        // Static bridges through which the Builder reaches the private mutators.
        public static void accessClearDescription(StatusProto proto) {
            proto.clearDescription();
        }

        public static void accessClearLabel(StatusProto proto) {
            proto.clearLabel();
        }

        public static void accessClearValue(StatusProto proto) {
            proto.clearValue();
        }

        public static void accessSetDescription(StatusProto proto, String value) {
            proto.setDescription(value);
        }

        public static void accessSetDescriptionBytes(StatusProto proto, ByteString value) {
            proto.setDescriptionBytes(value);
        }

        public static void accessSetLabel(StatusProto proto, String value) {
            proto.setLabel(value);
        }

        public static void accessSetLabelBytes(StatusProto proto, ByteString value) {
            proto.setLabelBytes(value);
        }

        public static void accessSetValue(StatusProto proto, String value) {
            proto.setValue(value);
        }

        public static void accessSetValueBytes(StatusProto proto, ByteString value) {
            proto.setValueBytes(value);
        }

        public static StatusProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StatusProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StatusProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StatusProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StatusProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StatusProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StatusProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StatusProto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StatusProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StatusProto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StatusProto, Builder> implements StatusProtoOrBuilder {
            // Used by dynamicMethod to create a fresh builder.
            public Builder(int ignored) {
                this();
            }

            private Builder() {
                super(StatusProto.defaultInstance());
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.StatusProtoOrBuilder
            public String getValue() {
                return ((StatusProto) this.instance).getValue();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.StatusProtoOrBuilder
            public ByteString getValueBytes() {
                return ((StatusProto) this.instance).getValueBytes();
            }

            public Builder setValue(String value) {
                copyOnWrite();
                StatusProto.accessSetValue((StatusProto) this.instance, value);
                return this;
            }

            public Builder clearValue() {
                copyOnWrite();
                StatusProto.accessClearValue((StatusProto) this.instance);
                return this;
            }

            public Builder setValueBytes(ByteString value) {
                copyOnWrite();
                StatusProto.accessSetValueBytes((StatusProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.StatusProtoOrBuilder
            public String getLabel() {
                return ((StatusProto) this.instance).getLabel();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.StatusProtoOrBuilder
            public ByteString getLabelBytes() {
                return ((StatusProto) this.instance).getLabelBytes();
            }

            public Builder setLabel(String value) {
                copyOnWrite();
                StatusProto.accessSetLabel((StatusProto) this.instance, value);
                return this;
            }

            public Builder clearLabel() {
                copyOnWrite();
                StatusProto.accessClearLabel((StatusProto) this.instance);
                return this;
            }

            public Builder setLabelBytes(ByteString value) {
                copyOnWrite();
                StatusProto.accessSetLabelBytes((StatusProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.StatusProtoOrBuilder
            public String getDescription() {
                return ((StatusProto) this.instance).getDescription();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.StatusProtoOrBuilder
            public ByteString getDescriptionBytes() {
                return ((StatusProto) this.instance).getDescriptionBytes();
            }

            public Builder setDescription(String value) {
                copyOnWrite();
                StatusProto.accessSetDescription((StatusProto) this.instance, value);
                return this;
            }

            public Builder clearDescription() {
                copyOnWrite();
                StatusProto.accessClearDescription((StatusProto) this.instance);
                return this;
            }

            public Builder setDescriptionBytes(ByteString value) {
                copyOnWrite();
                StatusProto.accessSetDescriptionBytes((StatusProto) this.instance, value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"value_", "label_", "description_"});
                case 3:
                    return new StatusProto();
                case 4:
                    return new Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (StatusProto.class) {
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

        public static StatusProto defaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class PaymentCardInfoProto extends GeneratedMessageLite<PaymentCardInfoProto, PaymentCardInfoProto.Builder> implements PaymentCardInfoProtoOrBuilder {
        public static final int CARDTYPE_FIELD_NUMBER = 5;
        public static final int CREATEAT_FIELD_NUMBER = 2;
        public static final int EXPIREDAT_FIELD_NUMBER = 6;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LABEL_FIELD_NUMBER = 7;
        public static final int PAN_FIELD_NUMBER = 3;
        private static volatile Parser PARSER = null;
        public static final int PAYMENTSTATELABEL_FIELD_NUMBER = 8;
        public static final int PROVIDER_FIELD_NUMBER = 4;
        private static final PaymentCardInfoProto DEFAULT_INSTANCE;
        private String id_ = "";
        private String createAt_ = "";
        private String pan_ = "";
        private String provider_ = "";
        private String cardType_ = "";
        private String expiredAt_ = "";
        private String label_ = "";
        private String paymentStateLabel_ = "";

        private PaymentCardInfoProto() {
        }

        static {
            PaymentCardInfoProto defaultInstance = new PaymentCardInfoProto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PaymentCardInfoProto.class, defaultInstance);
        }

        public static PaymentCardInfoProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getId() {
            return this.id_;
        }

        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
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

        @Override
        public String getCreateAt() {
            return this.createAt_;
        }

        @Override
        public ByteString getCreateAtBytes() {
            return ByteString.copyFromUtf8(this.createAt_);
        }

        private void setCreateAt(String value) {
            value.getClass();
            this.createAt_ = value;
        }

        private void clearCreateAt() {
            this.createAt_ = getDefaultInstance().getCreateAt();
        }

        private void setCreateAtBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.createAt_ = value.toStringUtf8();
        }

        @Override
        public String getPan() {
            return this.pan_;
        }

        @Override
        public ByteString getPanBytes() {
            return ByteString.copyFromUtf8(this.pan_);
        }

        private void setPan(String value) {
            value.getClass();
            this.pan_ = value;
        }

        private void clearPan() {
            this.pan_ = getDefaultInstance().getPan();
        }

        private void setPanBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.pan_ = value.toStringUtf8();
        }

        @Override
        public String getProvider() {
            return this.provider_;
        }

        @Override
        public ByteString getProviderBytes() {
            return ByteString.copyFromUtf8(this.provider_);
        }

        private void setProvider(String value) {
            value.getClass();
            this.provider_ = value;
        }

        private void clearProvider() {
            this.provider_ = getDefaultInstance().getProvider();
        }

        private void setProviderBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.provider_ = value.toStringUtf8();
        }

        @Override
        public String getCardType() {
            return this.cardType_;
        }

        @Override
        public ByteString getCardTypeBytes() {
            return ByteString.copyFromUtf8(this.cardType_);
        }

        private void setCardType(String value) {
            value.getClass();
            this.cardType_ = value;
        }

        private void clearCardType() {
            this.cardType_ = getDefaultInstance().getCardType();
        }

        private void setCardTypeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.cardType_ = value.toStringUtf8();
        }

        @Override
        public String getExpiredAt() {
            return this.expiredAt_;
        }

        @Override
        public ByteString getExpiredAtBytes() {
            return ByteString.copyFromUtf8(this.expiredAt_);
        }

        private void setExpiredAt(String value) {
            value.getClass();
            this.expiredAt_ = value;
        }

        private void clearExpiredAt() {
            this.expiredAt_ = getDefaultInstance().getExpiredAt();
        }

        private void setExpiredAtBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.expiredAt_ = value.toStringUtf8();
        }

        @Override
        public String getLabel() {
            return this.label_;
        }

        @Override
        public ByteString getLabelBytes() {
            return ByteString.copyFromUtf8(this.label_);
        }

        private void setLabel(String value) {
            value.getClass();
            this.label_ = value;
        }

        private void clearLabel() {
            this.label_ = getDefaultInstance().getLabel();
        }

        private void setLabelBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.label_ = value.toStringUtf8();
        }

        @Override
        public String getPaymentStateLabel() {
            return this.paymentStateLabel_;
        }

        @Override
        public ByteString getPaymentStateLabelBytes() {
            return ByteString.copyFromUtf8(this.paymentStateLabel_);
        }

        private void setPaymentStateLabel(String value) {
            value.getClass();
            this.paymentStateLabel_ = value;
        }

        private void clearPaymentStateLabel() {
            this.paymentStateLabel_ = getDefaultInstance().getPaymentStateLabel();
        }

        private void setPaymentStateLabelBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.paymentStateLabel_ = value.toStringUtf8();
        }

        // Static bridges through which the Builder reaches the private mutators.
        public static void accessSetProvider(PaymentCardInfoProto proto, String value) {
            proto.setProvider(value);
        }

        public static void accessSetProviderBytes(PaymentCardInfoProto proto, ByteString value) {
            proto.setProviderBytes(value);
        }

        public static void accessClearCardType(PaymentCardInfoProto proto) {
            proto.clearCardType();
        }

        public static void accessClearCreateAt(PaymentCardInfoProto proto) {
            proto.clearCreateAt();
        }

        public static void accessClearExpiredAt(PaymentCardInfoProto proto) {
            proto.clearExpiredAt();
        }

        public static void accessClearId(PaymentCardInfoProto proto) {
            proto.clearId();
        }

        public static void accessClearLabel(PaymentCardInfoProto proto) {
            proto.clearLabel();
        }

        public static void accessClearPan(PaymentCardInfoProto proto) {
            proto.clearPan();
        }

        public static void accessClearPaymentStateLabel(PaymentCardInfoProto proto) {
            proto.clearPaymentStateLabel();
        }

        public static void accessClearProvider(PaymentCardInfoProto proto) {
            proto.clearProvider();
        }

        public static void accessSetCardType(PaymentCardInfoProto proto, String value) {
            proto.setCardType(value);
        }

        public static void accessSetCardTypeBytes(PaymentCardInfoProto proto, ByteString value) {
            proto.setCardTypeBytes(value);
        }

        public static void accessSetCreateAt(PaymentCardInfoProto proto, String value) {
            proto.setCreateAt(value);
        }

        public static void accessSetCreateAtBytes(PaymentCardInfoProto proto, ByteString value) {
            proto.setCreateAtBytes(value);
        }

        public static void accessSetExpiredAt(PaymentCardInfoProto proto, String value) {
            proto.setExpiredAt(value);
        }

        public static void accessSetExpiredAtBytes(PaymentCardInfoProto proto, ByteString value) {
            proto.setExpiredAtBytes(value);
        }

        public static void accessSetId(PaymentCardInfoProto proto, String value) {
            proto.setId(value);
        }

        public static void accessSetIdBytes(PaymentCardInfoProto proto, ByteString value) {
            proto.setIdBytes(value);
        }

        public static void accessSetLabel(PaymentCardInfoProto proto, String value) {
            proto.setLabel(value);
        }

        public static void accessSetLabelBytes(PaymentCardInfoProto proto, ByteString value) {
            proto.setLabelBytes(value);
        }

        public static void accessSetPan(PaymentCardInfoProto proto, String value) {
            proto.setPan(value);
        }

        public static void accessSetPanBytes(PaymentCardInfoProto proto, ByteString value) {
            proto.setPanBytes(value);
        }

        public static void accessSetPaymentStateLabel(PaymentCardInfoProto proto, String value) {
            proto.setPaymentStateLabel(value);
        }

        public static void accessSetPaymentStateLabelBytes(PaymentCardInfoProto proto, ByteString value) {
            proto.setPaymentStateLabelBytes(value);
        }

        public static PaymentCardInfoProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PaymentCardInfoProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PaymentCardInfoProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PaymentCardInfoProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PaymentCardInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PaymentCardInfoProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PaymentCardInfoProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PaymentCardInfoProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PaymentCardInfoProto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PaymentCardInfoProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PaymentCardInfoProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PaymentCardInfoProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PaymentCardInfoProto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PaymentCardInfoProto, Builder> implements PaymentCardInfoProtoOrBuilder {
            // Used by dynamicMethod to create a fresh builder.
            public Builder(int ignored) {
                this();
            }

            private Builder() {
                super(PaymentCardInfoProto.defaultInstance());
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public String getId() {
                return ((PaymentCardInfoProto) this.instance).getId();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public ByteString getIdBytes() {
                return ((PaymentCardInfoProto) this.instance).getIdBytes();
            }

            public Builder setId(String value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetId((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                PaymentCardInfoProto.accessClearId((PaymentCardInfoProto) this.instance);
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetIdBytes((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public String getCreateAt() {
                return ((PaymentCardInfoProto) this.instance).getCreateAt();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public ByteString getCreateAtBytes() {
                return ((PaymentCardInfoProto) this.instance).getCreateAtBytes();
            }

            public Builder setCreateAt(String value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetCreateAt((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            public Builder clearCreateAt() {
                copyOnWrite();
                PaymentCardInfoProto.accessClearCreateAt((PaymentCardInfoProto) this.instance);
                return this;
            }

            public Builder setCreateAtBytes(ByteString value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetCreateAtBytes((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public String getPan() {
                return ((PaymentCardInfoProto) this.instance).getPan();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public ByteString getPanBytes() {
                return ((PaymentCardInfoProto) this.instance).getPanBytes();
            }

            public Builder setPan(String value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetPan((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            public Builder clearPan() {
                copyOnWrite();
                PaymentCardInfoProto.accessClearPan((PaymentCardInfoProto) this.instance);
                return this;
            }

            public Builder setPanBytes(ByteString value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetPanBytes((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public String getProvider() {
                return ((PaymentCardInfoProto) this.instance).getProvider();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public ByteString getProviderBytes() {
                return ((PaymentCardInfoProto) this.instance).getProviderBytes();
            }

            public Builder setProvider(String value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetProvider((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            public Builder clearProvider() {
                copyOnWrite();
                PaymentCardInfoProto.accessClearProvider((PaymentCardInfoProto) this.instance);
                return this;
            }

            public Builder setProviderBytes(ByteString value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetProviderBytes((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public String getCardType() {
                return ((PaymentCardInfoProto) this.instance).getCardType();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public ByteString getCardTypeBytes() {
                return ((PaymentCardInfoProto) this.instance).getCardTypeBytes();
            }

            public Builder setCardType(String value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetCardType((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            public Builder clearCardType() {
                copyOnWrite();
                PaymentCardInfoProto.accessClearCardType((PaymentCardInfoProto) this.instance);
                return this;
            }

            public Builder setCardTypeBytes(ByteString value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetCardTypeBytes((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public String getExpiredAt() {
                return ((PaymentCardInfoProto) this.instance).getExpiredAt();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public ByteString getExpiredAtBytes() {
                return ((PaymentCardInfoProto) this.instance).getExpiredAtBytes();
            }

            public Builder setExpiredAt(String value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetExpiredAt((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            public Builder clearExpiredAt() {
                copyOnWrite();
                PaymentCardInfoProto.accessClearExpiredAt((PaymentCardInfoProto) this.instance);
                return this;
            }

            public Builder setExpiredAtBytes(ByteString value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetExpiredAtBytes((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public String getLabel() {
                return ((PaymentCardInfoProto) this.instance).getLabel();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public ByteString getLabelBytes() {
                return ((PaymentCardInfoProto) this.instance).getLabelBytes();
            }

            public Builder setLabel(String value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetLabel((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            public Builder clearLabel() {
                copyOnWrite();
                PaymentCardInfoProto.accessClearLabel((PaymentCardInfoProto) this.instance);
                return this;
            }

            public Builder setLabelBytes(ByteString value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetLabelBytes((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public String getPaymentStateLabel() {
                return ((PaymentCardInfoProto) this.instance).getPaymentStateLabel();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PaymentCardInfoProtoOrBuilder
            public ByteString getPaymentStateLabelBytes() {
                return ((PaymentCardInfoProto) this.instance).getPaymentStateLabelBytes();
            }

            public Builder setPaymentStateLabel(String value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetPaymentStateLabel((PaymentCardInfoProto) this.instance, value);
                return this;
            }

            public Builder clearPaymentStateLabel() {
                copyOnWrite();
                PaymentCardInfoProto.accessClearPaymentStateLabel((PaymentCardInfoProto) this.instance);
                return this;
            }

            public Builder setPaymentStateLabelBytes(ByteString value) {
                copyOnWrite();
                PaymentCardInfoProto.accessSetPaymentStateLabelBytes((PaymentCardInfoProto) this.instance, value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208", new Object[]{"id_", "createAt_", "pan_", "provider_", "cardType_", "expiredAt_", "label_", "paymentStateLabel_"});
                case 3:
                    return new PaymentCardInfoProto();
                case 4:
                    return new Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (PaymentCardInfoProto.class) {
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

        public static PaymentCardInfoProto defaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class PlanProto extends GeneratedMessageLite<PlanProto, PlanProto.Builder> implements PlanProtoOrBuilder {
        public static final int BADGES_FIELD_NUMBER = 9;
        public static final int DURATION_FIELD_NUMBER = 4;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int OLDPRICE_FIELD_NUMBER = 7;
        private static volatile Parser PARSER = null;
        public static final int PRICEPERMONTH_FIELD_NUMBER = 6;
        public static final int PRICE_FIELD_NUMBER = 5;
        public static final int PROMOAPPLIED_FIELD_NUMBER = 8;
        public static final int PROVIDER_FIELD_NUMBER = 10;
        public static final int SUBTITLE_FIELD_NUMBER = 3;
        private static final PlanProto DEFAULT_INSTANCE;
        private int duration_;
        private float oldPrice_;
        private float pricePerMonth_;
        private float price_;
        private boolean promoApplied_;
        private String id_ = "";
        private String name_ = "";
        private String subtitle_ = "";
        private ProtobufList badges_ = GeneratedMessageLite.emptyProtobufList();
        private String provider_ = "";

        private PlanProto() {
        }

        static {
            PlanProto defaultInstance = new PlanProto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PlanProto.class, defaultInstance);
        }

        public static PlanProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getId() {
            return this.id_;
        }

        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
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

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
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

        @Override
        public String getSubtitle() {
            return this.subtitle_;
        }

        @Override
        public ByteString getSubtitleBytes() {
            return ByteString.copyFromUtf8(this.subtitle_);
        }

        private void setSubtitle(String value) {
            value.getClass();
            this.subtitle_ = value;
        }

        private void clearSubtitle() {
            this.subtitle_ = getDefaultInstance().getSubtitle();
        }

        private void setSubtitleBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.subtitle_ = value.toStringUtf8();
        }

        @Override
        public int getDuration() {
            return this.duration_;
        }

        private void setDuration(int value) {
            this.duration_ = value;
        }

        private void clearDuration() {
            this.duration_ = 0;
        }

        @Override
        public float getPrice() {
            return this.price_;
        }

        private void setPrice(float value) {
            this.price_ = value;
        }

        private void clearPrice() {
            this.price_ = 0.0f;
        }

        @Override
        public float getPricePerMonth() {
            return this.pricePerMonth_;
        }

        private void setPricePerMonth(float value) {
            this.pricePerMonth_ = value;
        }

        private void clearPricePerMonth() {
            this.pricePerMonth_ = 0.0f;
        }

        @Override
        public float getOldPrice() {
            return this.oldPrice_;
        }

        private void setOldPrice(float value) {
            this.oldPrice_ = value;
        }

        private void clearOldPrice() {
            this.oldPrice_ = 0.0f;
        }

        @Override
        public boolean getPromoApplied() {
            return this.promoApplied_;
        }

        private void setPromoApplied(boolean value) {
            this.promoApplied_ = value;
        }

        private void clearPromoApplied() {
            this.promoApplied_ = false;
        }

        @Override
        public List<String> getBadgesList() {
            return this.badges_;
        }

        @Override
        public int getBadgesCount() {
            return this.badges_.size();
        }

        @Override
        public String getBadges(int index) {
            return (String) this.badges_.get(index);
        }

        @Override
        public ByteString getBadgesBytes(int index) {
            return ByteString.copyFromUtf8((String) this.badges_.get(index));
        }

        private void ensureBadgesIsMutable() {
            ProtobufList tmp = this.badges_;
            if (!((ProtobufList) tmp).isModifiable()) {
                this.badges_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setBadges(int index, String value) {
            value.getClass();
            ensureBadgesIsMutable();
            this.badges_.set(index, value);
        }

        private void addBadges(String value) {
            value.getClass();
            ensureBadgesIsMutable();
            this.badges_.add(value);
        }

        private void addAllBadges(Iterable<String> values) {
            ensureBadgesIsMutable();
            AbstractMessageLite.addAll(values, this.badges_);
        }

        private void clearBadges() {
            this.badges_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addBadgesBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureBadgesIsMutable();
            this.badges_.add(value.toStringUtf8());
        }

        @Override
        public String getProvider() {
            return this.provider_;
        }

        @Override
        public ByteString getProviderBytes() {
            return ByteString.copyFromUtf8(this.provider_);
        }

        private void setProvider(String value) {
            value.getClass();
            this.provider_ = value;
        }

        private void clearProvider() {
            this.provider_ = getDefaultInstance().getProvider();
        }

        private void setProviderBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.provider_ = value.toStringUtf8();
        }

        // Static bridges through which the Builder reaches the private mutators.
        public static void accessSetPromoApplied(PlanProto proto, boolean value) {
            proto.setPromoApplied(value);
        }

        public static void accessSetProvider(PlanProto proto, String value) {
            proto.setProvider(value);
        }

        public static void accessSetProviderBytes(PlanProto proto, ByteString value) {
            proto.setProviderBytes(value);
        }

        public static void accessSetSubtitle(PlanProto proto, String value) {
            proto.setSubtitle(value);
        }

        public static void accessSetSubtitleBytes(PlanProto proto, ByteString value) {
            proto.setSubtitleBytes(value);
        }

        public static void accessAddAllBadges(PlanProto proto, Iterable values) {
            proto.addAllBadges(values);
        }

        public static void accessAddBadges(PlanProto proto, String value) {
            proto.addBadges(value);
        }

        public static void accessAddBadgesBytes(PlanProto proto, ByteString value) {
            proto.addBadgesBytes(value);
        }

        public static void accessClearBadges(PlanProto proto) {
            proto.clearBadges();
        }

        public static void accessClearDuration(PlanProto proto) {
            proto.clearDuration();
        }

        public static void accessClearId(PlanProto proto) {
            proto.clearId();
        }

        public static void accessClearName(PlanProto proto) {
            proto.clearName();
        }

        public static void accessClearOldPrice(PlanProto proto) {
            proto.clearOldPrice();
        }

        public static void accessClearPrice(PlanProto proto) {
            proto.clearPrice();
        }

        public static void accessClearPricePerMonth(PlanProto proto) {
            proto.clearPricePerMonth();
        }

        public static void accessClearPromoApplied(PlanProto proto) {
            proto.clearPromoApplied();
        }

        public static void accessClearProvider(PlanProto proto) {
            proto.clearProvider();
        }

        public static void accessClearSubtitle(PlanProto proto) {
            proto.clearSubtitle();
        }

        public static void accessSetBadges(PlanProto proto, int index, String value) {
            proto.setBadges(index, value);
        }

        public static void accessSetDuration(PlanProto proto, int value) {
            proto.setDuration(value);
        }

        public static void accessSetId(PlanProto proto, String value) {
            proto.setId(value);
        }

        public static void accessSetIdBytes(PlanProto proto, ByteString value) {
            proto.setIdBytes(value);
        }

        public static void accessSetName(PlanProto proto, String value) {
            proto.setName(value);
        }

        public static void accessSetNameBytes(PlanProto proto, ByteString value) {
            proto.setNameBytes(value);
        }

        public static void accessSetOldPrice(PlanProto proto, float value) {
            proto.setOldPrice(value);
        }

        public static void accessSetPrice(PlanProto proto, float value) {
            proto.setPrice(value);
        }

        public static void accessSetPricePerMonth(PlanProto proto, float value) {
            proto.setPricePerMonth(value);
        }

        public static PlanProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PlanProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PlanProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PlanProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PlanProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PlanProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PlanProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PlanProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PlanProto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PlanProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PlanProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PlanProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PlanProto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PlanProto, Builder> implements PlanProtoOrBuilder {
            // Used by dynamicMethod to create a fresh builder.
            public Builder(int ignored) {
                this();
            }

            private Builder() {
                super(PlanProto.defaultInstance());
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public String getId() {
                return ((PlanProto) this.instance).getId();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public ByteString getIdBytes() {
                return ((PlanProto) this.instance).getIdBytes();
            }

            public Builder setId(String value) {
                copyOnWrite();
                PlanProto.accessSetId((PlanProto) this.instance, value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                PlanProto.accessClearId((PlanProto) this.instance);
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                PlanProto.accessSetIdBytes((PlanProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public String getName() {
                return ((PlanProto) this.instance).getName();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public ByteString getNameBytes() {
                return ((PlanProto) this.instance).getNameBytes();
            }

            public Builder setName(String value) {
                copyOnWrite();
                PlanProto.accessSetName((PlanProto) this.instance, value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                PlanProto.accessClearName((PlanProto) this.instance);
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                PlanProto.accessSetNameBytes((PlanProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public String getSubtitle() {
                return ((PlanProto) this.instance).getSubtitle();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public ByteString getSubtitleBytes() {
                return ((PlanProto) this.instance).getSubtitleBytes();
            }

            public Builder setSubtitle(String value) {
                copyOnWrite();
                PlanProto.accessSetSubtitle((PlanProto) this.instance, value);
                return this;
            }

            public Builder clearSubtitle() {
                copyOnWrite();
                PlanProto.accessClearSubtitle((PlanProto) this.instance);
                return this;
            }

            public Builder setSubtitleBytes(ByteString value) {
                copyOnWrite();
                PlanProto.accessSetSubtitleBytes((PlanProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public int getDuration() {
                return ((PlanProto) this.instance).getDuration();
            }

            public Builder setDuration(int value) {
                copyOnWrite();
                PlanProto.accessSetDuration((PlanProto) this.instance, value);
                return this;
            }

            public Builder clearDuration() {
                copyOnWrite();
                PlanProto.accessClearDuration((PlanProto) this.instance);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public float getPrice() {
                return ((PlanProto) this.instance).getPrice();
            }

            public Builder setPrice(float value) {
                copyOnWrite();
                PlanProto.accessSetPrice((PlanProto) this.instance, value);
                return this;
            }

            public Builder clearPrice() {
                copyOnWrite();
                PlanProto.accessClearPrice((PlanProto) this.instance);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public float getPricePerMonth() {
                return ((PlanProto) this.instance).getPricePerMonth();
            }

            public Builder setPricePerMonth(float value) {
                copyOnWrite();
                PlanProto.accessSetPricePerMonth((PlanProto) this.instance, value);
                return this;
            }

            public Builder clearPricePerMonth() {
                copyOnWrite();
                PlanProto.accessClearPricePerMonth((PlanProto) this.instance);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public float getOldPrice() {
                return ((PlanProto) this.instance).getOldPrice();
            }

            public Builder setOldPrice(float value) {
                copyOnWrite();
                PlanProto.accessSetOldPrice((PlanProto) this.instance, value);
                return this;
            }

            public Builder clearOldPrice() {
                copyOnWrite();
                PlanProto.accessClearOldPrice((PlanProto) this.instance);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public boolean getPromoApplied() {
                return ((PlanProto) this.instance).getPromoApplied();
            }

            public Builder setPromoApplied(boolean value) {
                copyOnWrite();
                PlanProto.accessSetPromoApplied((PlanProto) this.instance, value);
                return this;
            }

            public Builder clearPromoApplied() {
                copyOnWrite();
                PlanProto.accessClearPromoApplied((PlanProto) this.instance);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public List<String> getBadgesList() {
                return Collections.unmodifiableList(((PlanProto) this.instance).getBadgesList());
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public int getBadgesCount() {
                return ((PlanProto) this.instance).getBadgesCount();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public String getBadges(int index) {
                return ((PlanProto) this.instance).getBadges(index);
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public ByteString getBadgesBytes(int index) {
                return ((PlanProto) this.instance).getBadgesBytes(index);
            }

            public Builder setBadges(int index, String value) {
                copyOnWrite();
                PlanProto.accessSetBadges((PlanProto) this.instance, index, value);
                return this;
            }

            public Builder addBadges(String value) {
                copyOnWrite();
                PlanProto.accessAddBadges((PlanProto) this.instance, value);
                return this;
            }

            public Builder addAllBadges(Iterable<String> values) {
                copyOnWrite();
                PlanProto.accessAddAllBadges((PlanProto) this.instance, values);
                return this;
            }

            public Builder clearBadges() {
                copyOnWrite();
                PlanProto.accessClearBadges((PlanProto) this.instance);
                return this;
            }

            public Builder addBadgesBytes(ByteString value) {
                copyOnWrite();
                PlanProto.accessAddBadgesBytes((PlanProto) this.instance, value);
                return this;
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public String getProvider() {
                return ((PlanProto) this.instance).getProvider();
            }

            @Override // kz.zenleria.arbuzkz.SubscriptionProto.PlanProtoOrBuilder
            public ByteString getProviderBytes() {
                return ((PlanProto) this.instance).getProviderBytes();
            }

            public Builder setProvider(String value) {
                copyOnWrite();
                PlanProto.accessSetProvider((PlanProto) this.instance, value);
                return this;
            }

            public Builder clearProvider() {
                copyOnWrite();
                PlanProto.accessClearProvider((PlanProto) this.instance);
                return this;
            }

            public Builder setProviderBytes(ByteString value) {
                copyOnWrite();
                PlanProto.accessSetProviderBytes((PlanProto) this.instance, value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\0\u0001\n\n\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0001\u0006\u0001\u0007\u0001\b\u0007\t\u021a\n\u0208", new Object[]{"id_", "name_", "subtitle_", "duration_", "price_", "pricePerMonth_", "oldPrice_", "promoApplied_", "badges_", "provider_"});
                case 3:
                    return new PlanProto();
                case 4:
                    return new Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (PlanProto.class) {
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

        public static PlanProto defaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface PaymentCardInfoProtoOrBuilder extends MessageLiteOrBuilder {
        String getCardType();

        ByteString getCardTypeBytes();

        String getCreateAt();

        ByteString getCreateAtBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        String getExpiredAt();

        ByteString getExpiredAtBytes();

        String getId();

        ByteString getIdBytes();

        String getLabel();

        ByteString getLabelBytes();

        String getPan();

        ByteString getPanBytes();

        String getPaymentStateLabel();

        ByteString getPaymentStateLabelBytes();

        String getProvider();

        ByteString getProviderBytes();

        @Override
        boolean isInitialized();
    }

    public interface StatusProtoOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getDescription();

        ByteString getDescriptionBytes();

        String getLabel();

        ByteString getLabelBytes();

        String getValue();

        ByteString getValueBytes();

        @Override
        boolean isInitialized();
    }

    public interface PlanProtoOrBuilder extends MessageLiteOrBuilder {
        String getBadges(int index);

        ByteString getBadgesBytes(int index);

        int getBadgesCount();

        List<String> getBadgesList();

        @Override
        MessageLite getDefaultInstanceForType();

        int getDuration();

        String getId();

        ByteString getIdBytes();

        String getName();

        ByteString getNameBytes();

        float getOldPrice();

        float getPrice();

        float getPricePerMonth();

        boolean getPromoApplied();

        String getProvider();

        ByteString getProviderBytes();

        String getSubtitle();

        ByteString getSubtitleBytes();

        @Override
        boolean isInitialized();
    }
}
