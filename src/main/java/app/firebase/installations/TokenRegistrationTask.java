/*
 * Runnable that acts on a ConfigEntry by kind: kinds 0 and 1 simply call refresh, while any other
 * kind reads the stored installation entry, registers or refreshes it, writes the result back and
 * reports the outcome. Reads and writes of the store happen inside the static ConfigEntry.lock
 * plus a handle from a_2.l, and the listener check and cached id update use the ConfigEntry's own
 * monitor. The register and refreshToken calls run outside both locks.
 */
package app.firebase.installations;

import app.decoding.AppContainer;
import persistence.InstallationEntry;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class TokenRegistrationTask implements Runnable {
    public final int kind;
    public final ConfigEntry owner;

    public TokenRegistrationTask(ConfigEntry configEntry, int i) {
        this.kind = i;
        this.owner = configEntry;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.refresh();
                return;
            case 1:
                this.owner.refresh();
                return;
            default:
                ConfigEntry configEntry = this.owner;
                InstallationEntry entry;
                // Read the stored entry while holding the in-process and the cross-process lock
                synchronized (ConfigEntry.lock) {
                    AppContainer appContainer = configEntry.app;
                    appContainer.ensureActive();
                    com.android.volley.toolbox.a_2 processLock = com.android.volley.toolbox.a_2.l(appContainer.context);
                    try {
                        entry = configEntry.store.readEntry();
                    } finally {
                        // The handle can be null, in which case v() is skipped; being in finally,
                        // v() also runs if readEntry throws.
                        if (processLock != null) {
                            processLock.v();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    // Entries with status 5 or 3 go through register; for any other status a
                    // refresh happens only when shouldRefresh allows it.
                    if (entry.status == 5 || entry.status == 3) {
                        updated = configEntry.register(entry);
                    } else {
                        if (!configEntry.utils.shouldRefresh(entry)) {
                            // Returning here writes nothing and sends no result or error
                            // notification.
                            return;
                        }
                        updated = configEntry.refreshToken(entry);
                    }
                } catch (TextValue e) {
                    configEntry.notifyError(e);
                    return;
                }
                // The updated entry is written under the same two locks used for the read.
                synchronized (ConfigEntry.lock) {
                    AppContainer appContainer2 = configEntry.app;
                    appContainer2.ensureActive();
                    com.android.volley.toolbox.a_2 processLock2 = com.android.volley.toolbox.a_2.l(appContainer2.context);
                    try {
                        configEntry.store.writeEntry(updated);
                    } finally {
                        if (processLock2 != null) {
                            processLock2.v();
                        }
                    }
                }
                synchronized (configEntry) {
                    if (configEntry.listeners.size() != 0 && !TextUtils.equals(entry.id, updated.id)) {
                        Iterator it = configEntry.listeners.iterator();
                        if (it.hasNext()) {
                            if (it.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                }
                // Only status 4 stores the new id in cachedId, under the ConfigEntry monitor.
                if (updated.status == 4) {
                    String str = updated.id;
                    synchronized (configEntry) {
                        configEntry.cachedId = str;
                    }
                }
                // Final report: status 5 yields a TextValue error, statuses 2 and 1 an
                // IOException, and every other status goes to notifyResult with the updated entry.
                if (updated.status == 5) {
                    configEntry.notifyError(new TextValue());
                    return;
                } else if (updated.status == 2 || updated.status == 1) {
                    configEntry.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    configEntry.notifyResult(updated);
                    return;
                }
        }
    }
}
