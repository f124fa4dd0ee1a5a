/*
 * Hooks for starting a support action mode and for hearing when one starts or finishes.
 */
package unnamed;

public interface ActionModeCallbacks {
  void onSupportActionModeFinished(SupportActionMode mode);

  void onSupportActionModeStarted(SupportActionMode mode);

  SupportActionMode onWindowStartingSupportActionMode(SupportActionModeCallback callback);
}
