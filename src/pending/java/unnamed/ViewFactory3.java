/*
 * Creates, on each invoke, a freshly configured Android view or a SharedPreferences handle,
 * choosing the setup by the kind fixed at construction and building everything on the stored
 * context. The factory holds no other state, so one instance can be invoked any number of times
 * and each view it returns is a separate object. Several kinds share an identical setup; for
 * example, 0, 14 and 16 all give the same RelativeLayout with a generated id. Any kind that no
 * case matches falls to a three-line text view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one preset view or preferences object chosen by kind; every call makes a new instance.
 */
public final class ViewFactory3 extends Lambda implements Function0 {

    /**
     * Selects the switch branch and is final, so one factory always builds the same kind.
     */
    public final int kind;
    /**
     * Every view and both preferences lookups are created from this context.
     */
    public final Context context;

    public ViewFactory3(Context context, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RelativeLayout layout = new RelativeLayout(context);
                // A runtime-generated id is distinct from other generated ids, and a view needs an
                // id before another view's relative layout rules or findViewById can refer to it.
                layout.setId(View.generateViewId());
                return layout;
            }
            case 1: {
                // A null attribute set means only the properties set in code, plus theme defaults,
                // apply.
                var text = new AppCompatTextView(context, null);
                text.setId(View.generateViewId());
                text.setSingleLine(true);
                // With a single line, overlong text is cut and ends in an ellipsis.
                text.setEllipsize(TextUtils.TruncateAt.END);
                text.setIncludeFontPadding(false);
                // Gravity 15 is the Android value for CENTER_VERTICAL.
                text.setGravity(15);
                text.setLineSpacing((float) 0, (float) 0);

                // The current flags are read first so that OR-ing in the new bit keeps the flags
                // already set.
                var flags = text.getPaintFlags();
                // Paint flag 0x10 is STRIKE_THRU_TEXT_FLAG, so the text is drawn struck through.
                text.setPaintFlags(flags | 0x10);
                // Horizontal scrolling stays off so the text is cut to the view's width rather
                // than scrolled past it.
                text.setHorizontallyScrolling(false);
                return text;
            }
            case 2: {
                ImageView image = new ImageView(context);
                // The view starts fully transparent, so it is invisible until its alpha is raised.
                image.setAlpha(0.0f);
                return image;
            }
            case 3: {
                var image = new AppCompatImageView(context, null);
                image.setImageResource(kz.zenleria.arbuzkz.R.drawable.st_success);
                // FIT_XY stretches the drawable to the view's bounds without keeping its aspect
                // ratio.
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                return image;
            }
            case 4: {
                TextView text = new TextView(context);
                text.setMaxLines(2);
                text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // A color of -1 is opaque white.
                text.setTextColor(-1);
                text.setEllipsize(TextUtils.TruncateAt.END);
                // BOTTOM gravity puts the text at the bottom of the view's height, while the
                // center alignment centers each line horizontally.
                text.setGravity(Gravity.BOTTOM);
                text.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                return text;
            }
            case 5: {
                var text = new AppCompatTextView(context, null);
                text.setEllipsize(TextUtils.TruncateAt.END);
                text.setMaxLines(3);
                text.setMinLines(1);
                text.setIncludeFontPadding(false);
                text.setHorizontallyScrolling(false);
                text.setGravity(Gravity.CENTER);
                // parseColor turns "#212121" into an opaque dark gray ARGB int, and it throws
                // IllegalArgumentException on a malformed string.
                text.setTextColor(Color.parseColor("#212121"));
                text.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                // styleText runs last, so any property it sets takes precedence over the values
                // set above.
                LiveDataExtensionsKt.styleText(text);
                return text;
            }
            case 6: {
                TextView text = new TextView(context);
                // A color of -0x1000000 is opaque black.
                text.setTextColor(-0x1000000);
                // A value of 2 is IMPORTANT_FOR_ACCESSIBILITY_NO.
                text.setImportantForAccessibility(2);
                return text;
            }
            case 7: {
                LinearLayout layout = new LinearLayout(context);
                // Orientation 0 is horizontal and orientation 1 is vertical.
                layout.setOrientation(0);
                return layout;
            }
            case 8:
                // A plain View with no id and no styling.
                return new View(context);
            case 9: {
                AppCompatTextView text = new AppCompatTextView(context, null);
                text.setId(View.generateViewId());
                text.setSingleLine(true);
                text.setEllipsize(TextUtils.TruncateAt.END);
                // This matches case 1 except that it adds no strike-through and makes no
                // line-spacing call.
                text.setGravity(15);
                text.setIncludeFontPadding(false);
                text.setHorizontallyScrolling(false);
                return text;
            }
            case 10:
                // Mode 0 is MODE_PRIVATE. The file name is a storage key, and renaming it loses
                // the values saved so far.
                return context.getSharedPreferences("stryly-quiz-results", 0);
            case 11: {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(1);
                return layout;
            }
            case 12: {
                LinearLayout layout = new LinearLayout(context);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setOrientation(0);
                return layout;
            }
            case 13: {
                TextView text = new TextView(context);
                text.setMaxLines(1);
                text.setTextColor(-1);
                // Unit 1 is COMPLEX_UNIT_DIP, so the size is 14dp.
                text.setTextSize(1, 14.0f);
                text.setTypeface(Typeface.DEFAULT);
                // dpToPx(4.83) is added as extra space on each line, and the 1.0 multiplier leaves
                // the normal line height unchanged.
                text.setLineSpacing(ScreenMetrics.dpToPx(4.83), 1.0f);
                return text;
            }
            case 14: {
                RelativeLayout layout = new RelativeLayout(context);
                layout.setId(View.generateViewId());
                return layout;
            }
            case 15: {
                View view = new View(context);
                view.setId(View.generateViewId());
                return view;
            }
            case 16: {
                RelativeLayout layout = new RelativeLayout(context);
                layout.setId(View.generateViewId());
                return layout;
            }
            case 17:
                // Mode 0 is MODE_PRIVATE. Renaming the file loses the ratings saved so far.
                return context.getSharedPreferences("stryly-rating-results", 0);
            case 18: {
                TextView text = new TextView(context);
                text.setId(View.generateViewId());
                text.setEllipsize(TextUtils.TruncateAt.END);
                text.setMaxLines(2);
                // Equal minimum and maximum line counts make the view always two lines tall, even
                // for short text.
                text.setMinLines(2);
                text.setHorizontallyScrolling(false);
                text.setGravity(Gravity.CENTER);
                text.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                // As in case 5, styleText runs after the local settings and overrides any of them
                // it also sets.
                LiveDataExtensionsKt.styleText(text);
                return text;
            }
            case 19: {
                RelativeLayout layout = new RelativeLayout(context);
                // With clipping off for both children and padding, children may draw outside this
                // layout's bounds.
                layout.setClipChildren(false);
                layout.setClipToPadding(false);
                // A color of 0 is fully transparent, and layout direction 0 is LTR.
                layout.setBackgroundColor(0);
                layout.setLayoutDirection(0);
                return layout;
            }
            case 20:
                return new View(context);
            case 21: {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(1);
                return layout;
            }
            case 22: {
                var frame = new FrameLayout(context);
                frame.setId(View.generateViewId());
                return frame;
            }
            case 23: {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(1);
                // END aligns the children to the trailing edge, which is the right in
                // left-to-right layouts and the left in right-to-left ones.
                layout.setGravity(Gravity.END);
                return layout;
            }
            case 24: {
                // The variable is typed as View, but the object is a FrameLayout;
                // setBackgroundColor is available on View.
                View frame = new FrameLayout(context);
                // "#EEEEEE" parses to an opaque light gray.
                frame.setBackgroundColor(Color.parseColor("#EEEEEE"));
                return frame;
            }
            case 25: {
                var image = new ImageView(context);
                // CENTER_CROP scales the image keeping its aspect ratio until it fills the view,
                // then crops what overflows on either side.
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return image;
            }
            case 26: {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(0);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                // Visibility 8 is GONE, so the row takes no space until it is shown.
                layout.setVisibility(8);
                return layout;
            }
            case 27: {
                AppCompatImageView image = new AppCompatImageView(context, null);
                image.setImageResource(kz.zenleria.arbuzkz.R.drawable.st_round_error);
                // As in case 3, FIT_XY stretches the drawable to exactly fill the view.
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                return image;
            }
            case 28: {
                LinearLayout layout = new LinearLayout(context);
                layout.setId(View.generateViewId());
                // CENTER gravity centers the children on both axes within the horizontal row.
                layout.setGravity(Gravity.CENTER);
                layout.setOrientation(0);
                return layout;
            }
            // Kinds outside 0 to 28 all produce this start-aligned three-line text view.
            default: {
                var text = new AppCompatTextView(context, null);
                text.setEllipsize(TextUtils.TruncateAt.END);
                // This differs from case 5 in two ways: it sets no minimum line count, and its
                // START gravity aligns text to the leading edge instead of centering it.
                text.setMaxLines(3);
                text.setIncludeFontPadding(false);
                text.setHorizontallyScrolling(false);
                text.setGravity(Gravity.START);
                text.setTextColor(Color.parseColor("#212121"));
                text.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                LiveDataExtensionsKt.styleText(text);
                return text;
            }
        }
    }
}
