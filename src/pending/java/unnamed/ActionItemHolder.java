/*
 * Holds a StatePresenter built from the owner and flag, a raw item list, a lock, a counter and an
 * active flag. Through StateHolder it hands out the lock for callers to synchronize on, and the
 * presenter's current menu state.
 */
package unnamed;

import java.util.ArrayList;

public final class ActionItemHolder implements StateHolder {

    public final StatePresenter presenter;
    public final ArrayList items;

    public final Object lock;
    public int counter;
    public boolean isActive;

    public ActionItemHolder(StateOwner owner, boolean flag) {
        this.presenter = new StatePresenter(owner, flag);
        this.items = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }

    @Override
    public final MenuState getMenuState() {
        return this.presenter.state;
    }
}
