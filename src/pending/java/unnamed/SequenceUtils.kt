package unnamed

public open class SequenceUtils : SequencesBase {

  public constructor() : super(0)

  /**
   * flags is not used, and both constructors pass 0 to the base.
   */
  public constructor(flags: Int) : super(0)

  public companion object {
    /** Wraps [synchronized] unless it is already wrapped. */
    @JvmStatic
    public fun wrapSequence(synchronized: Sequence<*>): OnceSequence<*> {
      return if (synchronized !is OnceSequence<*>) OnceSequence(synchronized) else synchronized
    }

    /** [Sequence] that returns no elements. */
    @JvmStatic
    public fun emptySequence(): Sequence<*> {
      return EmptySequenceImpl.INSTANCE
    }

    /**
     * Flattens a sequence of sequences; a mapped sequence is flattened from its source and transformer directly.
     */
    @JvmStatic
    public fun flatten(elements: Sequence<*>): FlatMappingSequence<*> {
      val iteratorFunction: SequenceIteratorFunction = SequenceIteratorFunction.INSTANCE
      if (
        elements is MappingSequence<*, *>
      ) {
        val mapped: MappingSequence<*, *> = elements
        // Flattening from the source with its transformer skips a separate mapping step.
        return FlatMappingSequence(
          mapped.source,
          mapped.transformer,
          iteratorFunction
        )
      }
      return FlatMappingSequence(
        elements,
        IdentityFunction.INSTANCE,
        iteratorFunction
      )
    }

    @JvmStatic
    public fun generateSequence(nextFunction: Function0<Any?>): OnceSequence<*> {
      // Both the first element and every later one come from nextFunction. The previous value is
      // ignored.
      return wrapSequence(
        GeneratedSequence(
          nextFunction,
          IgnoringArgFunction(nextFunction)
        )
      )
    }

    /** Returns an empty sequence when [seed] is null. */
    @JvmStatic
    public fun generateSequence(seed: Any?, nextFunction: Function1<*, *>): Sequence<*> {
      // With a null seed, nextFunction is never called.
      return if (seed == null) {
        EmptySequenceImpl.INSTANCE
      } else GeneratedSequence(ConstantFunction(seed), nextFunction)
    }
  }
}
