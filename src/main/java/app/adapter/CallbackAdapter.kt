/*
 * Implements many single-method callback interfaces in one class and forwards each call to the
 * captured target, after casting target to the type that the interface's body expects. Several
 * interfaces share a method name (accept, run, create, invoke, onCompleted), so kind picks the
 * branch inside those shared bodies. Target must match what the chosen branch casts it to, or the
 * call throws a ClassCastException. No state is held beyond target and kind, both fixed at
 * construction, so an instance works only through interfaces whose casts fit the target it was
 * built with.
 */
package app.adapter

import android.graphics.Canvas
import android.os.RemoteException
import android.view.Surface
import androidx.core.app.SharedElementCallback
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.q_2
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.session.CommandButton
import androidx.media3.session.I_2
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.Q_2
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import androidx.media3.session.a0_2
import androidx.media3.session.d0_2
import androidx.media3.session.f0_2
import androidx.media3.session.z_2
import attributes.FileAttributeSupplier
import attributes.StoredFileAttribute
import coil.EventListener
import coil.request.ImageRequest
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.extensions.empty
import decoding.BufferDecoder
import decoding.DecodedBuffer
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.SentryLevel
import io.sentry.hints.Enqueable
import io.sentry.transport.AsyncHttpTransport
import io.sentry.util.HintUtils
import io.sentry.util.LogUtils
import java.io.IOException
import java.lang.reflect.Type
import java.nio.file.attribute.FileAttribute
import mediasession.ControllerTask
import mediasession.SessionPosition
import mediasession.WrappedPlayer
import org.apache.commons.lang3.reflect.Typed

/**
 * Shared callback object: [kind] selects which callback body runs for interfaces
 * with more than one use, [target] is the captured object.
 */
class CallbackAdapter(val target: Any, val kind: Int) :
    Consumer<Any>,
    HintUtils.SentryConsumer<Any>,
    DecoderOutputBuffer.Owner<DecodedBuffer>,
    HintUtils.SentryHintFallback,
    Scope.IWithPropagationContext,
    FileAttributeSupplier,
    CanvasCompat.CanvasOperation,
    Typed<Any>,
    SharedElementCallback.OnSharedElementsReadyListener,
    ListenerSet.Event<Player.Listener>,
    ListenerSet.IterationFinishedEvent<Player.Listener>,
    q_2<MediaCodecInfo>,
    ProgressiveMediaExtractor.Factory,
    DefaultTrackSelector.TrackInfo.Factory<androidx.media3.exoplayer.trackselection.c_2>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    MNResponder,
    ControllerTask,
    d0_2,
    a0_2,
    EventListener.Factory,
    DaemonRequest.Callback,
    LoginClient.OnCompletedListener {

    /**
     * Kind 18 applies a connection result held in target; any other kind applies a position update
     * held in target.
     */
    override fun run(controller: z_2) {
        when (kind) {
            18 -> {
                // A non-null A means a connection result was already applied, so a second one is
                // rejected by logging and releasing rather than overwriting the stored state.
                if (controller.A != null) {
                    Log.e("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                    controller.x().release()
                } else {
                    val state = target as androidx.media3.session.b
                    controller.A = state.c
                    controller.p = state.d
                    controller.s = state.e
                    controller.t = state.f
                    controller.u = state.g
                    // The command set is derived from t and u, so both must be assigned on the
                    // lines above before this call; the result also feeds r below.
                    val sessionCommands = z_2.q(controller.t, controller.u)
                    controller.v = sessionCommands
                    controller.q = state.k
                    controller.r = CommandButton.a(controller.q, controller.s, sessionCommands)
                    controller.o = state.j
                    // If linking g to the binder fails, the controller is released and the method
                    // returns before the token is built or b() is called.
                    try {
                        state.c.asBinder().linkToDeath(controller.g, 0)
                    } catch (remoteException: RemoteException) {
                        controller.x().release()
                        return
                    }
                    val token = controller.e
                    // The new token keeps uid and package name from the existing token e and takes
                    // the other values from the connection state.
                    controller.l = SessionToken(token.uid, state.a, state.b, token.packageName, state.c, state.h)
                    controller.F = state.i
                    controller.x().b()
                }
            }
            else -> {
                // Position updates are applied only while connected and while k is empty;
                // otherwise the update is dropped.
                if (controller.isConnected && controller.k.isEmpty()) {
                    val current: SessionPosition = controller.o.c
                    val update = target as SessionPosition
                    // An update replaces the current position only when its eventTime is strictly
                    // greater and f0_2.a accepts the pair, so with current at 1000 and update at
                    // 1000 the current position is kept.
                    if (current.eventTime < update.eventTime && f0_2.a(update, current)) {
                        controller.o = controller.o.f(update)
                    }
                }
            }
        }
    }

    override fun accept(context: PropagationContext) {
        (target as IScope).setPropagationContext(PropagationContext())
    }

    /**
     * Hands the player to the consumer in target; controllerInfo is not used.
     */
    override fun c(player: WrappedPlayer, controllerInfo: MediaSession.ControllerInfo) {
        (target as Consumer<WrappedPlayer>).accept(player)
    }

    /**
     * Returns the same target listener for every request, so all image requests share one
     * EventListener.
     */
    override fun create(imageRequest: ImageRequest): EventListener {
        return target as EventListener
    }

    /**
     * Builds a random selection over the definition's group, tracks and type, using field a of the
     * factory held in target.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        val factory = target as RandomTrackSelection.Factory
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, factory.a)
    }

    /**
     * Each call wraps the same ExtractorsFactory from target in a new BundledExtractorsAdapter;
     * playerId is not used.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        return BundledExtractorsAdapter(target as ExtractorsFactory)
    }

    /**
     * Kind 21 passes the library params in target to I, kind 22 runs the a0_2 in target against
     * the session's player, and any other kind passes the Rating in target to the session
     * callback's onSetRating.
     */
    override fun d(session: Q_2, controllerInfo: MediaSession.ControllerInfo, sequence: Int): ListenableFuture<*> {
        when (kind) {
            21 -> return (session as I_2).I(controllerInfo, target as MediaLibraryService.LibraryParams)
            22 -> {
                val future: ListenableFuture<Void>
                // When m() is true the player call is skipped; both paths of kind 22 return an
                // already completed future.
                if (session.m()) {
                    future = Futures.immediateVoidFuture()
                } else {
                    val player = session.s
                    (target as a0_2).c(player, controllerInfo)
                    // Runs only after c has returned, with a SessionResult of code 0 for this
                    // sequence.
                    androidx.media3.session.e0.y(controllerInfo, sequence, SessionResult(0))
                    future = Futures.immediateVoidFuture()
                }
                return future
            }
            else -> {
                val mediaSession = session.k
                val resolvedInfo = session.x(controllerInfo)
                // A null future from onSetRating throws a NullPointerException with this message
                // instead of reaching the caller.
                return Assertions.checkNotNull(
                    session.e.onSetRating(mediaSession, resolvedInfo, target as Rating),
                    "Callback.onSetRating must return non-null future"
                )
            }
        }
    }

    /**
     * Scores the codec 1 when it can functionally handle the format in target and 0 otherwise.
     */
    override fun e(mediaCodecInfo: MediaCodecInfo): Int {
        return if (mediaCodecInfo.isFormatFunctionallySupported(target as Format)) 1 else 0
    }

    @Throws(IOException::class)
    override fun get(): FileAttribute<*> {
        // Kind 6 returns target as the stored attribute; any other kind treats target as the cause
        // and always throws an IOException that wraps it.
        when (kind) {
            6 -> return target as StoredFileAttribute
            else -> throw IOException("Could not find user", target as IOException)
        }
    }

    override fun getType(): Type {
        return target as Type
    }

    /**
     * Rebuilds Player.Events from the collected flags and reports them with the player in target
     * as the source.
     */
    override fun invoke(listener: Player.Listener, flags: FlagSet) {
        val player = target as SimpleBasePlayer
        listener.onEvents(player, Player.Events(flags))
    }

    /**
     * graphResponse may be null and is passed on unchanged to the helper for the dialog type
     * chosen by kind: 26 choose, 27 create, anything else switch.
     */
    override fun onCompleted(graphResponse: GraphResponse?) {
        when (kind) {
            26 -> ContextChooseDialog.a(target as ContextChooseDialog, graphResponse)
            27 -> ContextCreateDialog.b(target as ContextCreateDialog, graphResponse)
            else -> ContextSwitchDialog.a(target as ContextSwitchDialog, graphResponse)
        }
    }

    override fun onSharedElementsReady() {
        androidx.core.app.c_2.a(target as android.app.SharedElementCallback.OnSharedElementsReadyListener)
    }

    override fun releaseOutputBuffer(decoderOutputBuffer: DecodedBuffer) {
        (target as BufferDecoder).releaseOutputBuffer(decoderOutputBuffer)
    }

    override fun run(canvas: Canvas) {
        NavigationView.a(target as NavigationView, canvas)
    }

    /**
     * Kind 3 logs through the ILogger in target that value is not an instance of clazz; any other
     * kind passes only value to the nullable consumer in target and ignores clazz.
     */
    override fun accept(value: Any?, clazz: Class<*>) {
        when (kind) {
            3 -> LogUtils.logNotInstanceOf(clazz, value, target as ILogger)
            else -> (target as HintUtils.SentryNullableConsumer<Any?>).accept(value)
        }
    }

    /**
     * Produces one entry per track in the group, in index order. Each entry gets the same renderer
     * index, group and parameters from target, plus that track's own support value. formatSupports
     * needs at least group.length entries; for example, a group of 3 tracks reads indices 0, 1 and
     * 2.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        formatSupports: IntArray
    ): List<androidx.media3.exoplayer.trackselection.c_2> {
        val builder = ImmutableList.builder<androidx.media3.exoplayer.trackselection.c_2>()
        for (index in 0 until group.length) {
            val formatSupport = formatSupports[index]
            val parameters = target as DefaultTrackSelector.Parameters
            builder.add(
                androidx.media3.exoplayer.trackselection.c_2(
                    rendererIndex,
                    group,
                    index,
                    parameters,
                    formatSupport
                )
            )
        }
        // The result is immutable; a group of length 0 yields an empty list.
        return builder.build()
    }

    /**
     * Reports the Tracks held in target to the listener.
     */
    override fun invoke(listener: Player.Listener) {
        listener.onTracksChanged(target as Tracks)
    }

    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.h(target as LoginFragment, result)
    }

    /**
     * Expects a MediaDevice and returns its label with each character outside A to Z, a to z and
     * space replaced by String.empty(). Digits, punctuation and accented letters all match the
     * pattern.
     */
    override fun respond(value: Any?): Any {
        val device = value as MediaDevice
        val label = device.label
        return Regex("[^A-Za-z ]").replace(label, String.empty())
    }

    /**
     * Kind 0 appends a cue to the list builder in target. Kind 1 marks an envelope enqueued and
     * logs that at debug level through the transport's logger. Any other kind sets the Surface in
     * target as the given player's video surface.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> (target as ImmutableList.Builder<CuesWithTiming>).add(value as CuesWithTiming)
            1 -> {
                val enqueable = value as Enqueable
                val transport = target as AsyncHttpTransport
                enqueable.markEnqueued()
                transport.c.getLogger().log(SentryLevel.DEBUG, "Envelope enqueued")
            }
            else -> (value as WrappedPlayer).setVideoSurface(target as Surface)
        }
    }
}
