/*
 * Declares the read accessors that both DiscountPreferences and its Builder implement, so code can
 * read any field from a finished message or from one still being built.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public interface DiscountPreferencesOrBuilder extends MessageLiteOrBuilder {
    boolean getActive();

    @Override
    MessageLite getDefaultInstanceForType();

    String getDiscountType();

    /**
     * Each Bytes variant returns its matching string field encoded as UTF-8.
     */
    ByteString getDiscountTypeBytes();

    double getMinOrderAmount();

    String getPromocode();

    ByteString getPromocodeBytes();

    String getReason();

    ByteString getReasonBytes();

    int getSubscriptionPlanId();

    int getSubscriptionTypeId();

    String getType();

    ByteString getTypeBytes();

    double getValue();

    @Override
    boolean isInitialized();
}
