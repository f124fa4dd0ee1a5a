/*
 * Composable lambda adapter whose invoke takes a Composer and an int of changed bits and picks a
 * body by kind. Kinds 0 and 1 call block directly with the composer. Kind 2 and any other value
 * first read the LocaleState from LocaleManager.STATE, wrap it in a StringResolver, and pass that
 * together with block to StringNormalizer.provide. Each body skips its work only when the masked
 * bits equal 2 and the composer is skipping.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class ScopedLambda implements Function2 {
  public final int kind;               // variant selector
  public final Function2 block;

  public ScopedLambda(Function2 block, int kind) {
    this.kind = kind;
    this.block = block;
  }

  @Override
  public Object invoke(Object composerObj, Object bitmaskObj) {
    switch (kind) {

      default: {
        Composer composer = (Composer) composerObj;
        int mask = ((Number) bitmaskObj).intValue();

        // Bit value 4 falls outside the mask 11, so mask 6 acts like mask 2 (both give false),
        // while mask 3 gives true and always does the work.
        boolean needsWork = (mask & 0b1011) != 0b0010; // (mask & 11) != 2
        if (needsWork || !((Composer) composer).isSkipping()) {
          State<*> localeCtx =
              AppStartupHelper.collectAsState(LocaleManager.STATE, composer);
          LocaleState state = (LocaleState) localeCtx.getValue();
          // A new StringResolver is built on each run from the current locale state and the fixed
          // second argument 1.
          StringResolver pkg = new StringResolver(state, 1);

          // provide receives 0 as its changed bits rather than the incoming mask.
          StringNormalizer.provide(pkg, block, composer, 0);
        } else {
          ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      case 2: {   // same as default
        Composer composer = (Composer) composerObj;
        int mask = ((Number) bitmaskObj).intValue();

        boolean needsWork = (mask & 0b1011) != 0b0010; // (mask & 11) != 2
        if (needsWork || !((Composer) composer).isSkipping()) {
          State<*> localeCtx =
              AppStartupHelper.collectAsState(LocaleManager.STATE, composer);
          LocaleState state = (LocaleState) localeCtx.getValue();
          StringResolver pkg = new StringResolver(state, 1);

          StringNormalizer.provide(pkg, block, composer, 0);
        } else {
          ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      case 1: {
        Composer composer = (Composer) composerObj;
        int mask = ((Number) bitmaskObj).intValue();

        boolean needsWork = (mask & 0b1011) != 0b0010; // (mask & 11) != 2
        if (needsWork || !((Composer) composer).isSkipping()) {
          // block receives 0 as its changed bits rather than the incoming mask.
          Integer zero = Integer.valueOf(0);
          block.invoke(composer, zero);
        } else {
          ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      case 0: {   // same as case 1
        Composer composer = (Composer) composerObj;
        int mask = ((Number) bitmaskObj).intValue();

        boolean needsWork = (mask & 0b1011) != 0b0010; // (mask & 11) != 2
        if (needsWork || !((Composer) composer).isSkipping()) {
          Integer zero = Integer.valueOf(0);
          block.invoke(composer, zero);
        } else {
          ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
