/*
 * Defines a protobuf 2 response message and its five nested parameter messages as immutable Wire
 * AndroidMessage classes. Each class is paired with a ProtoAdapter that turns it into bytes and
 * back. Through the companion ADAPTER, encodedSize adds up the tagged field sizes, encode writes
 * the fields in tag order and then appends unknownFields, and decode gathers tags into locals
 * before calling the constructor. The outer message places the five parameter types under tags 9
 * to 13, and its constructor allows at most one of them to be set. CREATOR sends Android
 * parcelling through the same adapter, so a parcel carries the same bytes as the wire encoding.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import okio.ByteString

/**
 * bid_response, request_id and placement are required and non-null. Every other field is optional,
 * and null means the field is left out of the encoding. unknownFields holds the bytes of tags this
 * class does not recognise; decode fills it and encode writes it back, so data from a newer schema
 * survives a round trip.
 */
class RequestAdResponse(
    val bid_response: BidResponse,
    val request_id: String,
    val placement: Placement,
    val is_test_user: Boolean? = null,
    val experiment: Experiment? = null,
    val extra: Extra? = null,
    val banner_refresh_rate_seconds: Long? = null,
    val realistic_testing: Boolean? = null,
    val mintegral: MintegralParams? = null,
    val meta: MetaParams? = null,
    val vungle: VungleParams? = null,
    val pangle: PangleParams? = null,
    val privonor: PrivonorParams? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RequestAdResponse, Nothing>(ADAPTER, unknownFields) {
  init {
    // This check runs on every construction path, including copy and decode. Decoding a payload
    // that carries two of tags 9 to 13 therefore throws IllegalArgumentException here rather than
    // keeping one of them. To switch to another parameter type with copy, set the old field to
    // null in the same call, or the new instance fails this check.
    require(countNonNull(mintegral, meta, vungle, pangle, privonor) <= 1) {
      "At most one of mintegral, meta, vungle, pangle, privonor may be non-null"
    }
  }

  /**
   * The builder type parameter is Nothing, so there is no builder and calling this throws
   * AssertionError; use copy to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Each parameter defaults to the current value, so copy(request_id = "x") keeps every other
   * field, unknownFields included. The result is a new instance, and it passes through the init
   * check again.
   */
  fun copy(
    bid_response: BidResponse = this.bid_response,
    request_id: String = this.request_id,
    placement: Placement = this.placement,
    is_test_user: Boolean? = this.is_test_user,
    experiment: Experiment? = this.experiment,
    extra: Extra? = this.extra,
    banner_refresh_rate_seconds: Long? = this.banner_refresh_rate_seconds,
    realistic_testing: Boolean? = this.realistic_testing,
    mintegral: MintegralParams? = this.mintegral,
    meta: MetaParams? = this.meta,
    vungle: VungleParams? = this.vungle,
    pangle: PangleParams? = this.pangle,
    privonor: PrivonorParams? = this.privonor,
    unknownFields: ByteString = this.unknownFields
  ): RequestAdResponse = RequestAdResponse(bid_response, request_id, placement, is_test_user,
      experiment, extra, banner_refresh_rate_seconds, realistic_testing, mintegral, meta, vungle,
      pangle, privonor, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestAdResponse) return false
    // unknownFields is compared first, so two messages with equal known fields are still unequal
    // when only one carries unrecognised tags.
    if (unknownFields != other.unknownFields) return false
    if (bid_response != other.bid_response) return false
    if (request_id != other.request_id) return false
    if (placement != other.placement) return false
    if (is_test_user != other.is_test_user) return false
    if (experiment != other.experiment) return false
    if (extra != other.extra) return false
    if (banner_refresh_rate_seconds != other.banner_refresh_rate_seconds) return false
    if (realistic_testing != other.realistic_testing) return false
    if (mintegral != other.mintegral) return false
    if (meta != other.meta) return false
    if (vungle != other.vungle) return false
    if (pangle != other.pangle) return false
    if (privonor != other.privonor) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is the cache field on the Wire Message base, and zero means it has not been
    // computed yet. If the computed result is itself zero, the cache stays zero and the hash is
    // recomputed on every call, giving the same value each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash. With an
      // unknownFields hash h and a bid_response hash b, the value after this line is h * 37 + b,
      // and Int overflow simply wraps.
      result = result * 37 + bid_response.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + placement.hashCode()
      // An absent optional field adds 0, so a null field and a field whose hash is 0 contribute
      // the same term.
      result = result * 37 + (is_test_user?.hashCode() ?: 0)
      result = result * 37 + (experiment?.hashCode() ?: 0)
      result = result * 37 + (extra?.hashCode() ?: 0)
      result = result * 37 + (banner_refresh_rate_seconds?.hashCode() ?: 0)
      result = result * 37 + (realistic_testing?.hashCode() ?: 0)
      result = result * 37 + (mintegral?.hashCode() ?: 0)
      result = result * 37 + (meta?.hashCode() ?: 0)
      result = result * 37 + (vungle?.hashCode() ?: 0)
      result = result * 37 + (pangle?.hashCode() ?: 0)
      result = result * 37 + (privonor?.hashCode() ?: 0)
      // The value is stored only after every field has been folded in, so a concurrent caller sees
      // either 0 and recomputes, or the finished hash.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """bid_response=$bid_response"""
    // String values go through Wire's sanitize so their contents cannot be mistaken for the
    // separators and braces of this format. Message fields print through their own toString.
    result += """request_id=${sanitize(request_id)}"""
    result += """placement=$placement"""
    // Optional fields that are null are left out entirely rather than printed as null, so the
    // output lists only the fields that are present.
    if (is_test_user != null) result += """is_test_user=$is_test_user"""
    if (experiment != null) result += """experiment=$experiment"""
    if (extra != null) result += """extra=$extra"""
    if (banner_refresh_rate_seconds != null) result +=
        """banner_refresh_rate_seconds=$banner_refresh_rate_seconds"""
    if (realistic_testing != null) result += """realistic_testing=$realistic_testing"""
    if (mintegral != null) result += """mintegral=$mintegral"""
    if (meta != null) result += """meta=$meta"""
    if (vungle != null) result += """vungle=$vungle"""
    if (pangle != null) result += """pangle=$pangle"""
    if (privonor != null) result += """privonor=$privonor"""
    // With only the required fields set, the output has the form RequestAdResponse{bid_response=…,
    // request_id=…, placement=…}.
    return result.joinToString(prefix = "RequestAdResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Carries two required strings, placement_id under tag 1 and unit_id under tag 2. An instance
   * fills tag 9 of the outer message.
   */
  class MintegralParams(
    val placement_id: String,
    val unit_id: String,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<MintegralParams, Nothing>(ADAPTER, unknownFields) {
    /**
     * Like the outer message, this has no builder; use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    fun copy(
      placement_id: String = this.placement_id,
      unit_id: String = this.unit_id,
      unknownFields: ByteString = this.unknownFields
    ): MintegralParams = MintegralParams(placement_id, unit_id, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MintegralParams) return false
      // Unrecognised tags count toward equality here too, so a message decoded from a newer
      // payload can differ from one built locally with the same strings.
      if (unknownFields != other.unknownFields) return false
      if (placement_id != other.placement_id) return false
      if (unit_id != other.unit_id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        // The running value is h * 37 + p after placement_id, then that result * 37 + u after
        // unit_id, where h, p and u are the hashes of unknownFields, placement_id and unit_id.
        result = unknownFields.hashCode()
        result = result * 37 + placement_id.hashCode()
        result = result * 37 + unit_id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """placement_id=${sanitize(placement_id)}"""
      result += """unit_id=${sanitize(unit_id)}"""
      return result.joinToString(prefix = "MintegralParams{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * The type URL passed to this adapter names the message when it is packed into a protobuf
       * Any.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<MintegralParams> = object : ProtoAdapter<MintegralParams>(
        FieldEncoding.LENGTH_DELIMITED,
        MintegralParams::class,
        "type.googleapis.com/ssp.service.v1.RequestAdResponse.MintegralParams",
        Syntax.PROTO_2,
        null
      ) {
        // For example, a placement_id of "abc" costs one key byte (tag 1, length-delimited), one
        // length byte and three data bytes, five in all. This sum must match what encode writes,
        // because an enclosing writer uses it as the length prefix of tag 9.
        override fun encodedSize(value: MintegralParams): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_id)
          return size
        }

        override fun encode(writer: ProtoWriter, value: MintegralParams) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_id)
          // Unknown fields are written after the known ones, so a re-encoded message keeps their
          // bytes but not necessarily their original position.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): MintegralParams {
          var placement_id: String? = null
          var unit_id: String? = null
          // forEachTag reads to the end of this message's bytes and returns, as a ByteString,
          // whatever readUnknownField collected. If a tag appears twice, the later value
          // overwrites the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> placement_id = ProtoAdapter.STRING.decode(reader)
              2 -> unit_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A missing tag 1 or 2 leaves its local null, and the exception from
          // missingRequiredFields is thrown here, so no instance is ever built with an absent
          // required string.
          return MintegralParams(
            placement_id = placement_id ?: throw missingRequiredFields(placement_id,
                "placement_id"),
            unit_id = unit_id ?: throw missingRequiredFields(unit_id, "unit_id"),
            unknownFields = unknownFields
          )
        }

        // Both strings are kept, so a redacted copy still shows the identifiers; only
        // unknownFields is dropped.
        override fun redact(value: MintegralParams): MintegralParams = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcelling encodes the message with ADAPTER and decodes it back, so the required-field
       * checks apply when a message is read from a Parcel.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<MintegralParams> = AndroidMessage.newCreator(ADAPTER)

      /**
       * This is the version marker used by Java serialization of the message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds a single required placement_id under tag 1; the same shape is used by the Vungle, Pangle
   * and Privonor params.
   */
  class MetaParams(
    val placement_id: String,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<MetaParams, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * An instance fills tag 10 of the outer message; copy keeps unknownFields unless it is given
     * explicitly.
     */
    fun copy(placement_id: String = this.placement_id, unknownFields: ByteString =
        this.unknownFields): MetaParams = MetaParams(placement_id, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MetaParams) return false
      if (unknownFields != other.unknownFields) return false
      if (placement_id != other.placement_id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // With an unknownFields hash h and a placement_id hash p, the cached value is h * 37 + p,
        // unless that is 0.
        result = result * 37 + placement_id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """placement_id=${sanitize(placement_id)}"""
      return result.joinToString(prefix = "MetaParams{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MetaParams> = object : ProtoAdapter<MetaParams>(
        FieldEncoding.LENGTH_DELIMITED,
        MetaParams::class,
        "type.googleapis.com/ssp.service.v1.RequestAdResponse.MetaParams",
        Syntax.PROTO_2,
        null
      ) {
        // A placement_id of n bytes, where n is under 128, costs n + 2 bytes: one key byte and one
        // length byte.
        override fun encodedSize(value: MetaParams): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
          return size
        }

        override fun encode(writer: ProtoWriter, value: MetaParams) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): MetaParams {
          var placement_id: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Any tag other than 1 is kept in unknownFields, so extra fields from a newer schema
              // pass through unchanged.
              1 -> placement_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A payload with no tag 1 throws here instead of producing an instance with a null
          // placement_id.
          return MetaParams(
            placement_id = placement_id ?: throw missingRequiredFields(placement_id,
                "placement_id"),
            unknownFields = unknownFields
          )
        }

        override fun redact(value: MetaParams): MetaParams = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<MetaParams> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Fills tag 11 of the outer message. Its own type URL makes it a separate type on the wire even
   * though its fields match MetaParams.
   */
  class VungleParams(
    val placement_id: String,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<VungleParams, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()

    fun copy(placement_id: String = this.placement_id, unknownFields: ByteString =
        this.unknownFields): VungleParams = VungleParams(placement_id, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // The type check keeps this from equalling a MetaParams, PangleParams or PrivonorParams that
      // holds the same placement_id.
      if (other !is VungleParams) return false
      if (unknownFields != other.unknownFields) return false
      if (placement_id != other.placement_id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + placement_id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """placement_id=${sanitize(placement_id)}"""
      return result.joinToString(prefix = "VungleParams{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VungleParams> = object : ProtoAdapter<VungleParams>(
        FieldEncoding.LENGTH_DELIMITED,
        VungleParams::class,
        "type.googleapis.com/ssp.service.v1.RequestAdResponse.VungleParams",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: VungleParams): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
          return size
        }

        // The key byte for tag 1 with length-delimited encoding is (1 << 3) | 2, which is 10,
        // followed by the length and the UTF-8 bytes.
        override fun encode(writer: ProtoWriter, value: VungleParams) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): VungleParams {
          var placement_id: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // The string is read as UTF-8 from the length-delimited payload of tag 1.
              1 -> placement_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VungleParams(
            placement_id = placement_id ?: throw missingRequiredFields(placement_id,
                "placement_id"),
            unknownFields = unknownFields
          )
        }

        // placement_id is kept, so the redacted copy still prints it.
        override fun redact(value: VungleParams): VungleParams = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<VungleParams> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Fills tag 12 of the outer message and follows the same encoding rules as the other
   * single-string parameter messages.
   */
  class PangleParams(
    val placement_id: String,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<PangleParams, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()

    fun copy(placement_id: String = this.placement_id, unknownFields: ByteString =
        this.unknownFields): PangleParams = PangleParams(placement_id, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // Equality needs the same class, the same unknownFields and the same placement_id;
      // field-by-field equality with another parameter type never holds.
      if (other !is PangleParams) return false
      if (unknownFields != other.unknownFields) return false
      if (placement_id != other.placement_id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + placement_id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """placement_id=${sanitize(placement_id)}"""
      return result.joinToString(prefix = "PangleParams{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PangleParams> = object : ProtoAdapter<PangleParams>(
        FieldEncoding.LENGTH_DELIMITED,
        PangleParams::class,
        "type.googleapis.com/ssp.service.v1.RequestAdResponse.PangleParams",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: PangleParams): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
          return size
        }

        override fun encode(writer: ProtoWriter, value: PangleParams) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PangleParams {
          var placement_id: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> placement_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Required tag 1 is checked only after the whole message has been read, so it may appear
          // anywhere among unknown tags.
          return PangleParams(
            placement_id = placement_id ?: throw missingRequiredFields(placement_id,
                "placement_id"),
            unknownFields = unknownFields
          )
        }

        override fun redact(value: PangleParams): PangleParams = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<PangleParams> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Fills tag 13 of the outer message, the highest tag the outer adapter knows.
   */
  class PrivonorParams(
    val placement_id: String,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<PrivonorParams, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()

    fun copy(placement_id: String = this.placement_id,
        unknownFields: ByteString = this.unknownFields): PrivonorParams =
        PrivonorParams(placement_id, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PrivonorParams) return false
      // unknownFields is compared before placement_id, so a difference in either makes the
      // messages unequal.
      if (unknownFields != other.unknownFields) return false
      if (placement_id != other.placement_id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + placement_id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """placement_id=${sanitize(placement_id)}"""
      return result.joinToString(prefix = "PrivonorParams{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PrivonorParams> = object : ProtoAdapter<PrivonorParams>(
        FieldEncoding.LENGTH_DELIMITED,
        PrivonorParams::class,
        "type.googleapis.com/ssp.service.v1.RequestAdResponse.PrivonorParams",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: PrivonorParams): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
          return size
        }

        override fun encode(writer: ProtoWriter, value: PrivonorParams) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
          writer.writeBytes(value.unknownFields)
        }

        // Reading starts with a null placement_id; if tag 1 appears several times, the last
        // occurrence wins.
        override fun decode(reader: ProtoReader): PrivonorParams {
          var placement_id: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> placement_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PrivonorParams(
            placement_id = placement_id ?: throw missingRequiredFields(placement_id,
                "placement_id"),
            unknownFields = unknownFields
          )
        }

        // Redaction here keeps placement_id and drops unknownFields.
        override fun redact(value: PrivonorParams): PrivonorParams = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<PrivonorParams> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The outer adapter uses length-delimited framing and proto2 rules, so a required field that
     * is absent makes decode fail rather than fall back to a default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RequestAdResponse> = object : ProtoAdapter<RequestAdResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestAdResponse::class, 
      "type.googleapis.com/ssp.service.v1.RequestAdResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // Wire adapters add nothing for a null value, so absent optional fields cost 0 bytes. For
      // example, banner_refresh_rate_seconds = 30 adds two bytes (key 56 and one varint byte),
      // while a negative value takes ten varint bytes plus the key. Tags 1 to 13 all have one-byte
      // keys, because field numbers up to 15 fit in a single key byte.
      override fun encodedSize(value: RequestAdResponse): Int {
        var size = value.unknownFields.size
        size += BidResponse.ADAPTER.encodedSizeWithTag(1, value.bid_response)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_id)
        size += Placement.ADAPTER.encodedSizeWithTag(3, value.placement)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_test_user)
        size += Experiment.ADAPTER.encodedSizeWithTag(5, value.experiment)
        size += Extra.ADAPTER.encodedSizeWithTag(6, value.extra)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.banner_refresh_rate_seconds)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.realistic_testing)
        size += MintegralParams.ADAPTER.encodedSizeWithTag(9, value.mintegral)
        size += MetaParams.ADAPTER.encodedSizeWithTag(10, value.meta)
        size += VungleParams.ADAPTER.encodedSizeWithTag(11, value.vungle)
        size += PangleParams.ADAPTER.encodedSizeWithTag(12, value.pangle)
        size += PrivonorParams.ADAPTER.encodedSizeWithTag(13, value.privonor)
        return size
      }

      // Fields are written in tag order, and a null optional field writes nothing. This method and
      // encodedSize must cover the same fields, or an enclosing length prefix would not match the
      // bytes written.
      override fun encode(writer: ProtoWriter, value: RequestAdResponse) {
        BidResponse.ADAPTER.encodeWithTag(writer, 1, value.bid_response)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
        Placement.ADAPTER.encodeWithTag(writer, 3, value.placement)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_test_user)
        Experiment.ADAPTER.encodeWithTag(writer, 5, value.experiment)
        Extra.ADAPTER.encodeWithTag(writer, 6, value.extra)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.banner_refresh_rate_seconds)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.realistic_testing)
        MintegralParams.ADAPTER.encodeWithTag(writer, 9, value.mintegral)
        MetaParams.ADAPTER.encodeWithTag(writer, 10, value.meta)
        VungleParams.ADAPTER.encodeWithTag(writer, 11, value.vungle)
        PangleParams.ADAPTER.encodeWithTag(writer, 12, value.pangle)
        PrivonorParams.ADAPTER.encodeWithTag(writer, 13, value.privonor)
        // Unrecognised tags are written last, after tag 13.
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts as null, and tags may arrive in any order. Required fields are checked
      // only once, after the loop has consumed the whole message.
      override fun decode(reader: ProtoReader): RequestAdResponse {
        var bid_response: BidResponse? = null
        var request_id: String? = null
        var placement: Placement? = null
        var is_test_user: Boolean? = null
        var experiment: Experiment? = null
        var extra: Extra? = null
        var banner_refresh_rate_seconds: Long? = null
        var realistic_testing: Boolean? = null
        var mintegral: MintegralParams? = null
        var meta: MetaParams? = null
        var vungle: VungleParams? = null
        var pangle: PangleParams? = null
        var privonor: PrivonorParams? = null
        // An unrecognised tag, such as a tag 14, goes to unknownFields. A repeated tag for a
        // nested message replaces the earlier value instead of merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> bid_response = BidResponse.ADAPTER.decode(reader)
            2 -> request_id = ProtoAdapter.STRING.decode(reader)
            3 -> placement = Placement.ADAPTER.decode(reader)
            4 -> is_test_user = ProtoAdapter.BOOL.decode(reader)
            5 -> experiment = Experiment.ADAPTER.decode(reader)
            6 -> extra = Extra.ADAPTER.decode(reader)
            7 -> banner_refresh_rate_seconds = ProtoAdapter.INT64.decode(reader)
            8 -> realistic_testing = ProtoAdapter.BOOL.decode(reader)
            // Each parameter message is decoded by its own adapter, which throws if its required
            // placement_id (or unit_id) is missing.
            9 -> mintegral = MintegralParams.ADAPTER.decode(reader)
            10 -> meta = MetaParams.ADAPTER.decode(reader)
            11 -> vungle = VungleParams.ADAPTER.decode(reader)
            12 -> pangle = PangleParams.ADAPTER.decode(reader)
            13 -> privonor = PrivonorParams.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A missing tag 1, 2 or 3 throws through missingRequiredFields. Optional values pass
        // through as null, and the constructor's at-most-one-params check runs on the decoded
        // values.
        return RequestAdResponse(
          bid_response = bid_response ?: throw missingRequiredFields(bid_response,
              "bid_response"),
          request_id = request_id ?: throw missingRequiredFields(request_id, "request_id"),
          placement = placement ?: throw missingRequiredFields(placement, "placement"),
          is_test_user = is_test_user,
          experiment = experiment,
          extra = extra,
          banner_refresh_rate_seconds = banner_refresh_rate_seconds,
          realistic_testing = realistic_testing,
          mintegral = mintegral,
          meta = meta,
          vungle = vungle,
          pangle = pangle,
          privonor = privonor,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested messages it holds, the partner params included, and
      // strips unknown fields, but leaves request_id and the scalar flags unchanged, so those still
      // appear in the redacted copy.
      override fun redact(value: RequestAdResponse): RequestAdResponse = value.copy(
        bid_response = BidResponse.ADAPTER.redact(value.bid_response),
        placement = Placement.ADAPTER.redact(value.placement),
        experiment = value.experiment?.let(Experiment.ADAPTER::redact),
        extra = value.extra?.let(Extra.ADAPTER::redact),
        mintegral = value.mintegral?.let(MintegralParams.ADAPTER::redact),
        meta = value.meta?.let(MetaParams.ADAPTER::redact),
        vungle = value.vungle?.let(VungleParams.ADAPTER::redact),
        pangle = value.pangle?.let(PangleParams.ADAPTER::redact),
        privonor = value.privonor?.let(PrivonorParams.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcelable creator decodes with ADAPTER, so a parcel holding two parameter messages is
     * rejected by the init check as well.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RequestAdResponse> = AndroidMessage.newCreator(ADAPTER)

    /**
     * This is the version marker for Java serialization of the outer message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
