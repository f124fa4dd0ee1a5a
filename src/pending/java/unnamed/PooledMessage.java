/*
 * Wraps an Android Message and, after sending it, returns the wrapper to a shared pool capped at
 * 50 entries.
 */
package unnamed;

import android.os.Message;

import java.util.ArrayList;

public final class PooledMessage {
    public Message message;

    public final void recycle() {
        // The message is cleared before pooling. When the pool already holds 50 wrappers, this one
        // is simply dropped.
        this.message = null;
        ArrayList pool = PooledHandler.messagePool;
        synchronized (pool) {
            if (pool.size() < 50) {
                pool.add(this);
            }
        }
    }

    public final void sendAndRecycle() {
        Message message = this.message;
        // getClass() throws a NullPointerException here if no message is set, before any send is
        // attempted.
        message.getClass();
        message.sendToTarget();
        recycle();
    }
}
