/*
 * Plays a VAST ad's video through a MediaPlayer drawn on a SurfaceView inside this RelativeLayout,
 * driven by a private PlayerState machine. load(ad, position) resets to Empty and enters Loading,
 * whose setter branch prepares the player asynchronously. onPrepared then moves to Ready and
 * Playing, which starts playback and three fixed-rate timers. pause and resumeWithAd switch
 * between Pause and Playing, while onCompletion leads to Completed and onError back to Empty.
 * Every side effect of a transition lives in the state setter, and canTransitionTo silently
 * rejects moves it does not allow. Tracking goes through sendEvent, and onMeasure keeps the view
 * at the video's aspect ratio once it is known.
 */
package io.privonor.wave.ui.vast

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import io.privonor.wave.AdCallback
import io.privonor.wave.LoadState
import io.privonor.wave.Logger
import io.privonor.wave.ProgressPollTask
import io.privonor.wave.R
import io.privonor.wave.TrackingEvent
import io.privonor.wave.VastModel
import io.privonor.wave.PrivonorPlayerBinding
import io.privonor.wave.VastPlayerStatusHandler
import io.privonor.wave.VastPlayerTask
import io.privonor.wave.VastQuartileTask
import ad.actions.TrackingClickListener
import ad.actions.VastPlayerRunnable
import java.util.Timer
import kotlin.math.abs

class VastPlayer(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, View.OnClickListener {

    /**
     * Message code removed from handler in cancelTimers.
     */
    companion object {
        const val ZERO = 0
    }

    private lateinit var binding: PrivonorPlayerBinding
    /**
     * Added to the surface holder in init and removed when playback reaches Completed.
     */
    private val surfaceCallback = SurfaceCallback(this)
    @JvmField val handler = Handler(context.mainLooper)

    // region MP properties
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set only by onVideoSizeChanged; 0 means the size is not yet known, and updateAspectRatio
     * skips its work in that case.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Negative means unknown; onMeasure only reshapes the view when this is above 0.
     */
    private var aspectRatio = -1.0
    // endregion

    // region state properties
    enum class PlayerState { Empty, Loading, Ready, Playing, Pause, Completed }

    /**
     * Read by applyMuteState; mute() silences the player without touching this flag.
     */
    var muted = false
    /**
     * Side effects run before field is assigned, so inside a branch `state` still holds the
     * previous value. For example, showLoader called during Loading compares against the old
     * state. A transition rejected by canTransitionTo does nothing at all.
     */
    private var state = PlayerState.Empty
        set(value) {
            if (canTransitionTo(value)) {
                when (value) {
                    PlayerState.Empty -> releasePlayer()
                    PlayerState.Loading -> {
                        showVideo()
                        showLoader("")

                        // Captured when loading starts; releasePlayer clears it, so trackEvent
                        // sends nothing between a release and the next load.
                        trackingUrls = vastAd?.trackingUrls

                        // Audio starts silenced; applyMuteState restores the volume only on
                        // entering Playing.
                        initMediaPlayer()
                        mute()
                        try {
                            // Keeps setDataSource to one call per MediaPlayer. load clears the
                            // flag, and pause and completePlayback refuse to act while it is
                            // false.
                            if (!dataSourceSet) {
                                dataSourceSet = true
                                val url = getVideoUrl()
                                mediaPlayer?.setDataSource(url)
                            }
                            mediaPlayer?.prepareAsync()
                        } catch (e: Exception) {
                            callback?.onStatusChanged(LoadState.Failure(e))
                            releasePlayer()
                            field = PlayerState.Empty
                            return
                        }
                    }
                    PlayerState.Ready -> {
                        hideLoader()
                        showVideo()
                        mute()
                    }
                    PlayerState.Playing -> {
                        hideLoader()
                        showVideo()
                        // When the surface is not valid yet, SurfaceCallback.surfaceCreated
                        // attaches the display later.
                        if (binding.surface.holder != null) {
                            if (binding.surface.holder.surface.isValid) {
                                mediaPlayer?.setDisplay(binding.surface.holder)
                            }
                        }
                        updateAspectRatio()
                        applyMuteState()
                        // resumePosition is changed in this class only by load, so resuming from
                        // Pause seeks back to that same position again.
                        if (resumePosition > 0) {
                            mediaPlayer?.seekTo(resumePosition)
                        }
                        mediaPlayer?.start()
                        // Old timers are cancelled first so that entering Playing repeatedly does
                        // not stack tasks. The quartile task runs every 250 ms and the other two
                        // every 50 ms, all starting at once on Timer threads rather than the main
                        // thread.
                        cancelTimers()
                        tickCount = 0
                        pollTimer = Timer()
                        pollTimer?.scheduleAtFixedRate(VastQuartileTask(this), 0, 250)
                        progressTimer = Timer()
                        progressTimer?.scheduleAtFixedRate(VastPlayerTask(this), 0, 50)
                        renderTimer = Timer()
                        pendingEvents = ArrayList<Any>()
                        renderTimer?.scheduleAtFixedRate(ProgressPollTask(this), 0, 50)
                    }
                    PlayerState.Pause -> {
                        hideLoader()
                        showVideo()
                        // mute followed by applyMuteState leaves the volume matching the muted
                        // flag.
                        mute()
                        applyMuteState()
                    }
                    PlayerState.Completed -> {
                        hideLoader()
                        showVideo()
                        // Stops surface size changes from calling updateAspectRatio after playback
                        // has finished.
                        toggleSurfaceCallback(false)
                        mute()
                        applyMuteState()
                    }
                }

                field = value
            }
        }
    // endregion

    var needsReset = false
    /**
     * Cleared by releasePlayer and load.
     */
    private var dataSourceSet = false


    // region progress tracking properties
    var tickCount = 0
    var pollTimer: Timer? = null
    private var progressTimer: Timer? = null
    private var renderTimer: Timer? = null
    var pendingEvents: MutableList<Any>? = null
    // endregions

    private var trackingUrls: Map<String, List<String>>? = null
    var vastAd: VastModel? = null
    var callback: VastPlayerStatusHandler? = null
    var progressListener: AdCallback? = null
    /**
     * Records event names already sent; nothing in this class clears it, so the record lasts as
     * long as the view.
     */
    private val eventTriggerMap: MutableMap<String, Boolean> = mutableMapOf()

    var isMuteRequested = false
    // Set once the impression is sent (VastQuartileTask); not the View's clickable flag, which may
    // only be touched on the main thread.
    internal var isClickable = false
    /**
     * Position in milliseconds that Playing seeks to before starting; 0 means start from the
     * beginning.
     */
    var resumePosition = 0
    /**
     * Tracks whether surfaceCallback is currently registered on the holder.
     */
    var surfaceCallbackAdded = false

    val surfaceView: SurfaceView
        get() = binding.surface

    /**
     * Inflates the player layout and fails with a NullPointerException naming the resource if any
     * required child is missing. loader_progress and player are only checked to exist and are not
     * passed to the binding.
     */
    init {
        if (!::binding.isInitialized) {
            val view = LayoutInflater.from(this.context).inflate(R.layout.privonor_player, null, false)

            val loaderId = view.let { R.id.loader }
            val loader = view.findViewById<RelativeLayout>(loaderId) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.loader)}"
            )
            val loaderProgressId = view.let { R.id.loader_progress }
            val loaderProgress = view.findViewById<ProgressBar>(loaderProgressId) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.loader_progress)}"
            )
            val loaderTextId = view.let { R.id.loader_text }
            val loaderText = view.findViewById<TextView>(loaderTextId) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.loader_text)}"
            )
            val playerId = view.let { R.id.player }
            val player = view.findViewById<RelativeLayout>(playerId) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.player)}"
            )
            val surfaceId = view.let { R.id.surface }
            val surface = view.findViewById<SurfaceView>(surfaceId) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.surface)}"
            )

            binding = PrivonorPlayerBinding(
                view as RelativeLayout, loader, loaderText, surface
            )

            toggleSurfaceCallback(true)
            binding.loaderText.visibility = GONE
            // The surface becomes clickable only in onPrepared.
            binding.surface.isClickable = false
            binding.surface.setOnClickListener(TrackingClickListener(this, 1))
            this.addView(view)
        }
        // Must run after binding is set, since releasePlayer touches the surface; it leaves the
        // surface invisible and no player allocated.
        releasePlayer()
    }

    fun setEventListener(listener: AdCallback) {
        progressListener = listener
    }

    override fun onClick(view: View) {

    }

    /**
     * Touch listeners go to the SurfaceView instead of this layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: OnTouchListener?) {
        binding.surface.setOnTouchListener(l)
    }

    fun mute() {
        mediaPlayer?.setVolume(0f, 0f)
    }

    fun hideLoader() {
        binding.loader.visibility = INVISIBLE
    }

    fun showVideo() {
        binding.surface.visibility = VISIBLE
    }

    /**
     * The seven listed events are forwarded every time, while any other name is forwarded only on
     * its first call. For example, a second "COMPLETE" is dropped.
     */
    fun sendEvent(event: TrackingEvent) {
        val trackNow = when (event.event) {
            "RESUME", "UNMUTE", "MUTE", "CLICKTRACKING", "PAUSE", "COLLAPSE", "FULLSCREEN" -> true
            else -> {
                val status = eventTriggerMap[event.event] ?: false
                !status
            }
        }
        if(trackNow) {
            eventTriggerMap[event.event] = true
            progressListener?.onEvent(event)
        }
    }

    /**
     * An ad already held is kept. Only a paused player that still reports a position of 0 or more
     * is moved back to Playing.
     */
    fun resumeWithAd(ad: VastModel) {
        if (vastAd == null) {
            vastAd = ad
        }

        if (state == PlayerState.Pause && mediaPlayer != null && mediaPlayer?.currentPosition ?: -1 >= 0) {
            if (canTransitionTo(PlayerState.Playing)) {
                state = PlayerState.Playing
            }
            else {
                if (state == PlayerState.Empty) {
                    state = PlayerState.Ready
                }
                else {
                    Logger.log("ERROR, player in wrong state: ${state.name}", 6)
                }
            }
        }
    }

    /**
     * Negative positions become 0, so load(ad, -5) starts from the beginning. Setting Empty first
     * releases any existing player; if the state is already Empty, that step is a no-op.
     */
    fun load(ad: VastModel, position: Int) {
        if (position > 0) {
            resumePosition = position
        } else {
            resumePosition = 0
        }

        state = PlayerState.Empty
        vastAd = ad
        dataSourceSet = false
        state = PlayerState.Loading
    }

    /**
     * Events without URLs in the map are still sent, with an empty list.
     */
    fun trackEvent(name: String) {
        if (trackingUrls != null)
            sendEvent(TrackingEvent(name, trackingUrls?.get(name) ?: listOf<String>()))
    }

    /**
     * Scales the surface to cover the view: the larger factor is used, so one dimension overflows
     * and the surface is centred. For a 1080x1080 view and 1920x1080 video, sx=0.5625 and sy=1.0,
     * giving a 1920x1080 surface with the sides cropped.
     */
    fun updateAspectRatio() {
        if (videoWidth == 0 || videoHeight == 0) {
            Logger.log("calculateAspectRatio - video source width or height is 0, skipping...", 6)
            return
        }
        val sx: Double = 1.0 * width / videoWidth
        val sy: Double = 1.0 * height / videoHeight

        val maxScale = sx.coerceAtLeast(sy)
        val w = (videoWidth * maxScale).toInt()
        val h = (videoHeight * maxScale).toInt()

        val layoutParams = RelativeLayout.LayoutParams(w, h)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.surface.layoutParams = layoutParams
        binding.surface.holder.setFixedSize(w, h)
        setAspectRatio(videoWidth.toDouble() / videoHeight)
    }

    fun setAspectRatio(value: Double) {
        // A negative ratio throws IllegalArgumentException, and a layout pass is requested only
        // when the value changes.
        require(value >= 0)
        if (aspectRatio != value) {
            aspectRatio = value
            requestLayout()
        }
    }

    /**
     * Adds the callback only if it is not registered yet; any other call removes it and clears the
     * flag.
     */
    fun toggleSurfaceCallback(add: Boolean) {
        if (add && !surfaceCallbackAdded) {
            surfaceCallbackAdded = true
            binding.surface.holder.addCallback(surfaceCallback)
        } else {
            surfaceCallbackAdded = false
            binding.surface.holder.removeCallback(surfaceCallback)
        }
    }

    /**
     * Empty cannot follow Empty, so reset on an already empty player does nothing. Ready follows
     * only Loading, Playing only Ready or Pause, and Completed only Playing. Pause is allowed from
     * every state except Pause itself.
     */
    fun canTransitionTo(state: PlayerState): Boolean {
        return when (state) {
            PlayerState.Empty -> this.state != PlayerState.Empty
            PlayerState.Loading -> this.state != PlayerState.Loading
            PlayerState.Ready -> this.state == PlayerState.Loading
            PlayerState.Playing -> this.state == PlayerState.Ready || this.state == PlayerState.Pause
            PlayerState.Pause -> this.state != PlayerState.Pause
            PlayerState.Completed -> this.state == PlayerState.Playing
        }
    }

    /**
     * Prefers a locally stored copy of the media file over its remote value; returns null without
     * an ad or picked file.
     */
    fun getVideoUrl(): String? {
        return vastAd?.pickedMediaFile?.mediaLocalPath ?: vastAd?.pickedMediaFile?.value
    }

    /**
     * Shows nothing while paused, and the text view is hidden when the text is null or empty.
     */
    fun showLoader(@Suppress("SameParameterValue") text: String?) {
        if (state != PlayerState.Pause) {
            binding.loader.visibility = VISIBLE
            binding.loaderText.text = text
            binding.loaderText.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
        }
    }

    // creates new player
    fun initMediaPlayer() {
        // Idempotent, so whichever of Loading or surfaceCreated runs first creates the player and
        // the other reuses it.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setOnCompletionListener(this)
            mediaPlayer?.setOnErrorListener(this)
            mediaPlayer?.setOnPreparedListener(this)
            mediaPlayer?.setOnVideoSizeChangedListener(this)
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
    }

    fun reset() {
        state = PlayerState.Empty
    }

    /**
     * Needs a data source and a state other than Pause. MediaPlayer.pause is called only while
     * actually playing, but the state still becomes Pause either way.
     */
    fun pause() {
        val state = PlayerState.Pause
        if (canTransitionTo(state) && dataSourceSet) {
            if (mediaPlayer != null && mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
            this.state = state
            return
        }
        Logger.log("ERROR, player in wrong state: ${this.state.name}", 6)
    }

    /**
     * Reports Flag(false) when muted and Flag(true) when audible.
     */
    fun applyMuteState() {

            if (muted) {
                mute()
                callback?.onStatusChanged(LoadState.Flag(false))
            } else {
                mediaPlayer?.setVolume(1f, 1f)
                callback?.onStatusChanged(LoadState.Flag(true))
            }

    }

    /**
     * Listeners are detached before release so that the released player's callbacks no longer
     * reach this view. The state field itself is not changed here.
     */
    fun releasePlayer() {
        binding.surface.visibility = INVISIBLE
        hideLoader()
        cancelTimers()
        mute()

        mediaPlayer?.setOnCompletionListener(null)
        mediaPlayer?.setOnErrorListener(null)
        mediaPlayer?.setOnPreparedListener(null)
        mediaPlayer?.setOnVideoSizeChangedListener(null)

        mediaPlayer?.release()
        mediaPlayer = null

        dataSourceSet = false
        tickCount = 0
        trackingUrls = null

        pendingEvents = null
    }

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        // COMPLETE and Done are reported only after more than three ticks since Playing began.
        // completePlayback and onAdReady run in every case.
        if (tickCount > 3) {
            trackEvent("COMPLETE")
            callback?.onStatusChanged(LoadState.Done)
        }
        completePlayback()
        progressListener?.onAdReady()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        var errorMessage: String?
        val unknownError = "unknown: "
        val fail = "low-level system error"
        // For example, what=MEDIA_ERROR_SERVER_DIED with extra=MEDIA_ERROR_IO gives "server died:
        // MEDIA_ERROR_IO".
        errorMessage = when (what) {
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> unknownError
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "server died: "
            else -> unknownError
        }
        errorMessage += when (extra) {
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "MEDIA_ERROR_TIMED_OUT"
            MediaPlayer.MEDIA_ERROR_IO -> "MEDIA_ERROR_IO"
            MediaPlayer.MEDIA_ERROR_MALFORMED -> "MEDIA_ERROR_MALFORMED"
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "MEDIA_ERROR_UNSUPPORTED"
            else -> fail
        }

        callback?.onStatusChanged(LoadState.Failure(Exception("VASTPlayer error: $errorMessage")))
        reset()
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthSpec = widthMeasureSpec
        var newHeightSpec = heightMeasureSpec
        if (aspectRatio > 0) {
            // adjust size to match player aspect ratio
            val originalWidth = MeasureSpec.getSize(widthMeasureSpec)
            val originalHeight = MeasureSpec.getSize(heightMeasureSpec)

            // get current controller (video player) dimensions
            var w = originalWidth - (paddingLeft + paddingRight)
            var h = originalHeight - (paddingTop + paddingBottom)

            // calculate how much video player aspect ratio deviates from required aspect ratio
            val changePercentage = aspectRatio / (w.toDouble() / h.toDouble()) - 1
            if (abs(changePercentage) < 0.01) {
                Logger.error("aspect ratio is good (target=$aspectRatio, view=${w}x$h)")
            } else {
                // keep video width and adjust height or vice versa
                if (changePercentage > 0) {
                    h = (w.toDouble() / aspectRatio).toInt()
                } else {
                    w = (h.toDouble() * aspectRatio).toInt()
                }

                // set video dimensions
                newHeightSpec = MeasureSpec.makeMeasureSpec(h + (paddingTop + paddingBottom), MeasureSpec.EXACTLY)
                newWidthSpec = MeasureSpec.makeMeasureSpec(w + (paddingLeft + paddingRight), MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(newWidthSpec, newHeightSpec)
    }

    /**
     * A Loading-to-Ready transition that is accepted always passes this check, so preparation goes
     * straight on to Playing before Idle is reported.
     */
    override fun onPrepared(mp: MediaPlayer) {
        binding.surface.isClickable = true
        state = PlayerState.Ready
        if (state == PlayerState.Ready) {
            state = PlayerState.Playing
        }
        callback?.onStatusChanged(LoadState.Idle)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Handler() posts to the calling thread's looper, so the runnable runs after the current
        // layout pass.
        Handler().post(VastPlayerRunnable(this, 1))
    }

    /**
     * Only stores the size; it is applied on the next Playing entry or surfaceChanged.
     */
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        Logger.error("onVideoSizeChanged -- $width x $height")
        videoWidth = width
        videoHeight = height
    }

    fun completePlayback() {
        val state = PlayerState.Completed
        // The transition runs first, removing the surface callback and muting, before the timers
        // are cancelled and the player is stopped.
        if (canTransitionTo(state) && dataSourceSet) {
            this.state = state

            cancelTimers()
            mediaPlayer?.stop()
        } else {
            Logger.log("ERROR, player in wrong state: ${this.state.name}", 6)
        }
    }

    /**
     * Cancelled timers cannot be reused, so each is nulled and Playing creates fresh ones.
     */
    fun cancelTimers() {
        pollTimer?.cancel()
        pollTimer = null

        progressTimer?.cancel()
        progressTimer = null

        renderTimer?.cancel()
        renderTimer = null

        handler.removeMessages(ZERO)
    }

    /**
     * Creates the player once the surface is valid so the display can be attached even before
     * Loading, and re-fits the surface whenever its size changes.
     */
    class SurfaceCallback(private val player: VastPlayer) : SurfaceHolder.Callback {

        override fun surfaceCreated(holder: SurfaceHolder) {
            val surface = holder.surface ?: return
            if (!surface.isValid)
                return
            player.initMediaPlayer()
            player.mediaPlayer?.setDisplay(holder)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            holder.surface.release()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            player.updateAspectRatio()
        }
    }
}
