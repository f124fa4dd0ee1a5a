/*
 * Carries the message screen's title, unread flag and section type as screen arguments. It writes
 * them to a Parcel by hand, and the nested Creator rebuilds them from one.
 */
package kz.zenleria.arbuzkz.messages.presentation.message

import android.os.Parcel
import android.os.Parcelable
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import unnamed.ScreenArgs

data class MessageInfo(
    val title: String,
    val hasUnreadMessage: Boolean = false,
    val type: MessageSection.SectionType = MessageSection.SectionType.NONE,
) : ScreenArgs() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(if (hasUnreadMessage) 1 else 0)
        // The section type is stored by its enum name, so reading it back depends on that constant
        // keeping the same name.
        dest.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MessageInfo> {
        /**
         * Reads the fields in the order writeToParcel wrote them. The flag is true for any nonzero
         * int, and a null title or type name throws.
         */
        override fun createFromParcel(parcel: Parcel): MessageInfo {
            return MessageInfo(
                title = parcel.readString()!!,
                hasUnreadMessage = parcel.readInt() != 0,
                type = MessageSection.SectionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MessageInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Android's Parcelable lookup finds it by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MessageInfo> = Creator()
    }
}
