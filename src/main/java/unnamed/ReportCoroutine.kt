/*
 * Adapts Reports.collect to a four-argument suspend function. The first and last arguments are
 * ignored.
 */
package unnamed

class ReportCoroutine(
    val repository: Repository,
    val entries: ArrayList<*>,
    val keys: Set<*>
) : suspend (ReportScope, Session, Any?, ReportExtras) -> Any? {

    override suspend fun invoke(first: ReportScope, session: Session, result: Any?, third: ReportExtras): Any? {
        return Reports.collect(this.entries, this.keys, this.repository, session, result)
    }
}
