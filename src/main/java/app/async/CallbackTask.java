package app.async;

import java.util.concurrent.Callable;

/** A task that calls back its owner; kind names the callback. */
public final class CallbackTask implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public CallbackTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return owner;
    }
}
