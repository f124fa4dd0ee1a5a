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
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;


public final class StoreProto extends GeneratedMessageLite<StoreProto, StoreProto.Builder> implements StoreProtoOrBuilder {
    public static final int CITY_FIELD_NUMBER = 3;
    private static final StoreProto DEFAULT_INSTANCE;
    public static final int FRIENDSDELIVERY_FIELD_NUMBER = 7;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int ISSELECTED_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int NEARESTDELIVERY_FIELD_NUMBER = 6;
    private static volatile Parser PARSER = null;
    public static final int CURRENCY_FIELD_NUMBER = 5;
    private CityProto city_;
    private DeliveryProto friendsDelivery_;
    private String id_ = "";
    private boolean isSelected_;
    private String name_ = "";
    private DeliveryProto nearestDelivery_;
    private CurrencyProto currency_;

    private StoreProto() {
    }

    private void clearCity() {
        this.city_ = null;
    }

    private void clearCurrency() {
        this.currency_ = null;
    }

    private void clearFriendsDelivery() {
        this.friendsDelivery_ = null;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearIsSelected() {
        this.isSelected_ = false;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearNearestDelivery() {
        this.nearestDelivery_ = null;
    }

    static {
        StoreProto storeProto = new StoreProto();
        DEFAULT_INSTANCE = storeProto;
        GeneratedMessageLite.registerDefaultInstance(StoreProto.class, storeProto);
    }

    @Override
    public CityProto getCity() {
        CityProto cityProto = this.city_;
        return cityProto == null ? CityProto.getDefaultInstance() : cityProto;
    }

    @Override
    public CurrencyProto getCurrency() {
        CurrencyProto currencyProto = this.currency_;
        return currencyProto == null ? CurrencyProto.getDefaultInstance() : currencyProto;
    }

    @Override
    public DeliveryProto getFriendsDelivery() {
        DeliveryProto deliveryProto = this.friendsDelivery_;
        return deliveryProto == null ? DeliveryProto.getDefaultInstance() : deliveryProto;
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
    public boolean getIsSelected() {
        return this.isSelected_;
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
    public DeliveryProto getNearestDelivery() {
        DeliveryProto deliveryProto = this.nearestDelivery_;
        return deliveryProto == null ? DeliveryProto.getDefaultInstance() : deliveryProto;
    }

    @Override
    public boolean hasCity() {
        return this.city_ != null;
    }

    @Override
    public boolean hasCurrency() {
        return this.currency_ != null;
    }

    @Override
    public boolean hasFriendsDelivery() {
        return this.friendsDelivery_ != null;
    }

    @Override
    public boolean hasNearestDelivery() {
        return this.nearestDelivery_ != null;
    }

    private void mergeCity(CityProto cityProto) {
        cityProto.getClass();
        CityProto cityProto2 = this.city_;
        if (cityProto2 == null || cityProto2 == CityProto.getDefaultInstance()) {
            this.city_ = cityProto;
        } else {
            this.city_ = (CityProto) ((CityProto.Builder) CityProto.newBuilder(this.city_).mergeFrom(cityProto)).buildPartial();
        }
    }

    private void mergeCurrency(CurrencyProto currencyProto) {
        currencyProto.getClass();
        CurrencyProto currencyProto2 = this.currency_;
        if (currencyProto2 == null || currencyProto2 == CurrencyProto.getDefaultInstance()) {
            this.currency_ = currencyProto;
        } else {
            this.currency_ = (CurrencyProto) ((CurrencyProto.Builder) CurrencyProto.newBuilder(this.currency_).mergeFrom(currencyProto)).buildPartial();
        }
    }

    private void mergeFriendsDelivery(DeliveryProto deliveryProto) {
        deliveryProto.getClass();
        DeliveryProto deliveryProto2 = this.friendsDelivery_;
        if (deliveryProto2 == null || deliveryProto2 == DeliveryProto.getDefaultInstance()) {
            this.friendsDelivery_ = deliveryProto;
        } else {
            this.friendsDelivery_ = (DeliveryProto) ((DeliveryProto.Builder) DeliveryProto.newBuilder(this.friendsDelivery_).mergeFrom(deliveryProto)).buildPartial();
        }
    }

    private void mergeNearestDelivery(DeliveryProto deliveryProto) {
        deliveryProto.getClass();
        DeliveryProto deliveryProto2 = this.nearestDelivery_;
        if (deliveryProto2 == null || deliveryProto2 == DeliveryProto.getDefaultInstance()) {
            this.nearestDelivery_ = deliveryProto;
        } else {
            this.nearestDelivery_ = (DeliveryProto) ((DeliveryProto.Builder) DeliveryProto.newBuilder(this.nearestDelivery_).mergeFrom(deliveryProto)).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StoreProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (StoreProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static StoreProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StoreProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCity(CityProto cityProto) {
        cityProto.getClass();
        this.city_ = cityProto;
    }

    private void setCurrency(CurrencyProto currencyProto) {
        currencyProto.getClass();
        this.currency_ = currencyProto;
    }

    private void setFriendsDelivery(DeliveryProto deliveryProto) {
        deliveryProto.getClass();
        this.friendsDelivery_ = deliveryProto;
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.id_ = bytes.toStringUtf8();
    }

    private void setIsSelected(boolean z) {
        this.isSelected_ = z;
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.name_ = bytes.toStringUtf8();
    }

    private void setNearestDelivery(DeliveryProto deliveryProto) {
        deliveryProto.getClass();
        this.nearestDelivery_ = deliveryProto;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StoreProto, Builder> implements StoreProtoOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder clearCity() {
            copyOnWrite();
            StoreProto.resetCity((StoreProto) this.instance);
            return this;
        }

        public Builder clearCurrency() {
            copyOnWrite();
            StoreProto.resetCurrency((StoreProto) this.instance);
            return this;
        }

        public Builder clearFriendsDelivery() {
            copyOnWrite();
            StoreProto.resetFriendsDelivery((StoreProto) this.instance);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            StoreProto.resetId((StoreProto) this.instance);
            return this;
        }

        public Builder clearIsSelected() {
            copyOnWrite();
            StoreProto.resetIsSelected((StoreProto) this.instance);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            StoreProto.resetName((StoreProto) this.instance);
            return this;
        }

        public Builder clearNearestDelivery() {
            copyOnWrite();
            StoreProto.resetNearestDelivery((StoreProto) this.instance);
            return this;
        }

        @Override
        public CityProto getCity() {
            return ((StoreProto) this.instance).getCity();
        }

        @Override
        public CurrencyProto getCurrency() {
            return ((StoreProto) this.instance).getCurrency();
        }

        @Override
        public DeliveryProto getFriendsDelivery() {
            return ((StoreProto) this.instance).getFriendsDelivery();
        }

        @Override
        public String getId() {
            return ((StoreProto) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((StoreProto) this.instance).getIdBytes();
        }

        @Override
        public boolean getIsSelected() {
            return ((StoreProto) this.instance).getIsSelected();
        }

        @Override
        public String getName() {
            return ((StoreProto) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((StoreProto) this.instance).getNameBytes();
        }

        @Override
        public DeliveryProto getNearestDelivery() {
            return ((StoreProto) this.instance).getNearestDelivery();
        }

        @Override
        public boolean hasCity() {
            return ((StoreProto) this.instance).hasCity();
        }

        @Override
        public boolean hasCurrency() {
            return ((StoreProto) this.instance).hasCurrency();
        }

        @Override
        public boolean hasFriendsDelivery() {
            return ((StoreProto) this.instance).hasFriendsDelivery();
        }

        @Override
        public boolean hasNearestDelivery() {
            return ((StoreProto) this.instance).hasNearestDelivery();
        }

        public Builder mergeCity(CityProto cityProto) {
            copyOnWrite();
            StoreProto.mergeCityFrom((StoreProto) this.instance, cityProto);
            return this;
        }

        public Builder mergeCurrency(CurrencyProto currencyProto) {
            copyOnWrite();
            StoreProto.mergeCurrencyFrom((StoreProto) this.instance, currencyProto);
            return this;
        }

        public Builder mergeFriendsDelivery(DeliveryProto deliveryProto) {
            copyOnWrite();
            StoreProto.mergeFriendsDeliveryFrom((StoreProto) this.instance, deliveryProto);
            return this;
        }

        public Builder mergeNearestDelivery(DeliveryProto deliveryProto) {
            copyOnWrite();
            StoreProto.mergeNearestDeliveryFrom((StoreProto) this.instance, deliveryProto);
            return this;
        }

        public Builder setCity(CityProto cityProto) {
            copyOnWrite();
            StoreProto.assignCity((StoreProto) this.instance, cityProto);
            return this;
        }

        public Builder setCurrency(CurrencyProto currencyProto) {
            copyOnWrite();
            StoreProto.assignCurrency((StoreProto) this.instance, currencyProto);
            return this;
        }

        public Builder setFriendsDelivery(DeliveryProto deliveryProto) {
            copyOnWrite();
            StoreProto.assignFriendsDelivery((StoreProto) this.instance, deliveryProto);
            return this;
        }

        public Builder setId(String str) {
            copyOnWrite();
            StoreProto.assignId((StoreProto) this.instance, str);
            return this;
        }

        public Builder setIdBytes(ByteString bytes) {
            copyOnWrite();
            StoreProto.assignIdBytes((StoreProto) this.instance, bytes);
            return this;
        }

        public Builder setIsSelected(boolean z) {
            copyOnWrite();
            StoreProto.assignIsSelected((StoreProto) this.instance, z);
            return this;
        }

        public Builder setName(String str) {
            copyOnWrite();
            StoreProto.assignName((StoreProto) this.instance, str);
            return this;
        }

        public Builder setNameBytes(ByteString bytes) {
            copyOnWrite();
            StoreProto.assignNameBytes((StoreProto) this.instance, bytes);
            return this;
        }

        public Builder setNearestDelivery(DeliveryProto deliveryProto) {
            copyOnWrite();
            StoreProto.assignNearestDelivery((StoreProto) this.instance, deliveryProto);
            return this;
        }

        private Builder() {
            super(StoreProto.getDefaultInstanceForBuilder());
        }

        public Builder setCity(CityProto.Builder builder) {
            copyOnWrite();
            StoreProto.assignCity((StoreProto) this.instance, (CityProto) builder.build());
            return this;
        }

        public Builder setCurrency(CurrencyProto.Builder builder) {
            copyOnWrite();
            StoreProto.assignCurrency((StoreProto) this.instance, (CurrencyProto) builder.build());
            return this;
        }

        public Builder setFriendsDelivery(DeliveryProto.Builder builder) {
            copyOnWrite();
            StoreProto.assignFriendsDelivery((StoreProto) this.instance, (DeliveryProto) builder.build());
            return this;
        }

        public Builder setNearestDelivery(DeliveryProto.Builder builder) {
            copyOnWrite();
            StoreProto.assignNearestDelivery((StoreProto) this.instance, (DeliveryProto) builder.build());
            return this;
        }
    }

    public static StoreProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (StoreProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StoreProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (StoreProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static void assignCity(StoreProto storeProto, CityProto cityProto) {
        storeProto.setCity(cityProto);
    }

    public static void assignCurrency(StoreProto storeProto, CurrencyProto currencyProto) {
        storeProto.setCurrency(currencyProto);
    }

    public static void assignFriendsDelivery(StoreProto storeProto, DeliveryProto deliveryProto) {
        storeProto.setFriendsDelivery(deliveryProto);
    }

    public static void assignId(StoreProto storeProto, String str) {
        storeProto.setId(str);
    }

    public static void assignIdBytes(StoreProto storeProto, ByteString bytes) {
        storeProto.setIdBytes(bytes);
    }

    public static void assignIsSelected(StoreProto storeProto, boolean z) {
        storeProto.setIsSelected(z);
    }

    public static void assignName(StoreProto storeProto, String str) {
        storeProto.setName(str);
    }

    public static void assignNameBytes(StoreProto storeProto, ByteString bytes) {
        storeProto.setNameBytes(bytes);
    }

    public static void assignNearestDelivery(StoreProto storeProto, DeliveryProto deliveryProto) {
        storeProto.setNearestDelivery(deliveryProto);
    }

    public static StoreProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StoreProto parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (StoreProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static StoreProto parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StoreProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static StoreProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (StoreProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static StoreProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StoreProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static StoreProto parseFrom(InputStream inputStream) throws IOException {
        return (StoreProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StoreProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (StoreProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static StoreProto parseFrom(CodedInputStream input) throws IOException {
        return (StoreProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StoreProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (StoreProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StoreProto getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(StoreProto storeProto) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(storeProto);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        int i = 0;
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = {"id_", "name_", "city_", "isSelected_", "currency_", "nearestDelivery_", "friendsDelivery_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0208\u0002\u0208\u0003\t\u0004\u0007\u0005\t\u0006\t\u0007\t", objArr);
            case 3:
                return new StoreProto();
            case 4:
                return new Builder(i);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Parser is created lazily with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StoreProto.class) {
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

    public static void resetCity(StoreProto storeProto) {
        storeProto.clearCity();
    }

    public static void resetCurrency(StoreProto storeProto) {
        storeProto.clearCurrency();
    }

    public static void resetFriendsDelivery(StoreProto storeProto) {
        storeProto.clearFriendsDelivery();
    }

    public static void resetId(StoreProto storeProto) {
        storeProto.clearId();
    }

    public static void resetIsSelected(StoreProto storeProto) {
        storeProto.clearIsSelected();
    }

    public static void resetName(StoreProto storeProto) {
        storeProto.clearName();
    }

    public static void resetNearestDelivery(StoreProto storeProto) {
        storeProto.clearNearestDelivery();
    }

    public static void mergeCityFrom(StoreProto storeProto, CityProto cityProto) {
        storeProto.mergeCity(cityProto);
    }

    public static void mergeCurrencyFrom(StoreProto storeProto, CurrencyProto currencyProto) {
        storeProto.mergeCurrency(currencyProto);
    }

    public static void mergeFriendsDeliveryFrom(StoreProto storeProto, DeliveryProto deliveryProto) {
        storeProto.mergeFriendsDelivery(deliveryProto);
    }

    public static void mergeNearestDeliveryFrom(StoreProto storeProto, DeliveryProto deliveryProto) {
        storeProto.mergeNearestDelivery(deliveryProto);
    }
}
