/*
 * Runnable that carries many small deferred actions in one class. kind picks the branch in run,
 * target is the object acted on, and argument is its input. Both are cast to the types that branch
 * expects, so a mismatch surfaces only when run executes. The branches cover several areas. Media
 * session work: installing a player and snapshotting its state, media-button intents, controller
 * connect and disconnect, and custom-command results. Others include finishing an audio model's
 * controller connection, network-type detection, a high-priority upload, and cancellation
 * propagation between futures. The rest forward video size or decoder statistics to player
 * listeners and attach a session link.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.metrics.PlaybackStateEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.telephony.TelephonyManager;

import androidx.media3.session.MediaSessionService;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SessionCommandTask implements Runnable {
    /**
     * Values 0 to 18 have explicit branches; any other value takes the default connection-state
     * branch.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    /**
     * Kind 1 only runs the runnable. The session core is kept as target but that branch never
     * reads it, and controller is not stored.
     */
    public SessionCommandTask(SessionCore sessionCore, ControllerDetails controller, Runnable runnable) {
        this.kind = (byte) 1;
        this.target = sessionCore;
        this.argument = runnable;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        // Starts at 2, so case 11 paths that leave without assigning report 2, such as network
        // type 1 or subtype 18.
        int connectionType = 2;
        switch (b) {
            case 0:
                PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) this.target;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.argument;
                // Forwards the event to the reporter's metrics manager as it is.
                reporter.metricsManager.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 1:
                SessionCore sessionCore = (SessionCore) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The session core is cast but unused; only the runnable executes.
                runnable.run();
                return;
            case 2:
                SessionCore sessionCore2 = (SessionCore) this.target;
                ResultFuture resultFuture = (ResultFuture) this.argument;
                // Completes the future with the result the session core builds now.
                resultFuture.set(sessionCore2.buildResult());
                return;
            case 3:
                SessionCore sessionCore3 = (SessionCore) this.target;
                PlayerAdapter player = (PlayerAdapter) this.argument;
                // Makes player the session's current player. It stores the player, registers a new
                // listener with the engine, tells the legacy callback, activates the compat
                // session, and then rebuilds the cached PlayerState from the player.
                LegacySessionStub legacyStub = sessionCore3.legacyStub;
                sessionCore3.player = player;
                PlayerListenerImpl playerListener = new PlayerListenerImpl(sessionCore3, player);
                // Every read of player.engine or its fields in this branch is preceded by
                // verifyThread.
                player.verifyThread();
                PlayerEngine engine = player.engine;
                ListenerBinding listenerBinding = new ListenerBinding(player, playerListener);
                engine.listeners.add(listenerBinding);
                sessionCore3.playerListener = playerListener;
                // A RemoteException from the legacy callback is only logged, so activation and the
                // state rebuild still happen.
                try {
                    // keeps the checked catch clause valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    legacyStub.controllerCallback.onPlayerChanged(0, player);
                } catch (RemoteException e) {
                    MediaUtil.error("MediaSessionImpl", "Exception in using media1 API", e);
                }
                ((CompatSession) legacyStub.compatHolder.impl).session.setActive(true);
                Object defaultState = PlayerState.DEFAULT;
                PlayerFailure playerError = player.getPlayerError();
                SessionPositionState sessionPositionInfo = player.createSessionPositionInfo();
                PositionState oldPositionInfo = player.createPositionInfo();
                PositionState newPositionInfo = player.createPositionInfo();
                PlaybackParams playbackParameters = player.getPlaybackParameters();
                int repeatMode = player.getRepeatMode();
                boolean shuffleModeEnabled = player.getShuffleModeEnabled();
                player.verifyThread();
                PlayerEngine engine2 = player.engine;
                engine2.verifyThread();
                VideoDimensions videoSize = engine2.videoSize;
                TimelineData timeline = player.getCurrentTimeline();
                // Values behind a command the player does not offer fall back to empty or default
                // values. Command 18 gates playlist metadata, 22 volume (default 1.0), 21 audio
                // attributes, 28 cues and 30 tracks.
                MetadataInfo playlistMetadata = player.isCommandAvailable(18) ? player.getPlaylistMetadata() : MetadataInfo.EMPTY;
                float volume = 1.0f;
                if (player.isCommandAvailable(22)) {
                    player.verifyThread();
                    PlayerEngine engine3 = player.engine;
                    engine3.verifyThread();
                    volume = engine3.volume;
                }
                AudioAttrs audioAttributes = player.isCommandAvailable(21) ? player.getAudioAttributes() : AudioAttrs.DEFAULT;
                CueList cueGroup;
                if (player.isCommandAvailable(28)) {
                    player.verifyThread();
                    PlayerEngine engine4 = player.engine;
                    engine4.verifyThread();
                    cueGroup = engine4.cueGroup;
                } else {
                    cueGroup = CueList.EMPTY;
                }
                DeviceInfoData deviceInfo = player.getDeviceInfo();
                if (player.isCommandAvailable(23)) {
                    player.getDeviceVolume();
                }
                player.isDeviceMuted();
                boolean playWhenReady = player.getPlayWhenReady();
                int suppressionReason = player.getPlaybackSuppressionReason();
                int playbackState = player.getPlaybackState();
                boolean isPlaying = player.isPlaying();
                boolean isLoading = player.isLoading();
                MetadataInfo mediaMetadata = player.getMediaMetadata();
                player.verifyThread();
                PlayerEngine engine5 = player.engine;
                engine5.verifyThread();
                long seekBackIncrement = engine5.seekBackIncrement;
                player.verifyThread();
                PlayerEngine engine6 = player.engine;
                engine6.verifyThread();
                long seekForwardIncrement = engine6.seekForwardIncrement;
                player.verifyThread();
                PlayerEngine engine7 = player.engine;
                engine7.verifyThread();
                long maxSeekToPrevious = engine7.maxSeekToPreviousPosition;
                TrackGroups currentTracks = player.isCommandAvailable(30) ? player.getCurrentTracks() : TrackGroups.EMPTY;
                player.verifyThread();
                TrackSelectionParams trackSelectionParameters = player.engine.getTrackSelectionParameters();
                // The new snapshot replaces the previous state in full. The literal slots such as
                // 0, false and 1 are passed as given, not read from the player.
                sessionCore3.playerState = new PlayerState(playerError, 0, sessionPositionInfo, oldPositionInfo, newPositionInfo, 0, playbackParameters, repeatMode, shuffleModeEnabled, videoSize, timeline, 0, playlistMetadata, volume, audioAttributes, cueGroup, deviceInfo, 0, false, playWhenReady, 1, suppressionReason, playbackState, isPlaying, isLoading, mediaMetadata, seekBackIncrement, seekForwardIncrement, maxSeekToPrevious, currentTracks, trackSelectionParameters);
                // Runs last, once the new player, listener and state are all in place.
                sessionCore3.handleAvailableCommandsChanged(player.getAvailableCommands());
                return;
            case 4:
                // Delivers a custom command's outcome to a ResultReceiver and maps failures to
                // fixed result codes.
                CommandFutureHolder holder = (CommandFutureHolder) this.target;
                ResultReceiver resultReceiver = (ResultReceiver) this.argument;
                CommandResult commandResult;
                resolved: {
                    Exception failure;
                    try {
                        // keep the checked catch clauses valid
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // A null result is rejected by requireNonNull before it is used.
                        commandResult = (CommandResult) holder.get();
                        SessionLink.requireNonNull(commandResult, "SessionResult must not be null");
                        break resolved;
                    } catch (CancellationException e2) {
                        MediaUtil.warnWithCause("MediaSessionLegacyStub", "Custom command cancelled", e2);
                        commandResult = new CommandResult(1);
                        break resolved;
                    } catch (ExecutionException e3) {
                        failure = e3;
                    } catch (InterruptedException e4) {
                        failure = e4;
                    }
                    MediaUtil.warnWithCause("MediaSessionLegacyStub", "Custom command failed", failure);
                    commandResult = new CommandResult(-1);
                }
                // Every path reaches this send exactly once, including both failure paths.
                resultReceiver.send(commandResult.resultCode, commandResult.extras);
                return;
            case 5:
                SessionCore sessionCore4 = (SessionCore) this.target;
                Intent intent = (Intent) this.argument;
                int serviceFlag = MediaSessionService.D;
                // With no notification controller, a ControllerDetails is synthesized with -1 ids.
                // Its package comes from the intent's component, falling back to the service class
                // name when the intent has no component.
                ControllerDetails controllerDetails = sessionCore4.getNotificationController();
                if (controllerDetails == null) {
                    ComponentName component = intent.getComponent();
                    String packageName = component != null ? component.getPackageName() : "androidx.media3.session.MediaSessionService";
                    CallerInfo callerInfo = new CallerInfo(-1, -1, packageName);
                    Bundle bundle = Bundle.EMPTY;
                    controllerDetails = new ControllerDetails(callerInfo, 1008000300, 7, false, null, bundle);
                }
                // An intent the session does not handle is only logged.
                if (!sessionCore4.handleMediaButtonIntent(controllerDetails, intent)) {
                    MediaUtil.notice("MSessionService", "Ignored unrecognized media button intent.");
                }
                return;
            case 6:
                ServiceStub serviceStub = (ServiceStub) this.target;
                IInterface callback = (ControllerCallback) this.argument;
                ControllerRegistry controllers = serviceStub.controllers;
                // The controller is found by its binder. An unknown binder is ignored, so a
                // repeated disconnect changes nothing.
                ControllerDetails registered = controllers.findController(callback.asBinder());
                if (registered != null) {
                    controllers.removeController(registered);
                }
                return;
            case 7:
                ServiceStub serviceStub2 = (ServiceStub) this.target;
                ControllerDetails controller = (ControllerDetails) this.argument;
                // Registers the controller with the service's registry.
                serviceStub2.controllers.connectController(controller);
                return;
            case 8:
                ((InfoConsumer) this.target).accept((SessionInfo) this.argument);
                return;
            case 9:
                // Finishes the audio model's controller connection. It either syncs UI state with
                // what the controller is already playing or loads the model's current audio.
                // Afterwards it honours a pending play request.
                AudioPlayerModel model = (AudioPlayerModel) this.target;
                ObservableValue position = model.position;
                FloatValue speed = model.speed;
                ObservableValue currentAudio = model.currentAudio;
                BaseFuture controllerFuture = (ControllerFuture) this.argument;
                // Cleared before get, so the flag is reset even when the connection failed.
                model.connecting = false;
                Object outcome;
                try {
                    // Any Throwable from get is wrapped as a Failure instead of being thrown out
                    // of run.
                    outcome = (SessionController) controllerFuture.get();
                } catch (Throwable th) {
                    outcome = new Failure(th);
                }
                if (!(outcome instanceof Failure)) {
                    SessionController sessionController = (SessionController) outcome;
                    model.controller = sessionController;
                    String mediaId = model.mediaIdOf((LessonAudio) currentAudio.getValue());
                    TimelineData currentTimeline = sessionController.getTimeline();
                    MediaEntry currentEntry = currentTimeline.isEmpty() ? null : currentTimeline.getWindow(sessionController.getCurrentIndex(), sessionController.scratchWindow, 0L).mediaItem;
                    // Matching media ids mean the controller already holds this lesson. Speed,
                    // position and play state are then read back from it instead of reloading.
                    if (Equality.areEqual(currentEntry != null ? currentEntry.mediaId : null, mediaId)) {
                        sessionController.verifyThread();
                        ControllerImpl impl = sessionController.impl;
                        // Speed comes from the impl only when it is connected; otherwise the
                        // default parameters' speed is used.
                        speed.set((impl.isConnected() ? impl.getPlaybackParameters() : PlaybackParams.DEFAULT).speed);
                        // The position is divided by 1000 and clamped at 0, so 12500 gives 12.5
                        // and a negative value gives 0.
                        double currentPosition = sessionController.getCurrentPosition() / 1000.0d;
                        if (currentPosition < 0.0d) {
                            currentPosition = 0.0d;
                        }
                        position.setValue(Double.valueOf(currentPosition));
                        model.setPlaying(sessionController.isPlaying());
                    } else {
                        // Different or absent item: set the model's item if connected, prepare,
                        // then possibly seek to a stored resume point.
                        MediaEntry mediaItem = model.mediaItemOf((LessonAudio) currentAudio.getValue());
                        sessionController.verifyThread();
                        ControllerImpl impl2 = sessionController.impl;
                        if (!impl2.isConnected()) {
                            MediaUtil.warn("MediaController", "The controller is not connected. Ignoring setMediaItem().");
                        } else {
                            impl2.setMediaItem(mediaItem);
                        }
                        sessionController.prepare();
                        List defaults = PlaybackDefaults.items;
                        // The resume point is the larger of savedPosition() and the float stored
                        // under the lesson's key in shared preferences, which defaults to 0.
                        double resumePosition = Math.max(model.savedPosition(), model.context.getSharedPreferences("aca", 0).getFloat("aca.audio.pos." + model.lessonId, 0.0f));
                        double duration = model.duration;
                        // only resume from a position inside the track, away from its end
                        if (!(resumePosition > 1.0d) || !(resumePosition < duration - 5.0d)) {
                            resumePosition = 0.0d;
                        }
                        // With duration 300, a resume point of 120 seeks to 120000 and sets
                        // position to 120, while 0.5 or 297 resets to 0 and skips the seek.
                        if (resumePosition > 0.0d) {
                            sessionController.seekTo((long) (resumePosition * 1000.0d));
                            position.setValue(Double.valueOf(resumePosition));
                        }
                        sessionController.setSpeed(speed.get());
                    }
                    // A play request made while connecting is honoured once and then cleared.
                    if (model.pendingPlay) {
                        model.pendingPlay = false;
                        sessionController.setPlayWhenReady(true);
                        model.setPlaying(true);
                    }
                }
                // Only a failed connection clears loading here; on success this branch leaves
                // loading untouched.
                if (Outcomes.errorOf(outcome) != null) {
                    model.loading.setValue(Boolean.FALSE);
                }
                return;
            case 10:
                NetworkTypeObserver observer = (NetworkTypeObserver) this.target;
                Context context = (Context) this.argument;
                // Registers a MultiReceiver wrapping the observer for connectivity-change
                // broadcasts.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new MultiReceiver(observer, (byte) 2), filter);
                return;
            case 11:
                MultiReceiver receiver = (MultiReceiver) this.target;
                Context context2 = (Context) this.argument;
                // Maps the active network to a connection-type code and passes that code to the
                // observer.
                NetworkTypeObserver observer2 = (NetworkTypeObserver) receiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                detect: {
                    unavailable: {
                        // If the manager is missing, or reading the active network throws
                        // SecurityException, control leaves the unavailable block and the type
                        // becomes 0.
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo;
                            try {
                                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException unused) {
                                break unavailable;
                            }
                            // A missing or disconnected network gives 1.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                connectionType = 1;
                                break detect;
                            }
                            // Type 1 keeps the initial 2, and types 0, 4 and 5 go on to the
                            // subtype switch. Type 6 gives 5, 9 gives 7, and any other type gives
                            // 8.
                            int type = activeNetworkInfo.getType();
                            if (type != 0) {
                                if (type == 1) {
                                    break detect;
                                }
                                if (type != 4 && type != 5) {
                                    if (type == 6) {
                                        connectionType = 5;
                                    } else if (type == 9) {
                                        connectionType = 7;
                                    } else {
                                        connectionType = 8;
                                    }
                                    break detect;
                                }
                            }
                            // Subtypes 1 and 2 give 3, and 3 to 12, 14, 15 and 17 give 4. Subtype
                            // 13 gives 5, 18 keeps 2, and other values give 6. Subtype 20 gives 9
                            // on API 29 or later; below that, the plain break leaves the switch
                            // and the code falls through to 0.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    connectionType = 3;
                                    break detect;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    connectionType = 4;
                                    break detect;
                                case 13:
                                    connectionType = 5;
                                    break detect;
                                case 18:
                                    break detect;
                                case 20:
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        connectionType = 9;
                                        break detect;
                                    }
                                    break;
                                default:
                                    connectionType = 6;
                                    break detect;
                            }
                        }
                    }
                    connectionType = 0;
                }
                // Only code 5 on API 31 or later gets a second check through the telephony
                // callback; every other result is reported directly.
                if (Build.VERSION.SDK_INT < 31 || connectionType != 5) {
                    observer2.updateNetworkType(connectionType);
                    return;
                }
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService("phone");
                    DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(observer2);
                    // The callback is registered and unregistered right away. A RuntimeException
                    // from these calls falls back to reporting 5.
                    telephonyManager.registerTelephonyCallback(observer2.executor, displayInfoCallback);
                    telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
                    return;
                } catch (RuntimeException unused2) {
                    observer2.updateNetworkType(5);
                    return;
                }
            case 12:
                ((WorkScheduler) this.target).schedule((WorkDescription) this.argument);
                return;
            case 13:
                PendingUploadTask uploadTask = (PendingUploadTask) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                // Uploads through the transport's target at highest priority. Any Exception is
                // caught, so countDown still runs and a thread waiting on the latch is released.
                try {
                    TransportHandle transport = uploadTask.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    TransportTarget transportTarget = ((TransportTarget) transport.target).withPriority(priority);
                    TransportHub.getInstance().uploader.upload(transportTarget, 1);
                } catch (Exception unused3) {
                }
                latch.countDown();
                return;
            case 14:
                ((TypefaceConsumer) this.target).onTypefaceLoaded((Typeface) this.argument);
                return;
            case 15:
                EventSink eventSink = (EventSink) this.target;
                EventRecord eventRecord = (EventRecord) this.argument;
                ((EventSinkImpl) eventSink).handle(eventRecord);
                return;
            case 16:
                BaseFuture resultFuture2 = (ResultFuture) this.target;
                Future future = (WrappedFuture) this.argument;
                // If the result future holds the cancelled marker, the wrapped future is cancelled
                // with mayInterruptIfRunning set to false.
                if (resultFuture2.value instanceof CancelledMarker) {
                    future.cancel(false);
                }
                return;
            case 17:
                PlayerEventBridge bridge = (PlayerEventBridge) this.target;
                VideoDimensions newVideoSize = (VideoDimensions) this.argument;
                ComponentListener component17 = bridge.component;
                String platformTag = PlatformInfo.tag;
                PlayerEngine engine8 = component17.engine;
                // The size is stored before listeners get event 25, so listeners reading the
                // engine see the new size.
                engine8.videoSize = newVideoSize;
                engine8.listeners.sendEvent(25, new VideoSizeEvent(newVideoSize));
                return;
            case 18:
                PlayerEventBridge bridge2 = (PlayerEventBridge) this.target;
                DecoderStats decoderStats = (DecoderStats) this.argument;
                // acquiring the lock makes earlier counter updates visible
                synchronized (decoderStats) {
                }
                ComponentListener component18 = bridge2.component;
                String platformTag2 = PlatformInfo.tag;
                // Builds an event time for the reading period and sends event 1020 with the
                // decoder stats.
                EventCollector eventCollector = component18.engine.eventCollector;
                EventStamp eventTime = eventCollector.createEventTime((PeriodId) eventCollector.periodQueue.readingPeriod);
                eventCollector.sendEvent(eventTime, 1020, new EventLambda(eventTime, decoderStats));
                return;
            default:
                ConnectionState connectionState = (ConnectionState) this.target;
                SessionLink link = (SessionLink) this.argument;
                // Any kind outside 0 to 18 lands here. A closed connection neither stores nor
                // attaches the link.
                if (!connectionState.closed) {
                    connectionState.link = link;
                    link.attach(connectionState);
                }
                return;
        }
    }

    /**
     * General constructor; any kind outside 0 to 18 selects the default branch.
     */
    public SessionCommandTask(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
