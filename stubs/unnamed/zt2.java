// Stand-in: kotlinx.serialization's JsonDecoder under its obfuscated name: a Decoder (s31) of the Json format.
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public class zt2 extends s31 {
    zt2(Decoder decoder) {
        super(decoder);
    }
}
