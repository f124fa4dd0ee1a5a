/*
 * Keeps an input field's text in line with an input mask while the user types. applyMask builds
 * the mask object N61 from the source's slot array, or from its pattern string when there is no
 * array, then writes the mask's text into the field. Each edit passes through the three
 * TextWatcher callbacks in order. beforeTextChanged records the edit's start, its counts and its
 * flags in the tracker B50; onTextChanged applies removals and insertions to the mask and stores
 * the new cursor; afterTextChanged replaces the field's text with the mask's text and moves the
 * cursor. While ignoreChanges is set, none of the callbacks does mask work, which lets this class
 * rewrite the field itself.
 */
package unnamed;

import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class MaskTextWatcher implements TextWatcher {

    public final M61 maskSource;
    public N61 maskDescriptor;
    public B50 tracker = new B50();
    public TextInputEditText editText;
    public boolean ignoreChanges = false;
    /**
     * Holds the text from before the current edit. It is captured in beforeTextChanged, compared
     * in onTextChanged, and cleared once afterTextChanged has applied the mask.
     */
    public String lastText;
    /**
     * Set when an edit left the text identical to lastText. afterTextChanged then skips
     * reformatting and resets the flag.
     */
    public boolean selfChange = false;

    public MaskTextWatcher(U2 host, M61 maskSource) {
        this.maskSource = maskSource;
        this.applyMask(maskSource.c);
    }

    public final void applyMask(CharSequence sequence) {
        // Records whether this is the first mask. On a first application the field is rewritten
        // only when there is initial text.
        boolean wasUnset = this.maskDescriptor == null;
        M61 source = this.maskSource;
        if (source == null) {
            throw new IllegalArgumentException("MaskDescriptor cannot be null");
        } else if (source.a != null || source.b != null && source.b.length() != 0) {
            w62[] slots = source.a;
            if (slots == null) {
                if (source.b == null || source.b.length() == 0) {
                    throw new IllegalArgumentException("String representation of the mask's slots is empty");
                }

                slots = new w62[source.b.length()];

                // Each underscore in the pattern becomes a slot from aC1.a, and any other
                // character becomes a slot from aC1.b holding that character. For example, "__-"
                // gives two aC1.a slots followed by aC1.b('-').
                for (int index = 0; index < source.b.length(); ++index) {
                    char symbol = source.b.charAt(index);
                    if (symbol == '_') {
                        slots[index] = aC1.a();
                    } else {
                        slots[index] = aC1.b(symbol);
                    }
                }
            }

            boolean terminated = source.d;
            N61 mask = new N61();
            mask.f = true;
            mask.a = terminated;
            F62 slotList = new F62();
            slotList.a = slots.length;
            if (slotList.a != 0) {
                F62.h(slots, slotList);
            }

            mask.g = slotList;
            if (slotList.a == 1 && !terminated) {
                mask.d();
            }

            mask.d = source.e;
            mask.e = source.f;
            if (slotList.a == 0 || !slotList.b.a()) {
                mask.f = !mask.e;
            }

            this.maskDescriptor = mask;
            boolean hasText = sequence != null;

            // A new tracker replaces the old one. When there is initial text, the mask takes it in
            // from position 0, and the returned position is kept in g, which afterTextChanged
            // later uses as the cursor.
            this.tracker = new B50();
            if (hasText) {
                this.tracker.g = mask.f(0, sequence);
            }

            if (!wasUnset || hasText) {
                if (this.editText != null) {
                    // ignoreChanges is set around the write, so any of this watcher's callbacks
                    // fired by replace or setText return without touching the mask.
                    this.ignoreChanges = true;
                    String text = this.maskDescriptor.toString();
                    int filled = 0;
                    TextInputEditText target = this.editText;
                    if (target instanceof EditText) {
                        Editable editable = (Editable) target.getText();
                        editable.replace(0, editable.length(), text, 0, text.length());
                    } else {
                        target.setText(text);
                    }

                    // Counts the consecutive filled slots (those with a non-null b), starting from
                    // the first slot and following the e links. The cursor goes after that filled
                    // run: three filled slots followed by an empty one put it at 3.
                    for (w62 slot = this.maskDescriptor.g.f(0); slot != null && slot.b != null; slot = slot.e) {
                        ++filled;
                    }

                    TextView view = this.editText;
                    // The cursor moves only when the position lies within the field's text,
                    // because setSelection past the end throws.
                    if (view instanceof EditText && filled <= view.length()) {
                        this.editText.setSelection(filled);
                    }

                    this.ignoreChanges = false;
                }
            }

        } else {
            throw new IllegalStateException("Mask descriptor is malformed. Should have at least slots array or raw mask (string representation)");
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The field is rewritten only when the mask's text differs from the text the user
        // produced. The cursor g from onTextChanged is capped at the text length for the composing
        // span.
        if (!this.ignoreChanges) {
            N61 mask = this.maskDescriptor;
            if (mask != null && !this.selfChange) {
                String formatted = mask.toString();
                int cursor = this.tracker.g;
                if (!formatted.equals(editable.toString())) {
                    // An active keyboard composing span is kept. The mask text is split at the
                    // composing start and at the cursor, and the middle piece gets composing spans
                    // again so the keyboard's composition continues.
                    int composingStart = BaseInputConnection.getComposingSpanStart(editable);
                    int composingEnd = cursor;
                    if (cursor > editable.length()) {
                        composingEnd = editable.length();
                    }

                    CharSequence replacement;
                    if (composingStart != -1 && composingEnd != -1) {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(formatted.substring(0, composingStart));
                        SpannableString composing = new SpannableString(formatted.substring(composingStart, composingEnd));
                        BaseInputConnection.setComposingSpans(composing);
                        builder.append(composing);
                        builder.append(formatted.substring(composingEnd, formatted.length()));
                        replacement = builder;
                    } else {
                        replacement = formatted;
                    }

                    // Guarded by ignoreChanges because replace calls back into this watcher.
                    this.ignoreChanges = true;
                    editable.replace(0, editable.length(), replacement, 0, formatted.length());
                    this.ignoreChanges = false;
                }

                // A cursor of -1, left by beforeTextChanged when no mask step set one, is not
                // applied.
                if (cursor >= 0 && cursor <= editable.length()) {
                    TextView view = this.editText;
                    if (view instanceof EditText && cursor <= view.length()) {
                        this.editText.setSelection(cursor);
                    }
                }

                this.lastText = null;
                return;
            }
        }

        this.selfChange = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Resets the tracker for the coming edit. b is the start; c is the inserted count, marked
        // by flag bit 1; e is the removed count, marked by bit 2; g is the cursor, reset to -1. d
        // marks a replacement that inserts fewer characters than it removes: count 3 with after 2
        // sets it, while count 2 with after 3 does not.
        if (!this.ignoreChanges && this.maskDescriptor != null) {
            this.lastText = new String(sequence.toString());
            B50 change = this.tracker;
            change.b = start;
            change.e = 0;
            change.f = 0;
            change.c = 0;
            change.g = -1;
            boolean shrinking = true;
            if (after > 0) {
                change.f = 0 | 1;
                change.c = after;
            }

            if (count > 0) {
                change.f |= 2;
                change.e = count;
            }

            if (change.c <= 0 || change.e <= 0 || change.c >= change.e) {
                shrinking = false;
            }

            change.d = shrinking;
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (!this.ignoreChanges && this.maskDescriptor != null) {
            B50 change = this.tracker;
            CharSequence inserted;
            if ((change.f & 1) == 1) {
                int insertStart = change.b;
                inserted = sequence.subSequence(insertStart, change.c + insertStart);
                // In a shrinking replacement whose inserted characters equal the old text at the
                // same place, the edit is treated as a pure removal. The removed count drops by c,
                // the start moves past the kept characters, and the insert bit is cleared. For
                // example, replacing "abc" with "ab" at 0 becomes a removal of one character at 2.
                if (this.tracker.d) {
                    String previous = this.lastText;
                    int previousStart = this.tracker.b;
                    if (previous.subSequence(previousStart, this.tracker.c + previousStart).equals(inserted)) {
                        B50 current = this.tracker;
                        int length = inserted.length();
                        current.e -= current.c;
                        current.b += length;
                        current.f &= ~1;
                    }
                }
            } else {
                inserted = null;
            }

            // An edit that leaves the text identical to the snapshot stops here, and the flag
            // tells afterTextChanged to skip it.
            this.selfChange = this.lastText.equals(sequence.toString());
            if (this.selfChange) {
                return;
            }

            B50 removal = this.tracker;
            int flags = removal.f;
            // Removal runs first and ends at the last removed index, b + e - 1. The third argument
            // to h is true only for a removal with no insertion; deleting 2 characters at 4 calls
            // h(5, 2, true).
            if ((flags & 2) == 2) {
                if ((flags & 1) == 1) {
                    N61 mask = this.maskDescriptor;
                    int removeStart = removal.b;
                    int removed = removal.e;
                    removal.g = mask.h(removeStart + removed - 1, removed, false);
                } else {
                    N61 mask = this.maskDescriptor;
                    int removeStart = removal.b;
                    int removed = removal.e;
                    removal.g = mask.h(removeStart + removed - 1, removed, true);
                }
            }

            B50 insertion = this.tracker;
            // Insertion then runs at start b, and the position it returns replaces the cursor set
            // by the removal.
            if ((insertion.f & 1) == 1) {
                insertion.g = this.maskDescriptor.f(insertion.b, inserted);
            }
        }
    }

    @Override
    public final String toString() {
        N61 mask = this.maskDescriptor;
        String text;
        if (mask == null) {
            text = "";
        } else {
            text = mask.toString();
        }

        return text;
    }
}
