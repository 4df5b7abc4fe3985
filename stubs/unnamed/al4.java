// Stand-in: kotlinx.serialization's PluginGeneratedSerialDescriptor under its renamed name; k = addElement.
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class al4 extends PluginGeneratedSerialDescriptor implements yc5 {
    public al4(String serialName, h62 serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public void k(String name, boolean optional) {
        addElement(name, optional);
    }
}
