package kz.zenleria.arbuzkz;

import unnamed.ProtoByteString;
import unnamed.ProtoMessage;
import unnamed.ProtoMessageOrBuilder;

/**
 * Read-only view of a User message: each string field has a String getter and a ProtoByteString
 * getter for its raw bytes.
 */
public interface UserOrBuilder extends
        ProtoMessageOrBuilder {

    java.lang.String getId();

    ProtoByteString
    getIdBytes();

    java.lang.String getName();

    ProtoByteString
    getNameBytes();

    java.lang.String getDateOfBirth();

    ProtoByteString
    getDateOfBirthBytes();

    double getBonusAmount();

    int getOrdersCount();

    java.lang.String getReferralCode();

    ProtoByteString
    getReferralCodeBytes();

    /**
     * getAuthMethodValue returns the raw numeric value behind getAuthMethod.
     */
    AuthMethod getAuthMethod();

    int getAuthMethodValue();

    java.lang.String getPhone();

    ProtoByteString
    getPhoneBytes();

    java.lang.String getEmail();

    ProtoByteString
    getEmailBytes();

    /**
     * Repeated fields expose a whole list, an indexed getter and a count; indexes run from zero to
     * count minus one.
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
     * Check hasStore before relying on getStore, which only reports the store field's value.
     */
    boolean hasStore();

    StoreProto getStore();

    @Override
    ProtoMessage getDefaultInstanceForType();

    @Override
    boolean isInitialized();

}
