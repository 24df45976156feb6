package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A bid request to solicit a bid from the exchange.
 */
public class BidRequest(
  public val id: String,
  imp: List<Imp> = emptyList(),
  public val device: Device? = null,
  public val regs: Regs? = null,
  private val user: User? = null,
  public val at: AuctionType? = null,
  private val tmax: Int? = null,
  wseat: List<String> = emptyList(),
  public val allimps: Int? = null,
  cur: List<String> = emptyList(),
  bcat: List<String> = emptyList(),
  badv: List<String> = emptyList(),
  bapp: List<String> = emptyList(),
  public val test: Int? = null,
  bseat: List<String> = emptyList(),
  wlang: List<String> = emptyList(),
  public val source: Source? = null,
  public val ext: AnyMessage? = null,
  site: Site? = null,
  app: App? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * The list is copied so later changes to the caller's list cannot alter this message. The name
   * labels the error if the list holds a null element.
   */
  public val imp: List<Imp> = imp.immutableCopyOf("imp")

  /**
   * This field is private yet still takes part in equals, hashCode, toString, copy and the wire
   * encoding.
   */
  private val wseat: List<String> = wseat.immutableCopyOf("wseat")

  public val cur: List<String> = cur.immutableCopyOf("cur")

  public val bcat: List<String> = bcat.immutableCopyOf("bcat")

  public val badv: List<String> = badv.immutableCopyOf("badv")

  public val bapp: List<String> = bapp.immutableCopyOf("bapp")

  public val bseat: List<String> = bseat.immutableCopyOf("bseat")

  private val wlang: List<String> = wlang.immutableCopyOf("wlang")

  public val site: Site? = site

  public val app: App? = app

  /**
   * This check also runs for every copy() and decode, because both go through the constructor. Any
   * path that sets both site and app is rejected.
   */
  init {
    // site and app are alternatives: at most one of them may be set
    require(countNonNull(site, app) <= 1) {
      "At most one of site, app may be non-null"
    }
  }

  public fun copy(
    id: String = this.id,
    imp: List<Imp> = this.imp,
    device: Device? = this.device,
    regs: Regs? = this.regs,
    user: User? = this.user,
    at: AuctionType? = this.at,
    tmax: Int? = this.tmax,
    wseat: List<String> = this.wseat,
    allimps: Int? = this.allimps,
    cur: List<String> = this.cur,
    bcat: List<String> = this.bcat,
    badv: List<String> = this.badv,
    bapp: List<String> = this.bapp,
    test: Int? = this.test,
    bseat: List<String> = this.bseat,
    wlang: List<String> = this.wlang,
    source: Source? = this.source,
    ext: AnyMessage? = this.ext,
    site: Site? = this.site,
    app: App? = this.app,
    unknownFields: ByteString = this.unknownFields,
  ): BidRequest = BidRequest(id, imp, device, regs, user, at, tmax, wseat, allimps, cur, bcat,
      badv, bapp, test, bseat, wlang, source, ext, site, app, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidRequest) return false
    // Two requests with the same known fields but different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (imp != other.imp) return false
    if (device != other.device) return false
    if (regs != other.regs) return false
    if (user != other.user) return false
    if (at != other.at) return false
    if (tmax != other.tmax) return false
    if (wseat != other.wseat) return false
    if (allimps != other.allimps) return false
    if (cur != other.cur) return false
    if (bcat != other.bcat) return false
    if (badv != other.badv) return false
    if (bapp != other.bapp) return false
    if (test != other.test) return false
    if (bseat != other.bseat) return false
    if (wlang != other.wlang) return false
    if (source != other.source) return false
    if (ext != other.ext) return false
    if (site != other.site) return false
    if (app != other.app) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means "not yet computed". If the fields really hash to 0, the hash is
    // recomputed on every call, which still gives the same result. The cache is only sound because
    // every field is immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + imp.hashCode()
      result = result * 37 + (device?.hashCode() ?: 0)
      result = result * 37 + (regs?.hashCode() ?: 0)
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + (at?.hashCode() ?: 0)
      result = result * 37 + (tmax?.hashCode() ?: 0)
      result = result * 37 + wseat.hashCode()
      result = result * 37 + (allimps?.hashCode() ?: 0)
      result = result * 37 + cur.hashCode()
      result = result * 37 + bcat.hashCode()
      result = result * 37 + badv.hashCode()
      result = result * 37 + bapp.hashCode()
      result = result * 37 + (test?.hashCode() ?: 0)
      result = result * 37 + bseat.hashCode()
      result = result * 37 + wlang.hashCode()
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (ext?.hashCode() ?: 0)
      result = result * 37 + (site?.hashCode() ?: 0)
      result = result * 37 + (app?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize, so their text cannot break the braces-and-commas layout
    // of this output. Empty lists and null fields are left out entirely.
    result += """id=${sanitize(id)}"""
    if (imp.isNotEmpty()) result += """imp=$imp"""
    if (device != null) result += """device=$device"""
    if (regs != null) result += """regs=$regs"""
    if (user != null) result += """user=$user"""
    if (at != null) result += """at=$at"""
    if (tmax != null) result += """tmax=$tmax"""
    if (wseat.isNotEmpty()) result += """wseat=${sanitize(wseat)}"""
    if (allimps != null) result += """allimps=$allimps"""
    if (cur.isNotEmpty()) result += """cur=${sanitize(cur)}"""
    if (bcat.isNotEmpty()) result += """bcat=${sanitize(bcat)}"""
    if (badv.isNotEmpty()) result += """badv=${sanitize(badv)}"""
    if (bapp.isNotEmpty()) result += """bapp=${sanitize(bapp)}"""
    if (test != null) result += """test=$test"""
    if (bseat.isNotEmpty()) result += """bseat=${sanitize(bseat)}"""
    if (wlang.isNotEmpty()) result += """wlang=${sanitize(wlang)}"""
    if (source != null) result += """source=$source"""
    if (ext != null) result += """ext=$ext"""
    if (site != null) result += """site=$site"""
    if (app != null) result += """app=$app"""
    return result.joinToString(prefix = "BidRequest{", separator = ", ", postfix = "}")
  }

  /**
   * This message has no builder, so calling newBuilder always throws. Use copy() to derive a
   * changed request.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public companion object {
    // These defaults are not applied anywhere shown. An absent allimps, test or at stays null
    // after decode.
    public const val DEFAULT_ALLIMPS: Int = 0

    public const val DEFAULT_TEST: Int = 0

    @JvmField
    public val DEFAULT_AT: AuctionType = AuctionType.FIRST_PRICE

    @JvmField
    public val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      BidRequest::class,
      "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest",
      Syntax.PROTO_2,
      null,
    ) {
      // This must count exactly the fields and tags that encode() writes, in any order. The writer
      // sizes nested messages from this value, so a field added to one method and not the other
      // corrupts the output.
      override fun encodedSize(value: BidRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += Imp.ADAPTER.asRepeated().encodedSizeWithTag(2, value.imp)
        size += Device.ADAPTER.encodedSizeWithTag(5, value.device)
        size += Regs.ADAPTER.encodedSizeWithTag(14, value.regs)
        size += User.ADAPTER.encodedSizeWithTag(6, value.user)
        size += AuctionType.ADAPTER.encodedSizeWithTag(7, value.at)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.tmax)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.wseat)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.allimps)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.cur)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.bcat)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.badv)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.bapp)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.test)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(17, value.bseat)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.wlang)
        size += Source.ADAPTER.encodedSizeWithTag(19, value.source)
        size += AnyMessage.ADAPTER.encodedSizeWithTag(20, value.ext)
        size += Site.ADAPTER.encodedSizeWithTag(3, value.site)
        size += App.ADAPTER.encodedSizeWithTag(4, value.app)
        return size
      }

      // Fields are written in an order that is not sorted by tag. Protobuf readers accept any
      // order, and decode dispatches by tag, so this order is not a contract.
      override fun encode(writer: ProtoWriter, value: BidRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        Imp.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.imp)
        Device.ADAPTER.encodeWithTag(writer, 5, value.device)
        Regs.ADAPTER.encodeWithTag(writer, 14, value.regs)
        User.ADAPTER.encodeWithTag(writer, 6, value.user)
        AuctionType.ADAPTER.encodeWithTag(writer, 7, value.at)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.tmax)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.wseat)
        ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.allimps)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.cur)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.bcat)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.badv)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.bapp)
        ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.test)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.bseat)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.wlang)
        Source.ADAPTER.encodeWithTag(writer, 19, value.source)
        AnyMessage.ADAPTER.encodeWithTag(writer, 20, value.ext)
        Site.ADAPTER.encodeWithTag(writer, 3, value.site)
        App.ADAPTER.encodeWithTag(writer, 4, value.app)
        // Unknown fields go last and are re-emitted verbatim. They include unrecognized tags and
        // unknown enum values preserved by decode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BidRequest {
        var id: String? = null
        val imp = mutableListOf<Imp>()
        var device: Device? = null
        var regs: Regs? = null
        var user: User? = null
        var at: AuctionType? = null
        var tmax: Int? = null
        val wseat = mutableListOf<String>()
        var allimps: Int? = null
        val cur = mutableListOf<String>()
        val bcat = mutableListOf<String>()
        val badv = mutableListOf<String>()
        val bapp = mutableListOf<String>()
        var test: Int? = null
        val bseat = mutableListOf<String>()
        val wlang = mutableListOf<String>()
        var source: Source? = null
        var ext: AnyMessage? = null
        var site: Site? = null
        var app: App? = null
        // A repeated tag appends one element per occurrence. For a singular field, the last
        // occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> imp.add(Imp.ADAPTER.decode(reader))
            3 -> site = Site.ADAPTER.decode(reader)
            4 -> app = App.ADAPTER.decode(reader)
            5 -> device = Device.ADAPTER.decode(reader)
            6 -> user = User.ADAPTER.decode(reader)
            // An AuctionType number this enum lacks is not dropped. It is stored as a varint
            // unknown field under tag 7, and encode writes it back through unknownFields, so a
            // round trip keeps it.
            7 -> try {
              at = AuctionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // keep values this enum does not know as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> tmax = ProtoAdapter.INT32.decode(reader)
            9 -> wseat.add(ProtoAdapter.STRING.decode(reader))
            // UINT32 values land in a signed Int. A wire value above 2147483647, such as
            // 4294967295, reads back as a negative number (-1).
            10 -> allimps = ProtoAdapter.UINT32.decode(reader)
            11 -> cur.add(ProtoAdapter.STRING.decode(reader))
            12 -> bcat.add(ProtoAdapter.STRING.decode(reader))
            13 -> badv.add(ProtoAdapter.STRING.decode(reader))
            14 -> regs = Regs.ADAPTER.decode(reader)
            15 -> test = ProtoAdapter.UINT32.decode(reader)
            16 -> bapp.add(ProtoAdapter.STRING.decode(reader))
            17 -> bseat.add(ProtoAdapter.STRING.decode(reader))
            18 -> wlang.add(ProtoAdapter.STRING.decode(reader))
            19 -> source = Source.ADAPTER.decode(reader)
            20 -> ext = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A missing id fails the whole decode here rather than yielding a partial message. Site
        // and app are read independently above, so input carrying both tags 3 and 4 decodes fine
        // but then fails the init check with IllegalArgumentException.
        return BidRequest(
          id = id ?: throw missingRequiredFields(id, "id"),
          imp = imp,
          device = device,
          regs = regs,
          user = user,
          at = at,
          tmax = tmax,
          wseat = wseat,
          allimps = allimps,
          cur = cur,
          bcat = bcat,
          badv = badv,
          bapp = bapp,
          test = test,
          bseat = bseat,
          wlang = wlang,
          source = source,
          ext = ext,
          site = site,
          app = app,
          unknownFields = unknownFields
        )
      }
    }

    // Parcelling goes through the protobuf ADAPTER, so a parcel holds the same bytes as encode().
    // This includes the unknown fields.
    @JvmField
    public val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
