// Stand-in: Compose runtime's source-information pieces (the slot table's group source info, its anchors, the
// visitor over them) under the renamed names AbstractStringCollector uses.
package unnamed

/** A visitor over the source information of a composition. */
interface SourceVisitor {
    fun flush()
    fun findMatch(group: VisitedGroup): SourceMatch?
    fun addValue(value: Any?)
    fun onVisit(group: VisitedGroup, name: Identifier)
    fun onEvent(event: VisitEvent)
}

/** A group's source information: children is null or an Iterable of SourceLeafInfo and SourceGroupInfo. */
class SourceGroupInfo(@JvmField val children: Any?)

/** A leaf of a group's source information (a slot anchor). */
class SourceLeafInfo

/** One step of a found path: its index, group and child. */
class SourceEntry(@JvmField val index: Int, @JvmField val group: Any?, @JvmField val child: Any?)

/** A group the visitor is shown. */
class VisitedGroup

/** What a visitor found for a group. */
class SourceMatch

/** An event during the visit. */
class VisitEvent
