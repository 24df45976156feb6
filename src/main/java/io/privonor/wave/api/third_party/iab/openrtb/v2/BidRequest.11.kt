package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Wire proto2 message holding only fields 1, 2 and 62; any other field read from the wire is kept
 * byte for byte in unknownFields and written back out, so passing a request through decode and
 * encode keeps fields this class does not model.
 */
class BidRequest private constructor (
  val id: String? = null,
  val ext: AnyMessage? = null,
  val app: App? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no Builder for this message, so newBuilder always throws; use the constructor inside
   * the adapter, or copy on App, to build a changed value.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Each nullable field stays null when its tag is absent, so an omitted field and a decoded
   * default are told apart; repeated fields default to empty lists instead of null.
   */
  class App (
    val id: String? = null,
    val name: String? = null,
    val domain: String? = null,
    cat: List<String> = emptyList(),
    sectioncat: List<String> = emptyList(),
    pagecat: List<String> = emptyList(),
    val ver: String? = null,
    val bundle: String? = null,
    val privacypolicy: Int? = null,
    val paid: Int? = null,
    val publisher: Publisher? = null,
    val content: Content? = null,
    val keywords: String? = null,
    val storeurl: String? = null,
    val ext: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<App, Nothing>(ADAPTER, unknownFields) {
    // The list passed in is copied into an immutable list, so later changes to the caller's list,
    // such as the mutable lists filled in decode, never show through this message.
    val cat: List<String> = immutableCopyOf("cat", cat)

    val sectioncat: List<String> = immutableCopyOf("sectioncat", sectioncat)

    val pagecat: List<String> = immutableCopyOf("pagecat", pagecat)

    // unknownFields take part in equality, so two Apps with the same known fields but different
    // extra wire data are not equal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is App) return false
      if (unknownFields != other.unknownFields) return false
      return id == other.id
          && name == other.name
          && domain == other.domain
          && cat == other.cat
          && sectioncat == other.sectioncat
          && pagecat == other.pagecat
          && ver == other.ver
          && bundle == other.bundle
          && privacypolicy == other.privacypolicy
          && paid == other.paid
          && publisher == other.publisher
          && content == other.content
          && keywords == other.keywords
          && storeurl == other.storeurl
          && ext == other.ext
    }

    override fun hashCode(): Int {
      // The hash is cached in the base class, with zero meaning not yet computed; a value whose
      // real hash is zero is just computed again on each call, which is correct only because the
      // message is immutable.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (domain?.hashCode() ?: 0)
        result = result * 37 + cat.hashCode()
        result = result * 37 + sectioncat.hashCode()
        result = result * 37 + pagecat.hashCode()
        result = result * 37 + (ver?.hashCode() ?: 0)
        result = result * 37 + (bundle?.hashCode() ?: 0)
        result = result * 37 + (privacypolicy?.hashCode() ?: 0)
        result = result * 37 + (paid?.hashCode() ?: 0)
        result = result * 37 + (publisher?.hashCode() ?: 0)
        result = result * 37 + (content?.hashCode() ?: 0)
        result = result * 37 + (keywords?.hashCode() ?: 0)
        result = result * 37 + (storeurl?.hashCode() ?: 0)
        result = result * 37 + (ext?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Null fields and empty lists are left out, and strings go through sanitize, so the output
    // lists only fields that are set.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (domain != null) result += """domain=${sanitize(domain)}"""
      if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
      if (sectioncat.isNotEmpty()) result += """sectioncat=${sanitize(sectioncat)}"""
      if (pagecat.isNotEmpty()) result += """pagecat=${sanitize(pagecat)}"""
      if (ver != null) result += """ver=${sanitize(ver)}"""
      if (bundle != null) result += """bundle=${sanitize(bundle)}"""
      if (privacypolicy != null) result += """privacypolicy=$privacypolicy"""
      if (paid != null) result += """paid=$paid"""
      if (publisher != null) result += """publisher=$publisher"""
      if (content != null) result += """content=$content"""
      if (keywords != null) result += """keywords=${sanitize(keywords)}"""
      if (storeurl != null) result += """storeurl=${sanitize(storeurl)}"""
      if (ext != null) result += """ext=$ext"""
      return result.joinToString(prefix = "App{", separator = ", ", postfix = "}")
    }

    override fun newBuilder(): Nothing = throw AssertionError()

    // Unset arguments keep the current values, so copy() with no arguments gives an equal App that
    // still carries the same unknownFields.
    fun copy(
      id: String? = this.id,
      name: String? = this.name,
      domain: String? = this.domain,
      cat: List<String> = this.cat,
      sectioncat: List<String> = this.sectioncat,
      pagecat: List<String> = this.pagecat,
      ver: String? = this.ver,
      bundle: String? = this.bundle,
      privacypolicy: Int? = this.privacypolicy,
      paid: Int? = this.paid,
      publisher: Publisher? = this.publisher,
      content: Content? = this.content,
      keywords: String? = this.keywords,
      storeurl: String? = this.storeurl,
      ext: AnyMessage? = this.ext,
      unknownFields: ByteString = this.unknownFields,
    ) = App(id, name, domain, cat, sectioncat, pagecat, ver, bundle, privacypolicy, paid, publisher,
        content, keywords, storeurl, ext, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<App> = object : ProtoAdapter<App>(
        FieldEncoding.LENGTH_DELIMITED, 
        App::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.App", 
        PROTO_2, 
        null
      ) {
        // Must add up to exactly what encode writes: a change to a tag or field in one of the two
        // methods has to be made in the other, or the length prefix written for a nested App will
        // be wrong.
        override fun encodedSize(`value`: App): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.domain)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.cat)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.sectioncat)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.pagecat)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.ver)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.bundle)
          size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.privacypolicy)
          size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.paid)
          size += Publisher.ADAPTER.encodedSizeWithTag(11, value.publisher)
          size += Content.ADAPTER.encodedSizeWithTag(12, value.content)
          size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.keywords)
          // Tags 14 and 15 are not handled here, so they go through unknownFields on decode and
          // come back out after all known fields on encode.
          size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.storeurl)
          size += AnyMessage.ADAPTER.encodedSizeWithTag(17, value.ext)
          return size
        }

        // Known fields are written in ascending tag order, with unknownFields written last; null
        // values and empty lists write nothing.
        override fun encode(writer: ProtoWriter, `value`: App) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.domain)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.cat)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.sectioncat)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.pagecat)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ver)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.bundle)
          ProtoAdapter.INT32.encodeWithTag(writer, 9, value.privacypolicy)
          ProtoAdapter.INT32.encodeWithTag(writer, 10, value.paid)
          Publisher.ADAPTER.encodeWithTag(writer, 11, value.publisher)
          Content.ADAPTER.encodeWithTag(writer, 12, value.content)
          ProtoAdapter.STRING.encodeWithTag(writer, 13, value.keywords)
          ProtoAdapter.STRING.encodeWithTag(writer, 16, value.storeurl)
          AnyMessage.ADAPTER.encodeWithTag(writer, 17, value.ext)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): App {
          var id: String? = null
          var name: String? = null
          var domain: String? = null
          val cat = mutableListOf<String>()
          val sectioncat = mutableListOf<String>()
          val pagecat = mutableListOf<String>()
          var ver: String? = null
          var bundle: String? = null
          var privacypolicy: Int? = null
          var paid: Int? = null
          var publisher: Publisher? = null
          var content: Content? = null
          var keywords: String? = null
          var storeurl: String? = null
          var ext: AnyMessage? = null
          // For a singular field seen more than once the last value wins, while repeated tags
          // append in wire order; unhandled tags are collected into the returned unknownFields
          // bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> domain = ProtoAdapter.STRING.decode(reader)
              // Each tag-4 occurrence adds one element; a message with no tag 4 ends up with an
              // empty cat list, not null.
              4 -> cat.add(ProtoAdapter.STRING.decode(reader))
              5 -> sectioncat.add(ProtoAdapter.STRING.decode(reader))
              6 -> pagecat.add(ProtoAdapter.STRING.decode(reader))
              7 -> ver = ProtoAdapter.STRING.decode(reader)
              8 -> bundle = ProtoAdapter.STRING.decode(reader)
              9 -> privacypolicy = ProtoAdapter.INT32.decode(reader)
              10 -> paid = ProtoAdapter.INT32.decode(reader)
              11 -> publisher = Publisher.ADAPTER.decode(reader)
              12 -> content = Content.ADAPTER.decode(reader)
              13 -> keywords = ProtoAdapter.STRING.decode(reader)
              16 -> storeurl = ProtoAdapter.STRING.decode(reader)
              17 -> ext = AnyMessage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return App(
            id = id,
            name = name,
            domain = domain,
            cat = cat,
            sectioncat = sectioncat,
            pagecat = pagecat,
            ver = ver,
            bundle = bundle,
            privacypolicy = privacypolicy,
            paid = paid,
            publisher = publisher,
            content = content,
            keywords = keywords,
            storeurl = storeurl,
            ext = ext,
            unknownFields = unknownFields
          )
        }

        // Only nested messages are redacted, by their own adapters; the string, int and list
        // fields are kept unchanged, and unknownFields are dropped because their contents cannot
        // be checked.
        override fun redact(`value`: App): App = value.copy(
          publisher = value.publisher?.let(Publisher.ADAPTER::redact),
          content = value.content?.let(Content.ADAPTER::redact),
          ext = value.ext?.let(AnyMessage.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<App> = AndroidMessage.newCreator(ADAPTER)

      // serialVersionUID is fixed at 0, so the Java serial form does not depend on the fields
      // declared here.
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BidRequest::class, 
      "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest", 
      PROTO_2, 
      null
    ) {
      // Tag 62 for app is far from tags 1 and 2, so its key takes two bytes on the wire (62 << 3 |
      // 2 = 498 is larger than 127) and is counted that way by encodedSizeWithTag.
      override fun encodedSize(`value`: BidRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += AnyMessage.ADAPTER.encodedSizeWithTag(2, value.ext)
        size += App.ADAPTER.encodedSizeWithTag(62, value.app)
        return size
      }

      // encodedSize and encode must stay in step in this adapter too; id, ext and then app are
      // written in tag order, followed by unknownFields.
      override fun encode(writer: ProtoWriter, `value`: BidRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        AnyMessage.ADAPTER.encodeWithTag(writer, 2, value.ext)
        App.ADAPTER.encodeWithTag(writer, 62, value.app)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BidRequest {
        var id: String? = null
        var ext: AnyMessage? = null
        var app: App? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> ext = AnyMessage.ADAPTER.decode(reader)
            62 -> app = App.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BidRequest(
          id = id,
          ext = ext,
          app = app,
          unknownFields = unknownFields
        )
      }

      // The id is copied through as it is; only ext and app are redacted, and unknown fields are
      // dropped for the same reason as in App.
      override fun redact(`value`: BidRequest): BidRequest = BidRequest(
        id = value.id,
        ext = value.ext?.let(AnyMessage.ADAPTER::redact),
        app = value.app?.let(App.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcelable creator parcels the proto-encoded bytes using ADAPTER, so whatever ADAPTER
     * drops or keeps also holds across a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
