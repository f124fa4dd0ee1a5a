/*
 * Runs one of two transition steps on the stored object, picked by the id given at construction.
 */
package unnamed;

public final class FragmentTransitionRunnable implements Runnable {
    public final androidx.fragment.app.o fragmentActivity;

    public final int id;

    public FragmentTransitionRunnable(androidx.fragment.app.o fragment, int i) {
        this.id = i;
        this.fragmentActivity = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 starts the postponed enter transition, and any other id calls the start-transition
        // listener with false.
        switch (this.id) {
            case 0:
                this.fragmentActivity.startPostponedEnterTransition();
                return;
            default:
                this.fragmentActivity.callStartTransitionListener(false);
                return;
        }
    }
}
