package app.state;

/**
 * The load state ViewState.fromState reads: the flags it checks in order and the spacing and
 * padding it keeps for a loaded state.
 */
public final class LoadState {
    public boolean isLoading;
    public boolean isError;
    public boolean isEmpty;
    public int spacing;
    public int padding;
}
