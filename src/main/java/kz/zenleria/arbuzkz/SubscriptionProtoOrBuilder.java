/*
 * Read-only accessors shared by a subscription message and its builder, covering string, long,
 * boolean, enum and nested values, each string also available as UTF-8 bytes.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public interface SubscriptionProtoOrBuilder extends MessageLiteOrBuilder {
    @Override // unnamed.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    long getEndDate();

    String getId();

    ByteString getIdBytes();

    boolean getIsRecurrent();

    boolean getIsRecurrentAvailable();

    SubscriptionProto.PaymentCardInfoProto getPaymentCardInfo();

    String getPaymentId();

    ByteString getPaymentIdBytes();

    SubscriptionProto.PlanProto getPlan();

    long getStartDate();

    SubscriptionProto.StatusProto getStatus();

    SubscriptionProto.Type getType();

    /**
     * Under the protobuf lite convention, this gives the raw number behind getType, even one the
     * enum does not name.
     */
    int getTypeValue();

    /**
     * Only these three fields have presence checks; the others report their default value when
     * unset.
     */
    boolean hasPaymentCardInfo();

    boolean hasPlan();

    boolean hasStatus();

    @Override // unnamed.MessageLiteOrBuilder
    boolean isInitialized();
}
