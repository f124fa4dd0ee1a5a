/*
 * Hands the task and callback to the owner's executor inside a CallbackTask, mapping its own kind
 * to the CallbackTask's kind: 0 stays 0, 1 becomes 2 and any other value becomes 1. The wrapped
 * work runs on that executor, not on the thread calling run.
 */
package unnamed;

public final class PrioritizedExecutorTask implements Runnable {
    public final int kind;
    public final TaskExecutor owner;
    public final Runnable task;

    public final ProviderHolder callback;

    public PrioritizedExecutorTask(TaskExecutor owner, Runnable task, ProviderHolder callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                this.owner.executor.execute(new CallbackTask(this.task, this.callback, 0));
                break;
            }
            case 1: {
                this.owner.executor.execute(new CallbackTask(this.task, this.callback, 2));
                break;
            }
            default: {
                this.owner.executor.execute(new CallbackTask(this.task, this.callback, 1));
            }
        }
    }
}
