package app.json.writer;

import j8.g_2;

import java.io.IOException;

public final class ValueWriterAdapter implements j8.f_2 {
    public final int kind;

    public ValueWriterAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Kind 0 writes the value as a String, any other kind as a Boolean. Wrong types throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((g_2) context).f((String) value);
                return;
            default:
                ((g_2) context).g((Boolean) value);
                return;
        }
    }
}
