/*
 * Attaches emoji handling to a TextView by forwarding the filter, all-caps and enabled settings to
 * the target of a ProviderHolder built from that view. loadAttributes reads the enabled flag from
 * the view's styled attributes and applies it through setEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final TextView mTextView;
    public final ProviderHolder mHelper;

    public EmojiTextViewHelper(TextView textView) {
        mTextView = textView;
        mHelper = new ProviderHolder(textView);
    }

    /**
     * mHelper.target must be a ScopeExtensions, or each forwarding call throws ClassCastException.
     */
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        return ((ScopeExtensions) mHelper.target).applyFilters(filters);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        boolean enabled = true;
        TypedArray a = mTextView.getContext().obtainStyledAttributes(attrs, Styleables.TEXT_VIEW, defStyleAttr, 0);
        try {
            int styleableAEI = 14;
            // The flag defaults to true when the attribute is absent. recycle runs in finally, so
            // the TypedArray is released even if reading fails.
            if (a.hasValue(styleableAEI)) {
                enabled = a.getBoolean(styleableAEI, true);
            }
        } finally {
            a.recycle();
        }
        setEnabled(enabled);
    }

    public final void setAllCaps(boolean allCaps) {
        ((ScopeExtensions) mHelper.target).setAllCaps(allCaps);
    }

    public final void setEnabled(boolean enabled) {
        ((ScopeExtensions) mHelper.target).setEnabled(enabled);
    }
}
