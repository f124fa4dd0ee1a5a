/*
 * Runs one of two tasks chosen by kind, with its three arguments held untyped. Kind 0 wraps the
 * Callable in second together with the callback in third using y9, submits it to the executor of
 * the h30 in first, and returns what submit returns. Any other kind adds the results of the work
 * database's i() DAO for the id in third to the list in second, then returns h().j for that id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskCallable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                h30 executorHolder = (h30) this.first;
                executorHolder.getClass();
                Oo callback = (Oo) this.third;
                return executorHolder.a.submit(new y9(23, (Callable) this.second, callback));
            default:
                WorkDatabase workDatabase = ((BD1) this.first).e;
                HF2 dao = workDatabase.i();
                String id = (String) this.third;
                ArrayList arrayList = dao.n(id);
                ((ArrayList) this.second).addAll(arrayList);
                return workDatabase.h().j(id);
        }
    }
}
