/*
 * Compose lambda that calls AddressSection again with the index, address, click action, content
 * and both flag values it captured.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;

import app.address.AddressSectionKt;

import map.model.AddressModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeWrapper implements Function2 {
    public final int index;
    public final AddressModel address;
    public final Function0 onClick;
    public final Function3 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Both masks are stored, so each invocation repeats the masks given here.
     */
    public ComposeWrapper(int i, AddressModel addressModel, Function0 function0, Function3 function3, int changedFlags, int defaultFlags) {
        this.index = i;
        this.address = addressModel;
        this.onClick = function0;
        this.content = function3;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask is ORed with 1 before updateChangedFlags, so bit 0 is always set; e.g.
        // changedFlags 6 goes in as 7. defaultFlags is passed through unchanged.
        AddressSectionKt.AddressSection(this.index, this.address, this.onClick, this.content, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
