/*
 * Builds a non-null StaticLayout from non-null StaticLayoutParams.
 */
package unnamed;

import android.text.StaticLayout;

import org.jetbrains.annotations.NotNull;

public interface StaticLayoutFactory2 {
    @NotNull
    StaticLayout createStaticLayout(@NotNull StaticLayoutParams params);
}
