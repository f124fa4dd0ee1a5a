/*
 * Transition scope that reads the initial and target states from source's current segment on every
 * call, so they follow the segment as it changes. It also holds a settable fallback Alignment, a
 * size state that starts at packed value 0, and an EntryTable.
 */
package unnamed;

public final class TransitionScopeImpl implements AnimatedContentScope2 {

  public final PollSource source;
  public Alignment fallback;
  public final StateHolder cache;
  public final EntryTable lock;

  public TransitionScopeImpl(PollSource source, Alignment fallback) {
    this.source = source;
    this.fallback = fallback;

    cache = ComposeRuntimeUtils.mutableStateOf(new PackedSize(0L), StructuralEqualityPolicy.INSTANCE);
    long[] ref = EntryTables.EMPTY;
    lock = new EntryTable();
  }

  @Override
  public Object getInitialState() {
    return source.getSegment().getInitialState();
  }

  @Override
  public boolean equivalent(Object initial, Object target) {
    // Both values are compared with fresh reads from the current segment; a null initial or target
    // throws NullPointerException.
    return initial.equals(this.getInitialState()) && target.equals(this.getTargetState());
  }

  @Override
  public Object getTargetState() {
    return source.getSegment().getTargetState();
  }
}
