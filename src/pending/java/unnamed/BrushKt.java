/*
 * Static helpers that each bundle a short, fixed run of calls: map puts, StringBuilder appends
 * that feed ConfigurableProvider algorithm registrations, Compose Composer and Modifier steps,
 * ColorUtils argument checks, hash mixing and exception trace text. The class has no fields, so
 * any helper can be called alone and in any order. The registration helpers return a new
 * StringBuilder, so the caller can go straight on to building the next key.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.recyclerview.widget.RecyclerView;

import com.esotericsoftware.kryo.KryoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kz.zenleria.arbuzkz.product.entity.ProductSource;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public abstract class BrushKt {

  /**
   * value2 is boxed before the put; if key2 equals key1, the second put replaces value1.
   */
  public static void putBoth(HashMap map,
                      String key1, Integer value1,
                      int value2, String key2) {
    map.put(key1, value1);
    map.put(key2, Integer.valueOf(value2));
  }
  /**
   * The text built so far in sb, with document appended, becomes the key under which algName is
   * registered. sb keeps that text, and the returned builder starts from newPrefix.
   */
  public static StringBuilder appendAndRegister(Document document, String algName,
      String newPrefix, StringBuilder sb, ConfigurableProvider provider) {

    sb.append(document);
    provider.addAlgorithm(sb.toString(), algName);
    return new StringBuilder(newPrefix);
  }

  /**
   * Attaches a fill weight of 1; coerceAtMost only caps the weight at Float.MAX_VALUE, so 1.0
   * passes through unchanged.
   */
  public static Modifier weightOne(Modifier receiver) {
    if (!(1.0f > 0.0)) {
      throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
    }
    return receiver.then(
        new LayoutWeightElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), true));
  }

  public static Object launchMain(ScopeValue scope, CoroutineBlock block) {
    return scope.runOn(Dispatchers.Main, block);
  }

  /**
   * Any CallTarget that is not a CallTargetImpl fails the cast with ClassCastException; the first
   * call argument is always null.
   */
  public static Object invokeWith(CallTarget function1, SuspendLambda coroutine) {
    return ((CallTargetImpl) function1).call(null, coroutine);
  }

  public static void dispatchOne(EventDispatcher builder, Canvas2 view) {
    builder.dispatch(view, 1);
  }

  /**
   * Keys 1 and 2 map to two fixed package names; any other key reaches throw null, which raises
   * NullPointerException.
   */
  public static String browserPackage(int key) {
    if (key != 1) {
      if (key == 2) return "com.android.chrome";
      throw null;
    }
    return "com.yandex.browser";
  }
  /**
   * Uses the same keys as browserPackage: 1 gives 1, 2 gives 0, and any other key throws
   * NullPointerException.
   */
  public static int browserIndex(int key) {
    if (key != 1) {
      if (key == 2) return 0;
      throw null;
    }
    return 1;
  }

  /**
   * For hashOf(c)=5, a=3 and b=31 the result is (5+3)*31 = 248; int overflow wraps silently.
   */
  public static int hashLong(int a, int b, long c) {
    return (ColorPalette.hashOf(c) + a) * b;
  }

  public static int hashSource(ProductSource source, int a, int b) {
    return (source.hashCode() + a) * b;
  }
  /**
   * Returns only the Document built from name2 and doc2.
   */
  public static Document createPair(Document doc, String name1, Document doc2, String name2) {

    Document result = new Document(name1, doc);
    result = new Document(name2, doc2);
    return result;
  }

  /**
   * The composer stores the same instance that is returned, so both refer to one FlowWrapper.
   */
  public static FlowWrapper createRecord(Composer args) {
    FlowWrapper record = new FlowWrapper();

    args.updateRememberedValue(record);

    return record;
  }

  public static RecomposeScope configureBooleans(Composer composer, boolean flagA, boolean flagB) {
    composer.end(flagA);
    composer.end(flagB);
    return composer.endRestartGroup();
  }

  public static TextStyleFactory newTextStyleFactory(int value, long id) {

    ColorUtils.checkLong(id);

    return new TextStyleFactory(value);
  }

  /**
   * The order matters: end with flag, then open the group at offset, then read the remembered
   * value inside that new group.
   */
  public static Object readAt(int offset, Composer composer, boolean flag) {
    composer.end(flag);
    composer.startGroup(offset);
    return composer.rememberedValue();
  }

  /**
   * offset counts from the end: in a list of size 4, offset 1 gives the last element and offset 4
   * gives index 0. Offset 0, or any offset above the size, throws IndexOutOfBoundsException.
   */
  public static Object fromEnd(int offset, ArrayList list) {
    return list.get(list.size() - offset);
  }
  public static String appendLabel(RecyclerView source, StringBuilder builder) {
    builder.append(source.exceptionLabel());
    return builder.toString();
  }

  /**
   * Returns the whole builder text, not only the new part: a builder holding "n=" with 7 and ','
   * gives "n=7,".
   */
  public static String appendIntChar(StringBuilder builder, int x, char ch) {
    builder.append(x);
    builder.append(ch);
    return builder.toString();
  }
  public static String appendStringChar(StringBuilder builder, String value, char ch) {
    builder.append(value);
    builder.append(ch);
    return builder.toString();
  }
  public static String appendBoolChar(StringBuilder builder, boolean flag, char ch) {
    builder.append(flag);
    builder.append(ch);
    return builder.toString();
  }
  /**
   * Same steps as appendAndRegister, except that the new builder starts empty and then gets
   * newPrefix appended.
   */
  public static StringBuilder appendAndRegisterNew(Document document, String algName,
      String newPrefix, StringBuilder oldBuilder, ConfigurableProvider provider) {

    oldBuilder.append(document);
    provider.addAlgorithm(oldBuilder.toString(), algName);
    return new StringBuilder().append(newPrefix);
  }

  public static StringBuilder registerAndStart(ConfigurableProvider provider,
                                        String algName, String className, String prefix) {

    provider.addAlgorithm(algName, className);
    return new StringBuilder(prefix);
  }

  public static HashMap singletonMap(Class key, TypeHandler value) {
    HashMap map = new HashMap();
    map.put(key, value);
    return map;
  }
  /**
   * The copy is taken first, so later changes to target do not show through the returned read-only
   * map.
   */
  public static Map unmodifiableCopy(HashMap target) {
    HashMap copy = new HashMap(target);
    return Collections.unmodifiableMap(copy);
  }

  /**
   * Checks run in order a, b, c; the first check that throws stops the rest.
   */
  public static void checkArgs(int a, int b, long c) {
    ColorUtils.checkInt(a);
    ColorUtils.checkInt(b);
    ColorUtils.checkLong(c);
  }

  public static void putPairs(int value1, HashMap map, String key1, int value2, String key2) {
    map.put(key1, value1);
    map.put(key2, value2);
  }

  public static void checkRanges(long outLen, long signLen, int pad) {

    ColorUtils.checkLong(outLen);

    ColorUtils.checkLong(signLen);
    ColorUtils.checkInt(pad);

  }

  /**
   * Resets the state machine before the new timeout is set.
   */
  public static void resetTimeout(CallbackWrapper receiver, long timeout) {
    StateMachine machine = receiver.getStateMachine();
    machine.reset();
    receiver.setTimeout(timeout);
  }
  /**
   * The trace line is the class name followed directly by valueName, plus any text already in
   * traceBuilder: "a.B" and ".f" give "a.B.f".
   */
  public static void addTraceForClass(Class dataClass, StringBuilder traceBuilder,
                                      String valueName, KryoException exception) {

    traceBuilder.append(dataClass.getName());
    traceBuilder.append(valueName);
    exception.addTrace(traceBuilder.toString());
  }
}
