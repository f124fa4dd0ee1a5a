/*
 * Parcelable and Serializable value holding either plain text or an array of slots, together with
 * a label and the flags visible, selected and locked. fromText chooses between the two forms.
 * equals and hashCode cover all six fields, toString prefers the text and otherwise renders the
 * slots, and writeToParcel writes the fields in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

public final class TextValue implements Serializable, Parcelable {
    public static final Parcelable.Creator<TextValue> CREATOR = new IndexedCreator(24);
    public Slot[] items;
    public String text;
    public String label;
    public boolean visible;
    public boolean selected;
    public boolean locked;

    /**
     * Starts visible, unselected and unlocked, whereas the int constructor leaves all three flags
     * false.
     */
    public TextValue() {
        this.visible = true;
        this.selected = false;
        this.locked = false;
    }

    public static TextValue fromText(String str) {
        // str must be non-null or length() throws. An empty string becomes one slot with a
        // DefaultSlotRule and visible false, and any other string is stored as text with items
        // null and visible true.
        if (str.length() == 0) {
            TextValue textValue = new TextValue();
            int flags = SlotDefaults.flags;
            SlotRule[] rules = {new DefaultSlotRule()};
            Slot[] list = {new Slot(rules)};
            textValue.items = list;
            textValue.visible = false;
            return textValue;
        } else {
            TextValue textValue2 = new TextValue();
            textValue2.text = str;
            return textValue2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TextValue.class != obj.getClass()) {
            return false;
        }
        TextValue textValue = (TextValue) obj;
        // (!a) == b holds exactly when the two flags differ, so each of these checks rejects a
        // mismatch.
        if (!this.visible == textValue.visible) {
            return false;
        }
        if (!this.selected == textValue.selected) {
            return false;
        }
        if (!this.locked == textValue.locked) {
            return false;
        }
        String str = this.text;
        if (str == null ? textValue.text != null : !str.equals(textValue.text)) {
            return false;
        }
        // Arrays.equals compares slots pairwise with Slot.equals and treats two null arrays as
        // equal.
        if (!Arrays.equals(this.items, textValue.items)) {
            return false;
        }
        String str2 = this.label;
        String str3 = textValue.label;
        if (str2 != null) {
            return str2.equals(str3);
        }
        if (str3 == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds items, text, label and then each flag as 0 or 1 with multiplier 31, the same six
        // fields equals uses, so equal values hash alike whenever Slot's equals and hashCode
        // agree.
        int iHashCode2 = Arrays.hashCode(this.items) * 31;
        String str = this.text;
        int iHashCode3 = (iHashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.label;
        return ((((((iHashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.visible ? 1 : 0)) * 31) + (this.selected ? 1 : 0)) * 31) + (this.locked ? 1 : 0);
    }

    public String toString() {
        String str = this.text;
        if (str != null && str.length() != 0) {
            return this.text;
        }
        Slot[] strArr = this.items;
        // Example: slots holding 'a', null and 'c' render as "a_c", since a null slot value shows
        // as '_'.
        if (strArr != null && strArr.length > 0) {
            StringBuilder sb = new StringBuilder(strArr.length);
            for (Slot slot : this.items) {
                Character ch = slot.value;
                sb.append(ch == null ? '_' : ch.charValue());
            }
            return sb.toString();
        }
        // Reached when text is null or empty and items is null or empty.
        return "(empty)";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields go out as items, text, label, then one byte per flag, and a reader must take them
        // back in this order.
        parcel.writeTypedArray(this.items, i);
        parcel.writeString(this.text);
        parcel.writeString(this.label);
        parcel.writeByte(this.visible ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.locked ? (byte) 1 : (byte) 0);
    }

    /**
     * Sets nothing, so items, text and label stay null and all three flags false.
     */
    public TextValue(int i) {
    }
}
