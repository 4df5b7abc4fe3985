/*
 * Loads and refreshes app state that is held in StateHolder values, and runs channel-writing and
 * change-collecting loops. Each suspend method calls remote or local services and writes the
 * results into the holders it is given. Several methods catch failures and then return early, keep
 * the current value, or store null. runChannelCollect and collectWithQueue each own resources that
 * they release when they finish or fail: a child job and a channel in the first, and an observer
 * manager in the second.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class ShopStateLoader {
    // Runs the block in a child job; the channel is always flushed and closed afterwards.
    suspend fun runChannelCollect(
        block: suspend (ChannelWriterScope) -> Unit,
        channel: WriteChannel,
        scope: TaskScope
    ) {
        // nested is built from the scope's job and added to the block's context, so the block's
        // work runs under it.
        val nested = ChildJob(JobLookup.jobOf(scope.context()))
        try {
            block(ChannelWriterScope(channel, scope.context().plus(nested)))
            nested.complete()
            // Even when the block finishes normally, a cancelled outer job still cancels the
            // channel with that job's cancellation exception.
            if (JobLookup.jobOf(scope.context()).isCancelled()) {
                channel.cancel(JobLookup.jobOf(scope.context()).cancellationException())
            }
        } catch (cause: Throwable) {
            // The child job is cancelled with a wrapping error that keeps the original cause,
            // while the channel gets the raw cause.
            nested.cancel(CancellationErrors.create("Exception thrown while writing to channel", cause))
            channel.cancel(cause)
        } finally {
            // Waiting for nested before closing means no child work is still running when the
            // channel is flushed and closed.
            nested.join()
            try {
                channel.flushAndClose()
            } catch (ignored: Throwable) {
                // A failure while closing the channel is ignored.
            }
        }
    }

    suspend fun refreshPurchase(
        progress: ProgressViewModel,
        request: PurchaseRequest,
        snapshotState: StateHolder<PurchaseSnapshot>
    ) {
        // An exception from the check, a null result or a result that is not ok all end the
        // refresh with nothing reloaded.
        val result = runCatching { PurchaseService.check(request.id) }.getOrNull()
        if (result == null || !result.ok) {
            return
        }
        // The manifest is reloaded before the snapshot fetch, so it still happens if that fetch
        // then fails.
        progress.reloadManifest()
        // Keeps the current snapshot when fetching a new one fails.
        snapshotState.value = runCatching { PurchaseService.fetch() }.getOrDefault(snapshotState.value)
    }

    suspend fun runRemoteMessages(
        session: SessionContext,
        topicsState: StateHolder<RemoteTopics>,
        accountState: StateHolder<AccountState>,
        messagesState: StateHolder<IncomingMessages>
    ) {
        // Topics are stored before messages are fetched, so an exception from the message fetch
        // leaves the new topics in place.
        val remoteTopics = RemoteTopics.load(session)
        topicsState.value = remoteTopics
        val incomingMessages = IncomingMessages.fetch(session, (accountState.value).accountId)
        messagesState.value = incomingMessages
    }

    suspend fun loadAppStateForDeleteCheck(
        progress: ProgressViewModel,
        loadingFlag: StateHolder<Boolean>,
        checkingFlag: StateHolder<Boolean>,
        resultFlag: StateHolder<Boolean>
    ) {
        // Both flags are cleared before the branch, so loading and checking end on either path.
        val itemCount = RemoteChecks.verify(ApiProvider.get())
        loadingFlag.value = false
        checkingFlag.value = false
        // A false result sets resultFlag and returns without clearing local data or reloading.
        if (itemCount == false) {
            resultFlag.value = true
            return
        }
        try {
            (StoreLookup.forSource((ApiProvider.get()).client) as LocalStore).clear(ClearScope.LOCAL)
        } catch (ignored: Throwable) {
            // A failure while clearing local data is ignored.
        }
        // Runs after the local clear whether or not that clear threw.
        progress.reloadManifest()
    }

    suspend fun loadShopState(
        entitlementState: StateHolder<Entitlement?>,
        shopStateHolder: StateHolder<ShopState?>,
        accountState: StateHolder<AccountState>
    ) {
        // Signed-out accounts get no shop state and the default entitlement, with no remote call
        // made.
        if (accountState.value.signedIn == false) {
            shopStateHolder.value = null
            entitlementState.value = Entitlement.DEFAULT
            return
        }

        // A failed call yields null, and that null is stored as the shop state below.
        val shopStateData = runCatching { ApiProvider.get().call("aca_shop_state") }.getOrNull()
        val shopState = shopStateData?.let { data ->
            val currentState = JsonFields.intOrNull(data, "gems") ?: 0
            val total = JsonFields.intOrNull(data, "lives_current") ?: 0
            // When lives_max is missing, it falls back to 5, while the other counters fall back to
            // 0.
            val count = JsonFields.intOrNull(data, "lives_max") ?: 5
            val freezesAvailable = JsonFields.intOrNull(data, "freezes_available") ?: 0

            // Entries that are not JsonElements, or whose content is null, are dropped, and
            // duplicates collapse into the set, so ["a","a","b"] gives {a, b}.
            val ownedItems: Set<String> = (data["owned"] as? JsonArray)?.items
                ?.mapNotNull { (it as? JsonElement)?.content() }
                ?.toSet()
                ?: emptySet()

            // Blank text and the strings none and null all mean that nothing is equipped.
            val equippedItem = (data["equipped"] as? JsonElement)?.content()
                ?.takeIf { !it.isBlank() && it != "none" && it != "null" }

            val hintTokens = JsonFields.intOrNull(data, "hint_tokens") ?: 0
            // xp_boost_until is kept as raw text, and only the literal string null counts as
            // absent.
            val xpBoost = (data["xp_boost_until"] as? JsonElement)?.content()?.takeIf { it != "null" }
            val currentStreak = JsonFields.intOrNull(data, "current_streak") ?: 0
            val longestStreak = JsonFields.intOrNull(data, "longest_streak") ?: 0

            ShopState(
                gems = currentState,
                livesCurrent = total,
                livesMax = count,
                freezesAvailable = freezesAvailable,
                owned = ownedItems,
                equipped = equippedItem,
                hintTokens = hintTokens,
                xpBoostUntil = xpBoost,
                currentStreak = currentStreak,
                longestStreak = longestStreak
            )
        }
        shopStateHolder.value = shopState

        // The entitlement loads even when the shop call failed, and a null result keeps the
        // previous entitlement.
        val entitlement = EntitlementLoader.load(ApiProvider.get())
        entitlement?.let { e -> entitlementState.value = e }
    }

    // Re-reads the value after every change signal and emits it only when it differs from the last one.
    suspend fun collectWithQueue(callback: ClickCallback, collector: ValueCollector) {
        // The manager is created here and is disposed and cleared only on the exception path.
        val channel = ManagerHolder().apply {
            manager = ObserverManager()
        }

        val updates = ChannelFactory.create(1, 6, null)
        try {
            // The first value is emitted unconditionally, before any change signal arrives.
            var lastEvent = channel.read(updates, callback)
            collector.emit(lastEvent)

            // The loop has no normal exit and ends only when receive, read or emit throws,
            // including on cancellation.
            while (true) {
                updates.receive()
                val nextEvent = channel.read(updates, callback)
                // Comparison uses equals, so two signals that re-read an equal value produce just
                // one emission.
                if (nextEvent != lastEvent) {
                    collector.emit(nextEvent)
                    lastEvent = nextEvent
                }
            }
        } catch (e: Throwable) {
            (channel.manager as BaseManager?)?.unregister(updates)
            val manager = channel.manager as BaseManager?
            if (manager == null) {
                // After updates is unregistered, a manager that is already null triggers fail
                // before dispose is reached.
                RuntimeChecks.fail("Called dispose on a manager that has been disposed of")
            }
            manager!!.dispose()
            // Clearing the reference marks the manager as disposed, and the original exception is
            // then rethrown.
            channel.manager = null
            throw e
        }
    }
}
