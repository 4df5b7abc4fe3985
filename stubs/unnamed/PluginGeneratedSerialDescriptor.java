// Stand-in: kotlinx.serialization's PluginGeneratedSerialDescriptor (internal to Kotlin, public to Java) as the serializers' SerialDescriptor.
package unnamed;

public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor implements SerialDescriptor {
    public PluginGeneratedSerialDescriptor(String name, GeneratedSerializer generated, int count) {
        super(name, generated, count);
    }
}
