/*
 * Read-only view that ReferralProto and its Builder both implement, exposing three strings and two
 * ints.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public interface ReferralProtoOrBuilder extends MessageLiteOrBuilder {
    int getBonusAmount();

    String getButtonText();

    /**
     * In ReferralProto, each call encodes the current string to new UTF-8 bytes.
     */
    ByteString getButtonTextBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    int getDiscountAmount();

    String getSubtitle();

    ByteString getSubtitleBytes();

    String getTitle();

    ByteString getTitleBytes();

    @Override
    boolean isInitialized();
}
