/*
 * Serves as the base for notification styles, and also as a service component and signal source,
 * whose only state is the wrapped field. Each constructor stores a different object there, and
 * each method casts it back to the type it expects. An instance therefore works only with the
 * methods that match how it was made: a SignalConfig for createHandler, a ServiceRegistry for
 * close, kind 4 for createFuture, kind 5 for releaseWriteLock and other kinds for enqueueLimited.
 * NotificationBuilder.setStyle stores the builder there instead.
 */
package app.notification.compat;

import app.service.ServiceComponent;
import app.service.ServiceModule;
import app.service.ServiceRegistry;
import app.service.ServiceState;

import android.content.Context;

import app.adapter.ConfiguredHandler;
import app.adapter.ResponseHandler;
import app.adapter.SignalConfig;
import app.adapter.SignalSource;
import app.adapter.TypeRegistry;

import app.async.CallbackTask;
import app.cache.SessionItem;
import app.settings.Settings;
import app.text.CharTable;
import app.time.TimeSource;

import com.google.android.gms.internal.ads.Ud;
import com.google.android.gms.internal.ads.sd;
import com.google.common.util.concurrent.C_2;

import java.util.ArrayDeque;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.checks.Preconditions;

public abstract class NotificationStyle implements ServiceComponent, SignalSource {
    public Object wrapped;

    public NotificationStyle() {
    }

    public NotificationStyle(SignalConfig config) {
        this.wrapped = config;
    }

    public NotificationStyle(ServiceRegistry registry) {
        Preconditions.checkNotNull(registry);
        this.wrapped = registry;
    }

    // The kind selects the object kept in wrapped
    public NotificationStyle(int kind) {
        // Kind 4 keeps a task built around this instance, kind 5 a read-write lock, and any other
        // kind a deque sized for 20 items.
        switch (kind) {
            case 4:
                this.wrapped = new CallbackTask(this, 27);
                break;
            case 5:
                this.wrapped = new ReentrantReadWriteLock();
                break;
            default:
                // read only to load CharTable
                char[] chars = CharTable.chars;
                this.wrapped = new ArrayDeque(20);
                break;
        }
    }

    @Override
    public TimeSource getTimeSource() {
        throw null;
    }

    @Override
    public ServiceState getState() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public ResponseHandler createHandler(TypeRegistry typeRegistry) {
        // Each call builds a new handler from the stored config; the type registry argument is not
        // consulted.
        return new ConfiguredHandler((SignalConfig) this.wrapped, 2);
    }

    @Override
    public Settings getSettings() {
        throw null;
    }

    @Override
    public ServiceModule getModule() {
        throw null;
    }

    public abstract void buildStyle(sd builder);

    public abstract String getTemplateName();

    public void enqueueLimited(SessionItem sessionItem) {
        ArrayDeque arrayDeque = (ArrayDeque) this.wrapped;
        // Items past the twentieth are dropped silently, so the deque never holds more than 20.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(sessionItem);
        }
    }

    /**
     * The caller must already hold the write lock, since unlocking a ReentrantReadWriteLock write
     * lock the current thread does not hold throws IllegalMonitorStateException.
     */
    public void releaseWriteLock() {
        ((ReadWriteLock) (ReentrantReadWriteLock) this.wrapped).writeLock().unlock();
    }

    public abstract void refresh();

    public C_2 createFuture() {
        return Ud.a.c((CallbackTask) this.wrapped);
    }

    public void close() {
        ServiceModule module = ((ServiceRegistry) this.wrapped).module;
        // The module is checked before release is called on it.
        ServiceRegistry.checkModule(module);
        module.release();
    }
}
