/*
 * Rebuilds Android Parcelable objects, choosing the type by a kind number fixed at construction.
 * createFromParcel reads fields in the order the matching writer put them, either inline or by
 * handing the Parcel to the type's own constructor. newArray builds a typed array for the same
 * kind. Kinds 0 to 28 each map to one type, and every other value falls through to ParcelMode.
 */
package unnamed

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Since the kind is fixed per instance, one factory serves one type, and both methods must branch
 * on it identically.
 */
class ParcelFactory(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(input: Parcel): Any = when (kind) {
        0 -> ParcelSource(input)
        1 -> {
            val id = input.readInt()
            // An int flag comes before the optional Intent: nonzero means an Intent follows, while
            // zero gives null and reads nothing more.
            val data = if (input.readInt() != 0) Intent.CREATOR.createFromParcel(input) else null
            CodedIntent(id, data)
        }
        2 -> NamedText(input.readString())
        3 -> ParcelBlockA(input)
        4 -> ParcelBlockB(input)
        // The flag byte is read after the constructor has consumed its fields, so it must be the
        // last value written. Any nonzero byte sets it true.
        5 -> ParcelFlagHolder(input).apply { flag = input.readByte() != 0.toByte() }
        6 -> {
            // The text is written before the code
            val text = input.readString()!!
            NamedCode(input.readInt(), text)
        }
        7 -> {
            val text = input.readString()!!
            NamedMarker(input.readInt(), text)
        }
        // The stored name must match a RateTextKeys constant, or valueOf throws
        // IllegalArgumentException.
        8 -> RateTextKeys.valueOf(input.readString()!!)
        9 -> androidx.fragment.app.b(input)
        10 -> ParcelEntryA(input)
        11 -> ParcelEntryB(input)
        12 -> ParcelEntryC(input)
        13 -> {
            val first = input.readParcelable<ParcelPoint>(ParcelPoint::class.java.classLoader)
            val second = input.readParcelable<ParcelPoint>(ParcelPoint::class.java.classLoader)
            val third = input.readParcelable<ParcelPoint>(ParcelPoint::class.java.classLoader)
            val meta = input.readParcelable<ParcelMeta>(ParcelMeta::class.java.classLoader)
            // The third point is read before the meta but passed after it
            ParcelTriple(first, second, meta, third, input.readInt())
        }
        // Each optional int has a presence int before it. The sequence 1, 7 yields 7, while a 0
        // yields null and reads no value, so the strings on either side stay aligned.
        14 -> ParcelRange(
            input.readString(),
            if (input.readInt() != 0) input.readInt() else null,
            if (input.readInt() != 0) input.readInt() else null,
            input.readString(),
        )
        15 -> ParcelTag(input.readString())
        16 -> ParcelLinkA(input)
        17 -> ParcelLinkB(input)
        18 -> ParcelLinkC(input)
        19 -> ParcelLinkD(input)
        20 -> ParcelPairA(input)
        21 -> ParcelPairB(input)
        22 -> TimeStampA(input.readLong())
        23 -> TimeStampB(input.readLong())
        24 -> ParcelIndex(input.readInt())
        25 -> ParcelValueA(input)
        26 -> ParcelValueB(input)
        27 -> ParcelValueC(input)
        28 -> ParcelValueD(input)
        else -> ParcelMode(ModeType.valueOf(input.readString()!!))
    }

    /**
     * This must keep the same kind-to-type mapping as createFromParcel so that arrays match the
     * objects it produces. Any unlisted kind gives a ParcelMode array.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ParcelSource>(size)
        1 -> arrayOfNulls<CodedIntent>(size)
        2 -> arrayOfNulls<NamedText>(size)
        3 -> arrayOfNulls<ParcelBlockA>(size)
        4 -> arrayOfNulls<ParcelBlockB>(size)
        5 -> arrayOfNulls<ParcelFlagHolder>(size)
        6 -> arrayOfNulls<NamedCode>(size)
        7 -> arrayOfNulls<NamedMarker>(size)
        8 -> arrayOfNulls<RateTextKeys>(size)
        9 -> arrayOfNulls<androidx.fragment.app.b>(size)
        10 -> arrayOfNulls<ParcelEntryA>(size)
        11 -> arrayOfNulls<ParcelEntryB>(size)
        12 -> arrayOfNulls<ParcelEntryC>(size)
        13 -> arrayOfNulls<ParcelTriple>(size)
        14 -> arrayOfNulls<ParcelRange>(size)
        15 -> arrayOfNulls<ParcelTag>(size)
        16 -> arrayOfNulls<ParcelLinkA>(size)
        17 -> arrayOfNulls<ParcelLinkB>(size)
        18 -> arrayOfNulls<ParcelLinkC>(size)
        19 -> arrayOfNulls<ParcelLinkD>(size)
        20 -> arrayOfNulls<ParcelPairA>(size)
        21 -> arrayOfNulls<ParcelPairB>(size)
        22 -> arrayOfNulls<TimeStampA>(size)
        23 -> arrayOfNulls<TimeStampB>(size)
        24 -> arrayOfNulls<ParcelIndex>(size)
        25 -> arrayOfNulls<ParcelValueA>(size)
        26 -> arrayOfNulls<ParcelValueB>(size)
        27 -> arrayOfNulls<ParcelValueC>(size)
        28 -> arrayOfNulls<ParcelValueD>(size)
        else -> arrayOfNulls<ParcelMode>(size)
    }
}
