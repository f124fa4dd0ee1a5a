/*
 * Checks that the stored User proto message keeps every field through toByteArray and parseFrom. A
 * fully filled User, with nested store, address and subscription messages and repeated fields,
 * must parse back equal. Targeted reads then check enums, non-ASCII text, doubles and list order
 * deep inside the tree. A second test covers an auth method number that the enum does not define.
 */
package kz.zenleria.arbuzkz;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The stored user (DataStore) survives toByteArray/parseFrom with every nested message and list.
 */
public class UserProtoRoundTripTest {

    private static GeolocationProto point(double lat, double lng) {
        return (GeolocationProto) GeolocationProto.newBuilder().setLat(lat).setLng(lng).build();
    }

    /**
     * Used for both the store and the home address, so two equal but separate city messages go
     * through the round trip.
     */
    private static CityProto city() {
        return (CityProto) CityProto.newBuilder().setId("ala").setName("Алматы").setGeocenter(point(43.25, 76.9)).build();
    }

    /**
     * Almost every field gets a value other than its default. Proto3 leaves default-valued fields
     * out of the bytes, so only set values really test encoding.
     */
    private static User fullUser() {
        StoreProto store = (StoreProto) StoreProto.newBuilder()
                .setId("s1").setName("Store").setIsSelected(true).setCity(city())
                .setCurrency((CurrencyProto) CurrencyProto.newBuilder().setSign("₸").setName("KZT").setPrefix(false).setDecimals(2).build())
                .setNearestDelivery((DeliveryProto) DeliveryProto.newBuilder().setDate(1700000000L).setName("today").setTime("10:00-12:00").build())
                .setFriendsDelivery((DeliveryProto) DeliveryProto.newBuilder().setDate(1700086400L).setName("tomorrow").build())
                .build();
        AddressProto home = (AddressProto) AddressProto.newBuilder()
                .setId("a1").setHash("h").setName("Home").setStreet("Abay").setHouse("10").setFloor("3")
                .setAddressLine2("x").setZipCode("050000").setApartment("12").setGeopoint(point(43.2, 76.8))
                .setIsMain(true).setCity(city()).setEntrance("2").setStoreId("s1").setComment("ring").setIsDetailsShown(true)
                .build();
        // The second address sets only id and name, so a nearly empty element must keep its place
        // after the full one.
        AddressProto work = (AddressProto) AddressProto.newBuilder().setId("a2").setName("Work").build();
        // Badges is a repeated string field. addAllBadges keeps the given order, and the parse
        // check reads that order back.
        SubscriptionProto.PlanProto plan = (SubscriptionProto.PlanProto) SubscriptionProto.PlanProto.newBuilder()
                .setId("p").setName("Plan").setSubtitle("sub").setDuration(30).setPrice(990.5f).setPricePerMonth(990.5f)
                .setOldPrice(1200f).setPromoApplied(true).addAllBadges(Arrays.asList("new", "hit")).setProvider("kaspi")
                .build();
        SubscriptionProto subscription = (SubscriptionProto) SubscriptionProto.newBuilder()
                .setId("sub1").setPaymentId("pay").setType(SubscriptionProto.Type.friends).setIsRecurrent(true)
                .setIsRecurrentAvailable(true).setStartDate(1L).setEndDate(2L).setPlan(plan)
                .setStatus((SubscriptionProto.StatusProto) SubscriptionProto.StatusProto.newBuilder().setValue("active").setLabel("Active").setDescription("d").build())
                .setPaymentCardInfo((SubscriptionProto.PaymentCardInfoProto) SubscriptionProto.PaymentCardInfoProto.newBuilder()
                        .setId("c").setCreateAt("2024").setPan("4400****").setProvider("visa").setCardType("debit")
                        .setExpiredAt("12/30").setLabel("Visa").setPaymentStateLabel("ok").build())
                .build();
        // Addresses are added home then work, so index 0 and 1 after parsing must hold ids a1 and
        // a2 in that order.
        return (User) User.newBuilder()
                .setId("u1").setName("Айгерим").setPhone("+77010000000").setEmail("a@b.kz").setBonusAmount(150.75)
                .setReferralCode("REF").setAuthMethod(AuthMethod.Phone).setStore(store)
                .addSubscriptions(subscription).addAddresses(home).addAddresses(work)
                .setDateOfBirth("1990-01-01").setOrdersCount(7)
                .build();
    }

    @Test
    public void userWithNestedMessagesSurvivesBytesRoundTrip() throws Exception {
        User user = fullUser();

        // parseFrom throws InvalidProtocolBufferException on malformed bytes, and the throws
        // clause lets that fail the test.
        User parsed = User.parseFrom(user.toByteArray());

        // Generated messages compare by field values, so this also covers the fields that are not
        // asserted one by one below.
        assertEquals(user, parsed);
        assertEquals(AuthMethod.Phone, parsed.getAuthMethod());
        assertEquals("Алматы", parsed.getStore().getCity().getName());
        // A delta of 0.0 demands the exact double, which holds because protobuf writes doubles as
        // fixed 64-bit values.
        assertEquals(76.9, parsed.getStore().getCity().getGeocenter().getLng(), 0.0);
        assertEquals(Arrays.asList("a1", "a2"), Arrays.asList(parsed.getAddresses(0).getId(), parsed.getAddresses(1).getId()));
        assertEquals(Arrays.asList("new", "hit"), parsed.getSubscriptions(0).getPlan().getBadgesList());
        assertEquals(SubscriptionProto.Type.friends, parsed.getSubscriptions(0).getType());
        assertEquals("4400****", parsed.getSubscriptions(0).getPaymentCardInfo().getPan());
    }

    @Test
    public void unknownAuthMethodNumberReadsAsUnrecognized() throws Exception {
        // setAuthMethodValue stores the raw number with no check against the enum, so 42 can be
        // written even though no constant has it.
        User user = (User) User.newBuilder().setAuthMethodValue(42).build();

        User parsed = User.parseFrom(user.toByteArray());

        assertEquals(42, parsed.getAuthMethodValue());
        // The raw number survives the round trip, while the enum getter maps the unknown number to
        // UNRECOGNIZED.
        assertEquals(AuthMethod.UNRECOGNIZED, parsed.getAuthMethod());
    }
}
