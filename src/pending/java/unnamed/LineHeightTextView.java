/*
 * Text view that reads a line height from XML attributes when the theme flag
 * textAppearanceLineHeightEnabled resolves true, which is also the default. At construction it
 * checks the view's own attributes and, only if those give none, the text appearance they
 * reference. The constructor calls setLineHeight only with a value found through that text
 * appearance. setTextAppearance repeats the text-appearance lookup for the new style, and each
 * lookup tries attribute index 1, then 2, keeping the first non-negative dimension.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.exponea.sdk.R;

public class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(final Context baseContext, final AttributeSet attrs, final int defStyleAttr) {
        // The lookups below use getContext() rather than baseContext, so whatever wrapContext
        // returns is the context they resolve against.
        super(ModuleDsl.wrapContext(baseContext, attrs, defStyleAttr, 0), attrs, defStyleAttr);

        Context context = this.getContext();
        if(AnimatedContentHost.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            int lineHeight = -1;
            Resources.Theme theme = context.getTheme();
            TypedArray typedArray = theme.obtainStyledAttributes(attrs, TextStyleables.textView, defStyleAttr, 0);
            int[] lineHeightAttrs = new int[]{1, 2};
            // The loop stops at the first index that gives a non-negative value, with -1 as the
            // unset default; if index 1 gives -1 and index 2 gives 24, lineHeight becomes 24.
            for(int index = 0; index < 2 && lineHeight < 0; ++index) {
                int attr = lineHeightAttrs[index];
                lineHeight = AppUtils.getDimensionAttr(context, typedArray, attr, -1);
            }
            // Recycled before the next obtainStyledAttributes call, since a TypedArray must not be
            // used after recycle.
            typedArray.recycle();
            // Only when the view itself sets no line height, take it from its text appearance
            if(lineHeight == -1) {
                TypedArray ta2 = theme.obtainStyledAttributes(attrs, TextStyleables.textView, defStyleAttr, 0);
                // Index 0 of the text view styleable is read as the text appearance resource id,
                // or -1 when it is absent.
                int textAppearanceResId = ta2.getResourceId(0, -1);
                ta2.recycle();
                if(textAppearanceResId != -1) {
                    ta2 = theme.obtainStyledAttributes(textAppearanceResId, TextStyleables.textAppearance);
                    context = this.getContext();
                    lineHeightAttrs = new int[]{1, 2};
                    for(int index = 0; index < 2 && lineHeight < 0; ++index) {
                        int attr = lineHeightAttrs[index];
                        lineHeight = AppUtils.getDimensionAttr(context, ta2, attr, -1);
                    }
                    ta2.recycle();
                    // A negative result means neither index was set, and the view's current line
                    // height stays as it is.
                    if(lineHeight >= 0) {
                        this.setLineHeight(lineHeight);
                    }
                }
            }
        }
    }

    @Override  // androidx.appcompat.widget.AppCompatTextView
    public void setTextAppearance(@NonNull Context context, int styleResId) {
        super.setTextAppearance(context, styleResId);
        // The flag is resolved against the passed context, while the dimensions are resolved
        // against this view's own context.
        if(AnimatedContentHost.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            int lineHeight = -1;
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(styleResId, TextStyleables.textAppearance);
            Context context2 = this.getContext();
            int[] lineHeightAttrs = new int[]{1, 2};
            for(int index = 0; index < 2 && lineHeight < 0; ++index) {
                int attr = lineHeightAttrs[index];
                lineHeight = AppUtils.getDimensionAttr(context2, typedArray, attr, -1);
            }
            typedArray.recycle();
            if(lineHeight >= 0) {
                this.setLineHeight(lineHeight);
            }
        }
    }
}
