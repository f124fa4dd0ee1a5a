/*
 * Builds a StaticLayout from a parameter object by copying the shared settings onto a
 * StaticLayout.Builder. It then applies justification (26), fallback line spacing (28) and line
 * break style (33) only on API levels that have them, through a helper class for each level.
 * Devices below a level keep the builder's default for that setting.
 */
package unnamed;

import android.os.Build;
import android.text.StaticLayout;

import org.jetbrains.annotations.NotNull;

public final class StaticLayoutFactory implements TextLayoutFactory {
  @Override
  public @NotNull StaticLayout build(@NotNull StaticLayoutParams params) {
    StaticLayout.Builder builder =
        StaticLayout.Builder.obtain(params.text, params.start, params.end, params.paint, params.width);
    builder.setTextDirection(params.textDirection);
    builder.setAlignment(params.alignment);
    builder.setMaxLines(params.maxLines);
    builder.setEllipsize(params.ellipsize);
    builder.setEllipsizedWidth(params.ellipsizedWidth);
    builder.setLineSpacing(params.lineSpacingExtra, params.lineSpacingMultiplier);
    builder.setIncludePad(params.includePadding);
    builder.setBreakStrategy(params.breakStrategy);
    builder.setHyphenationFrequency(params.hyphenationFrequency);
    builder.setIndents(params.leftIndents, params.rightIndents);

    // The checks are independent, so a device on API 33 or later gets all three extra settings.
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= 26) {
      StaticLayoutApi26.setJustificationMode(builder, params.justificationMode);
    }
    if (sdk >= 28) {
      StaticLayoutApi28.setUseLineSpacingFromFallbacks(builder, params.useLineSpacingFromFallbacks);
    }
    if (sdk >= 33) {
      StaticLayoutApi33.setLineBreakConfig(builder, params.lineBreakStyle, params.lineBreakWordStyle);
    }
    return builder.build();
  }
}
