// Stand-in: Firebase's ExecutorsRegistrar: the shared background, lite and blocking executors, made on first use.
package com.google.firebase.concurrent

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import unnamed.FirebaseLazy

object ExecutorsRegistrar {
    private fun pool(name: String, threads: Int) = FirebaseLazy {
        Executors.newScheduledThreadPool(threads) { r -> Thread(r, "Firebase $name").apply { isDaemon = true } } as ScheduledExecutorService
    }

    @JvmField val a = pool("Background", 4)
    @JvmField val b = pool("Blocking", 1)
    @JvmField val c = pool("Lite", Runtime.getRuntime().availableProcessors())
}
