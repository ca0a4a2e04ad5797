package app.callback;

/** What an effect of the map runs when it ends (app.effects.MapCallbacks.MapEffects). */
public interface EffectCallback {
    void onDispose();
}
