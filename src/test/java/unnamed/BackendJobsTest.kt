package unnamed

import androidx.compose.runtime.mutableStateOf
import device.DeviceSession
import device.runDevice
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jobs that talk to the server, run from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest : BackendTest() {
    private fun signedIn(screen: String = "lives.hearts", block: DeviceSession.(ProgressViewModel) -> Unit) = runDevice(screen) {
        signIn("ann@mail.example", "secret1")
        block(activity.viewModel)
    }

    /**
     * Runs a suspend call to completion on the test thread so its result can be asserted directly.
     */
    private fun <T> await(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    @Test
    fun signingInAndOutFollowsTheServer() = signedIn { vm ->
        val s = vm.state.value
        assertTrue(s.livesEnabled)
        assertEquals("ann@mail.example", s.user?.email)
        assertEquals(5, s.account?.lives?.remaining)
        assertEquals(5, s.lives)
        await { ApiProvider.get().client.auth.signOut() }
        // The sync comes before the assertions so the view model has taken in the sign-out.
        await { vm.syncLivesMirror() }
        assertFalse(vm.state.value.livesEnabled)
        assertNull(vm.state.value.user)
    }

    @Test
    fun lessonCompletionIsSavedRefusedOrQueuedAndReplayed() = signedIn("lesson.complete?lesson=calls-1&stars=3") { vm ->
        tap("Continue")
        // The save goes over the network, so until polls for the activity to close.
        until { activity.isFinishing }
        assertEquals(listOf("calls-1"), await { ApiProvider.get().fetchLivesMirror() }.completedLessons())
        // puts-1 with 7 stars comes back Refused and is not recorded, as the final list, which
        // holds puts-1 only from the later queued call, shows.
        assertEquals(OperationStatus.Refused, await { vm.completeLesson("puts-1", 7) })
        server.stop()
        // With the server stopped, the completion is kept locally as one store entry.
        assertEquals(OperationStatus.Queued, await { vm.completeLesson("puts-1", 2) })
        assertEquals(1, activity.viewModel.lessonStore.entries().size)
        server.start()
        // Once the server is back, the sync replays the queued entry, empties the store and leaves
        // both lessons on the server in order.
        await { vm.syncLivesMirror() }
        assertTrue(vm.lessonStore.entries().isEmpty())
        assertEquals(listOf("calls-1", "puts-1"), await { ApiProvider.get().fetchLivesMirror() }.completedLessons())
    }

    @Test
    fun aLifeLostOnlineIsGoneOnTheServer() = signedIn { vm ->
        var reported = -1
        await { BackgroundSyncCoroutine(vm, { reported = it }, vm.state.value).invoke(this) }
        // The job's effect arrives from another thread, so the test waits for lives to go from 5
        // to 4.
        until { vm.state.value.lives == 4 }
        assertTrue(reported >= 0)
        assertEquals(4, await { ApiProvider.get().fetchLivesMirror() }.lives.remaining)
        assertEquals(LivesInfo(5, 0, 4).count, await { vm.checkLivesRegen() }.count)
    }

    @Test
    fun watchingRefillsALifeOnceADay() = signedIn { vm ->
        await { vm.api.sendAction("aca_lose_life") }
        tap("Watch a short video")
        until { "Claimed today" in texts() }
        assertEquals(5, await { ApiProvider.get().fetchLivesMirror() }.lives.remaining)
        assertTrue(activity.isFinishing)
        // the same key again: claimed, but no life and no onDone
        var done = false
        // The extra loss makes the missing second refill visible as 4 lives rather than 5.
        await { vm.api.sendAction("aca_lose_life") }
        await { refillLife(SocialLinks(), vm, { done = true }, "watch_video") }
        assertFalse(done)
        assertEquals(4, await { ApiProvider.get().fetchLivesMirror() }.lives.remaining)
    }

    @Test
    fun dailyChallengeCompletesShowsInStatsAndClaimsRewards() = signedIn { vm ->
        val pending = mutableStateOf<ChallengeResult?>(null)
        val stats = mutableStateOf<ChallengeStats?>(null)
        val loading = mutableStateOf(true)
        val question = ChallengeQuestion("iv-crush", "Daily challenge", "call", "idle", ChallengeContent("true-false", correctAnswer = true))
        // The answer is validated as correct, and the result, stats and loading flag are written
        // into the states passed in.
        await { ValidateStateCoroutine(true, vm, mutableStateOf(vm.state.value), question, AnswerState.Correct, pending, stats, loading, mutableStateOf(null)).invoke(this) }
        assertEquals(ChallengeResult(true, null, 20, 2), pending.value)
        assertEquals(setOf("iv-crush"), stats.value?.solved)
        assertEquals(1, stats.value?.streak)
        assertFalse(loading.value)
        // once a day only
        assertEquals("already_done", await { ChallengeApi.completeChallenge(question, AnswerState.Wrong) }.reason)
        // Milestone 3 is refused with the streak at 1, milestone 1 is granted, and only 1 is then
        // listed as claimed.
        assertEquals(ChallengeResult(false, "streak_too_short", 0, 0), await { ChallengeApi.claimMilestoneReward(3) })
        assertEquals(ChallengeResult(true, null, 10, 1), await { ChallengeApi.claimMilestoneReward(1) })
        assertEquals(setOf(1), await { ChallengeApi.loadStats() }.claimed)
        // A practice counts toward practice_done even when it is recorded as wrong.
        await { ChallengeApi.recordPractice("iv-crush", false) }
        assertEquals(1, await { FetchAchievements.fetchAchievements() }["practice_done"])
    }

    @Test
    fun achievementsSyncOnlyTheEarnedOnes() = signedIn { vm ->
        await { vm.completeLesson("calls-1", 3) }
        assertEquals(1, await { FetchAchievements.fetchAchievements() }["lessons_completed"])
        val states = arrayListOf(
            AchievementState(Achievement("first-lesson", 10), true),
            AchievementState(Achievement("streak-7", 50), false),
            AchievementState(Achievement("perfect", 20), true),
        )
        // Only the two earned states sync, and their values add up to 10 + 20 = 30. The second run
        // adds nothing, yet still returns the full earned set.
        assertEquals(SyncResult(true, 2, 30, setOf("first-lesson", "perfect")), await { FetchAchievements.syncAchievements(states) })
        assertEquals(SyncResult(true, 0, 0, setOf("first-lesson", "perfect")), await { FetchAchievements.syncAchievements(states) })
    }

    @Test
    fun shopStateEntitlementPurchaseAndAccountDeletion() = signedIn { vm ->
        val loader = ShopStateLoader()
        val entitlement = StateRef(mutableStateOf<Entitlement?>(null))
        val shop = StateRef(mutableStateOf<ShopState?>(null))
        val account = StateRef(mutableStateOf(vm.state.value))
        await { loader.loadShopState(entitlement, shop, account) }
        // A new account loads five of five lives, no gems and nothing owned.
        assertEquals(ShopState(0, 5, 5, 0, emptySet(), null, 0, null, 0, 0), shop.value)
        assertEquals(Entitlement.DEFAULT, entitlement.value)
        // billing answers unpaid: nothing is granted and the snapshot stays
        val snapshot = StateRef(mutableStateOf(PurchaseSnapshot(setOf("kept"))))
        await { loader.refreshPurchase(vm, PurchaseRequest("pro"), snapshot) }
        assertEquals(setOf("kept"), snapshot.value.owned)
        val topics = StateRef(mutableStateOf<RemoteTopics?>(null))
        val inbox = StateRef(mutableStateOf<IncomingMessages?>(null))
        // A feedback is sent before loading, and the inbox then holds one message.
        await { ApiProvider.get().call("aca_send_feedback") { put("p_topic", "idea"); put("p_message", "More charts") } }
        @Suppress("UNCHECKED_CAST")
        await { loader.runRemoteMessages(vm.api, topics as StateHolder<RemoteTopics>, account, inbox as StateHolder<IncomingMessages>) }
        assertEquals(listOf("bug", "idea", "comment"), topics.value?.topics)
        assertEquals(1, inbox.value?.messages?.size)
        val loading = StateRef(mutableStateOf(true))
        val checking = StateRef(mutableStateOf(true))
        val failed = StateRef(mutableStateOf(false))
        await { loader.loadAppStateForDeleteCheck(vm, loading, checking, failed) }
        // A successful delete check clears all three flags and ends the session.
        assertFalse(failed.value || loading.value || checking.value)
        assertNull(ApiProvider.get().client.auth.currentSessionOrNull())
        // Running the main looper lets the view model see the sign-out and turn lives off.
        settle()
        assertFalse(vm.state.value.livesEnabled)
        // signed out: no shop state and the default entitlement, nothing fetched
        shop.value = ShopState(1, 1, 1, 1, emptySet(), null, 1, null, 1, 1)
        // The shop was set non-null first, so the null that follows shows the signed-out load
        // cleared it.
        await { loader.loadShopState(entitlement, shop, StateRef(mutableStateOf(vm.state.value))) }
        assertNull(shop.value)
        // a deletion the server refuses (no user now) shows the failure flag
        await { loader.loadAppStateForDeleteCheck(vm, loading, checking, failed) }
        assertTrue(failed.value)
        // a store that says paid (here, in the tests only) refreshes the snapshot
        PurchaseService.store = object : PurchaseService.Store {
            override suspend fun check(id: String) = PurchaseCheck(id == "pro")
            override suspend fun fetch() = PurchaseSnapshot(setOf("pro"))
        }
        try {
            await { loader.refreshPurchase(vm, PurchaseRequest("pro"), snapshot) }
        } finally {
            PurchaseService.store = PurchaseService.Unpaid
        }
        assertEquals(setOf("pro"), snapshot.value.owned)
    }
}
