package app.threading;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

import app.core.AppContainer;

/**
 * Mode is fixed at construction. This class queues nothing itself.
 */
public final class DispatchExecutor implements Executor {
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    // Mode 0 runs inline, mode 1 on the UI thread, anything else on the shared main executor.
    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                // Runs on the caller's thread, so the command finishes, or throws to the caller,
                // before execute returns.
                command.run();
                return;
            case 1:
                AppLovinSdkUtils.runOnUiThread(command);
                return;
            default:
                AppContainer.getComponent().dispatchers.mainExecutor.execute(command);
                return;
        }
    }
}
