/*
 * Builder contract: reset it, optionally set a limit, add string parameters, then build an
 * EventResult.
 */
package unnamed;

public interface EventBuilder {
    public abstract void reset();

    public abstract EventBuilder setLimit(Integer limit);

    public abstract EventBuilder putParam(String key, String value);

    public abstract EventResult build();
}
