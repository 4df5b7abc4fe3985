// Stand-in: kotlin-reflect and kotlin-metadata internals under the names the project's files use
// (member scopes and their kind filters, descriptors, property references, lazy member scopes).
// Properties resolve through the real kotlin-reflect.
package unnamed

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty2

/** Name: a declaration's name. */
data class Identifier(val text: String)

/** LookupLocation: where a lookup comes from. */
open class LookupLocation

/** A declaration in a scope, with its kind bit (as KindFilter's masks). */
open class ScopeEntry(@JvmField val name: Identifier, @JvmField val kind: Int) {
    override fun toString() = name.text
}

/** ClassifierDescriptor. */
open class ClassifierEntry(name: Identifier, kind: Int) : ScopeEntry(name, kind)

/** ClassifierDescriptorWithTypeParameters. */
open class TypedClassifierEntry(name: Identifier, kind: Int) : ClassifierEntry(name, kind)

/** ClassDescriptor. */
open class ClassEntry(name: Identifier) : TypedClassifierEntry(name, KindFilter.CLASS)

/** TypeAliasDescriptor. */
open class TypeAliasEntry(name: Identifier) : TypedClassifierEntry(name, KindFilter.TYPE_ALIAS)

/** DescriptorKindFilter: a mask of declaration kinds. */
open class KindFilter(@JvmField val kindMask: Int, @JvmField val excludes: Any?) {
    fun accepts(entry: ScopeEntry) = kindMask and entry.kind != 0

    companion object {
        const val CLASS = 1
        const val OBJECT = 2
        const val TYPE_ALIAS = 4
        const val PACKAGE = 8
        const val FUNCTION = 16
        const val VARIABLE = 32
        const val CLASSIFIERS_MASK = CLASS or OBJECT or TYPE_ALIAS
        const val ALL_MASK = 63

        /** DescriptorKindFilter.ALL. */
        @JvmField val ALL = KindFilter(ALL_MASK, null)
    }
}

/** MemberScope, as a wrapper sees the scope it wraps. */
interface ScopeDelegate {
    fun collectMatching(filter: KindFilter, nameFilter: Invokable): Collection<*>
    fun getKeys(): Set<*>
    fun getEntryKeys(): Set<*>
    fun findEntry(name: Identifier, location: LookupLocation): ClassifierEntry?
    fun getTypes(): Set<*>
}

/** MemberScopeImpl: the base of scopes. */
abstract class AbstractScope : ScopeDelegate

/** A kotlin-metadata node carrying its flags. */
open class MetadataNode {
    @JvmField var flags: Int = 0
}

/** KCallable. */
interface ReflectedCallable

/** KProperty2.Getter: a function of two receivers. */
fun interface BinaryFunction {
    fun apply(first: Any?, second: Any?): Any?
}

/** KProperty2. */
interface ReflectedProperty : ReflectedCallable {
    fun invoke(first: Any?, second: Any?): Any?
    fun getSignature(): ReflectedCallable
    fun getDelegate(): BinaryFunction
}

/** PropertyReference: the reference's owner, name, JVM signature and flags; getSignature resolves it. */
abstract class PropertyRef(
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val jvmSignature: String,
    @JvmField val flags: Int
) {
    abstract fun getSignature(): ReflectedCallable

    /** The reflected property, resolved on each call. */
    fun getReflected(): ReflectedCallable = getSignature()
}

/** A member extension property resolved by kotlin-reflect. */
class ResolvedProperty(val property: KProperty2<Any?, Any?, Any?>) : ReflectedProperty {
    override fun invoke(first: Any?, second: Any?) = property.get(first, second)
    override fun getSignature() = this
    override fun getDelegate() = BinaryFunction { a, b -> property.getter.call(a, b) }
}

/** ReflectionFactory: resolves references through kotlin-reflect. */
class PropertyResolver {
    @Suppress("UNCHECKED_CAST")
    fun resolveProperty(ref: PropertyRef): ReflectedCallable = ResolvedProperty(
        Reflection.property2(PropertyReference2Impl(ref.owner, ref.name, ref.jvmSignature, ref.flags))
            as KProperty2<Any?, Any?, Any?>
    )
}

/** Reflection: holds the factory. */
object ReflectionSupport {
    @JvmField val factory = PropertyResolver()
}

/** MemberScope.Companion; its ALL_NAME_FILTER accepts every name. */
object MemberScopeCompanion {
    @JvmField val ALL_NAME_FILTER = Invokable { true }
}

/** The lazy scope's resolution context. */
class LazyJavaResolverContext

/** NotNullLazyValue. */
interface NotNullLazyValue : n32

/** The declared member index; getNames() is its collection of names. */
class DeclaredMemberIndex(private val names: Collection<*>) {
    fun getNames(): Collection<*> = names
}

/** LazyJavaScope: computeDescriptors gives the declarations matching a kind filter and a name filter. */
open class LazyJavaScope(@JvmField val c: LazyJavaResolverContext, @JvmField val declaredMemberIndex: NotNullLazyValue, private val declared: List<ScopeEntry>) {
    fun computeDescriptors(filter: KindFilter, nameFilter: Any?): Any? =
        declared.filter { filter.accepts(it) && (nameFilter as Invokable)(it.name) == true }
}

/** The declaration that owns a descriptor. */
interface DeclarationOwner

/** Visibility in the source. */
enum class SourceVisibility { PUBLIC, PROTECTED, INTERNAL, PRIVATE, LOCAL }

/** Visibility. */
interface VisibilityType

/** DescriptorVisibility: one per source visibility. */
class DescriptorVisibility internal constructor(val visibility: SourceVisibility) : VisibilityType {
    override fun toString() = visibility.name.lowercase()
}

object VisibilityMapper {
    private val all = SourceVisibility.values().associateWith { DescriptorVisibility(it) }

    @JvmStatic fun map(visibility: SourceVisibility): DescriptorVisibility = all.getValue(visibility)
}

/** The empty list of type parameters. */
object EmptyTypeList : java.util.AbstractList<Any?>() {
    override val size get() = 0
    override fun get(index: Int): Any? = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")
}

/** A declaration descriptor. */
abstract class DescriptorBase {
    abstract fun isInline(): Boolean
    abstract fun getOwner(): DeclarationOwner
    abstract fun isReadOnly(): Boolean
    abstract fun getName(): String?
    abstract fun getFlags(): Int
    abstract fun getTypeParameters(): List<*>
    abstract fun getVisibility(): VisibilityType
    abstract fun isSynthetic(): Boolean
    abstract fun getAnnotations(): List<*>
}
