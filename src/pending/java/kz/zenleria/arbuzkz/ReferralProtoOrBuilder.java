package kz.zenleria.arbuzkz;

import unnamed.ByteSequence;
import unnamed.LiteMessage;
import unnamed.LiteMessageOrBuilder;

/**
 * Bytes getters return the text as UTF-8; unset strings read empty, unset amounts read 0.
 */
public interface ReferralProtoOrBuilder extends LiteMessageOrBuilder {
    int getBonusAmount();

    String getButtonText();

    ByteSequence getButtonTextBytes();

    @Override
    LiteMessage getDefaultInstanceForType();

    int getDiscountAmount();

    String getSubtitle();

    ByteSequence getSubtitleBytes();

    String getTitle();

    ByteSequence getTitleBytes();

    @Override
    boolean isInitialized();
}
