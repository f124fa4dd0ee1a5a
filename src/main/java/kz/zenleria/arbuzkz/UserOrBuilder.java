/*
 * Declares the read accessors that a protobuf-lite User message and its builder share. They cover
 * scalar profile fields, an auth method enum, two repeated nested message lists and an optional
 * store message.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Read-only view of a User message: each string field has a String getter and a ByteString
 * getter for its raw bytes.
 */
public interface UserOrBuilder extends
        MessageLiteOrBuilder {

    java.lang.String getId();

    ByteString
    getIdBytes();

    java.lang.String getName();

    ByteString
    getNameBytes();

    java.lang.String getDateOfBirth();

    ByteString
    getDateOfBirthBytes();

    double getBonusAmount();

    int getOrdersCount();

    java.lang.String getReferralCode();

    ByteString
    getReferralCodeBytes();

    /**
     * Enum pair: getAuthMethod gives the typed constant, while getAuthMethodValue gives the raw
     * int number behind it.
     */
    AuthMethod getAuthMethod();

    int getAuthMethodValue();

    java.lang.String getPhone();

    ByteString
    getPhoneBytes();

    java.lang.String getEmail();

    ByteString
    getEmailBytes();

    /**
     * Repeated fields come as a trio of full list, indexed get and count, so an index passed to
     * getSubscriptions should stay below getSubscriptionsCount.
     */
    java.util.List<SubscriptionProto>
    getSubscriptionsList();

    SubscriptionProto getSubscriptions(int index);

    int getSubscriptionsCount();

    java.util.List<AddressProto>
    getAddressesList();

    AddressProto getAddresses(int index);

    int getAddressesCount();

    /**
     * Presence check for the singular store message; it answers whether store is set, which
     * getStore alone does not.
     */
    boolean hasStore();

    StoreProto getStore();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

}
