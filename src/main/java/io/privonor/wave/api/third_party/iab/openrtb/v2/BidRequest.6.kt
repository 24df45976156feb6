/*
 * Defines Wire protobuf message classes for an OpenRTB 2 bid request, with hand-written
 * ProtoAdapter objects that turn them into proto2 wire bytes and back. Each class is immutable and
 * has no builder, and it sends encoding, size calculation, decoding and redaction through its
 * companion ADAPTER. The Parcelable CREATOR on each companion is built from that same adapter, so
 * Android parcel round trips go through the protobuf bytes. Decoding walks tags with
 * ProtoReader.forEachTag, fills local variables and then calls the constructor once. Any tag
 * without a case is kept in unknownFields and written back unchanged after the known fields on
 * encode. Imp itself carries only banner and ext; Video and Audio are standalone nested messages
 * with their own adapters, and only Video adds value equality, hashing, a text form and copy.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

// OpenRTB 2 bid request with its impression type and the impression's video and audio settings.
class BidRequest(
  public val ext: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder type exists, since the second type argument is Nothing, so calling this always
   * throws; build a BidRequest through its constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * The companion holds the adapter that every encode, decode, size and redact call for BidRequest
   * goes through, plus the Android parcel creator derived from it.
   */
  companion object {
    // @JvmField exposes ADAPTER as a static Java field. The type URL given to the adapter is what
    // an AnyMessage packing a BidRequest would carry, and LENGTH_DELIMITED is the wire type used
    // when this message is nested inside another.
    @JvmField
    public val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      BidRequest::class,
      "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode below, because the size is what a length prefix for a
      // nested BidRequest is built from. A null ext adds nothing. A set ext costs a two-byte key,
      // since tag 20 with wire type 2 gives 20*8+2 = 162, above the one-byte varint limit of 127,
      // plus its length varint and the nested message bytes.
      override fun encodedSize(value: BidRequest): Int {
        return value.unknownFields.size + AnyMessage.ADAPTER.encodedSizeWithTag(20, value.ext)
      }

      // ext is tag 20, as in the BidRequest that is sent.
      override fun encode(writer: ProtoWriter, value: BidRequest) {
        AnyMessage.ADAPTER.encodeWithTag(writer, 20, value.ext)
        // Unknown bytes go last and unchanged, so fields this class does not model survive a
        // decode-then-encode round trip, though they end up after ext in the output.
        writer.writeBytes(value.unknownFields)
      }

      // Reads to the end of the current message. If tag 20 appears more than once, the later ext
      // replaces the earlier one, and a missing tag 20 leaves ext null.
      override fun decode(reader: ProtoReader): BidRequest {
        var ext: AnyMessage? = null
        // Every other tag is kept as raw bytes in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // AnyMessage keeps the packed type URL and value bytes; nothing here unpacks it into a
            // typed message.
            20 -> ext = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // forEachTag returns the collected unknown bytes, which the constructor stores as they
        // are; an empty input yields a BidRequest with null ext and no unknown bytes.
        return BidRequest(ext = ext, unknownFields = unknownFields)
      }

      // Redaction keeps ext and clears only unknownFields.
      override fun redact(value: BidRequest): BidRequest = BidRequest(
        ext = value.ext,
        unknownFields = ByteString.EMPTY
      )
    }

    // Android looks up a static CREATOR field for Parcelable types, hence @JvmField. Because it is
    // built from ADAPTER, whatever that adapter keeps or drops on decode is also what a parcel
    // round trip keeps or drops.
    @JvmField
    public val CREATOR: Parcelable.Creator<BidRequest> = newCreator(ADAPTER)
  }

  /**
   * An impression holding an optional banner at tag 12 and an optional ext at tag 15. Video and
   * Audio are declared inside Imp as independent messages and are not fields of it.
   */
  class Imp(
      public val banner: Banner? = null,
      public val ext: AnyMessage? = null,
      unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Imp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, as for BidRequest; Imp values are made only through the constructor or the
     * adapter.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Video settings as a proto2 message. Scalars are nullable, so an absent tag stays distinct
     * from zero, and repeated fields default to empty lists. It overrides equals, hashCode and
     * toString and offers copy, and each of these lists every field by hand, so a new field must
     * be added to all of them and to the adapter.
     */
    public class Video(
        mimes: List<String> = emptyList(),
        public val linearity: VideoLinearity? = null,
        public val minduration: Int? = null,
        public val maxduration: Int? = null,
        @Deprecated(message = "protocol is deprecated")
        public val protocol: Protocol? = null,
        protocols: List<Protocol> = emptyList(),
        public val w: Int? = null,
        public val h: Int? = null,
        public val startdelay: Int? = null,
        public val skip: Int? = null,
        public val skipmin: Int? = null,
        public val skipafter: Int? = null,
        public val sequence: Int? = null,
        battr: List<CreativeAttribute> = emptyList(),
        public val maxextended: Int? = null,
        public val minbitrate: Int? = null,
        public val maxbitrate: Int? = null,
        public val boxingallowed: Int? = null,
        playbackmethod: List<PlaybackMethod> = emptyList(),
        delivery: List<ContentDeliveryMethod> = emptyList(),
        public val pos: AdPosition? = null,
        companionad: List<Banner> = emptyList(),
        @Deprecated(message = "companionad_21 is deprecated")
        public val companionad_21: CompanionAd? = null,
        api: List<APIFramework> = emptyList(),
        companiontype: List<CompanionType> = emptyList(),
        public val placement: VideoPlacementType? = null,
        public val playbackend: PlaybackCessationMode? = null,
        public val ext: AnyMessage? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Video, Nothing>(ADAPTER, unknownFields) {
      // Each list parameter is passed through immutableCopyOf under its field name before it is
      // stored, so the public property is that call's result rather than the raw argument; the
      // other seven list properties below follow the same pattern.
      public val mimes: List<String> = immutableCopyOf("mimes", mimes)

      public val protocols: List<Protocol> = immutableCopyOf("protocols", protocols)

      public val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

      public val playbackmethod: List<PlaybackMethod> = immutableCopyOf("playbackmethod", playbackmethod)

      public val delivery: List<ContentDeliveryMethod> = immutableCopyOf("delivery", delivery)

      // companionad holds a list of Banner messages encoded under tag 23, separate from the single
      // deprecated companionad_21 field at tag 29.
      public val companionad: List<Banner> = immutableCopyOf("companionad", companionad)

      public val api: List<APIFramework> = immutableCopyOf("api", api)

      public val companiontype: List<CompanionType> = immutableCopyOf("companiontype", companiontype)

      // Always throws; derive changed values with copy instead.
      override fun newBuilder(): Nothing = throw AssertionError()

      // Compares unknownFields first, then every declared field in constructor order. Lists
      // compare element by element in order, so [A, B] and [B, A] differ. Two Videos with
      // identical known fields still differ if their retained unknown bytes differ.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Video) return false
        if (unknownFields != other.unknownFields) return false
        // The order of checks does not change the result, only how early a mismatch returns.
        if (mimes != other.mimes) return false
        if (linearity != other.linearity) return false
        if (minduration != other.minduration) return false
        if (maxduration != other.maxduration) return false
        if (protocol != other.protocol) return false
        if (protocols != other.protocols) return false
        if (w != other.w) return false
        if (h != other.h) return false
        if (startdelay != other.startdelay) return false
        if (skip != other.skip) return false
        if (skipmin != other.skipmin) return false
        if (skipafter != other.skipafter) return false
        if (sequence != other.sequence) return false
        if (battr != other.battr) return false
        if (maxextended != other.maxextended) return false
        if (minbitrate != other.minbitrate) return false
        if (maxbitrate != other.maxbitrate) return false
        if (boxingallowed != other.boxingallowed) return false
        if (playbackmethod != other.playbackmethod) return false
        if (delivery != other.delivery) return false
        if (pos != other.pos) return false
        if (companionad != other.companionad) return false
        if (companionad_21 != other.companionad_21) return false
        if (api != other.api) return false
        if (companiontype != other.companiontype) return false
        if (placement != other.placement) return false
        if (playbackend != other.playbackend) return false
        if (ext != other.ext) return false
        return true
      }

      // Cached in the base message's hashCode slot, where 0 means not yet computed. Each step
      // multiplies by 37 and adds the next field's hash, with null adding 0, so position matters:
      // starting from r, w = 1 with h null gives r*1369+37, while w null with h = 1 gives
      // r*1369+1. Int arithmetic wraps on overflow without error.
      override fun hashCode(): Int {
        var result = super.hashCode
        // A computed hash that is itself 0 cannot be told apart from the unset marker, so such a
        // value is recomputed on every call; the answer stays the same because every field is a
        // read-only val.
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + mimes.hashCode()
          result = result * 37 + (linearity?.hashCode() ?: 0)
          result = result * 37 + (minduration?.hashCode() ?: 0)
          result = result * 37 + (maxduration?.hashCode() ?: 0)
          result = result * 37 + (protocol?.hashCode() ?: 0)
          result = result * 37 + protocols.hashCode()
          result = result * 37 + (w?.hashCode() ?: 0)
          result = result * 37 + (h?.hashCode() ?: 0)
          result = result * 37 + (startdelay?.hashCode() ?: 0)
          result = result * 37 + (skip?.hashCode() ?: 0)
          result = result * 37 + (skipmin?.hashCode() ?: 0)
          result = result * 37 + (skipafter?.hashCode() ?: 0)
          result = result * 37 + (sequence?.hashCode() ?: 0)
          result = result * 37 + battr.hashCode()
          result = result * 37 + (maxextended?.hashCode() ?: 0)
          result = result * 37 + (minbitrate?.hashCode() ?: 0)
          result = result * 37 + (maxbitrate?.hashCode() ?: 0)
          result = result * 37 + (boxingallowed?.hashCode() ?: 0)
          result = result * 37 + playbackmethod.hashCode()
          result = result * 37 + delivery.hashCode()
          result = result * 37 + (pos?.hashCode() ?: 0)
          result = result * 37 + companionad.hashCode()
          result = result * 37 + (companionad_21?.hashCode() ?: 0)
          result = result * 37 + api.hashCode()
          result = result * 37 + companiontype.hashCode()
          result = result * 37 + (placement?.hashCode() ?: 0)
          result = result * 37 + (playbackend?.hashCode() ?: 0)
          result = result * 37 + (ext?.hashCode() ?: 0)
          // Later calls find this stored value and return it without running the chain again.
          super.hashCode = result
        }
        return result
      }

      // Lists only fields that are set, skipping null scalars and empty lists. A default Video
      // prints Video{}, and one with only w = 640 and h = 360 prints Video{w=640, h=360}. Only
      // mimes, the one list of strings, goes through sanitize; the other lists print with their
      // default List text.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (mimes.isNotEmpty()) result += """mimes=${sanitize(mimes)}"""
        if (linearity != null) result += """linearity=$linearity"""
        if (minduration != null) result += """minduration=$minduration"""
        if (maxduration != null) result += """maxduration=$maxduration"""
        if (protocol != null) result += """protocol=$protocol"""
        if (protocols.isNotEmpty()) result += """protocols=$protocols"""
        if (w != null) result += """w=$w"""
        if (h != null) result += """h=$h"""
        if (startdelay != null) result += """startdelay=$startdelay"""
        if (skip != null) result += """skip=$skip"""
        if (skipmin != null) result += """skipmin=$skipmin"""
        if (skipafter != null) result += """skipafter=$skipafter"""
        if (sequence != null) result += """sequence=$sequence"""
        if (battr.isNotEmpty()) result += """battr=$battr"""
        if (maxextended != null) result += """maxextended=$maxextended"""
        if (minbitrate != null) result += """minbitrate=$minbitrate"""
        if (maxbitrate != null) result += """maxbitrate=$maxbitrate"""
        if (boxingallowed != null) result += """boxingallowed=$boxingallowed"""
        if (playbackmethod.isNotEmpty()) result += """playbackmethod=$playbackmethod"""
        if (delivery.isNotEmpty()) result += """delivery=$delivery"""
        if (pos != null) result += """pos=$pos"""
        if (companionad.isNotEmpty()) result += """companionad=$companionad"""
        if (companionad_21 != null) result += """companionad_21=$companionad_21"""
        if (api.isNotEmpty()) result += """api=$api"""
        if (companiontype.isNotEmpty()) result += """companiontype=$companiontype"""
        if (placement != null) result += """placement=$placement"""
        if (playbackend != null) result += """playbackend=$playbackend"""
        if (ext != null) result += """ext=$ext"""
        return result.joinToString(", ", prefix = "Video{", postfix = "}")
      }

      // Every parameter defaults to this instance's value, so copy(w = 1280) changes only w. The
      // result passes back through the constructor, so its lists go through immutableCopyOf again.
      // The parameter order matches the constructor, which the positional call at the end relies
      // on.
      fun copy(
        mimes: List<String> = this.mimes,
        linearity: VideoLinearity? = this.linearity,
        minduration: Int? = this.minduration,
        maxduration: Int? = this.maxduration,
        protocol: Protocol? = this.protocol,
        protocols: List<Protocol> = this.protocols,
        w: Int? = this.w,
        h: Int? = this.h,
        startdelay: Int? = this.startdelay,
        skip: Int? = this.skip,
        skipmin: Int? = this.skipmin,
        skipafter: Int? = this.skipafter,
        sequence: Int? = this.sequence,
        battr: List<CreativeAttribute> = this.battr,
        maxextended: Int? = this.maxextended,
        minbitrate: Int? = this.minbitrate,
        maxbitrate: Int? = this.maxbitrate,
        boxingallowed: Int? = this.boxingallowed,
        playbackmethod: List<PlaybackMethod> = this.playbackmethod,
        delivery: List<ContentDeliveryMethod> = this.delivery,
        pos: AdPosition? = this.pos,
        companionad: List<Banner> = this.companionad,
        companionad_21: CompanionAd? = this.companionad_21,
        api: List<APIFramework> = this.api,
        companiontype: List<CompanionType> = this.companiontype,
        placement: VideoPlacementType? = this.placement,
        playbackend: PlaybackCessationMode? = this.playbackend,
        ext: AnyMessage? = this.ext,
        unknownFields: ByteString = this.unknownFields,
      ): Video = Video(
        mimes, linearity, minduration, maxduration, protocol, protocols, w, h, startdelay, skip,
        skipmin, skipafter, sequence, battr, maxextended, minbitrate, maxbitrate, boxingallowed,
        playbackmethod, delivery, pos, companionad, companionad_21, api, companiontype, placement,
        playbackend, ext,unknownFields
      )

      public companion object {
        // The type URL names the nesting path BidRequest.Imp.Video, which is how an AnyMessage
        // would identify a packed Video.
        @JvmField
        public val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
          FieldEncoding.LENGTH_DELIMITED,
          Video::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Video",
          Syntax.PROTO_2,
          null
        ) {
          // Sums the same fields that encode writes. The order of additions differs from encode,
          // with ext before pos, which has no effect on a sum, but any field encoded and not
          // counted here would make a nested Video's length prefix wrong. Worked case: w = 640
          // costs 3 bytes, one for the key 7*8 = 56 and two for the varint 640. skip = -1 costs 11
          // bytes, because a negative int32 is written as a ten-byte varint.
          override fun encodedSize(value: Video): Int {
            var size = value.unknownFields.size
            // Repeated fields are not packed, so each element pays for its own key: three mime
            // strings cost three tag-1 keys plus three lengths and their bytes.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.mimes)
            size += VideoLinearity.ADAPTER.encodedSizeWithTag(2, value.linearity)
            size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.minduration)
            size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.maxduration)
            size += Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol)
            size += Protocol.ADAPTER.asRepeated().encodedSizeWithTag(6, value.protocols)
            size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.w)
            size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.h)
            size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.startdelay)
            size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.skip)
            size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.skipmin)
            size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.skipafter)
            size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.sequence)
            size += CreativeAttribute.ADAPTER.asRepeated().encodedSizeWithTag(14, value.battr)
            size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.maxextended)
            size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.minbitrate)
            size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.maxbitrate)
            size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.boxingallowed)
            size += PlaybackMethod.ADAPTER.asRepeated().encodedSizeWithTag(19, value.playbackmethod)
            size += ContentDeliveryMethod.ADAPTER.asRepeated().encodedSizeWithTag(20, value.delivery)
            size += AnyMessage.ADAPTER.encodedSizeWithTag(22, value.ext)
            size += AdPosition.ADAPTER.encodedSizeWithTag(21, value.pos)
            size += Banner.ADAPTER.asRepeated().encodedSizeWithTag(23, value.companionad)
            // companionad_21 uses tag 29, while the other fields use numbers from 1 to 28; tag 27
            // is not assigned in this message.
            size += CompanionAd.ADAPTER.encodedSizeWithTag(29, value.companionad_21)
            size += APIFramework.ADAPTER.asRepeated().encodedSizeWithTag(24, value.api)
            size += CompanionType.ADAPTER.asRepeated().encodedSizeWithTag(25, value.companiontype)
            size += VideoPlacementType.ADAPTER.encodedSizeWithTag(26, value.placement)
            size += PlaybackCessationMode.ADAPTER.encodedSizeWithTag(28, value.playbackend)
            return size
          }

          // Writes fields in ascending tag order except companionad_21 at tag 29, which comes
          // between tags 23 and 24. Protobuf readers accept fields in any order, and decode below
          // dispatches per tag, so the output still round-trips. Null scalars and empty lists
          // write nothing.
          override fun encode(writer: ProtoWriter, value: Video) {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.mimes)
            VideoLinearity.ADAPTER.encodeWithTag(writer, 2, value.linearity)
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.minduration)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.maxduration)
            Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
            Protocol.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.protocols)
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.w)
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.h)
            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.startdelay)
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.skip)
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.skipmin)
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.skipafter)
            ProtoAdapter.INT32.encodeWithTag(writer, 13, value.sequence)
            CreativeAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.battr)
            ProtoAdapter.INT32.encodeWithTag(writer, 15, value.maxextended)
            ProtoAdapter.INT32.encodeWithTag(writer, 16, value.minbitrate)
            ProtoAdapter.INT32.encodeWithTag(writer, 17, value.maxbitrate)
            ProtoAdapter.INT32.encodeWithTag(writer, 18, value.boxingallowed)
            PlaybackMethod.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.playbackmethod)
            ContentDeliveryMethod.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.delivery)
            AdPosition.ADAPTER.encodeWithTag(writer, 21, value.pos)
            AnyMessage.ADAPTER.encodeWithTag(writer, 22, value.ext)
            Banner.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.companionad)
            CompanionAd.ADAPTER.encodeWithTag(writer, 29, value.companionad_21)
            APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.api)
            CompanionType.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.companiontype)
            VideoPlacementType.ADAPTER.encodeWithTag(writer, 26, value.placement)
            PlaybackCessationMode.ADAPTER.encodeWithTag(writer, 28, value.playbackend)
            // Unknown bytes come last, after all known fields.
            writer.writeBytes(value.unknownFields)
          }

          // Each field starts as null or an empty list. The loop assigns scalars, so a repeated
          // scalar tag keeps the last value read: w read as 640 and then 1280 ends as 1280. List
          // tags append, so list order follows the order of occurrence in the input.
          override fun decode(reader: ProtoReader): Video {
            val mimes = mutableListOf<String>()
            var linearity: VideoLinearity? = null
            var minduration: Int? = null
            var maxduration: Int? = null
            var protocol: Protocol? = null
            val protocols = mutableListOf<Protocol>()
            var w: Int? = null
            var h: Int? = null
            var startdelay: Int? = null
            var skip: Int? = null
            var skipmin: Int? = null
            var skipafter: Int? = null
            var sequence: Int? = null
            val battr = mutableListOf<CreativeAttribute>()
            var maxextended: Int? = null
            var minbitrate: Int? = null
            var maxbitrate: Int? = null
            var boxingallowed: Int? = null
            val playbackmethod = mutableListOf<PlaybackMethod>()
            val delivery = mutableListOf<ContentDeliveryMethod>()
            var pos: AdPosition? = null
            var ext: AnyMessage? = null
            val companionad = mutableListOf<Banner>()
            val api = mutableListOf<APIFramework>()
            val companiontype = mutableListOf<CompanionType>()
            var placement: VideoPlacementType? = null
            var playbackend: PlaybackCessationMode? = null
            var companionad_21: CompanionAd? = null
            // Any tag without a case here, 27 included, goes to readUnknownField and is returned
            // in the unknown bytes for re-encoding.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> mimes.add(ProtoAdapter.STRING.decode(reader))
                2 -> linearity = VideoLinearity.ADAPTER.decode(reader)
                3 -> minduration = ProtoAdapter.INT32.decode(reader)
                4 -> maxduration = ProtoAdapter.INT32.decode(reader)
                5 -> protocol = Protocol.ADAPTER.decode(reader)
                6 -> protocols.add(Protocol.ADAPTER.decode(reader))
                7 -> w = ProtoAdapter.INT32.decode(reader)
                8 -> h = ProtoAdapter.INT32.decode(reader)
                9 -> startdelay = ProtoAdapter.INT32.decode(reader)
                10 -> skip = ProtoAdapter.INT32.decode(reader)
                11 -> skipmin = ProtoAdapter.INT32.decode(reader)
                12 -> skipafter = ProtoAdapter.INT32.decode(reader)
                13 -> sequence = ProtoAdapter.INT32.decode(reader)
                14 -> battr.add(CreativeAttribute.ADAPTER.decode(reader))
                15 -> maxextended = ProtoAdapter.INT32.decode(reader)
                16 -> minbitrate = ProtoAdapter.INT32.decode(reader)
                17 -> maxbitrate = ProtoAdapter.INT32.decode(reader)
                18 -> boxingallowed = ProtoAdapter.INT32.decode(reader)
                19 -> playbackmethod.add(PlaybackMethod.ADAPTER.decode(reader))
                20 -> delivery.add(ContentDeliveryMethod.ADAPTER.decode(reader))
                21 -> pos = AdPosition.ADAPTER.decode(reader)
                // ext at tag 22 is read as an AnyMessage, which holds a type URL and packed bytes
                // rather than a typed message.
                22 -> ext = AnyMessage.ADAPTER.decode(reader)
                23 -> companionad.add(Banner.ADAPTER.decode(reader))
                24 -> api.add(APIFramework.ADAPTER.decode(reader))
                25 -> companiontype.add(CompanionType.ADAPTER.decode(reader))
                26 -> placement = VideoPlacementType.ADAPTER.decode(reader)
                28 -> playbackend = PlaybackCessationMode.ADAPTER.decode(reader)
                29 -> companionad_21 = CompanionAd.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Named arguments keep this call correct even though the locals are declared in a
            // different order from the constructor's parameters.
            return Video(
              mimes = mimes,
              linearity = linearity,
              minduration = minduration,
              maxduration = maxduration,
              protocol = protocol,
              protocols = protocols,
              w = w,
              h = h,
              startdelay = startdelay,
              skip = skip,
              skipmin = skipmin,
              skipafter = skipafter,
              sequence = sequence,
              battr = battr,
              maxextended = maxextended,
              minbitrate = minbitrate,
              maxbitrate = maxbitrate,
              boxingallowed = boxingallowed,
              playbackmethod = playbackmethod,
              delivery = delivery,
              pos = pos,
              companionad = companionad,
              companionad_21 = companionad_21,
              api = api,
              companiontype = companiontype,
              placement = placement,
              playbackend = playbackend,
              ext = ext,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields is cleared. Nested messages such as the companionad banners,
          // companionad_21 and ext are kept as they are; they are not passed to their own
          // adapters' redact.
          override fun redact(value: Video): Video = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Parcel support as for the other messages, derived from this adapter.
        @JvmField
        public val CREATOR: Parcelable.Creator<Video> = newCreator(ADAPTER)
      }
    }

    /**
     * Audio settings as a proto2 message. The eleven scalar fields take tags 1 to 11 and the seven
     * repeated fields take tags 12 to 18, in constructor order, which the positional call in
     * redact depends on.
     */
    public class Audio(
        public val minduration: Int? = null,
        public val maxduration: Int? = null,
        public val startdelay: Int? = null,
        public val sequence: Int? = null,
        public val maxextended: Int? = null,
        public val minbitrate: Int? = null,
        public val maxbitrate: Int? = null,
        public val maxseq: Int? = null,
        public val feed: FeedType? = null,
        public val stitched: Int? = null,
        public val nvol: VolumeNormalizationMode? = null,
        mimes: List<String> = emptyList(),
        protocols: List<Protocol> = emptyList(),
        battr: List<CreativeAttribute> = emptyList(),
        delivery: List<ContentDeliveryMethod> = emptyList(),
        companionad: List<Banner> = emptyList(),
        api: List<APIFramework> = emptyList(),
        companiontype: List<CompanionType> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Audio, Nothing>(ADAPTER, unknownFields) {
      /**
       * As in Video, each list is stored through immutableCopyOf under its field name.
       */
      public val mimes: List<String> = immutableCopyOf("mimes", mimes)

      public val protocols: List<Protocol> = immutableCopyOf("protocols", protocols)

      public val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

      public val delivery: List<ContentDeliveryMethod> = immutableCopyOf("delivery", delivery)

      public val companionad: List<Banner> = immutableCopyOf("companionad", companionad)

      public val api: List<APIFramework> = immutableCopyOf("api", api)

      public val companiontype: List<CompanionType> = immutableCopyOf("companiontype", companiontype)

      /**
       * Always throws. Audio has no copy method, so a changed Audio must be built with the full
       * constructor.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      public companion object {
        private const val serialVersionUID: Long = 0L

        // Adapter for Audio under the BidRequest.Imp.Audio type URL; every method below handles
        // the eighteen fields by the same tag numbers.
        @JvmField
        public val ADAPTER: ProtoAdapter<Audio> = object : ProtoAdapter<Audio>(
          FieldEncoding.LENGTH_DELIMITED,
          Audio::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Audio",
          Syntax.PROTO_2,
          null
        ) {
          // Fields are summed in the same order that encode writes them. Worked case: an Audio
          // with only minduration = 15 and mimes = ["audio/mp4"] costs 2 bytes for tag 1 (key 8,
          // value 15). Tag 12 adds one key byte (12*8+2 = 98), one length byte and 9 string bytes,
          // 13 bytes in all.
          override fun encodedSize(value: Audio): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.minduration)
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.maxduration)
            size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.startdelay)
            size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.sequence)
            size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.maxextended)
            size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.minbitrate)
            size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.maxbitrate)
            size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.maxseq)
            size += FeedType.ADAPTER.encodedSizeWithTag(9, value.feed)
            size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.stitched)
            size += VolumeNormalizationMode.ADAPTER.encodedSizeWithTag(11, value.nvol)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.mimes)
            size += Protocol.ADAPTER.asRepeated().encodedSizeWithTag(13, value.protocols)
            size += CreativeAttribute.ADAPTER.asRepeated().encodedSizeWithTag(14, value.battr)
            size += ContentDeliveryMethod.ADAPTER.asRepeated().encodedSizeWithTag(15, value.delivery)
            size += Banner.ADAPTER.asRepeated().encodedSizeWithTag(16, value.companionad)
            size += APIFramework.ADAPTER.asRepeated().encodedSizeWithTag(17, value.api)
            size +=
                CompanionType.ADAPTER.asRepeated().encodedSizeWithTag(18, value.companiontype)
            return size
          }

          // Writes in strictly ascending tag order, then appends the unknown bytes unchanged.
          override fun encode(writer: ProtoWriter, value: Audio) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.minduration)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.maxduration)
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.startdelay)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sequence)
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.maxextended)
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.minbitrate)
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.maxbitrate)
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.maxseq)
            FeedType.ADAPTER.encodeWithTag(writer, 9, value.feed)
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.stitched)
            VolumeNormalizationMode.ADAPTER.encodeWithTag(writer, 11, value.nvol)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.mimes)
            Protocol.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.protocols)
            CreativeAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.battr)
            ContentDeliveryMethod.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.delivery)
            Banner.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.companionad)
            APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.api)
            CompanionType.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.companiontype)
            writer.writeBytes(value.unknownFields)
          }

          // Same scheme as Video: scalar tags overwrite, list tags append, and an absent tag
          // leaves null or an empty list; sequence in particular stays null when tag 4 is missing.
          override fun decode(reader: ProtoReader): Audio {
            var minduration: Int? = null
            var maxduration: Int? = null
            var startdelay: Int? = null
            var sequence: Int? = null
            var maxextended: Int? = null
            var minbitrate: Int? = null
            var maxbitrate: Int? = null
            var maxseq: Int? = null
            var feed: FeedType? = null
            var stitched: Int? = null
            var nvol: VolumeNormalizationMode? = null
            val mimes = mutableListOf<String>()
            val protocols = mutableListOf<Protocol>()
            val battr = mutableListOf<CreativeAttribute>()
            val delivery = mutableListOf<ContentDeliveryMethod>()
            val companionad = mutableListOf<Banner>()
            val api = mutableListOf<APIFramework>()
            val companiontype = mutableListOf<CompanionType>()
            // Tags above 18 have no case here and go to the unknown bytes, which encode writes
            // back after the known fields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> minduration = ProtoAdapter.INT32.decode(reader)
                2 -> maxduration = ProtoAdapter.INT32.decode(reader)
                3 -> startdelay = ProtoAdapter.INT32.decode(reader)
                4 -> sequence = ProtoAdapter.INT32.decode(reader)
                5 -> maxextended = ProtoAdapter.INT32.decode(reader)
                6 -> minbitrate = ProtoAdapter.INT32.decode(reader)
                7 -> maxbitrate = ProtoAdapter.INT32.decode(reader)
                8 -> maxseq = ProtoAdapter.INT32.decode(reader)
                9 -> feed = FeedType.ADAPTER.decode(reader)
                10 -> stitched = ProtoAdapter.INT32.decode(reader)
                11 -> nvol = VolumeNormalizationMode.ADAPTER.decode(reader)
                12 -> mimes.add(ProtoAdapter.STRING.decode(reader))
                13 -> protocols.add(Protocol.ADAPTER.decode(reader))
                14 -> battr.add(CreativeAttribute.ADAPTER.decode(reader))
                15 -> delivery.add(ContentDeliveryMethod.ADAPTER.decode(reader))
                16 -> companionad.add(Banner.ADAPTER.decode(reader))
                17 -> api.add(APIFramework.ADAPTER.decode(reader))
                18 -> companiontype.add(CompanionType.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            // Named arguments map each local to its parameter regardless of declaration order.
            return Audio(
              minduration = minduration,
              maxduration = maxduration,
              startdelay = startdelay,
              sequence = sequence,
              maxextended = maxextended,
              minbitrate = minbitrate,
              maxbitrate = maxbitrate,
              maxseq = maxseq,
              feed = feed,
              stitched = stitched,
              nvol = nvol,
              mimes = mimes,
              protocols = protocols,
              battr = battr,
              delivery = delivery,
              companionad = companionad,
              api = api,
              companiontype = companiontype,
              unknownFields = unknownFields
            )
          }

          // Calls the constructor positionally, so its argument order must track the constructor's
          // parameters exactly; most of the leading arguments are Int?, and a swap among them
          // would still compile. Only unknownFields changes, and the nested Banner list and the
          // other lists are passed through without redaction.
          override fun redact(value: Audio): Audio = Audio(
            value.minduration, value.maxduration, value.startdelay, value.sequence,
            value.maxextended, value.minbitrate, value.maxbitrate, value.maxseq, value.feed,
            value.stitched, value.nvol, value.mimes, value.protocols, value.battr, value.delivery,
            value.companionad, value.api, value.companiontype, ByteString.EMPTY
          )
        }

        // Parcel creator derived from the Audio adapter.
        @JvmField
        public val CREATOR: Parcelable.Creator<Audio> = newCreator(ADAPTER)

        // A compile-time constant on the companion; decode above leaves sequence null when tag 4
        // is absent rather than using this value.
        public const val DEFAULT_SEQUENCE: Int = 1
      }
    }

    public companion object {
      /**
       * The adapter for Imp, under the BidRequest.Imp type URL.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Imp> = object : ProtoAdapter<Imp>(
        FieldEncoding.LENGTH_DELIMITED,
        Imp::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp",
        Syntax.PROTO_2,
        null
      ) {
        // banner at tag 12 and ext at tag 15 both have one-byte keys (12*8+2 = 98 and 15*8+2 =
        // 122, both under 128), so each set field costs one key byte, its length varint and its
        // nested bytes.
        override fun encodedSize(value: Imp): Int {
          var size = value.unknownFields.size
          size += Banner.ADAPTER.encodedSizeWithTag(12, value.banner)
          size += AnyMessage.ADAPTER.encodedSizeWithTag(15, value.ext)
          return size
        }

        // Same fields as encodedSize, with the unknown bytes appended last so they survive a round
        // trip.
        override fun encode(writer: ProtoWriter, value: Imp) {
          Banner.ADAPTER.encodeWithTag(writer, 12, value.banner)
          AnyMessage.ADAPTER.encodeWithTag(writer, 15, value.ext)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag 12 or 15 replaces the earlier value rather than merging the two messages.
        override fun decode(reader: ProtoReader): Imp {
          var banner: Banner? = null
          var ext: AnyMessage? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              12 -> banner = Banner.ADAPTER.decode(reader)
              15 -> ext = AnyMessage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // An empty input gives an Imp with both fields null and no unknown bytes.
          return Imp(
            banner = banner,
            ext = ext,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields; banner and ext are kept whole, and the Banner itself is not
        // redacted.
        override fun redact(value: Imp): Imp = Imp(
          banner = value.banner,
          ext = value.ext,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcel creator derived from ADAPTER, as for the enclosing and nested messages.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<Imp> = newCreator(ADAPTER)
    }
  }
}
