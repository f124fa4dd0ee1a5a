/*
 * Builds one value per invoke call, chosen by the id fixed at construction: the app cache
 * directory as a File, a SeenStore or ViewCache, one of many preconfigured Android views and
 * layouts, or a Boolean saying whether the display has a cutout. Every branch uses the same
 * Context, held for the instance's lifetime. Because invoke is declared to return Object, callers
 * must cast the result to whatever their id yields. Both fields are final, so invoke keeps no
 * state of its own between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A single Function0 whose id picks what invoke builds; every call creates a fresh object.
 */
public final class ViewFactory2 extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke and never changes, so a given instance takes the same branch on
     * every call.
     */
    public final int id;
    /**
     * Passed to every constructor below; case 24 also checks whether it is an Activity, since only
     * then can a window be reached.
     */
    public final Context context;

    public ViewFactory2(Context context, int id) {
        // super(0) gives the Lambda its arity of zero, matching Function0, whose invoke takes no
        // arguments.
        super(0);
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Only case 24 reads these two locals: hasCutout starts true and is cleared whenever no
        // cutout object is found.
        boolean hasCutout = true;
        DisplayCutout cutout = null;
        Context context = this.context;
        // Ids 0 and 1 behave the same way. Any id outside 0 to 28 falls through to the default
        // vertical, centred LinearLayout.
        switch (this.id) {
            case 0:
                {
                    Bitmap.Config[] configs = BitmapConfigs.values;
                    File cacheDir = context.getCacheDir();
                    // getCacheDir may return null, so fail clearly rather than hand back a null
                    // directory.
                    if (cacheDir == null) {
                        throw new IllegalStateException("cacheDir == null");
                    }
                    // mkdirs runs so callers get a directory that exists; its result is ignored.
                    cacheDir.mkdirs();
                    return cacheDir;
                }
            case 1:
                {
                    Bitmap.Config[] configs = BitmapConfigs.values;
                    File cacheDir = context.getCacheDir();
                    if (cacheDir == null) {
                        throw new IllegalStateException("cacheDir == null");
                    }
                    cacheDir.mkdirs();
                    return cacheDir;
                }
            case 2:
                return new SeenStore(context);
            case 3:
                return new ViewCache(context);
            case 4:
                return new FrameLayout(context);
            case 5:
                return new AppCompatImageView(context, null);
            case 6:
                {
                    AppCompatTextView view = new AppCompatTextView(context, null);
                    // generateViewId gives each created view its own id, so layout rules can refer
                    // to it.
                    view.setId(View.generateViewId());
                    // Alignment 1 is TEXT_ALIGNMENT_GRAVITY, so horizontal placement follows the
                    // view's gravity rather than the text direction.
                    view.setTextAlignment(1);
                    view.setTextIsSelectable(false);
                    return view;
                }
            case 7:
                {
                    View view = new ImageView(context);
                    view.setId(View.generateViewId());
                    return view;
                }
            case 8:
                {
                    View view = new CustomView(context);
                    view.setId(View.generateViewId());
                    return view;
                }
            case 9:
                {
                    View view = new ImageView(context);
                    view.setId(View.generateViewId());
                    return view;
                }
            case 10:
                {
                    AppCompatTextView view = new AppCompatTextView(context, null);
                    view.setId(View.generateViewId());
                    view.setTextAlignment(1);
                    view.setTextIsSelectable(false);
                    return view;
                }
            case 11:
                {
                    RelativeLayout layout = new RelativeLayout(context);
                    layout.setId(View.generateViewId());
                    // With child and padding clipping off, children may draw outside this layout's
                    // bounds and padding.
                    layout.setClipChildren(false);
                    layout.setClipToPadding(false);
                    // The layout starts invisible (alpha 0, INVISIBLE) but still takes part in
                    // layout, presumably to be faded in later.
                    layout.setAlpha(0.0F);
                    layout.setVisibility(4);
                    LayoutStyler.configure(layout);
                    return layout;
                }
            case 12:
                {
                    MessageView messageView = new MessageView(context);
                    messageView.setAlpha(0.0F);
                    // -1 is the ARGB int for opaque white.
                    messageView.setTextColor(-1);
                    // Gravity 16 is CENTER_VERTICAL, so the text is centred top to bottom.
                    messageView.setGravity(16);
                    return messageView;
                }
            case 13:
                // Cases 13, 17 and 21 differ only in the string passed here, which
                // MultipleResultsView receives unchanged.
                return new MultipleResultsView(context, "stryly-image-quiz-results");
            case 14:
                {
                    AppCompatImageView view = new AppCompatImageView(context, null);
                    // FIT_XY stretches the drawable to fill the view exactly, ignoring its aspect
                    // ratio.
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    view.setImageResource(kz.zenleria.arbuzkz.R.drawable.st_basket);
                    return view;
                }
            case 15:
                {
                    AppCompatImageView view = new AppCompatImageView(context, null);
                    // Same drawable and scaling as case 14, but tinted; the order of
                    // setImageResource and setScaleType does not change the result.
                    view.setImageResource(kz.zenleria.arbuzkz.R.drawable.st_basket);
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    // SRC_IN tints every opaque pixel of the drawable white.
                    view.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                    return view;
                }
            case 16:
                {
                    View view = new AppCompatImageView(context, null);
                    // A non-clickable ImageView does not consume touches, so they reach its parent
                    // instead.
                    view.setClickable(false);
                    return view;
                }
            case 17:
                return new MultipleResultsView(context, "stryly-poll-results");
            case 18:
                {
                    AppCompatTextView view = new AppCompatTextView(context, null);
                    // With both min and max lines set to 1 and END ellipsizing, the text always
                    // occupies exactly one line, and overflow ends in an ellipsis.
                    view.setEllipsize(TextUtils.TruncateAt.END);
                    view.setMaxLines(1);
                    view.setMinLines(1);
                    // Dropping font padding removes the extra space above and below the glyphs,
                    // which keeps the single line tight inside the view.
                    view.setIncludeFontPadding(false);
                    view.setHorizontallyScrolling(false);
                    // Gravity 17 is CENTER, both horizontally and vertically.
                    view.setGravity(17);
                    view.setTextColor(-1);
                    view.setTextAlignment(1);
                    TextStyler.apply(view);
                    return view;
                }
            case 19:
                {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setGravity(16);
                    layout.setBackgroundResource(kz.zenleria.arbuzkz.R.drawable.st_moments_analytics_button_background);
                    // Orientation 0 is HORIZONTAL, so children sit side by side and are centred
                    // vertically by the gravity above.
                    layout.setOrientation(0);
                    return layout;
                }
            case 20:
                {
                    View view = new AppCompatImageView(context, null);
                    view.setClickable(false);
                    // Alpha 0 keeps the view in layout and measured at full size while drawing
                    // nothing.
                    view.setAlpha(0.0F);
                    return view;
                }
            case 21:
                return new MultipleResultsView(context, "stryly-quiz-results");
            case 22:
                {
                    // Unlike most text branches, this is a plain TextView rather than
                    // AppCompatTextView.
                    TextView view = new TextView(context);
                    view.setMaxLines(1);
                    view.setTextColor(-1);
                    // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the size is 14sp.
                    view.setTextSize(1, 14.0F);
                    view.setTypeface(Typeface.DEFAULT);
                    // The extra spacing comes from Dimensions.toPx(4.83) and is added to each
                    // line, while the multiplier 1.0 leaves the base line height unchanged.
                    view.setLineSpacing(Dimensions.toPx(4.83), 1.0F);
                    // 8 is View.GONE, so the view takes no space until it is shown.
                    view.setVisibility(8);
                    return view;
                }
            case 23:
                {
                    View view = new AppCompatImageView(context, null);
                    view.setClickable(false);
                    return view;
                }
            case 24:
                // True when the activity's window reports a display cutout
                if (Build.VERSION.SDK_INT >= 28) {
                    Activity activity;
                    // Only an Activity has a window; any other Context reports false.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    // Each step can yield null: no activity, window, decor view or insets. Any
                    // null leaves cutout null, so hasCutout becomes false.
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                                // Root insets are null before the view is attached, so calling
                                // this too early gives false.
                                if (rootWindowInsets != null) {
                                    cutout = rootWindowInsets.getDisplayCutout();
                                }
                            }
                        }
                    }
                    // The result depends only on whether a DisplayCutout object exists, not on its
                    // size. For example, any non-null cutout keeps hasCutout true.
                    if (cutout == null) {
                        hasCutout = false;
                    }
                } else {
                    // Below API 28 the cutout APIs do not exist, so they are never called and the
                    // answer is false.
                    hasCutout = false;
                }
                // Autoboxed to a Boolean, unlike the views and objects of the other branches, so
                // callers must cast it as such.
                return hasCutout;
            case 25:
                {
                    LinearLayout layout = new LinearLayout(context);
                    // Orientation 1 is VERTICAL; no gravity is set, so children keep the layout's
                    // default placement.
                    layout.setOrientation(1);
                    return layout;
                }
            case 26:
                // A bare ImageView, with no generated id and default alpha.
                return new ImageView(context);
            case 27:
                {
                    LinearLayout layout = new LinearLayout(context);
                    // Gravity 17 centres the children, and orientation 0 places them in a
                    // horizontal row.
                    layout.setId(View.generateViewId());
                    layout.setGravity(17);
                    layout.setOrientation(0);
                    return layout;
                }
            case 28:
                {
                    View view = new ImageView(context);
                    // Fully transparent but still laid out, so raising alpha later shows the view
                    // without triggering a relayout.
                    view.setAlpha(0.0F);
                    return view;
                }
            default:
                {
                    // Matches case 25, with centre gravity (17) added.
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(1);
                    layout.setGravity(17);
                    return layout;
                }
        }
    }
}
