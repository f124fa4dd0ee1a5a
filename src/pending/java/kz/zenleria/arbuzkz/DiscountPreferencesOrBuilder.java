package kz.zenleria.arbuzkz;

import unnamed.ByteData;
import unnamed.ProtoMessage2;
import unnamed.ProtoMessageOrBuilder;

/**
 * Implemented by both the message and its Builder, so callers can read fields from either without
 * building first.
 */
public interface DiscountPreferencesOrBuilder extends ProtoMessageOrBuilder {
    boolean getActive();

    @Override
    ProtoMessage2 getDefaultInstanceForType();

    String getDiscountType();

    ByteData getDiscountTypeBytes();

    double getMinOrderAmount();

    String getPromocode();

    ByteData getPromocodeBytes();

    String getReason();

    ByteData getReasonBytes();

    int getSubscriptionPlanId();

    int getSubscriptionTypeId();

    String getType();

    ByteData getTypeBytes();

    double getValue();

    @Override
    boolean isInitialized();
}
