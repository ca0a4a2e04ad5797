/*
 * Holds a view's display kind plus spacing and padding, derived from a LoadState by fromState;
 * kind 3 is loading, 2 error, 0 empty and 1 content.
 */
package app.memory;

import app.state.LoadState;

public final class ViewState {
    public int kind = 0;
    public int padding = 0;
    public int spacing = 0;

    public ViewState() {
    }

    public ViewState(int kind, int spacing, int padding) {
        this.kind = kind;
        this.spacing = spacing;
        this.padding = padding;
    }

    /**
     * The boolean only selects this overload; padding comes before spacing here, the reverse of
     * the three-int constructor.
     */
    public ViewState(int kind, int padding, int spacing, boolean fieldOrder) {
        this.kind = kind;
        this.padding = padding;
        this.spacing = spacing;
    }

    /**
     * Flags are checked in the order loading, error, empty, so a state both loading and in error
     * gives kind 3; only kind 1 copies spacing and padding.
     */
    public static ViewState fromState(LoadState loadState) {
        if (loadState.isLoading) {
            return new ViewState(3, 0, 0);
        }
        if (loadState.isError) {
            return new ViewState(2, 0, 0);
        }
        if (loadState.isEmpty) {
            return new ViewState(0, 0, 0);
        }
        return new ViewState(1, loadState.spacing, loadState.padding);
    }

    public boolean isLoading() {
        return this.kind == 3;
    }

    // Leaves every field at zero; the argument is not used.
    public ViewState(int ignored) {
    }
}
