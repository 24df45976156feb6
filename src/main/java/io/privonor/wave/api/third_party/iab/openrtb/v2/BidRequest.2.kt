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
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A proto2 bid request that is read and written through ADAPTER below. Only id is required: decode
 * throws when tag 1 is absent, so a request always carries an id even if imp is empty.
 */
class BidRequest(
  val id: String,
  val user: User? = null,
  val tmax: Int? = null,
  val source: Source? = null,
  val ext: AnyMessage? = null,
  imp: List<Imp> = emptyList(),
  wseat: List<String> = emptyList(),
  wlang: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated fields are kept as read-only lists, so a message can't be changed through a list it
   * was built from or hands out.
   */
  val imp: List<Imp> = immutableCopyOf("imp", imp)

  val wseat: List<String> = immutableCopyOf("wseat", wseat)

  val wlang: List<String> = immutableCopyOf("wlang", wlang)

  fun copy(
    id: String = this.id,
    user: User? = this.user,
    tmax: Int? = this.tmax,
    source: Source? = this.source,
    ext: AnyMessage? = this.ext,
    imp: List<Imp> = this.imp,
    wseat: List<String> = this.wseat,
    wlang: List<String> = this.wlang,
    unknownFields: ByteString = this.unknownFields
  ): BidRequest = BidRequest(id, user, tmax, source, ext, imp, wseat, wlang, unknownFields)

  /**
   * Describes the request source. All three fields are optional and stay null when their tags are
   * absent from the input.
   */
  class Source(
    val fd: Int? = null,
    val tid: String? = null,
    val pchain: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Source, Nothing>(ADAPTER, unknownFields) {
    // No builder exists for this message. Use copy() to derive changed instances; calling this
    // always throws.
    override fun newBuilder(): Nothing = throw AssertionError()

    // The hash is cached in super.hashCode, with 0 meaning "not yet computed". A message whose
    // real hash is 0 is simply recomputed on each call. This is sound only because every field is
    // a val.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Multiplying by 37 before each add makes field order matter: fd=1,tid=null does not hash
        // the same as the fields swapped.
        result = result * 37 + fd.hashCode()
        result = result * 37 + tid.hashCode()
        result = result * 37 + pchain.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Source) return false
      // Unknown fields count toward equality, so two sources with equal known fields but different
      // unread tags are not equal.
      if (unknownFields != other.unknownFields) return false
      if (fd != other.fd) return false
      if (tid != other.tid) return false
      if (pchain != other.pchain) return false
      return true
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (fd != null) result += """fd=$fd"""
      // String values go through sanitize so that commas or braces inside them can't be confused
      // with the separators of this output.
      if (tid != null) result += """tid=${sanitize(tid)}"""
      if (pchain != null) result += """pchain=${sanitize(pchain)}"""
      return result.joinToString(prefix = "Source{", separator = ", ", postfix = "}")
    }

    fun copy(
      fd: Int? = this.fd,
      tid: String? = this.tid,
      pchain: String? = this.pchain,
      unknownFields: ByteString = this.unknownFields
    ): Source = Source(fd, tid, pchain, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : ProtoAdapter<Source>(
        FieldEncoding.LENGTH_DELIMITED, 
        Source::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Source", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must add up exactly the bytes encode writes, tag for tag, or the length prefix of an
        // enclosing message will be wrong.
        override fun encodedSize(value: Source): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.fd)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pchain)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Source) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.fd)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tid)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pchain)
          // Unknown fields kept from decoding are written back after the known ones, so a round
          // trip keeps tags this class doesn't model.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Source {
          var fd: Int? = null
          var tid: String? = null
          var pchain: String? = null
          // Tags may come in any order. A singular tag that appears twice keeps its last value.
          // Anything not listed is stored in unknownFields rather than dropped.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> fd = ProtoAdapter.INT32.decode(reader)
              2 -> tid = ProtoAdapter.STRING.decode(reader)
              3 -> pchain = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Source(
            fd = fd,
            tid = tid,
            pchain = pchain,
            unknownFields = unknownFields
          )
        }

        // Redaction only clears the unknown fields, since Source holds no nested messages to
        // redact.
        override fun redact(value: Source): Source = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
      @JvmField
      val CREATOR: Parcelable.Creator<Source> = AndroidMessage.newCreator<Source>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One impression offered in the request. id is required on decode; every other field is
   * optional.
   */
  class Imp(
    val id: String,
    val banner: Banner? = null,
    val video: Video? = null,
    val audio: Audio? = null,
    val displaymanager: String? = null,
    val displaymanagerver: String? = null,
    val instl: Int? = null,
    val tagid: String? = null,
    val bidfloor: Double? = null,
    val bidfloorcur: String? = null,
    val clickbrowser: Int? = null,
    val secure: Int? = null,
    iframebuster: List<String> = emptyList(),
    val pmp: Pmp? = null,
    val native: Native? = null,
    val exp: Int? = null,
    metric: List<Metric> = emptyList(),
    val ext: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Imp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Same read-only list rule as the repeated fields of BidRequest.
     */
    val iframebuster: List<String> = immutableCopyOf("iframebuster", iframebuster)

    val metric: List<Metric> = immutableCopyOf("metric", metric)

    /**
     * No builder; derive changed copies with copy().
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Same cached-hash scheme as Source: 0 means uncomputed, and it is safe only while every field
     * stays a val.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + banner.hashCode()
        result = result * 37 + video.hashCode()
        result = result * 37 + audio.hashCode()
        result = result * 37 + displaymanager.hashCode()
        result = result * 37 + displaymanagerver.hashCode()
        result = result * 37 + instl.hashCode()
        result = result * 37 + tagid.hashCode()
        result = result * 37 + bidfloor.hashCode()
        result = result * 37 + bidfloorcur.hashCode()
        result = result * 37 + clickbrowser.hashCode()
        result = result * 37 + secure.hashCode()
        result = result * 37 + iframebuster.hashCode()
        result = result * 37 + pmp.hashCode()
        result = result * 37 + native.hashCode()
        result = result * 37 + exp.hashCode()
        result = result * 37 + metric.hashCode()
        result = result * 37 + ext.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Imp) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (banner != other.banner) return false
      if (video != other.video) return false
      if (audio != other.audio) return false
      if (displaymanager != other.displaymanager) return false
      if (displaymanagerver != other.displaymanagerver) return false
      if (instl != other.instl) return false
      if (tagid != other.tagid) return false
      if (bidfloor != other.bidfloor) return false
      if (bidfloorcur != other.bidfloorcur) return false
      if (clickbrowser != other.clickbrowser) return false
      if (secure != other.secure) return false
      if (iframebuster != other.iframebuster) return false
      if (pmp != other.pmp) return false
      if (native != other.native) return false
      if (exp != other.exp) return false
      if (metric != other.metric) return false
      if (ext != other.ext) return false
      return true
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // id is always printed because it is non-null; the lists are printed only when non-empty.
      result += """id=${sanitize(id)}"""
      if (banner != null) result += """banner=$banner"""
      if (video != null) result += """video=$video"""
      if (audio != null) result += """audio=$audio"""
      if (displaymanager != null) result += """displaymanager=${sanitize(displaymanager)}"""
      if (displaymanagerver != null) result += """displaymanagerver=${sanitize(displaymanagerver)}"""
      if (instl != null) result += """instl=$instl"""
      if (tagid != null) result += """tagid=${sanitize(tagid)}"""
      if (bidfloor != null) result += """bidfloor=$bidfloor"""
      if (bidfloorcur != null) result += """bidfloorcur=${sanitize(bidfloorcur)}"""
      if (clickbrowser != null) result += """clickbrowser=$clickbrowser"""
      if (secure != null) result += """secure=$secure"""
      if (iframebuster.isNotEmpty()) result += """iframebuster=${sanitize(iframebuster)}"""
      if (pmp != null) result += """pmp=$pmp"""
      if (native != null) result += """native=$native"""
      if (exp != null) result += """exp=$exp"""
      if (metric.isNotEmpty()) result += """metric=$metric"""
      if (ext != null) result += """ext=$ext"""
      return result.joinToString(prefix = "Imp{", separator = ", ", postfix = "}")
    }

    fun copy(
      id: String = this.id,
      banner: Banner? = this.banner,
      video: Video? = this.video,
      audio: Audio? = this.audio,
      displaymanager: String? = this.displaymanager,
      displaymanagerver: String? = this.displaymanagerver,
      instl: Int? = this.instl,
      tagid: String? = this.tagid,
      bidfloor: Double? = this.bidfloor,
      bidfloorcur: String? = this.bidfloorcur,
      clickbrowser: Int? = this.clickbrowser,
      secure: Int? = this.secure,
      iframebuster: List<String> = this.iframebuster,
      pmp: Pmp? = this.pmp,
      native: Native? = this.native,
      exp: Int? = this.exp,
      metric: List<Metric> = this.metric,
      ext: AnyMessage? = this.ext,
      unknownFields: ByteString = this.unknownFields
    ): Imp = Imp(id, banner, video, audio, displaymanager, displaymanagerver, instl, tagid, bidfloor,
        bidfloorcur, clickbrowser, secure, iframebuster, pmp, native, exp, metric, ext, unknownFields)

    companion object {
      // These defaults are not applied by decode. An absent bidfloor, bidfloorcur or secure stays
      // null on the message, so callers must fall back to these values themselves.
      const val DEFAULT_BIDFLOOR: Double = 0.0

      const val DEFAULT_BIDFLOORCUR: String = "USD"

      const val DEFAULT_SECURE: Int = 1

      @JvmField
      val ADAPTER: ProtoAdapter<Imp> = object : ProtoAdapter<Imp>(
        FieldEncoding.LENGTH_DELIMITED, 
        Imp::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp", 
        Syntax.PROTO_2, 
        null
      ) {
        // Tag numbers here are not in ascending order (audio is 15, written right after video at
        // 3). Keep this list in the same order as encode so that size and output stay in step.
        override fun encodedSize(value: Imp): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += Banner.ADAPTER.encodedSizeWithTag(2, value.banner)
          size += Video.ADAPTER.encodedSizeWithTag(3, value.video)
          size += Audio.ADAPTER.encodedSizeWithTag(15, value.audio)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.displaymanager)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.displaymanagerver)
          size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.instl)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.tagid)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.bidfloor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.bidfloorcur)
          size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.clickbrowser)
          size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.secure)
          // Each list element is written as its own tagged entry. An empty list adds no bytes.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.iframebuster)
          size += Pmp.ADAPTER.encodedSizeWithTag(11, value.pmp)
          size += Native.ADAPTER.encodedSizeWithTag(13, value.native)
          size += ProtoAdapter.i.encodedSizeWithTag(14, value.exp)
          size += Metric.ADAPTER.asRepeated().encodedSizeWithTag(17, value.metric)
          size += AnyMessage.ADAPTER.encodedSizeWithTag(18, value.ext)
          return size
        }

        // Output order follows these calls, not the tag numbers. Readers accept any order, so
        // reordering changes the bytes but not the meaning.
        override fun encode(writer: ProtoWriter, value: Imp) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          Banner.ADAPTER.encodeWithTag(writer, 2, value.banner)
          Video.ADAPTER.encodeWithTag(writer, 3, value.video)
          Audio.ADAPTER.encodeWithTag(writer, 15, value.audio)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.displaymanager)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.displaymanagerver)
          ProtoAdapter.INT32.encodeWithTag(writer, 6, value.instl)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.tagid)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.bidfloor)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.bidfloorcur)
          ProtoAdapter.INT32.encodeWithTag(writer, 16, value.clickbrowser)
          ProtoAdapter.INT32.encodeWithTag(writer, 12, value.secure)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.iframebuster)
          Pmp.ADAPTER.encodeWithTag(writer, 11, value.pmp)
          Native.ADAPTER.encodeWithTag(writer, 13, value.native)
          ProtoAdapter.i.encodeWithTag(writer, 14, value.exp)
          Metric.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.metric)
          AnyMessage.ADAPTER.encodeWithTag(writer, 18, value.ext)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Imp {
          var id: String? = null
          var banner: Banner? = null
          var video: Video? = null
          var audio: Audio? = null
          var displaymanager: String? = null
          var displaymanagerver: String? = null
          var instl: Int? = null
          var tagid: String? = null
          var bidfloor: Double? = null
          var bidfloorcur: String? = null
          var clickbrowser: Int? = null
          var secure: Int? = null
          // Repeated fields start empty and collect one element per occurrence of their tag. An
          // input without those tags yields empty lists, never null.
          val iframebuster = mutableListOf<String>()
          var pmp: Pmp? = null
          var native: Native? = null
          var exp: Int? = null
          val metric = mutableListOf<Metric>()
          var ext: AnyMessage? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> banner = Banner.ADAPTER.decode(reader)
              3 -> video = Video.ADAPTER.decode(reader)
              15 -> audio = Audio.ADAPTER.decode(reader)
              4 -> displaymanager = ProtoAdapter.STRING.decode(reader)
              5 -> displaymanagerver = ProtoAdapter.STRING.decode(reader)
              6 -> instl = ProtoAdapter.INT32.decode(reader)
              7 -> tagid = ProtoAdapter.STRING.decode(reader)
              8 -> bidfloor = ProtoAdapter.DOUBLE.decode(reader)
              9 -> bidfloorcur = ProtoAdapter.STRING.decode(reader)
              16 -> clickbrowser = ProtoAdapter.INT32.decode(reader)
              12 -> secure = ProtoAdapter.INT32.decode(reader)
              10 -> iframebuster.add(ProtoAdapter.STRING.decode(reader))
              11 -> pmp = Pmp.ADAPTER.decode(reader)
              13 -> native = Native.ADAPTER.decode(reader)
              14 -> exp = ProtoAdapter.i.decode(reader)
              17 -> metric.add(Metric.ADAPTER.decode(reader))
              18 -> ext = AnyMessage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A missing tag 1 throws here, and the whole decode fails instead of producing an Imp
          // without an id.
          return Imp(
            id = id ?: throw missingRequiredFields(id, "id"),
            banner = banner,
            video = video,
            audio = audio,
            displaymanager = displaymanager,
            displaymanagerver = displaymanagerver,
            instl = instl,
            tagid = tagid,
            bidfloor = bidfloor,
            bidfloorcur = bidfloorcur,
            clickbrowser = clickbrowser,
            secure = secure,
            iframebuster = iframebuster,
            pmp = pmp,
            native = native,
            exp = exp,
            metric = metric,
            ext = ext,
            unknownFields = unknownFields
          )
        }

        // Nested messages are redacted recursively and unknown fields are cleared. Scalar and
        // string fields are kept as they are.
        override fun redact(value: Imp): Imp = value.copy(
          banner = value.banner?.let(Banner.ADAPTER::redact),
          video = value.video?.let(Video.ADAPTER::redact),
          audio = value.audio?.let(Audio.ADAPTER::redact),
          pmp = value.pmp?.let(Pmp.ADAPTER::redact),
          native = value.native?.let(Native.ADAPTER::redact),
          metric = value.metric.redactElements(Metric.ADAPTER),
          ext = value.ext?.let(AnyMessage.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
      @JvmField
      val CREATOR: Parcelable.Creator<Imp> = AndroidMessage.newCreator<Imp>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Field tags: 1 id, 2 imp, 3 source, 4 ext, 5 user, 6 tmax, 7 wseat, 8 wlang. Changing a number
   * breaks compatibility with data already encoded.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BidRequest::class, 
      "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must mirror encode exactly. For example, an id of "a" alone costs 1 tag byte + 1 length
      // byte + 1 data byte = 3 bytes.
      override fun encodedSize(value: BidRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += Imp.ADAPTER.asRepeated().encodedSizeWithTag(2, value.imp)
        size += Source.ADAPTER.encodedSizeWithTag(3, value.source)
        size += AnyMessage.ADAPTER.encodedSizeWithTag(4, value.ext)
        size += User.ADAPTER.encodedSizeWithTag(5, value.user)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.tmax)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.wseat)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.wlang)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BidRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        Imp.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.imp)
        Source.ADAPTER.encodeWithTag(writer, 3, value.source)
        AnyMessage.ADAPTER.encodeWithTag(writer, 4, value.ext)
        User.ADAPTER.encodeWithTag(writer, 5, value.user)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.tmax)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.wseat)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.wlang)
        // Unknown fields go last, after all known tags, preserving data from newer senders on
        // re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BidRequest {
        var id: String? = null
        var user: User? = null
        var tmax: Int? = null
        var source: Source? = null
        var ext: AnyMessage? = null
        val imp = mutableListOf<Imp>()
        val wseat = mutableListOf<String>()
        val wlang = mutableListOf<String>()
        // Each tag-2 entry is one complete Imp. Imps are appended in input order, and duplicate
        // ids are not checked.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> imp.add(Imp.ADAPTER.decode(reader))
            3 -> source = Source.ADAPTER.decode(reader)
            4 -> ext = AnyMessage.ADAPTER.decode(reader)
            5 -> user = User.ADAPTER.decode(reader)
            6 -> tmax = ProtoAdapter.INT32.decode(reader)
            7 -> wseat.add(ProtoAdapter.STRING.decode(reader))
            8 -> wlang.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // A missing id throws, even when other fields were read successfully.
        return BidRequest(
          id = id ?: throw missingRequiredFields(id, "id"),
          imp = imp,
          source = source,
          ext = ext,
          user = user,
          tmax = tmax,
          wseat = wseat,
          wlang = wlang,
          unknownFields = unknownFields
        )
      }

      // imp, source, ext and user are redacted recursively. id, tmax, wseat and wlang are kept as
      // they are, and unknown fields are dropped.
      override fun redact(value: BidRequest): BidRequest = value.copy(
        imp = value.imp.redactElements(Imp.ADAPTER),
        source = value.source?.let(Source.ADAPTER::redact),
        ext = value.ext?.let(AnyMessage.ADAPTER::redact),
        user = value.user?.let(User.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
    @JvmField
    val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator<BidRequest>(ADAPTER)
  }
}
