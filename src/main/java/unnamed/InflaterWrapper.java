/*
 * Closeable adapter that frees one of two resource types, chosen by the kind byte set in the
 * constructor.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Inflater;

/**
 * Kind 0 closes a wrapped UncheckedForwardingSource. Kind 1 owns a raw-deflate Inflater (no zlib header).
 */
public final class InflaterWrapper implements Closeable {
    public final byte kind;
    public final Object resource;

    /**
     * The Inflater(true) is created eagerly and is released by calling end() in close.
     */
    public InflaterWrapper() {
        this.kind = (byte) 1;
        this.resource = new Inflater(true);
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((UncheckedForwardingSource) this.resource).close();
                break;
            // Every kind other than 0 is treated as owning an Inflater.
            default:
                ((Inflater) this.resource).end();
                break;
        }
    }

    /**
     * The wrapper takes ownership, so closing it closes the source.
     */
    public InflaterWrapper(UncheckedForwardingSource source) {
        this.kind = (byte) 0;
        this.resource = source;
    }
}
