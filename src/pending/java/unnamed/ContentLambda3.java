/*
 * Runs one composable content call: given a composer and a change mask, it either skips the
 * current group or renders the five values captured at construction through ContentRenderer. The
 * fields are set once in the constructor and read on each invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

public final class ContentLambda3 extends Lambda
    implements Function2 {
  public final FlowSource flow;
  public final MutableState config;
  public final ContentModel content;
  public final Modifier modifier;
  public final ComposableContent composable;

  public ContentLambda3(FlowSource flow,
                        MutableState config,
                        ContentModel content,
                        Modifier modifier,
                        ComposableContent composable) {
    // The arity of 2 matches Function2, since invoke takes the composer and the mask.
    super(2);
    this.flow = flow;
    this.config = config;
    this.content = content;
    this.modifier = modifier;
    this.composable = composable;
  }

  @Override
  public Object invoke(Object composerObj, Object int2Obj) {
    Composer composer = (Composer) composerObj;
    // The mask arrives boxed as a Number, so a second argument of any other type throws.
    int mask = ((Number) int2Obj).intValue();

    // Low two bits equal to 2 means no changed inputs were reported; only then may the group be
    // skipped.
    boolean hasInvalidation = (mask & 3) == 2;
    Composer impl;
    if (hasInvalidation && (impl = (Composer) composer).isSkipping()) {
      impl.skipToGroupEnd();
    } else {
      // The trailing 48 is a fixed flag argument passed to the renderer.
      ContentRenderer.render(flow,
            config,
            content,
            modifier,
            composable,
            composer,
            48);
    }
    // Both branches return Unit, so callers get no value from rendering.
    return Unit.INSTANCE;
  }
}
