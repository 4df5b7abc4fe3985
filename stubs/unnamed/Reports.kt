// Stand-in: a report library's pieces that ReportCoroutine hands on to: a repository of reports, and collect,
// which keeps the entries under the given keys for the session and the result.
package unnamed

import kotlinx.coroutines.yield

class ReportScope
class ReportExtras
class Session(val id: String)

data class Report(val session: Session, val entries: List<Any?>, val result: Any?)

class Repository {
    val reports = mutableListOf<Report>()
}

object Reports {
    suspend fun collect(entries: ArrayList<*>, keys: Set<*>, repository: Repository, session: Session, result: Any?): Any? {
        yield()
        return Report(session, entries.filter { it in keys }, result).also { repository.reports.add(it) }
    }
}
