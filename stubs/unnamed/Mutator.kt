// Stand-in: Compose foundation's MutatorMutex internals (its Mutator and the members it keeps private).
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class Mutator(val priority: MutatePriority, val job: Job)

class MutatorMutex {
    val currentMutator = AtomicReference<Mutator?>(null)
    val mutex = Mutex()

    /** Takes the slot from a mutator of lower or equal priority and cancels it; else this one gives way. */
    fun tryMutateOrCancel(mutator: Mutator) {
        while (true) {
            val old = currentMutator.get()
            if (old != null && mutator.priority < old.priority) throw java.util.concurrent.CancellationException("Current mutation had a higher priority")
            if (currentMutator.compareAndSet(old, mutator)) {
                old?.job?.cancel()
                return
            }
        }
    }
}
