// Stand-in: kotlinx.serialization's JsonEncoder under its obfuscated name: an Encoder (tm1) of the Json format.
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public class iu2 extends tm1 {
    iu2(Encoder encoder) {
        super(encoder);
    }
}
