/*
 * Base config option holding one boolean switch fixed at construction.
 */
package unnamed;

public abstract class AbstractToggleOption implements ConfigOption {
    public final boolean enabled;

    public AbstractToggleOption(boolean enabled) {
        this.enabled = enabled;
    }
}
