// Stand-in: kotlinx.serialization's PluginGeneratedSerialDescriptor (internal to Kotlin, public to Java) as the serializers' SerialDescriptor;
// k(name, optional) is its addElement under the name LessonStepSerializer's descriptor calls use.
package unnamed;

public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor implements SerialDescriptor {
    public PluginGeneratedSerialDescriptor(String name, kotlinx.serialization.internal.GeneratedSerializer generated, int count) {
        super(name, generated, count);
    }

    public void k(String name, boolean optional) {
        addElement(name, optional);
    }
}
