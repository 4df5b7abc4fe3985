// Stand-in: the app store's billing service. Nothing can be bought here: every purchase check answers unpaid.
package unnamed

class PurchaseCheck(val ok: Boolean)

/** The purchases the store reports for this device. */
class PurchaseSnapshot(val owned: Set<String>)

object PurchaseService {
    /** The store's side; tests may hand in another. */
    var store: Store = Unpaid

    interface Store {
        suspend fun check(id: String): PurchaseCheck
        suspend fun fetch(): PurchaseSnapshot
    }

    object Unpaid : Store {
        override suspend fun check(id: String) = PurchaseCheck(false)
        override suspend fun fetch() = PurchaseSnapshot(emptySet())
    }

    suspend fun check(id: String): PurchaseCheck = store.check(id)

    suspend fun fetch(): PurchaseSnapshot = store.fetch()
}
