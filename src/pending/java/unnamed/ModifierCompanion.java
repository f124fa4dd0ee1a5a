/*
 * Empty Modifier singleton: with no elements, all is true, foldIn returns the initial value
 * untouched, and then returns the other modifier unchanged, so it acts as an identity when
 * chaining.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ModifierCompanion implements Modifier {
  public static final ModifierCompanion INSTANCE = new ModifierCompanion();

  @Override
  public boolean all(Function1 predicate) {
    return true;
  }

  @Override
  public Object foldIn(Object initial, Function2 operation) {
    return initial;
  }

  @Override
  public Modifier then(Modifier other) {
    return other;
  }

  @Override
  public String toString() {
    return "Modifier";
  }
}
