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


public final class AddressProto extends GeneratedMessageLite<AddressProto, AddressProto.Builder> implements AddressProtoOrBuilder {
    public static final int ADDRESSLINE2_FIELD_NUMBER = 7;
    public static final int APARTMENT_FIELD_NUMBER = 9;
    public static final int CITY_FIELD_NUMBER = 12;
    public static final int COMMENT_FIELD_NUMBER = 15;
    private static final AddressProto DEFAULT_INSTANCE;
    public static final int ENTRANCE_FIELD_NUMBER = 13;
    public static final int FLOOR_FIELD_NUMBER = 6;
    public static final int GEOPOINT_FIELD_NUMBER = 10;
    public static final int HASH_FIELD_NUMBER = 2;
    public static final int HOUSE_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int ISDETAILSSHOWN_FIELD_NUMBER = 16;
    public static final int ISMAIN_FIELD_NUMBER = 11;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile Parser<AddressProto> PARSER = null;
    public static final int STOREID_FIELD_NUMBER = 14;
    public static final int STREET_FIELD_NUMBER = 4;
    public static final int ZIPCODE_FIELD_NUMBER = 8;
    private CityProto city_;
    private GeolocationProto geopoint_;
    private boolean isDetailsShown_;
    private boolean isMain_;
    private String id_ = "";
    private String hash_ = "";
    private String name_ = "";
    private String street_ = "";
    private String house_ = "";
    private String floor_ = "";
    private String addressLine2_ = "";
    private String zipCode_ = "";
    private String apartment_ = "";
    private String entrance_ = "";
    private String storeId_ = "";
    private String comment_ = "";

    private AddressProto() {
    }

    private void clearAddressLine2() {
        this.addressLine2_ = getDefaultInstance().getAddressLine2();
    }

    private void clearApartment() {
        this.apartment_ = getDefaultInstance().getApartment();
    }

    private void clearCity() {
        this.city_ = null;
    }

    private void clearComment() {
        this.comment_ = getDefaultInstance().getComment();
    }

    private void clearEntrance() {
        this.entrance_ = getDefaultInstance().getEntrance();
    }

    private void clearFloor() {
        this.floor_ = getDefaultInstance().getFloor();
    }

    private void clearGeopoint() {
        this.geopoint_ = null;
    }

    private void clearHash() {
        this.hash_ = getDefaultInstance().getHash();
    }

    private void clearHouse() {
        this.house_ = getDefaultInstance().getHouse();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearIsDetailsShown() {
        this.isDetailsShown_ = false;
    }

    private void clearIsMain() {
        this.isMain_ = false;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearStoreId() {
        this.storeId_ = getDefaultInstance().getStoreId();
    }

    private void clearStreet() {
        this.street_ = getDefaultInstance().getStreet();
    }

    private void clearZipCode() {
        this.zipCode_ = getDefaultInstance().getZipCode();
    }

    public static AddressProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCity(CityProto cityProto) {
        cityProto.getClass();
        CityProto current = this.city_;
        if (current == null || current == CityProto.getDefaultInstance()) {
            this.city_ = cityProto;
        } else {
            this.city_ = (CityProto) CityProto.newBuilder(this.city_).mergeFrom(cityProto).buildPartial();
        }
    }

    private void mergeGeopoint(GeolocationProto geolocationProto) {
        geolocationProto.getClass();
        GeolocationProto current = this.geopoint_;
        if (current == null || current == GeolocationProto.getDefaultInstance()) {
            this.geopoint_ = geolocationProto;
        } else {
            this.geopoint_ = (GeolocationProto) GeolocationProto.newBuilder(this.geopoint_).mergeFrom(geolocationProto).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AddressProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (AddressProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser<AddressProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAddressLine2(String str) {
        str.getClass();
        this.addressLine2_ = str;
    }

    private void setAddressLine2Bytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.addressLine2_ = bytes.toStringUtf8();
    }

    private void setApartment(String str) {
        str.getClass();
        this.apartment_ = str;
    }

    private void setApartmentBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.apartment_ = bytes.toStringUtf8();
    }

    private void setCity(CityProto cityProto) {
        cityProto.getClass();
        this.city_ = cityProto;
    }

    private void setComment(String str) {
        str.getClass();
        this.comment_ = str;
    }

    private void setCommentBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.comment_ = bytes.toStringUtf8();
    }

    private void setEntrance(String str) {
        str.getClass();
        this.entrance_ = str;
    }

    private void setEntranceBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.entrance_ = bytes.toStringUtf8();
    }

    private void setFloor(String str) {
        str.getClass();
        this.floor_ = str;
    }

    private void setFloorBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.floor_ = bytes.toStringUtf8();
    }

    private void setGeopoint(GeolocationProto geolocationProto) {
        geolocationProto.getClass();
        this.geopoint_ = geolocationProto;
    }

    private void setHash(String str) {
        str.getClass();
        this.hash_ = str;
    }

    private void setHashBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.hash_ = bytes.toStringUtf8();
    }

    private void setHouse(String str) {
        str.getClass();
        this.house_ = str;
    }

    private void setHouseBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.house_ = bytes.toStringUtf8();
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.id_ = bytes.toStringUtf8();
    }

    private void setIsDetailsShown(boolean value) {
        this.isDetailsShown_ = value;
    }

    private void setIsMain(boolean value) {
        this.isMain_ = value;
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.name_ = bytes.toStringUtf8();
    }

    private void setStoreId(String str) {
        str.getClass();
        this.storeId_ = str;
    }

    private void setStoreIdBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.storeId_ = bytes.toStringUtf8();
    }

    private void setStreet(String str) {
        str.getClass();
        this.street_ = str;
    }

    private void setStreetBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.street_ = bytes.toStringUtf8();
    }

    private void setZipCode(String str) {
        str.getClass();
        this.zipCode_ = str;
    }

    private void setZipCodeBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.zipCode_ = bytes.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        Parser parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"id_", "hash_", "name_", "street_", "house_", "floor_", "addressLine2_", "zipCode_", "apartment_", "geopoint_", "isMain_", "city_", "entrance_", "storeId_", "comment_", "isDetailsShown_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0010\0\0\u0001\u0010\u0010\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\t\u000b\u0007\f\t\r\u0208\u000e\u0208\u000f\u0208\u0010\u0007", objArr);
            case 3:
                return new AddressProto();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<AddressProto> cached = PARSER;
                if (cached != null) {
                    return cached;
                }
                synchronized (AddressProto.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getAddressLine2() {
        return this.addressLine2_;
    }

    @Override
    public ByteString getAddressLine2Bytes() {
        return ByteString.copyFromUtf8(this.addressLine2_);
    }

    @Override
    public String getApartment() {
        return this.apartment_;
    }

    @Override
    public ByteString getApartmentBytes() {
        return ByteString.copyFromUtf8(this.apartment_);
    }

    @Override
    public CityProto getCity() {
        CityProto cityProto = this.city_;
        return cityProto == null ? CityProto.getDefaultInstance() : cityProto;
    }

    @Override
    public String getComment() {
        return this.comment_;
    }

    @Override
    public ByteString getCommentBytes() {
        return ByteString.copyFromUtf8(this.comment_);
    }

    @Override
    public String getEntrance() {
        return this.entrance_;
    }

    @Override
    public ByteString getEntranceBytes() {
        return ByteString.copyFromUtf8(this.entrance_);
    }

    @Override
    public String getFloor() {
        return this.floor_;
    }

    @Override
    public ByteString getFloorBytes() {
        return ByteString.copyFromUtf8(this.floor_);
    }

    @Override
    public GeolocationProto getGeopoint() {
        GeolocationProto geolocationProto = this.geopoint_;
        return geolocationProto == null ? GeolocationProto.getDefaultInstance() : geolocationProto;
    }

    @Override
    public String getHash() {
        return this.hash_;
    }

    @Override
    public ByteString getHashBytes() {
        return ByteString.copyFromUtf8(this.hash_);
    }

    @Override
    public String getHouse() {
        return this.house_;
    }

    @Override
    public ByteString getHouseBytes() {
        return ByteString.copyFromUtf8(this.house_);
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
    public boolean getIsDetailsShown() {
        return this.isDetailsShown_;
    }

    @Override
    public boolean getIsMain() {
        return this.isMain_;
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
    public String getStoreId() {
        return this.storeId_;
    }

    @Override
    public ByteString getStoreIdBytes() {
        return ByteString.copyFromUtf8(this.storeId_);
    }

    @Override
    public String getStreet() {
        return this.street_;
    }

    @Override
    public ByteString getStreetBytes() {
        return ByteString.copyFromUtf8(this.street_);
    }

    @Override
    public String getZipCode() {
        return this.zipCode_;
    }

    @Override
    public ByteString getZipCodeBytes() {
        return ByteString.copyFromUtf8(this.zipCode_);
    }

    @Override
    public boolean hasCity() {
        return this.city_ != null;
    }

    @Override
    public boolean hasGeopoint() {
        return this.geopoint_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AddressProto, Builder> implements AddressProtoOrBuilder {
        public Builder(int ignored) {
            this();
        }

        public Builder clearAddressLine2() {
            copyOnWrite();
            ((AddressProto) this.instance).clearAddressLine2();
            return this;
        }

        public Builder clearApartment() {
            copyOnWrite();
            ((AddressProto) this.instance).clearApartment();
            return this;
        }

        public Builder clearCity() {
            copyOnWrite();
            ((AddressProto) this.instance).clearCity();
            return this;
        }

        public Builder clearComment() {
            copyOnWrite();
            ((AddressProto) this.instance).clearComment();
            return this;
        }

        public Builder clearEntrance() {
            copyOnWrite();
            ((AddressProto) this.instance).clearEntrance();
            return this;
        }

        public Builder clearFloor() {
            copyOnWrite();
            ((AddressProto) this.instance).clearFloor();
            return this;
        }

        public Builder clearGeopoint() {
            copyOnWrite();
            ((AddressProto) this.instance).clearGeopoint();
            return this;
        }

        public Builder clearHash() {
            copyOnWrite();
            ((AddressProto) this.instance).clearHash();
            return this;
        }

        public Builder clearHouse() {
            copyOnWrite();
            ((AddressProto) this.instance).clearHouse();
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((AddressProto) this.instance).clearId();
            return this;
        }

        public Builder clearIsDetailsShown() {
            copyOnWrite();
            ((AddressProto) this.instance).clearIsDetailsShown();
            return this;
        }

        public Builder clearIsMain() {
            copyOnWrite();
            ((AddressProto) this.instance).clearIsMain();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((AddressProto) this.instance).clearName();
            return this;
        }

        public Builder clearStoreId() {
            copyOnWrite();
            ((AddressProto) this.instance).clearStoreId();
            return this;
        }

        public Builder clearStreet() {
            copyOnWrite();
            ((AddressProto) this.instance).clearStreet();
            return this;
        }

        public Builder clearZipCode() {
            copyOnWrite();
            ((AddressProto) this.instance).clearZipCode();
            return this;
        }

        @Override
        public String getAddressLine2() {
            return ((AddressProto) this.instance).getAddressLine2();
        }

        @Override
        public ByteString getAddressLine2Bytes() {
            return ((AddressProto) this.instance).getAddressLine2Bytes();
        }

        @Override
        public String getApartment() {
            return ((AddressProto) this.instance).getApartment();
        }

        @Override
        public ByteString getApartmentBytes() {
            return ((AddressProto) this.instance).getApartmentBytes();
        }

        @Override
        public CityProto getCity() {
            return ((AddressProto) this.instance).getCity();
        }

        @Override
        public String getComment() {
            return ((AddressProto) this.instance).getComment();
        }

        @Override
        public ByteString getCommentBytes() {
            return ((AddressProto) this.instance).getCommentBytes();
        }

        @Override
        public String getEntrance() {
            return ((AddressProto) this.instance).getEntrance();
        }

        @Override
        public ByteString getEntranceBytes() {
            return ((AddressProto) this.instance).getEntranceBytes();
        }

        @Override
        public String getFloor() {
            return ((AddressProto) this.instance).getFloor();
        }

        @Override
        public ByteString getFloorBytes() {
            return ((AddressProto) this.instance).getFloorBytes();
        }

        @Override
        public GeolocationProto getGeopoint() {
            return ((AddressProto) this.instance).getGeopoint();
        }

        @Override
        public String getHash() {
            return ((AddressProto) this.instance).getHash();
        }

        @Override
        public ByteString getHashBytes() {
            return ((AddressProto) this.instance).getHashBytes();
        }

        @Override
        public String getHouse() {
            return ((AddressProto) this.instance).getHouse();
        }

        @Override
        public ByteString getHouseBytes() {
            return ((AddressProto) this.instance).getHouseBytes();
        }

        @Override
        public String getId() {
            return ((AddressProto) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((AddressProto) this.instance).getIdBytes();
        }

        @Override
        public boolean getIsDetailsShown() {
            return ((AddressProto) this.instance).getIsDetailsShown();
        }

        @Override
        public boolean getIsMain() {
            return ((AddressProto) this.instance).getIsMain();
        }

        @Override
        public String getName() {
            return ((AddressProto) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((AddressProto) this.instance).getNameBytes();
        }

        @Override
        public String getStoreId() {
            return ((AddressProto) this.instance).getStoreId();
        }

        @Override
        public ByteString getStoreIdBytes() {
            return ((AddressProto) this.instance).getStoreIdBytes();
        }

        @Override
        public String getStreet() {
            return ((AddressProto) this.instance).getStreet();
        }

        @Override
        public ByteString getStreetBytes() {
            return ((AddressProto) this.instance).getStreetBytes();
        }

        @Override
        public String getZipCode() {
            return ((AddressProto) this.instance).getZipCode();
        }

        @Override
        public ByteString getZipCodeBytes() {
            return ((AddressProto) this.instance).getZipCodeBytes();
        }

        @Override
        public boolean hasCity() {
            return ((AddressProto) this.instance).hasCity();
        }

        @Override
        public boolean hasGeopoint() {
            return ((AddressProto) this.instance).hasGeopoint();
        }

        public Builder mergeCity(CityProto cityProto) {
            copyOnWrite();
            ((AddressProto) this.instance).mergeCity(cityProto);
            return this;
        }

        public Builder mergeGeopoint(GeolocationProto geolocationProto) {
            copyOnWrite();
            ((AddressProto) this.instance).mergeGeopoint(geolocationProto);
            return this;
        }

        public Builder setAddressLine2(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setAddressLine2(str);
            return this;
        }

        public Builder setAddressLine2Bytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setAddressLine2Bytes(bytes);
            return this;
        }

        public Builder setApartment(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setApartment(str);
            return this;
        }

        public Builder setApartmentBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setApartmentBytes(bytes);
            return this;
        }

        public Builder setCity(CityProto cityProto) {
            copyOnWrite();
            ((AddressProto) this.instance).setCity(cityProto);
            return this;
        }

        public Builder setCity(CityProto.Builder builder) {
            copyOnWrite();
            ((AddressProto) this.instance).setCity((CityProto) builder.build());
            return this;
        }

        public Builder setComment(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setComment(str);
            return this;
        }

        public Builder setCommentBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setCommentBytes(bytes);
            return this;
        }

        public Builder setEntrance(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setEntrance(str);
            return this;
        }

        public Builder setEntranceBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setEntranceBytes(bytes);
            return this;
        }

        public Builder setFloor(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setFloor(str);
            return this;
        }

        public Builder setFloorBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setFloorBytes(bytes);
            return this;
        }

        public Builder setGeopoint(GeolocationProto geolocationProto) {
            copyOnWrite();
            ((AddressProto) this.instance).setGeopoint(geolocationProto);
            return this;
        }

        public Builder setGeopoint(GeolocationProto.Builder builder) {
            copyOnWrite();
            ((AddressProto) this.instance).setGeopoint((GeolocationProto) builder.build());
            return this;
        }

        public Builder setHash(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setHash(str);
            return this;
        }

        public Builder setHashBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setHashBytes(bytes);
            return this;
        }

        public Builder setHouse(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setHouse(str);
            return this;
        }

        public Builder setHouseBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setHouseBytes(bytes);
            return this;
        }

        public Builder setId(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setId(str);
            return this;
        }

        public Builder setIdBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setIdBytes(bytes);
            return this;
        }

        public Builder setIsDetailsShown(boolean value) {
            copyOnWrite();
            ((AddressProto) this.instance).setIsDetailsShown(value);
            return this;
        }

        public Builder setIsMain(boolean value) {
            copyOnWrite();
            ((AddressProto) this.instance).setIsMain(value);
            return this;
        }

        public Builder setName(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setName(str);
            return this;
        }

        public Builder setNameBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setNameBytes(bytes);
            return this;
        }

        public Builder setStoreId(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setStoreId(str);
            return this;
        }

        public Builder setStoreIdBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setStoreIdBytes(bytes);
            return this;
        }

        public Builder setStreet(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setStreet(str);
            return this;
        }

        public Builder setStreetBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setStreetBytes(bytes);
            return this;
        }

        public Builder setZipCode(String str) {
            copyOnWrite();
            ((AddressProto) this.instance).setZipCode(str);
            return this;
        }

        public Builder setZipCodeBytes(ByteString bytes) {
            copyOnWrite();
            ((AddressProto) this.instance).setZipCodeBytes(bytes);
            return this;
        }

        private Builder() {
            super(AddressProto.getDefaultInstance());
        }
    }

    static {
        AddressProto addressProto = new AddressProto();
        DEFAULT_INSTANCE = addressProto;
        GeneratedMessageLite.registerDefaultInstance(AddressProto.class, addressProto);
    }

    public static Builder newBuilder(AddressProto addressProto) {
        return DEFAULT_INSTANCE.createBuilder(addressProto);
    }

    public static AddressProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AddressProto) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AddressProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (AddressProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AddressProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AddressProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static AddressProto parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (AddressProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AddressProto parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AddressProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static AddressProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AddressProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddressProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AddressProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddressProto parseFrom(InputStream inputStream) throws IOException {
        return (AddressProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AddressProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AddressProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AddressProto parseFrom(CodedInputStream input) throws IOException {
        return (AddressProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AddressProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AddressProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
