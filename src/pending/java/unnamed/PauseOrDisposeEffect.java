package unnamed;

/* Runs the work registered for a pause or dispose of the owning effect. */
public interface PauseOrDisposeEffect {
    /**
     * Called once the owning effect pauses or is disposed; the work to run is whatever the
     * implementer registered.
     */
    void runPauseOrOnDisposeEffect();
}
