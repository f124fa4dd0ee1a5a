/*
 * Declares the read accessors of an address message, shared by the message and its builder. Each
 * text field is offered both as a String and as its UTF-8 ByteString. The city and the geopoint
 * are nested messages. The flags are plain booleans.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by AddressProto and its Builder.
 */
public interface AddressProtoOrBuilder extends MessageLiteOrBuilder {
    String getAddressLine2();

    ByteString getAddressLine2Bytes();

    String getApartment();

    ByteString getApartmentBytes();

    CityProto getCity();

    String getComment();

    ByteString getCommentBytes();

    String getEntrance();

    ByteString getEntranceBytes();

    String getFloor();

    ByteString getFloorBytes();

    GeolocationProto getGeopoint();

    String getHash();

    ByteString getHashBytes();

    String getHouse();

    ByteString getHouseBytes();

    String getId();

    ByteString getIdBytes();

    boolean getIsDetailsShown();

    boolean getIsMain();

    String getName();

    ByteString getNameBytes();

    String getStoreId();

    ByteString getStoreIdBytes();

    String getStreet();

    ByteString getStreetBytes();

    String getZipCode();

    ByteString getZipCodeBytes();

    /**
     * Only the two message fields have presence checks. For the strings and flags, an unset value
     * cannot be told from its default.
     */
    boolean hasCity();

    boolean hasGeopoint();

}
