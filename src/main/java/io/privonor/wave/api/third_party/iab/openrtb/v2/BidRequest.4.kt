/*
 * Defines proto2 message classes for an OpenRTB bid request as Wire AndroidMessage types.
 * BidRequest and Imp each carry only an optional id at field 1, while the nested Banner and Video
 * classes hold impression details and are encoded through their own adapters rather than as fields
 * of Imp. Each class has a companion ProtoAdapter that computes the encoded size, writes fields in
 * ascending tag order, reads them back in a tag loop, and redacts by clearing unknown fields.
 * Decoding keeps any tag it does not recognize in unknownFields, and encoding writes those bytes
 * back after the known fields, so a decode-then-encode round trip preserves them. Instances are
 * immutable and are built through constructors or Banner.copy, and each CREATOR lets Android
 * Parcels carry them by way of the same adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level request message whose only typed field is the exchange-supplied id; every other field
 * met while decoding survives inside unknownFields, which the base class holds and the adapter
 * writes back out.
 */
class BidRequest(
  /**
   * Unique ID of the bid request, provided by the exchange.
   */
  public val id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported: calling this always throws AssertionError, so new values come from
   * the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * An impression offered in the bid request.
   */
  public class Imp(
    public val id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Imp, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError; an Imp is built only through its constructor or the adapter's
    // decode.
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Banner
     * This object represents the most general type of impression. The presence of a Banner as a
     * subordinate of the Imp object indicates that this impression is offered as a banner type impression.
     */
    public class Banner(
      /**
       * Banner width in device-independent pixels
       */
      public val w: Int? = null,
      /**
       * Banner height in device-independent pixels
       */
      public val h: Int? = null,
      format: List<Format> = emptyList(),
      /**
       * Maximum banner width.
       */
      public val wmax: Int? = null,
      /**
       * Maximum banner height.
       */
      public val hmax: Int? = null,
      /**
       * Minimum banner width.
       */
      public val wmin: Int? = null,
      /**
       * Minimum banner height.
       */
      public val hmin: Int? = null,
      /**
       * Identifier for specific banner.
       */
      public val id: String? = null,
      /**
       * Ad position on the screen.
       */
      public val pos: AdPosition? = null,
      btype: List<BannerAdType> = emptyList(),
      battr: List<CreativeAttribute> = emptyList(),
      mimes: List<String> = emptyList(),
      /**
       * Indicates if the banner is placed on the top frame.
       */
      public val topframe: Int? = null,
      expdir: List<ExpandableDirection> = emptyList(),
      api: List<APIFramework> = emptyList(),
      /**
       * Video Creative Is Multimedia Concept.
       */
      public val vcm: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Banner, Nothing>(ADAPTER, unknownFields) {
      /**
       * An array of Format Objects representing the impression formats allowed.
       */
      public val format: List<Format> = immutableCopyOf("format", format)

      /**
       * Blocked banner types.
       */
      public val btype: List<BannerAdType> = immutableCopyOf("btype", btype)

      /**
       * Blocked creative attributes.
       */
      public val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

      /**
       * Supported MIME types for the creative.
       */
      public val mimes: List<String> = immutableCopyOf("mimes", mimes)

      /**
       * Directions in which the banner may expand.
       */
      public val expdir: List<ExpandableDirection> = immutableCopyOf("expdir", expdir)

      /**
       * List of supported API frameworks for this impression.
       */
      public val api: List<APIFramework> = immutableCopyOf("api", api)

      // Always throws AssertionError; use copy to derive a changed Banner.
      override fun newBuilder(): Nothing = throw AssertionError()

      // Two banners are equal only when unknownFields and all sixteen declared fields match; lists
      // compare element by element in order, so [a, b] and [b, a] differ, and unknown bytes kept
      // from decoding make otherwise identical banners unequal.
      override fun equals(other: Any?): Boolean {
        // The same reference skips the field-by-field walk.
        if (other === this) return true
        // Anything that is not a Banner, null included, is unequal; the smart cast lets the later
        // lines read other's fields.
        if (other !is Banner) return false
        if (unknownFields != other.unknownFields) return false
        if (w != other.w) return false
        if (h != other.h) return false
        if (format != other.format) return false
        if (wmax != other.wmax) return false
        if (hmax != other.hmax) return false
        if (wmin != other.wmin) return false
        if (hmin != other.hmin) return false
        if (id != other.id) return false
        if (pos != other.pos) return false
        if (btype != other.btype) return false
        if (battr != other.battr) return false
        if (mimes != other.mimes) return false
        if (topframe != other.topframe) return false
        if (expdir != other.expdir) return false
        if (api != other.api) return false
        if (vcm != other.vcm) return false
        return true
      }

      // The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
      // hash that happens to come out as 0 is therefore recomputed on every call, and because
      // instances are immutable each computation yields the same value.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each step folds one field in as result * 37 + fieldHash, with null counting as 0; for
          // example, from result 1 with w = 320 this gives 37 + 320 = 357, and Int overflow simply
          // wraps around.
          result = result * 37 + (w?.hashCode() ?: 0)
          result = result * 37 + (h?.hashCode() ?: 0)
          // Lists use List.hashCode, so an empty format list contributes 1 rather than the 0 that
          // a null scalar contributes.
          result = result * 37 + format.hashCode()
          result = result * 37 + (wmax?.hashCode() ?: 0)
          result = result * 37 + (hmax?.hashCode() ?: 0)
          result = result * 37 + (wmin?.hashCode() ?: 0)
          result = result * 37 + (hmin?.hashCode() ?: 0)
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (pos?.hashCode() ?: 0)
          result = result * 37 + btype.hashCode()
          result = result * 37 + battr.hashCode()
          result = result * 37 + mimes.hashCode()
          result = result * 37 + (topframe?.hashCode() ?: 0)
          result = result * 37 + expdir.hashCode()
          result = result * 37 + api.hashCode()
          result = result * 37 + (vcm?.hashCode() ?: 0)
          // Stored so that later calls return straight after the zero check above.
          super.hashCode = result
        }
        return result
      }

      // Lists only the set fields, leaving out null scalars and empty lists, so Banner(w = 320, h
      // = 50) prints Banner{w=320, h=50} and a Banner with nothing set prints Banner{}.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (w != null) result += "w=$w"
        if (h != null) result += "h=$h"
        if (format.isNotEmpty()) result += "format=$format"
        if (wmax != null) result += "wmax=$wmax"
        if (hmax != null) result += "hmax=$hmax"
        if (wmin != null) result += "wmin=$wmin"
        if (hmin != null) result += "hmin=$hmin"
        // id and mimes are the only String-valued fields, and the only ones passed through Wire's
        // sanitize before printing.
        if (id != null) result += "id=${sanitize(id)}"
        if (pos != null) result += "pos=$pos"
        if (btype.isNotEmpty()) result += "btype=$btype"
        if (battr.isNotEmpty()) result += "battr=$battr"
        if (mimes.isNotEmpty()) result += "mimes=${sanitize(mimes)}"
        if (topframe != null) result += "topframe=$topframe"
        if (expdir.isNotEmpty()) result += "expdir=$expdir"
        if (api.isNotEmpty()) result += "api=$api"
        if (vcm != null) result += "vcm=$vcm"
        // Parts are joined in declaration order, matching the order of the tags.
        return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
      }

      // Returns a new Banner with the named arguments replaced and the rest taken from this one;
      // the constructor runs again, so list arguments pass through immutableCopyOf once more.
      // unknownFields carries over unless it is passed in, which redact does to clear it.
      public fun copy(
        w: Int? = this.w,
        h: Int? = this.h,
        format: List<Format> = this.format,
        wmax: Int? = this.wmax,
        hmax: Int? = this.hmax,
        wmin: Int? = this.wmin,
        hmin: Int? = this.hmin,
        id: String? = this.id,
        pos: AdPosition? = this.pos,
        btype: List<BannerAdType> = this.btype,
        battr: List<CreativeAttribute> = this.battr,
        mimes: List<String> = this.mimes,
        topframe: Int? = this.topframe,
        expdir: List<ExpandableDirection> = this.expdir,
        api: List<APIFramework> = this.api,
        vcm: Int? = this.vcm,
        unknownFields: ByteString = this.unknownFields
      ): Banner = Banner(w, h, format, wmax, hmax, wmin, hmin, id, pos, btype, battr, mimes, topframe,
        expdir, api, vcm, unknownFields)

      public companion object {
        // LENGTH_DELIMITED means a nested Banner is written as a length prefix plus body, and the
        // type URL names this type when it is packed inside an Any.
        @JvmField
        public val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
          FieldEncoding.LENGTH_DELIMITED,
          Banner::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Banner",
          Syntax.PROTO_2,
          null
        ) {
          // Must agree with encode byte for byte, because the length prefix of an enclosing
          // message comes from this value; it sums unknownFields with each field's tagged size,
          // and a null scalar or an empty list adds 0.
          override fun encodedSize(value: Banner): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.w)
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.h)
            // asRepeated sizes each element with its own tag, unpacked, so three Formats cost
            // three keys plus three length-prefixed bodies.
            size += Format.ADAPTER.asRepeated().encodedSizeWithTag(3, value.format)
            size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.wmax)
            size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.hmax)
            size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.wmin)
            size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.hmin)
            size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.id)
            size += AdPosition.ADAPTER.encodedSizeWithTag(9, value.pos)
            size += BannerAdType.ADAPTER.asRepeated().encodedSizeWithTag(10, value.btype)
            size += CreativeAttribute.ADAPTER.asRepeated().encodedSizeWithTag(11, value.battr)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.mimes)
            // No field 13 exists here; input carrying tag 13 falls to readUnknownField in decode
            // and is kept in unknownFields.
            size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.topframe)
            size += ExpandableDirection.ADAPTER.asRepeated().encodedSizeWithTag(15, value.expdir)
            size += APIFramework.ADAPTER.asRepeated().encodedSizeWithTag(16, value.api)
            size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.vcm)
            return size
          }

          // Writes the known fields in ascending tag order, skipping null values and empty lists,
          // then appends unknownFields unchanged; encodedSize must cover exactly these fields.
          override fun encode(writer: ProtoWriter, value: Banner) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
            Format.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.format)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.wmax)
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hmax)
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.wmin)
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.hmin)
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.id)
            AdPosition.ADAPTER.encodeWithTag(writer, 9, value.pos)
            BannerAdType.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.btype)
            CreativeAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.battr)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.mimes)
            ProtoAdapter.INT32.encodeWithTag(writer, 14, value.topframe)
            ExpandableDirection.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.expdir)
            APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.api)
            ProtoAdapter.INT32.encodeWithTag(writer, 17, value.vcm)
            // Unknown bytes always go last, so re-encoding can place them after known fields that
            // came later in the original input, while keeping their contents.
            writer.writeBytes(value.unknownFields)
          }

          // Accepts fields in any order: a scalar tag overwrites, so if tag 1 appears twice the
          // later w wins, while a repeated tag appends, so two tag-3 entries give a two-element
          // format list.
          override fun decode(reader: ProtoReader): Banner {
            var w: Int? = null
            var h: Int? = null
            val format = mutableListOf<Format>()
            var wmax: Int? = null
            var hmax: Int? = null
            var wmin: Int? = null
            var hmin: Int? = null
            var id: String? = null
            var pos: AdPosition? = null
            val btype = mutableListOf<BannerAdType>()
            val battr = mutableListOf<CreativeAttribute>()
            val mimes = mutableListOf<String>()
            var topframe: Int? = null
            val expdir = mutableListOf<ExpandableDirection>()
            val api = mutableListOf<APIFramework>()
            var vcm: Int? = null
            // The token from beginMessage must be handed to endMessageAndGetUnknownFields once the
            // loop ends, pairing the start and end of this message's bytes.
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              // nextTag returns -1 at the end of this message's bytes, which ends the loop.
              if (tag == -1) break
              when (tag) {
                1 -> w = ProtoAdapter.INT32.decode(reader)
                2 -> h = ProtoAdapter.INT32.decode(reader)
                3 -> format.add(Format.ADAPTER.decode(reader))
                4 -> wmax = ProtoAdapter.INT32.decode(reader)
                5 -> hmax = ProtoAdapter.INT32.decode(reader)
                6 -> wmin = ProtoAdapter.INT32.decode(reader)
                7 -> hmin = ProtoAdapter.INT32.decode(reader)
                8 -> id = ProtoAdapter.STRING.decode(reader)
                9 -> pos = AdPosition.ADAPTER.decode(reader)
                10 -> btype.add(BannerAdType.ADAPTER.decode(reader))
                11 -> battr.add(CreativeAttribute.ADAPTER.decode(reader))
                12 -> mimes.add(ProtoAdapter.STRING.decode(reader))
                14 -> topframe = ProtoAdapter.INT32.decode(reader)
                15 -> expdir.add(ExpandableDirection.ADAPTER.decode(reader))
                16 -> api.add(APIFramework.ADAPTER.decode(reader))
                17 -> vcm = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Closes the message and returns the bytes of every tag routed to readUnknownField, so
            // the new Banner can carry them.
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            // Missing scalars stay null and missing lists stay empty; the constructor wraps the
            // mutable lists with immutableCopyOf.
            return Banner(w, h, format, wmax, hmax, wmin, hmin, id, pos, btype, battr, mimes, topframe,
              expdir, api, vcm, unknownFields)
          }

          // Clears only unknownFields; the Format values inside format are kept as they are and
          // are not redacted in turn.
          override fun redact(value: Banner): Banner = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Lets Android Parcels carry a Banner by encoding and decoding it through ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<Banner> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    /**
     * Video
     * This object represents an impression type offered via Video. A given impression may also
     * match other defined impression types (e.g., banner).
     */
    public class Video(
      /**
       * Video linearity.
       */
      public val linearity: VideoLinearity? = null,
      /**
       * Minimum video ad duration in seconds.
       */
      public val minduration: Int? = null,
      /**
       * Maximum video ad duration in seconds.
       */
      public val maxduration: Int? = null,
      /**
       * Supported video protocol.
       */
      public val protocol: Protocol? = null,
      /**
       * Width of the video player in device-independent pixels.
       */
      public val w: Int? = null,
      /**
       * Height of the video player in device-independent pixels.
       */
      public val h: Int? = null,
      /**
       * Start delay in seconds for pre-roll, mid-roll, or post-roll ad placements.
       */
      public val startdelay: Int? = null,
      /**
       * Indicates if the player will allow the video to be skipped.
       */
      public val skip: Int? = null,
      /**
       * Videos of total duration greater than this number of seconds can be skippable.
       */
      public val skipmin: Int? = null,
      /**
       * Number of seconds a video must play before skipping is enabled.
       */
      public val skipafter: Int? = null,
      /**
       * Sequence number of the impression when multiple ad impressions are offered in the same bid request.
       */
      public val sequence: Int? = null,
      /**
       * Maximum extended video ad duration.
       */
      public val maxextended: Int? = null,
      /**
       * Minimum bit rate in Kbps.
       */
      public val minbitrate: Int? = null,
      /**
       * Maximum bit rate in Kbps.
       */
      public val maxbitrate: Int? = null,
      /**
       * Indicates if letter-boxing of 4:3 content into a 16:9 window is allowed.
       */
      public val boxingallowed: Int? = Video.DEFAULT_BOXINGALLOWED,
      /**
       * Ad position on the screen.
       */
      public val pos: AdPosition? = null,
      /**
       * Companion ad details.
       */
      public val companionad_21: CompanionAd? = null,
      /**
       * Video placement type.
       */
      public val placement: VideoPlacementType? = null,
      /**
       * Event that causes playback to end.
       */
      public val playbackend: PlaybackCessationMode? = null,
      public val ext: AnyMessage? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Video, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws AssertionError; Video has no copy method, so changed values are built
       * through the full constructor.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      public companion object {
        // This is the constructor default for boxingallowed, so Video() reports 1. decode starts
        // boxingallowed at null and passes that value explicitly, so a decoded Video without tag
        // 15 has null.
        public const val DEFAULT_BOXINGALLOWED: Int = 1

        public const val DEFAULT_SEQUENCE: Int = 1

        // Like Banner's adapter it is length-delimited and proto2, with field 1001 holding ext as
        // an AnyMessage.
        @JvmField
        public val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
          FieldEncoding.LENGTH_DELIMITED,
          Video::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Video",
          Syntax.PROTO_2,
          null
        ) {
          // Sums the same twenty tagged fields that encode writes, plus unknownFields; tag 1001
          // needs a two-byte key, since keys for field numbers 16 through 2047 take two varint
          // bytes.
          override fun encodedSize(value: Video): Int {
            var size = value.unknownFields.size
            size += VideoLinearity.ADAPTER.encodedSizeWithTag(1, value.linearity)
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minduration)
            size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.maxduration)
            size += Protocol.ADAPTER.encodedSizeWithTag(4, value.protocol)
            size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.w)
            size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.h)
            size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.startdelay)
            size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.skip)
            size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.skipmin)
            size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.skipafter)
            size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.sequence)
            size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.maxextended)
            size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.minbitrate)
            size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.maxbitrate)
            // boxingallowed defaults to 1 in the constructor, so a Video built without naming it
            // still writes field 15 and adds its bytes here.
            size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.boxingallowed)
            size += AdPosition.ADAPTER.encodedSizeWithTag(16, value.pos)
            // The nested CompanionAd is sized by its own adapter, including its length prefix.
            size += CompanionAd.ADAPTER.encodedSizeWithTag(17, value.companionad_21)
            size += VideoPlacementType.ADAPTER.encodedSizeWithTag(18, value.placement)
            size += PlaybackCessationMode.ADAPTER.encodedSizeWithTag(19, value.playbackend)
            size += AnyMessage.ADAPTER.encodedSizeWithTag(1001, value.ext)
            return size
          }

          // Writes the fields in ascending tag order with 1001 last among the known ones, then the
          // unknown bytes; null fields produce no output.
          override fun encode(writer: ProtoWriter, value: Video) {
            VideoLinearity.ADAPTER.encodeWithTag(writer, 1, value.linearity)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minduration)
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.maxduration)
            Protocol.ADAPTER.encodeWithTag(writer, 4, value.protocol)
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.w)
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.h)
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.startdelay)
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.skip)
            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.skipmin)
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.skipafter)
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.sequence)
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.maxextended)
            ProtoAdapter.INT32.encodeWithTag(writer, 13, value.minbitrate)
            ProtoAdapter.INT32.encodeWithTag(writer, 14, value.maxbitrate)
            ProtoAdapter.INT32.encodeWithTag(writer, 15, value.boxingallowed)
            AdPosition.ADAPTER.encodeWithTag(writer, 16, value.pos)
            CompanionAd.ADAPTER.encodeWithTag(writer, 17, value.companionad_21)
            VideoPlacementType.ADAPTER.encodeWithTag(writer, 18, value.placement)
            PlaybackCessationMode.ADAPTER.encodeWithTag(writer, 19, value.playbackend)
            AnyMessage.ADAPTER.encodeWithTag(writer, 1001, value.ext)
            writer.writeBytes(value.unknownFields)
          }

          // Every field here holds a single value, so a repeated tag keeps the last occurrence; a
          // second CompanionAd or AnyMessage replaces the first rather than merging with it.
          override fun decode(reader: ProtoReader): Video {
            var linearity: VideoLinearity? = null
            var minduration: Int? = null
            var maxduration: Int? = null
            var protocol: Protocol? = null
            var w: Int? = null
            var h: Int? = null
            var startdelay: Int? = null
            var skip: Int? = null
            var skipmin: Int? = null
            var skipafter: Int? = null
            var sequence: Int? = null
            var maxextended: Int? = null
            var minbitrate: Int? = null
            var maxbitrate: Int? = null
            var boxingallowed: Int? = null
            var pos: AdPosition? = null
            // The local is named companionad21, but it reaches the companionad_21 constructor
            // parameter by position.
            var companionad21: CompanionAd? = null
            var placement: VideoPlacementType? = null
            var playbackend: PlaybackCessationMode? = null
            var ext: AnyMessage? = null
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              if (tag == -1) break
              when (tag) {
                1 -> linearity = VideoLinearity.ADAPTER.decode(reader)
                2 -> minduration = ProtoAdapter.INT32.decode(reader)
                3 -> maxduration = ProtoAdapter.INT32.decode(reader)
                4 -> protocol = Protocol.ADAPTER.decode(reader)
                5 -> w = ProtoAdapter.INT32.decode(reader)
                6 -> h = ProtoAdapter.INT32.decode(reader)
                7 -> startdelay = ProtoAdapter.INT32.decode(reader)
                8 -> skip = ProtoAdapter.INT32.decode(reader)
                9 -> skipmin = ProtoAdapter.INT32.decode(reader)
                10 -> skipafter = ProtoAdapter.INT32.decode(reader)
                11 -> sequence = ProtoAdapter.INT32.decode(reader)
                12 -> maxextended = ProtoAdapter.INT32.decode(reader)
                13 -> minbitrate = ProtoAdapter.INT32.decode(reader)
                14 -> maxbitrate = ProtoAdapter.INT32.decode(reader)
                15 -> boxingallowed = ProtoAdapter.INT32.decode(reader)
                16 -> pos = AdPosition.ADAPTER.decode(reader)
                17 -> companionad21 = CompanionAd.ADAPTER.decode(reader)
                18 -> placement = VideoPlacementType.ADAPTER.decode(reader)
                19 -> playbackend = PlaybackCessationMode.ADAPTER.decode(reader)
                // ext is kept as an AnyMessage, holding a type URL and bytes, without its contents
                // being unpacked.
                1001 -> ext = AnyMessage.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Closes the message opened by beginMessage and returns the bytes of every tag that
            // went to the else branch.
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            // Arguments are positional and must follow the constructor's parameter order exactly;
            // swapping two Int fields such as w and h would still compile and silently exchange
            // them.
            return Video(linearity, minduration, maxduration, protocol, w, h, startdelay, skip, skipmin,
              skipafter, sequence, maxextended, minbitrate, maxbitrate, boxingallowed, pos, companionad21,
              placement, playbackend, ext, unknownFields)
          }

          // Rebuilds the Video with every field passed through unchanged and only unknownFields
          // cleared; companionad_21 and ext are kept as given, not redacted themselves.
          override fun redact(value: Video): Video = Video(value.linearity, value.minduration,
            value.maxduration, value.protocol, value.w, value.h, value.startdelay, value.skip, value.skipmin,
            value.skipafter, value.sequence, value.maxextended, value.minbitrate, value.maxbitrate,
            value.boxingallowed, value.pos, value.companionad_21, value.placement, value.playbackend,
            value.ext, ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        // Lets Android Parcels carry a Video by encoding and decoding it through ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<Video> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    public companion object {
      /**
       * Types only the id at field 1; any other tag in an incoming Imp, whatever it holds, is kept
       * as unknownFields.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Imp> = object : ProtoAdapter<Imp>(
        FieldEncoding.LENGTH_DELIMITED,
        Imp::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp",
        Syntax.PROTO_2,
        null
      ) {
        // An Imp with a null id and no unknown fields has size 0 and encodes to no bytes.
        override fun encodedSize(value: Imp): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          return size
        }

        // The id goes first, then the unknown bytes, in the same order that encodedSize counts
        // them.
        override fun encode(writer: ProtoWriter, value: Imp) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag 1 leaves the last id read.
        override fun decode(reader: ProtoReader): Imp {
          var id: String? = null
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return Imp(id, unknownFields)
        }

        // Keeps id and drops the unknown bytes, which for an Imp means every field except id.
        override fun redact(value: Imp): Imp = Imp(value.id, ByteString.EMPTY)
      }

      /**
       * Lets Android Parcels carry an Imp through ADAPTER.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<Imp> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  public companion object {
    /**
     * Same shape as Imp's adapter: only id at field 1 is typed, and everything else passes through
     * unknownFields.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      BidRequest::class,
      "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest",
      Syntax.PROTO_2,
      null
    ) {
      // For example, id "r1" costs one key byte, one length byte and two data bytes, 4 in total,
      // plus the unknown bytes.
      override fun encodedSize(value: BidRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      // Writes id when it is not null, then the unknown bytes, so the total matches encodedSize.
      override fun encode(writer: ProtoWriter, value: BidRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // Reads until nextTag returns -1; a repeated tag 1 leaves the last id, and all other tags go
      // to readUnknownField.
      override fun decode(reader: ProtoReader): BidRequest {
        var id: String? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Collects the skipped fields so the returned BidRequest re-emits them when it is encoded.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return BidRequest(id, unknownFields)
      }

      // Keeps id and clears every unknown field, leaving a message that carries only the id.
      override fun redact(value: BidRequest): BidRequest = BidRequest(value.id, ByteString.EMPTY)
    }

    /**
     * Lets Android Parcels carry a BidRequest by encoding and decoding it through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
