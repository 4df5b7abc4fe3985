// Stand-in: kotlin.Lazy under the name the project's Java serializers use.
package unnamed;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
