/*
 * Supplies a flag as a boxed Boolean, so the result may be null as well as true or false.
 */
package unnamed;

public interface FlagProvider {
    Boolean getFlag();
}
