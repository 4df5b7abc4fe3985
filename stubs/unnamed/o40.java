// Stand-in: kotlinx.coroutines.channels.BufferOverflow under its renamed name.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class o40 {
    public final BufferOverflow overflow;

    public o40(BufferOverflow overflow) {
        this.overflow = overflow;
    }
}
