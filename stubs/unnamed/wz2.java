// Stand-in: kotlinx.serialization's KSerializer under its renamed name (the serializers LessonStepSerializer holds).
package unnamed;

import kotlinx.serialization.KSerializer;

public interface wz2<T> extends KSerializer<T> {
}
