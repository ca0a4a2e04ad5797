package app.service;

import android.content.Context;

import app.settings.Settings;
import app.time.TimeSource;

/** A service component's parts, as NotificationStyle's merged getters name them. */
public interface ServiceComponent {
    TimeSource getTimeSource();

    ServiceState getState();

    Context getContext();

    Settings getSettings();

    ServiceModule getModule();
}
