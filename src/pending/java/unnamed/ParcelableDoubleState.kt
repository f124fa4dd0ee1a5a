/*
 * Holds a Double as state stored in E72 records handled through C72, and writes it to a Parcel.
 * stateRecord holds the current record, which d returns and i replaces. Reads go through C72.u.
 * Writes in setDoubleValue do nothing when the value is unchanged, and otherwise store the value
 * under the C72.b lock before C72.o is called. h merges two records only when they hold the same
 * double.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableDoubleState(value: Double) : nb2(), Parcelable, ff1, I72 {
    @JvmField
    var stateRecord: E72

    /**
     * When C72.a.J() is not null, a second record whose a is set to 1 is chained after the first
     * through b; otherwise only one record exists.
     */
    init {
        val initialRecord = E72(value)
        if (C72.a.J() != null) {
            val next = E72(value)
            next.a = 1
            initialRecord.b = next
        }
        stateRecord = initialRecord
    }

    override fun a(): Function1<*, *> = P22(this, 3)

    override fun c(): K72<*> = WJ0.k

    override fun d(): ob2 = stateRecord

    override fun describeContents(): Int = 0

    override fun e(): Any? {
        return (C72.u(stateRecord, this) as E72).c
    }

    override var value: Any?
        get() = (C72.u(stateRecord, this) as E72).c
        set(value) {
            setDoubleValue((value as Number).toDouble())
        }

    // Records only merge when both sides hold the same value.
    override fun h(previous: ob2, current: ob2, applied: ob2): ob2? {
        return if ((current as E72).c == (applied as E72).c) {
            current
        } else {
            null
        }
    }

    override fun i(value: ob2) {
        stateRecord = value as E72
    }

    fun setDoubleValue(value: Double) {
        val current = C72.i(stateRecord) as E72
        if (current.c != value) {
            val parentRecord = stateRecord
            // C72.k() and the write happen inside one synchronized block, and C72.o runs after the
            // lock is released.
            val snapshot = synchronized(C72.b) {
                val s = C72.k()
                (C72.p(parentRecord, this, s, current) as E72).c = value
                s
            }
            C72.o(snapshot, this)
        }
    }

    override fun toString(): String {
        // This reads through C72.i, while the value getter uses C72.u.
        return "MutableDoubleState(value=" + (C72.i(stateRecord) as E72).c + ")@" + hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble((C72.u(stateRecord, this) as E72).c)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory(26)
    }
}
