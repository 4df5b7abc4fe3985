/*
 * Unit checks for reflection and metadata helpers, each called directly without a device. They
 * cover a scope wrapper that narrows results to classes and type aliases, reflective property
 * references, and a lazy scope whose suppliers pick by index. They also cover value types and
 * collections with fixed equality rules, and a loader whose lookups walk up through parent levels.
 * The delegate counts its queries, so the tests can tell when the wrapper answers without asking
 * it.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LenOwner {
    /**
     * Declared inside a class, so a reflective call needs both an owner instance and the String
     * receiver; "abc" gives 3 × 10 = 30.
     */
    val String.len: Int get() = length * 10
}

class ReflectionPiecesTest {
    private fun id(text: String) = Identifier(text)

    @Test
    fun scopeKeepsOnlyClassesAndAliases() {
        val cls = ClassEntry(id("A"))
        val alias = TypeAliasEntry(id("B"))
        // A bare classifier with the class kind, like a type parameter; the wrapper must still
        // drop it.
        val typeParameter = ClassifierEntry(id("T"), KindFilter.CLASS)
        val all = listOf(cls, alias, typeParameter, ScopeEntry(id("f"), KindFilter.FUNCTION))
        var queries = 0
        val delegate = object : ScopeDelegate {
            override fun collectMatching(filter: KindFilter, nameFilter: Invokable) =
                all.filter { filter.accepts(it) }.also { queries++ }
            override fun getKeys() = setOf(id("f"))
            override fun getEntryKeys() = setOf(id("A"))
            override fun findEntry(name: Identifier, location: LookupLocation) =
                all.filterIsInstance<ClassifierEntry>().find { it.name == name }
            override fun getTypes() = emptySet<Any>()
        }
        val scope = FilteredClassProvider(delegate)
        assertEquals(listOf(cls, alias), scope.collectMatching(KindFilter(KindFilter.ALL_MASK, null), MemberScopeCompanion.ALL_NAME_FILTER))
        assertTrue(scope.collectMatching(KindFilter(KindFilter.FUNCTION, null), MemberScopeCompanion.ALL_NAME_FILTER).isEmpty())
        // The all-kinds query reached the delegate once; the function-only query was answered
        // empty without a second call.
        assertEquals(1, queries)
        assertSame(cls, scope.findEntry(id("A"), LookupLocation()))
        assertSame(alias, scope.findEntry(id("B"), LookupLocation()))
        // A type parameter the delegate finds is hidden, so the lookup gives null.
        assertNull(scope.findEntry(id("T"), LookupLocation()))
        // Names pass through from the delegate unchanged.
        assertEquals(setOf(id("f")), scope.getKeys())
        assertEquals("Classes from $delegate", scope.toString())
    }

    @Test
    fun propertyReferencesReadAndSet() {
        val node = MetadataNode()
        FlagsPropertyReference.FLAGS.set(node, 6)
        assertEquals(6, node.flags)
        assertEquals(6, FlagsPropertyReference.FLAGS.get(node))
        // Built from the owner class, the property name and the getter's JVM signature, whose one
        // String parameter is the extension receiver.
        val len = ReflectiveMember(null, LenOwner::class.java, "len", "getLen(Ljava/lang/String;)I", 0)
        assertEquals(30, len.invoke(LenOwner(), "abc"))
        assertEquals("len", (len.getSignature() as ResolvedProperty).property.name)
    }

    @Test
    fun lazyScopeSuppliesDescriptorsAndNames() {
        val fn = ScopeEntry(id("f"), KindFilter.FUNCTION)
        val source = LazyJavaScope(LazyJavaResolverContext(), object : NotNullLazyValue { override fun m() = DeclaredMemberIndex(listOf(id("f"), id("g"))) }, listOf(fn))
        assertEquals(listOf(fn), CollectionSupplier(source, 0).m())
        // Index 0 supplies the declared functions; index 1 supplies the names from the lazily
        // built member index.
        assertEquals(listOf(id("f"), id("g")), CollectionSupplier(source, 1).m())
        val owner = object : DeclarationOwner {}
        val descriptor = EmptyDescriptor(owner, SourceVisibility.PRIVATE)
        // The source visibility is expected to go through VisibilityMapper, giving the very object
        // it returns.
        assertSame(VisibilityMapper.map(SourceVisibility.PRIVATE), descriptor.getVisibility())
        assertSame(owner, descriptor.getOwner())
        assertTrue(descriptor.getTypeParameters().isEmpty())
    }

    @Test
    fun valuesAndCollections() {
        // Two separately built signatures must be equal and hash alike, so the second one finds
        // the map entry.
        assertEquals(mapOf(MemberSignature("a()V") to 1)[MemberSignature("a()V")], 1)
        assertEquals("MemberSignature(signature=a()V)", MemberSignature("a()V").toString())
        assertSame(Sign.NEGATIVE, SignUtil.fromSign(-4))
        assertSame(Sign.ZERO, SignUtil.fromSign(0))
        assertSame(Sign.POSITIVE, SignUtil.fromSign(9))

        val set = SingletonImmutableSet("x")
        assertEquals(setOf("x"), set)
        // Equality and hash code follow the Set contract, so the singleton matches setOf("x").
        assertEquals(setOf("x").hashCode(), set.hashCode())
        assertEquals("[x]", set.toString())
        assertEquals(listOf("x"), set.asList())
        assertEquals(listOf("x"), set.toList())
        assertTrue(runCatching { set.add("y") }.isFailure)

        val owner = MutableOwner()
        val b = SortedMapEntry(owner, "b", 2)
        val a = SortedMapEntry(owner, "a", 1)
        // Entries sort by key, so b, a sorts to a, b.
        assertEquals(listOf(a, b), listOf(b, a).sorted())
        assertEquals(java.util.AbstractMap.SimpleEntry("a", 1), a)
        // Equality and hash code follow the Map.Entry contract, matching a JDK SimpleEntry with
        // the same key and value.
        assertEquals(java.util.AbstractMap.SimpleEntry("a", 1).hashCode(), a.hashCode())
        assertEquals("a=1", a.toString())
        // setValue returns the value it replaced.
        assertEquals(1, a.setValue(5))
        owner.makeImmutable()
        // Once the owner is made immutable, setValue throws and the value stays at 5.
        assertTrue(runCatching { a.setValue(7) }.isFailure)
        assertEquals(5, a.value)
    }

    @Test
    fun readContextLooksTypeParametersUpThroughItsParents() {
        val root = AssetLoader(AssetStore(), LoadOptions(), SignatureSpec(), false, listOf("extension"), 33)
        assertSame(Defaults.EMPTY_LIST, root.entries)
        val child = root.withEntries(listOf(CacheEntry(5, 0), CacheEntry(6, 1), CacheEntry(5, 2)))
        val grandchild = child.withEntries(listOf(CacheEntry(6, 9)))
        // Lookups try the newest level first. 6 is found in the grandchild (9). 5 is not there, so
        // the child answers, and the later of its two 5 entries gives 2. 7 is in no level, which
        // gives null.
        assertEquals(listOf(9, 2, null), listOf(grandchild.lookup(6), grandchild.lookup(5), grandchild.lookup(7)))
        // The child alone still gives 1 for 6, so adding the grandchild did not change its parent.
        assertEquals(1, child.lookup(6))
        assertNull(root.lookup(5))
        // A null first argument must fail at construction with a NullPointerException.
        assertTrue(runCatching { AssetLoader(null, LoadOptions(), SignatureSpec(), false, null, emptyList<Any>()) }.exceptionOrNull() is NullPointerException)
    }
}
