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
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;


public final class User extends GeneratedMessageLite<User, User.Builder> implements UserOrBuilder {
    public static final int ADDRESSES_FIELD_NUMBER = 10;
    public static final int AUTHMETHOD_FIELD_NUMBER = 7;
    public static final int BONUSAMOUNT_FIELD_NUMBER = 5;
    public static final int DATEOFBIRTH_FIELD_NUMBER = 12;
    public static final int EMAIL_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int ORDERSCOUNT_FIELD_NUMBER = 14;
    private static volatile Parser PARSER = null;
    public static final int PHONE_FIELD_NUMBER = 3;
    public static final int REFERRALCODE_FIELD_NUMBER = 6;
    public static final int STORE_FIELD_NUMBER = 8;
    public static final int SUBSCRIPTIONS_FIELD_NUMBER = 9;
    private static final User DEFAULT_INSTANCE = new User();
    private int authMethod_;
    private double bonusAmount_;
    private int ordersCount_;
    private StoreProto store_;
    private String id_ = "";
    private String name_ = "";
    private String phone_ = "";
    private String email_ = "";
    private String referralCode_ = "";
    private ProtobufList subscriptions_ = GeneratedMessageLite.emptyProtobufList();
    private ProtobufList addresses_ = GeneratedMessageLite.emptyProtobufList();
    private String dateOfBirth_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<User, Builder> implements UserOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder addAddresses(AddressProto addressProto) {
            copyOnWrite();
            User.addAddresses2((User) instance, addressProto);
            return this;
        }

        public Builder addAllAddresses(Iterable<? extends AddressProto> iterable) {
            copyOnWrite();
            User.addAllAddresses2((User) instance, iterable);
            return this;
        }

        public Builder addAllSubscriptions(Iterable<? extends SubscriptionProto> iterable) {
            copyOnWrite();
            User.addAllSubscriptions2((User) instance, iterable);
            return this;
        }

        public Builder addSubscriptions(SubscriptionProto subscriptionProto) {
            copyOnWrite();
            User.addSubscriptions2((User) instance, subscriptionProto);
            return this;
        }

        public Builder clearAddresses() {
            copyOnWrite();
            User.clearAddresses2((User) instance);
            return this;
        }

        public Builder clearAuthMethod() {
            copyOnWrite();
            User.clearAuthMethod2((User) instance);
            return this;
        }

        public Builder clearBonusAmount() {
            copyOnWrite();
            User.clearBonusAmount2((User) instance);
            return this;
        }

        public Builder clearDateOfBirth() {
            copyOnWrite();
            User.clearDateOfBirth2((User) instance);
            return this;
        }

        public Builder clearEmail() {
            copyOnWrite();
            User.clearEmail2((User) instance);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            User.clearId2((User) instance);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            User.clearName2((User) instance);
            return this;
        }

        public Builder clearOrdersCount() {
            copyOnWrite();
            User.clearOrdersCount2((User) instance);
            return this;
        }

        public Builder clearPhone() {
            copyOnWrite();
            User.clearPhone2((User) instance);
            return this;
        }

        public Builder clearReferralCode() {
            copyOnWrite();
            User.clearReferralCode2((User) instance);
            return this;
        }

        public Builder clearStore() {
            copyOnWrite();
            User.clearStore2((User) instance);
            return this;
        }

        public Builder clearSubscriptions() {
            copyOnWrite();
            User.clearSubscriptions2((User) instance);
            return this;
        }

        @Override
        public AddressProto getAddresses(int i) {
            return ((User) instance).getAddresses(i);
        }

        @Override
        public int getAddressesCount() {
            return ((User) instance).getAddressesCount();
        }

        @Override
        public List<AddressProto> getAddressesList() {
            return Collections.unmodifiableList(((User) instance).getAddressesList());
        }

        @Override
        public AuthMethod getAuthMethod() {
            return ((User) instance).getAuthMethod();
        }

        @Override
        public int getAuthMethodValue() {
            return ((User) instance).getAuthMethodValue();
        }

        @Override
        public double getBonusAmount() {
            return ((User) instance).getBonusAmount();
        }

        @Override
        public String getDateOfBirth() {
            return ((User) instance).getDateOfBirth();
        }

        @Override
        public ByteString getDateOfBirthBytes() {
            return ((User) instance).getDateOfBirthBytes();
        }

        @Override
        public String getEmail() {
            return ((User) instance).getEmail();
        }

        @Override
        public ByteString getEmailBytes() {
            return ((User) instance).getEmailBytes();
        }

        @Override
        public String getId() {
            return ((User) instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((User) instance).getIdBytes();
        }

        @Override
        public String getName() {
            return ((User) instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((User) instance).getNameBytes();
        }

        @Override
        public int getOrdersCount() {
            return ((User) instance).getOrdersCount();
        }

        @Override
        public String getPhone() {
            return ((User) instance).getPhone();
        }

        @Override
        public ByteString getPhoneBytes() {
            return ((User) instance).getPhoneBytes();
        }

        @Override
        public String getReferralCode() {
            return ((User) instance).getReferralCode();
        }

        @Override
        public ByteString getReferralCodeBytes() {
            return ((User) instance).getReferralCodeBytes();
        }

        @Override
        public StoreProto getStore() {
            return ((User) instance).getStore();
        }

        @Override
        public SubscriptionProto getSubscriptions(int i) {
            return ((User) instance).getSubscriptions(i);
        }

        @Override
        public int getSubscriptionsCount() {
            return ((User) instance).getSubscriptionsCount();
        }

        @Override
        public List<SubscriptionProto> getSubscriptionsList() {
            return Collections.unmodifiableList(((User) instance).getSubscriptionsList());
        }

        @Override
        public boolean hasStore() {
            return ((User) instance).hasStore();
        }

        public Builder mergeStore(StoreProto storeProto) {
            copyOnWrite();
            User.mergeStore2((User) instance, storeProto);
            return this;
        }

        public Builder removeAddresses(int i) {
            copyOnWrite();
            User.removeAddresses2((User) instance, i);
            return this;
        }

        public Builder removeSubscriptions(int i) {
            copyOnWrite();
            User.removeSubscriptions2((User) instance, i);
            return this;
        }

        public Builder setAddresses(int i, AddressProto addressProto) {
            copyOnWrite();
            User.setAddresses2((User) instance, i, addressProto);
            return this;
        }

        public Builder setAuthMethod(AuthMethod authMethod) {
            copyOnWrite();
            User.setAuthMethod2((User) instance, authMethod);
            return this;
        }

        public Builder setAuthMethodValue(int i) {
            copyOnWrite();
            User.setAuthMethodValue2((User) instance, i);
            return this;
        }

        public Builder setBonusAmount(double d) {
            copyOnWrite();
            User.setBonusAmount2((User) instance, d);
            return this;
        }

        public Builder setDateOfBirth(String str) {
            copyOnWrite();
            User.setDateOfBirth2((User) instance, str);
            return this;
        }

        public Builder setDateOfBirthBytes(ByteString bytes) {
            copyOnWrite();
            User.setDateOfBirthBytes2((User) instance, bytes);
            return this;
        }

        public Builder setEmail(String str) {
            copyOnWrite();
            User.setEmail2((User) instance, str);
            return this;
        }

        public Builder setEmailBytes(ByteString bytes) {
            copyOnWrite();
            User.setEmailBytes2((User) instance, bytes);
            return this;
        }

        public Builder setId(String str) {
            copyOnWrite();
            User.setId2((User) instance, str);
            return this;
        }

        public Builder setIdBytes(ByteString bytes) {
            copyOnWrite();
            User.setIdBytes2((User) instance, bytes);
            return this;
        }

        public Builder setName(String str) {
            copyOnWrite();
            User.setName2((User) instance, str);
            return this;
        }

        public Builder setNameBytes(ByteString bytes) {
            copyOnWrite();
            User.setNameBytes2((User) instance, bytes);
            return this;
        }

        public Builder setOrdersCount(int i) {
            copyOnWrite();
            User.setOrdersCount2((User) instance, i);
            return this;
        }

        public Builder setPhone(String str) {
            copyOnWrite();
            User.setPhone2((User) instance, str);
            return this;
        }

        public Builder setPhoneBytes(ByteString bytes) {
            copyOnWrite();
            User.setPhoneBytes2((User) instance, bytes);
            return this;
        }

        public Builder setReferralCode(String str) {
            copyOnWrite();
            User.setReferralCode2((User) instance, str);
            return this;
        }

        public Builder setReferralCodeBytes(ByteString bytes) {
            copyOnWrite();
            User.setReferralCodeBytes2((User) instance, bytes);
            return this;
        }

        public Builder setStore(StoreProto storeProto) {
            copyOnWrite();
            User.setStore2((User) instance, storeProto);
            return this;
        }

        public Builder setSubscriptions(int i, SubscriptionProto subscriptionProto) {
            copyOnWrite();
            User.setSubscriptions2((User) instance, i, subscriptionProto);
            return this;
        }

        private Builder() {
            super(User.defaultInstance());
        }

        public Builder addAddresses(int i, AddressProto addressProto) {
            copyOnWrite();
            User.addAddressesAt2((User) instance, i, addressProto);
            return this;
        }

        public Builder addSubscriptions(int i, SubscriptionProto subscriptionProto) {
            copyOnWrite();
            User.addSubscriptionsAt2((User) instance, i, subscriptionProto);
            return this;
        }

        public Builder setAddresses(int i, AddressProto.Builder builder) {
            copyOnWrite();
            User.setAddresses2((User) instance, i, (AddressProto) builder.build());
            return this;
        }

        public Builder setStore(StoreProto.Builder builder) {
            copyOnWrite();
            User.setStore2((User) instance, (StoreProto) builder.build());
            return this;
        }

        public Builder setSubscriptions(int i, SubscriptionProto.Builder builder) {
            copyOnWrite();
            User.setSubscriptions2((User) instance, i, (SubscriptionProto) builder.build());
            return this;
        }

        public Builder addAddresses(AddressProto.Builder builder) {
            copyOnWrite();
            User.addAddresses2((User) instance, (AddressProto) builder.build());
            return this;
        }

        public Builder addSubscriptions(SubscriptionProto.Builder builder) {
            copyOnWrite();
            User.addSubscriptions2((User) instance, (SubscriptionProto) builder.build());
            return this;
        }

        public Builder addAddresses(int i, AddressProto.Builder builder) {
            copyOnWrite();
            User.addAddressesAt2((User) instance, i, (AddressProto) builder.build());
            return this;
        }

        public Builder addSubscriptions(int i, SubscriptionProto.Builder builder) {
            copyOnWrite();
            User.addSubscriptionsAt2((User) instance, i, (SubscriptionProto) builder.build());
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(User.class, DEFAULT_INSTANCE);
    }

    private User() {
    }

    public static void setAuthMethod2(User user, AuthMethod authMethod) {
        user.setAuthMethod(authMethod);
    }

    public static void setAuthMethodValue2(User user, int i) {
        user.setAuthMethodValue(i);
    }

    public static void setBonusAmount2(User user, double d) {
        user.setBonusAmount(d);
    }

    public static void setDateOfBirth2(User user, String str) {
        user.setDateOfBirth(str);
    }

    public static void setDateOfBirthBytes2(User user, ByteString bytes) {
        user.setDateOfBirthBytes(bytes);
    }

    public static void setEmail2(User user, String str) {
        user.setEmail(str);
    }

    public static void setEmailBytes2(User user, ByteString bytes) {
        user.setEmailBytes(bytes);
    }

    public static void setId2(User user, String str) {
        user.setId(str);
    }

    public static void setIdBytes2(User user, ByteString bytes) {
        user.setIdBytes(bytes);
    }

    public static void setName2(User user, String str) {
        user.setName(str);
    }

    public static void setNameBytes2(User user, ByteString bytes) {
        user.setNameBytes(bytes);
    }

    public static void setOrdersCount2(User user, int i) {
        user.setOrdersCount(i);
    }

    public static void setPhone2(User user, String str) {
        user.setPhone(str);
    }

    public static void setPhoneBytes2(User user, ByteString bytes) {
        user.setPhoneBytes(bytes);
    }

    public static void setReferralCode2(User user, String str) {
        user.setReferralCode(str);
    }

    public static void setReferralCodeBytes2(User user, ByteString bytes) {
        user.setReferralCodeBytes(bytes);
    }

    public static void setStore2(User user, StoreProto storeProto) {
        user.setStore(storeProto);
    }

    public static void setSubscriptions2(User user, int i, SubscriptionProto subscriptionProto) {
        user.setSubscriptions(i, subscriptionProto);
    }

    public static User defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAddresses(AddressProto addressProto) {
        addressProto.getClass();
        ensureAddressesIsMutable();
        this.addresses_.add(addressProto);
    }

    private void addAllAddresses(Iterable<? extends AddressProto> iterable) {
        ensureAddressesIsMutable();
        AbstractMessageLite.addAll(iterable, this.addresses_);
    }

    private void addAllSubscriptions(Iterable<? extends SubscriptionProto> iterable) {
        ensureSubscriptionsIsMutable();
        AbstractMessageLite.addAll(iterable, this.subscriptions_);
    }

    private void addSubscriptions(SubscriptionProto subscriptionProto) {
        subscriptionProto.getClass();
        ensureSubscriptionsIsMutable();
        this.subscriptions_.add(subscriptionProto);
    }

    private void clearAddresses() {
        this.addresses_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearAuthMethod() {
        this.authMethod_ = 0;
    }

    private void clearBonusAmount() {
        this.bonusAmount_ = 0.0;
    }

    private void clearDateOfBirth() {
        this.dateOfBirth_ = getDefaultInstance().getDateOfBirth();
    }

    private void clearEmail() {
        this.email_ = getDefaultInstance().getEmail();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearOrdersCount() {
        this.ordersCount_ = 0;
    }

    private void clearPhone() {
        this.phone_ = getDefaultInstance().getPhone();
    }

    private void clearReferralCode() {
        this.referralCode_ = getDefaultInstance().getReferralCode();
    }

    private void clearStore() {
        this.store_ = null;
    }

    private void clearSubscriptions() {
        this.subscriptions_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void addAddressesAt2(User user, int i, AddressProto addressProto) {
        user.addAddresses(i, addressProto);
    }

    private void ensureAddressesIsMutable() {
        ProtobufList mutableProtobufList = this.addresses_;
        if (!((ProtobufList) mutableProtobufList).isModifiable()) {
            this.addresses_ = GeneratedMessageLite.mutableCopy(mutableProtobufList);
        }
    }

    private void ensureSubscriptionsIsMutable() {
        ProtobufList mutableProtobufList = this.subscriptions_;
        if (!((ProtobufList) mutableProtobufList).isModifiable()) {
            this.subscriptions_ = GeneratedMessageLite.mutableCopy(mutableProtobufList);
        }
    }

    public static void addAddresses2(User user, AddressProto addressProto) {
        user.addAddresses(addressProto);
    }

    public static void addAllAddresses2(User user, Iterable iterable) {
        user.addAllAddresses(iterable);
    }

    public static User getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllSubscriptions2(User user, Iterable iterable) {
        user.addAllSubscriptions(iterable);
    }

    public static void addSubscriptionsAt2(User user, int i, SubscriptionProto subscriptionProto) {
        user.addSubscriptions(i, subscriptionProto);
    }

    public static void addSubscriptions2(User user, SubscriptionProto subscriptionProto) {
        user.addSubscriptions(subscriptionProto);
    }

    public static void clearAddresses2(User user) {
        user.clearAddresses();
    }

    public static void clearAuthMethod2(User user) {
        user.clearAuthMethod();
    }

    public static void clearBonusAmount2(User user) {
        user.clearBonusAmount();
    }

    private void mergeStore(StoreProto storeProto) {
        storeProto.getClass();
        StoreProto storeProto2 = this.store_;
        if (storeProto2 != null && storeProto2 != StoreProto.getDefaultInstance()) {
            this.store_ = (StoreProto) ((StoreProto.Builder) StoreProto.newBuilder(this.store_).mergeFrom(storeProto))
                    .buildPartial();
        } else {
            this.store_ = storeProto;
        }
    }

    public static void clearDateOfBirth2(User user) {
        user.clearDateOfBirth();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearEmail2(User user) {
        user.clearEmail();
    }

    public static void clearId2(User user) {
        user.clearId();
    }

    public static User parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static User parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearName2(User user) {
        user.clearName();
    }

    public static void clearOrdersCount2(User user) {
        user.clearOrdersCount();
    }

    private void removeAddresses(int i) {
        ensureAddressesIsMutable();
        this.addresses_.remove(i);
    }

    private void removeSubscriptions(int i) {
        ensureSubscriptionsIsMutable();
        this.subscriptions_.remove(i);
    }

    public static void clearPhone2(User user) {
        user.clearPhone();
    }

    private void setAddresses(int i, AddressProto addressProto) {
        addressProto.getClass();
        ensureAddressesIsMutable();
        this.addresses_.set(i, addressProto);
    }

    private void setAuthMethod(AuthMethod authMethod) {
        this.authMethod_ = authMethod.getNumber();
    }

    private void setAuthMethodValue(int i) {
        this.authMethod_ = i;
    }

    private void setBonusAmount(double d) {
        this.bonusAmount_ = d;
    }

    private void setDateOfBirth(String str) {
        str.getClass();
        this.dateOfBirth_ = str;
    }

    private void setDateOfBirthBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.dateOfBirth_ = bytes.toStringUtf8();
    }

    private void setEmail(String str) {
        str.getClass();
        this.email_ = str;
    }

    private void setEmailBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.email_ = bytes.toStringUtf8();
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.id_ = bytes.toStringUtf8();
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.name_ = bytes.toStringUtf8();
    }

    private void setOrdersCount(int i) {
        this.ordersCount_ = i;
    }

    private void setPhone(String str) {
        str.getClass();
        this.phone_ = str;
    }

    private void setPhoneBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.phone_ = bytes.toStringUtf8();
    }

    private void setReferralCode(String str) {
        str.getClass();
        this.referralCode_ = str;
    }

    private void setReferralCodeBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.referralCode_ = bytes.toStringUtf8();
    }

    private void setStore(StoreProto storeProto) {
        storeProto.getClass();
        this.store_ = storeProto;
    }

    private void setSubscriptions(int i, SubscriptionProto subscriptionProto) {
        subscriptionProto.getClass();
        ensureSubscriptionsIsMutable();
        this.subscriptions_.set(i, subscriptionProto);
    }

    public static void clearReferralCode2(User user) {
        user.clearReferralCode();
    }

    public static void clearStore2(User user) {
        user.clearStore();
    }

    public static void clearSubscriptions2(User user) {
        user.clearSubscriptions();
    }

    public static void mergeStore2(User user, StoreProto storeProto) {
        user.mergeStore(storeProto);
    }

    public static void removeAddresses2(User user, int i) {
        user.removeAddresses(i);
    }

    public static void removeSubscriptions2(User user, int i) {
        user.removeSubscriptions(i);
    }

    public static void setAddresses2(User user, int i, AddressProto addressProto) {
        user.setAddresses(i, addressProto);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0000\u0000\u0001\u000e\f\u0000\u0002\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\u0000\u0006Ȉ\u0007\f\b\t\t\u001b\n\u001b\fȈ\u000e\u0004", new Object[]{"id_", "name_", "phone_", "email_", "bonusAmount_", "referralCode_", "authMethod_", "store_", "subscriptions_", SubscriptionProto.class, "addresses_", AddressProto.class, "dateOfBirth_", "ordersCount_"});
        }
        if (ordinal == 3) {
            return new User();
        }
        if (ordinal == 4) {
            return new Builder(0);
        }
        if (ordinal != 5) {
            if (ordinal == 6) {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (User.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public AddressProto getAddresses(int i) {
        return (AddressProto) this.addresses_.get(i);
    }

    @Override
    public int getAddressesCount() {
        return this.addresses_.size();
    }

    @Override
    public List<AddressProto> getAddressesList() {
        return this.addresses_;
    }

    public AddressProtoOrBuilder getAddressesOrBuilder(int i) {
        return (AddressProtoOrBuilder) this.addresses_.get(i);
    }

    public List<? extends AddressProtoOrBuilder> getAddressesOrBuilderList() {
        return this.addresses_;
    }

    @Override
    public AuthMethod getAuthMethod() {
        AuthMethod forNumber = AuthMethod.forNumber(this.authMethod_);
        return forNumber == null ? AuthMethod.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getAuthMethodValue() {
        return this.authMethod_;
    }

    @Override
    public double getBonusAmount() {
        return this.bonusAmount_;
    }

    @Override
    public String getDateOfBirth() {
        return this.dateOfBirth_;
    }

    @Override
    public ByteString getDateOfBirthBytes() {
        return ByteString.copyFromUtf8(this.dateOfBirth_);
    }

    @Override
    public String getEmail() {
        return this.email_;
    }

    @Override
    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(this.email_);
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
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public int getOrdersCount() {
        return this.ordersCount_;
    }

    @Override
    public String getPhone() {
        return this.phone_;
    }

    @Override
    public ByteString getPhoneBytes() {
        return ByteString.copyFromUtf8(this.phone_);
    }

    @Override
    public String getReferralCode() {
        return this.referralCode_;
    }

    @Override
    public ByteString getReferralCodeBytes() {
        return ByteString.copyFromUtf8(this.referralCode_);
    }

    @Override
    public StoreProto getStore() {
        StoreProto storeProto = this.store_;
        return storeProto == null ? StoreProto.getDefaultInstance() : storeProto;
    }

    @Override
    public SubscriptionProto getSubscriptions(int i) {
        return (SubscriptionProto) this.subscriptions_.get(i);
    }

    @Override
    public int getSubscriptionsCount() {
        return this.subscriptions_.size();
    }

    @Override
    public List<SubscriptionProto> getSubscriptionsList() {
        return this.subscriptions_;
    }

    public SubscriptionProtoOrBuilder getSubscriptionsOrBuilder(int i) {
        return (SubscriptionProtoOrBuilder) this.subscriptions_.get(i);
    }

    public List<? extends SubscriptionProtoOrBuilder> getSubscriptionsOrBuilderList() {
        return this.subscriptions_;
    }

    @Override
    public boolean hasStore() {
        return this.store_ != null;
    }

    public static Builder newBuilder(User user) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(user);
    }

    public static User parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static User parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static User parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    private void addAddresses(int i, AddressProto addressProto) {
        addressProto.getClass();
        ensureAddressesIsMutable();
        this.addresses_.add(i, addressProto);
    }

    private void addSubscriptions(int i, SubscriptionProto subscriptionProto) {
        subscriptionProto.getClass();
        ensureSubscriptionsIsMutable();
        this.subscriptions_.add(i, subscriptionProto);
    }

    public static User parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static User parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static User parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static User parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static User parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static User parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static User parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
