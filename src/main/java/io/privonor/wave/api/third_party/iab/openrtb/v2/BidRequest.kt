/*
 * Models a bid request as a tree of immutable Wire protobuf messages. BidRequest is the root and
 * holds the impressions, device, user, regulation and source, plus either a site or an app. Each
 * nested class stores its own fields, and its lists pass through immutableCopyOf. Each class has a
 * companion ADAPTER whose encodedSize, encode, decode and redact work field by field on fixed tag
 * numbers, calling the nested classes' adapters for sub-messages. Decoding reads tags in any order
 * into local variables and builds the message once at the end, so the constructor checks (required
 * ids, at most one of site or app, at most one of request or request_native) run on finished
 * values. Tags and enum numbers the code does not recognise go into unknownFields and are written
 * back after the known fields, and each message caches its hash in the inherited hashCode field.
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
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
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
   * Kept in wire order: decode appends one Imp per tag 2 record, and encode writes them back in
   * the same order. A round trip therefore never reorders impressions, and imp[0] is the first
   * impression that was read.
   */
  public val imp: List<Imp> = immutableCopyOf("imp", imp)

  /**
   * Private, like user, tmax and wlang, so there is no public getter. The copy defaults and the
   * companion ADAPTER still read it directly, so it takes part in equals, hashCode, toString and
   * the wire form under tag 9.
   */
  private val wseat: List<String> = immutableCopyOf("wseat", wseat)

  /**
   * cur, bcat, badv, bapp, bseat and wseat are repeated strings: every element becomes its own
   * tagged record, and an empty list writes nothing at all. After a round trip an empty list and
   * an absent field cannot be told apart; both decode as an empty list.
   */
  public val cur: List<String> = immutableCopyOf("cur", cur)

  /**
   * Tag 12 fits in a one-byte key, so bcat = ["x"] costs 1 key + 1 length + 1 = 3 bytes in
   * encodedSize.
   */
  public val bcat: List<String> = immutableCopyOf("bcat", bcat)

  /**
   * Tag 13. toString lists it only when non-empty, with the strings passed through sanitize.
   */
  public val badv: List<String> = immutableCopyOf("badv", badv)

  /**
   * Tag 16 needs a two-byte key, so bapp = ["x"] costs 2 + 1 + 1 = 4 bytes, one more than the same
   * value in bcat.
   */
  public val bapp: List<String> = immutableCopyOf("bapp", bapp)

  /**
   * Tag 17 on the wire, sized and written between test (tag 15) and wlang (tag 18).
   */
  public val bseat: List<String> = immutableCopyOf("bseat", bseat)

  /**
   * Private, tag 18. It is compared, hashed and printed like the public lists, and redact keeps it
   * unchanged.
   */
  private val wlang: List<String> = immutableCopyOf("wlang", wlang)

  /**
   * site (tag 3) and app (tag 4) form a pair that the init block checks. copy passes the current
   * values by default, so calling copy(app = x) on a request that holds a site throws instead of
   * swapping them. To switch, pass site = null in the same call.
   */
  public val site: Site? = site

  /**
   * Written last among the known fields in both encode and encodedSize, directly before the
   * unknown bytes.
   */
  public val app: App? = app

  /**
   * require throws IllegalArgumentException carrying the message below. The check also runs when
   * decode builds the request, so bytes holding both tag 3 and tag 4 fail to decode rather than
   * yielding a request with both set.
   */
  init {
    // site and app are alternatives: at most one of them may be set
    require(countNonNull(site, app) <= 1) {
      "At most one of site, app may be non-null"
    }
  }

  /**
   * Builds a new request through the primary constructor, so immutableCopyOf and the site/app
   * check run again on the new values. Any argument left out keeps this request's value,
   * unknownFields included. redact relies on this, passing ByteString.EMPTY for unknownFields and
   * redacted sub-messages for the rest.
   */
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

  /**
   * Compares unknownFields first, then every field in declaration order, returning false at the
   * first difference. Lists compare element by element, so the same impressions in another order
   * are unequal. Two requests whose known fields match but which carried different unrecognised
   * tags are also unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidRequest) return false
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

  /**
   * Computes once and stores the result in the cache field inherited from Message, where 0 means
   * not yet computed. A hash that really comes out as 0 is simply recomputed on every call. The
   * fold starts from the unknownFields hash and, for each field in equals order, multiplies by 37
   * and adds that field's hash, with null adding 0. With unknownFields hashing to u and id to i,
   * the first two steps give u*37 + i. Int arithmetic wraps silently on overflow.
   */
  override fun hashCode(): Int {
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

  /**
   * id always appears because it is non-null; every other field appears only when set or
   * non-empty. A request holding only an id therefore prints as BidRequest{id=...}. Strings and
   * string lists pass through sanitize, while nested messages print through their own toString, so
   * the output nests braces.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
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
   * There is no Builder type (the second type argument of AndroidMessage is Nothing). This always
   * throws AssertionError; make changes through copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * One impression offered for bidding. id is required, and banner, video, audio and native
   * describe the format. No init check limits how many of those four are set, unlike site and app
   * on the request.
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
    // Repeated string under tag 10; decode appends one element per record in wire order.
    val iframebuster: List<String> = immutableCopyOf("iframebuster", iframebuster)

    // Repeated Metric messages under tag 17. Each is its own length-delimited record, and redact
    // redacts every element.
    val metric: List<Metric> = immutableCopyOf("metric", metric)

    // Always throws; Imp has no builder, so use copy.
    override fun newBuilder(): Nothing = throw AssertionError()

    // Unlike BidRequest, this calls hashCode directly on nullable fields. Kotlin's Any?.hashCode()
    // returns 0 for null, so the result equals what the ?: 0 form would give. The first computed
    // value is cached in the inherited field.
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

    // Checks fields in the same order that hashCode folds them, so equal impressions always hash
    // alike. metric equality compares each Metric with Metric.equals, which includes that Metric's
    // unknownFields.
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

    // Output order follows the constructor, not the tag numbers: audio (tag 15) prints right after
    // video (tag 3). An Imp with only an id prints as Imp{id=...}.
    override fun toString(): String {
      val result = mutableListOf<String>()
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

    // Rebuilds through the constructor, so immutableCopyOf runs again on any iframebuster or
    // metric list passed in. Omitted arguments keep the current values.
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

    // A measurement attached to an impression: optional type and vendor strings and an optional
    // double value.
    class Metric(
      val type: String? = null,
      val value: Double? = null,
      val vendor: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Metric, Nothing>(ADAPTER, unknownFields) {

      // All three fields are optional, so two Metrics with everything null are equal exactly when
      // their unknownFields match.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Metric) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (vendor != other.vendor) return false
        return true
      }

      // Worked fold: with unknownFields hashing to u, type to t, value null and vendor to v, the
      // result is ((u*37 + t)*37 + 0)*37 + v. It is computed once and then read from the cache.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (value?.hashCode() ?: 0)
          result = result * 37 + (vendor?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      // An all-null Metric prints as Metric{}. type and vendor pass through sanitize; value prints
      // as a plain number.
      override fun toString(): String {
        val result = ArrayList<String>()
        if (type != null) result += "type=${sanitize(type)}"
        if (value != null) result += "value=$value"
        if (vendor != null) result += "vendor=${sanitize(vendor)}"
        return result.joinToString(prefix = "Metric{", separator = ", ", postfix = "}")
      }

      // Always throws; use copy.
      override fun newBuilder(): Nothing = throw AssertionError()

      // redact calls this with only unknownFields replaced, so type, value and vendor survive
      // redaction.
      fun copy(
        type: String? = this.type,
        value: Double? = this.value,
        vendor: String? = this.vendor,
        unknownFields: ByteString = this.unknownFields
      ): Metric = Metric(type, value, vendor, unknownFields)

      // Holds the adapter, the serial version and the Parcelable creator. Every message class in
      // this file has one of these.
      companion object {
        // Message adapter: LENGTH_DELIMITED because a nested Metric is written as key, length and
        // body. The type URL names the type for AnyMessage packing, and the syntax is proto2.
        // decode leaves absent fields null rather than filling in zeros.
        @JvmField
        val ADAPTER: ProtoAdapter<Metric> = object : ProtoAdapter<Metric>(
          FieldEncoding.LENGTH_DELIMITED,
          Metric::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Metric",
          Syntax.PROTO_2,
          null
        ) {
          // Adds the unknown bytes to each field's key-plus-value size, with a null field adding
          // 0. Example: type "ab" and value 2.0 with no unknown bytes give (1 key + 1 length + 2)
          // + (1 key + 8) = 13. The total must equal what encode writes, because a parent writing
          // this message through ProtoWriter uses it as the length prefix.
          override fun encodedSize(value: Metric): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
            size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.value)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vendor)
            return size
          }

          // Writes tags 1 to 3 in order, skipping nulls, then appends the saved unknown bytes
          // verbatim. Because those bytes come last, unrecognised tags move behind the known ones
          // when a decoded message is encoded again.
          override fun encode(writer: ProtoWriter, value: Metric) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vendor)
            writer.writeBytes(value.unknownFields)
          }

          // forEachTag begins the message, passes each tag to the block until the message ends,
          // and returns the unknown bytes it collected. A tag seen twice keeps its last value,
          // because each case simply overwrites the local.
          override fun decode(reader: ProtoReader): Metric {
            var type: String? = null
            var value: Double? = null
            var vendor: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> type = ProtoAdapter.STRING.decode(reader)
                2 -> value = ProtoAdapter.DOUBLE.decode(reader)
                3 -> vendor = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // The constructor has no checks here, so any combination of present and absent fields
            // decodes.
            return Metric(
              type = type,
              value = value,
              vendor = vendor,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields are cleared; type, value and vendor are returned as they were.
          override fun redact(value: Metric): Metric = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Fixed serial version for Java serialisation, which Wire messages support.
        private const val serialVersionUID: Long = 0

        // Parcelable creator built from ADAPTER, so unparcelling decodes with the same tag rules
        // as decode.
        @JvmField
        val CREATOR: Parcelable.Creator<Metric> = AndroidMessage.newCreator(ADAPTER)
      }
    }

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

      /**
       * Always throws; Banner has no builder, so use copy.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * Compares the six lists element by element in order. btype [A, B] and [B, A] are unequal
       * even though they hold the same values.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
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

      /**
       * Folds fields in the same order equals checks them: w, h, format, the four size limits, id,
       * pos, the lists, topframe and vcm. Equal banners therefore fold the same hashes in the same
       * order.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (w?.hashCode() ?: 0)
          result = result * 37 + (h?.hashCode() ?: 0)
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
          super.hashCode = result
        }
        return result
      }

      /**
       * id and mimes pass through sanitize. Enum lists and format print through their own
       * toString, and an all-empty Banner prints as Banner{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (w != null) result += "w=$w"
        if (h != null) result += "h=$h"
        if (format.isNotEmpty()) result += "format=$format"
        if (wmax != null) result += "wmax=$wmax"
        if (hmax != null) result += "hmax=$hmax"
        if (wmin != null) result += "wmin=$wmin"
        if (hmin != null) result += "hmin=$hmin"
        if (id != null) result += "id=${sanitize(id)}"
        if (pos != null) result += "pos=$pos"
        if (btype.isNotEmpty()) result += "btype=$btype"
        if (battr.isNotEmpty()) result += "battr=$battr"
        if (mimes.isNotEmpty()) result += "mimes=${sanitize(mimes)}"
        if (topframe != null) result += "topframe=$topframe"
        if (expdir.isNotEmpty()) result += "expdir=$expdir"
        if (api.isNotEmpty()) result += "api=$api"
        if (vcm != null) result += "vcm=$vcm"
        return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
      }

      /**
       * Used by redact with a redacted format list and empty unknownFields; all other fields keep
       * their values.
       */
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

      /**
       * Besides ADAPTER and CREATOR it holds the serial version. Format's ADAPTER, which this
       * adapter calls, lives in Format's own companion.
       */
      public companion object {
        // Message adapter for Banner; the nested Format list is handled by Format.ADAPTER, and
        // every enum list by that enum's adapter in packed form.
        @JvmField
        public val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
          FieldEncoding.LENGTH_DELIMITED,
          Banner::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Banner",
          Syntax.PROTO_2,
          null
        ) {
          // Enum lists use asPacked: one key, one length, then all the varints together. api with
          // two values below 128 costs 1 key + 1 length + 2 = 4 bytes, and an empty list costs 0.
          // topframe and vcm use UINT32, so a negative value there takes 5 bytes, where the INT32
          // fields such as w take 10.
          override fun encodedSize(value: Banner): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.w)
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.h)
            // Each Format adds a key byte, a length byte and its own size; a Format with no fields
            // set still costs 2 bytes.
            size += Format.ADAPTER.asRepeated().encodedSizeWithTag(15, value.format)
            size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.wmax)
            size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.hmax)
            size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.wmin)
            size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.hmin)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
            size += AdPosition.ADAPTER.encodedSizeWithTag(4, value.pos)
            size += BannerAdType.ADAPTER.asPacked().encodedSizeWithTag(5, value.btype)
            size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(6, value.battr)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.mimes)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.topframe)
            size += ExpandableDirection.ADAPTER.asPacked().encodedSizeWithTag(9, value.expdir)
            size += APIFramework.ADAPTER.asPacked().encodedSizeWithTag(10, value.api)
            // Tag 16 needs a two-byte key, so vcm = 1 costs 3 bytes while topframe = 1 under tag 8
            // costs 2.
            size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.vcm)
            return size
          }

          // Writes fields in the same order encodedSize counts them, not by tag number (format,
          // tag 15, goes third). Readers match fields by tag, so only the byte total has to agree.
          override fun encode(writer: ProtoWriter, value: Banner) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
            Format.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.format)
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.wmax)
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.hmax)
            ProtoAdapter.INT32.encodeWithTag(writer, 13, value.wmin)
            ProtoAdapter.INT32.encodeWithTag(writer, 14, value.hmin)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
            AdPosition.ADAPTER.encodeWithTag(writer, 4, value.pos)
            BannerAdType.ADAPTER.asPacked().encodeWithTag(writer, 5, value.btype)
            CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 6, value.battr)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.mimes)
            ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.topframe)
            ExpandableDirection.ADAPTER.asPacked().encodeWithTag(writer, 9, value.expdir)
            APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 10, value.api)
            ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.vcm)
            writer.writeBytes(value.unknownFields)
          }

          // Collects scalars into nullable locals and list fields into mutable lists, then builds
          // the Banner once every tag has been read.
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
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> w = ProtoAdapter.INT32.decode(reader)
                2 -> h = ProtoAdapter.INT32.decode(reader)
                3 -> id = ProtoAdapter.STRING.decode(reader)
                // An AdPosition number with no enum constant throws EnumConstantNotFoundException.
                // The raw number is then stored as an unknown VARINT under tag 4, pos stays null,
                // and encode writes it back from unknownFields.
                4 -> try {
                  pos = AdPosition.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // For enum lists an unrecognised number is left out of btype but kept in
                // unknownFields. Records [1, 99], where only 1 has a constant, decode as a
                // one-element btype, and 99 is re-encoded separately after the known fields.
                5 -> try {
                  btype.add(BannerAdType.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                6 -> try {
                  battr.add(CreativeAttribute.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // One string per record, appended in wire order.
                7 -> mimes.add(ProtoAdapter.STRING.decode(reader))
                8 -> topframe = ProtoAdapter.UINT32.decode(reader)
                9 -> try {
                  expdir.add(ExpandableDirection.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                10 -> try {
                  api.add(APIFramework.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // The cases are out of tag order (16 comes before 11 to 15); when matches by
                // value, so the order here has no effect.
                16 -> vcm = ProtoAdapter.UINT32.decode(reader)
                11 -> wmax = ProtoAdapter.INT32.decode(reader)
                12 -> hmax = ProtoAdapter.INT32.decode(reader)
                13 -> wmin = ProtoAdapter.INT32.decode(reader)
                14 -> hmin = ProtoAdapter.INT32.decode(reader)
                // Each tag 15 record is one nested Format, decoded with Format.ADAPTER and
                // appended.
                15 -> format.add(Format.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            // Named arguments keep the mapping from locals to parameters explicit; the lists are
            // handed to immutableCopyOf through the constructor.
            return Banner(
              w = w,
              h = h,
              format = format,
              wmax = wmax,
              hmax = hmax,
              wmin = wmin,
              hmin = hmin,
              id = id,
              pos = pos,
              btype = btype,
              battr = battr,
              mimes = mimes,
              topframe = topframe,
              expdir = expdir,
              api = api,
              vcm = vcm,
              unknownFields = unknownFields
            )
          }

          // Redaction redacts each nested Format through its adapter and drops unknown fields.
          // Every other known field, including id and mimes, is kept as is.
          override fun redact(value: Banner): Banner = value.copy(
            format = value.format.redactElements(Format.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        // Parcelable creator built from ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<Banner> = AndroidMessage.newCreator(ADAPTER)
        // Fixed serial version for Java serialisation.
        private const val serialVersionUID: Long = 0
      }

      /**
       * Format Object.
       * This object contains information about the possible variations an adspace can have.
       */
      public class Format(
        /**
       * Width in device independent pixels (DIPS).
       */
        public val w: Int? = null,
        /**
       * Height in device independent pixels (DIPS).
       */
        public val h: Int? = null,
        /**
       * Relative width when expressing size as a ratio.
       */
        public val wratio: Int? = null,
        /**
       * Relative height when expressing size as a ratio.
       */
        public val hratio: Int? = null,
        /**
       * The minimum width in device independent pixels (DIPS) at which the format must be displayed.
       */
        public val wmin: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : AndroidMessage<Format, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws; Format has no builder, so use copy.
         */
        override fun newBuilder(): Nothing = throw AssertionError()

        /**
         * Compares unknownFields and then the five optional sizes.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Format) return false
          if (unknownFields != other.unknownFields) return false
          if (w != other.w) return false
          if (h != other.h) return false
          if (wratio != other.wratio) return false
          if (hratio != other.hratio) return false
          if (wmin != other.wmin) return false
          return true
        }

        /**
         * Cached fold over unknownFields and the five sizes, with null adding 0.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (w?.hashCode() ?: 0)
            result = result * 37 + (h?.hashCode() ?: 0)
            result = result * 37 + (wratio?.hashCode() ?: 0)
            result = result * 37 + (hratio?.hashCode() ?: 0)
            result = result * 37 + (wmin?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        /**
         * Only set sizes are printed; none need sanitize because all are numbers.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (w != null) result += "w=$w"
          if (h != null) result += "h=$h"
          if (wratio != null) result += "wratio=$wratio"
          if (hratio != null) result += "hratio=$hratio"
          if (wmin != null) result += "wmin=$wmin"
          return result.joinToString(prefix = "Format{", separator = ", ", postfix = "}")
        }

        /**
         * Used by redact with only unknownFields replaced.
         */
        public fun copy(
          w: Int? = this.w,
          h: Int? = this.h,
          wratio: Int? = this.wratio,
          hratio: Int? = this.hratio,
          wmin: Int? = this.wmin,
          unknownFields: ByteString = this.unknownFields
        ): Format = Format(w, h, wratio, hratio, wmin, unknownFields)

        /**
         * Holds the Format adapter used by Banner for its format list.
         */
        public companion object {
          // Message adapter for Format; every field is an INT32 under tags 1 to 5.
          @JvmField
          public val ADAPTER: ProtoAdapter<Format> = object : ProtoAdapter<Format>(
            FieldEncoding.LENGTH_DELIMITED,
            Format::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Banner.Format",
            Syntax.PROTO_2,
            null
          ) {
            // Each set field costs a one-byte key plus its varint. w = 300 costs 1 + 2 = 3 bytes,
            // and any negative value costs 1 + 10 because INT32 sign-extends.
            override fun encodedSize(value: Format): Int {
              var size = value.unknownFields.size
              size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.w)
              size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.h)
              size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.wratio)
              size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.hratio)
              size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.wmin)
              return size
            }

            // Writes tags 1 to 5 in ascending order, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: Format) {
              ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
              ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
              ProtoAdapter.INT32.encodeWithTag(writer, 3, value.wratio)
              ProtoAdapter.INT32.encodeWithTag(writer, 4, value.hratio)
              ProtoAdapter.INT32.encodeWithTag(writer, 5, value.wmin)
              writer.writeBytes(value.unknownFields)
            }

            // Uses an explicit beginMessage, nextTag and endMessageAndGetUnknownFields loop, which
            // is what forEachTag does elsewhere. nextTag returns -1 at the end of this message's
            // bytes.
            override fun decode(reader: ProtoReader): Format {
              var w: Int? = null
              var h: Int? = null
              var wratio: Int? = null
              var hratio: Int? = null
              var wmin: Int? = null
              val token = reader.beginMessage()
              while (true) {
                val tag = reader.nextTag()
                if (tag == -1) break
                when (tag) {
                  1 -> w = ProtoAdapter.INT32.decode(reader)
                  2 -> h = ProtoAdapter.INT32.decode(reader)
                  3 -> wratio = ProtoAdapter.INT32.decode(reader)
                  4 -> hratio = ProtoAdapter.INT32.decode(reader)
                  5 -> wmin = ProtoAdapter.INT32.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              // Must follow the loop; the token from beginMessage is handed back to close this
              // message and return its unknown bytes.
              val unknownFields = reader.endMessageAndGetUnknownFields(token)
              return Format(w, h, wratio, hratio, wmin, unknownFields)
            }

            // Only unknownFields are cleared.
            override fun redact(value: Format): Format = value.copy(unknownFields = ByteString.EMPTY)
          }

          // Fixed serial version for Java serialisation.
          private const val serialVersionUID: Long = 0L

          // Parcelable creator built from ADAPTER.
          @JvmField
          public val CREATOR: Parcelable.Creator<Format> = AndroidMessage.newCreator(ADAPTER)
        }
      }
    }

    /**
     * Video
     * This object represents an impression type offered via Video. A given impression may also
     * match other defined impression types (e.g., banner).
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
      // Repeated string under tag 1. toString prints it through sanitize, and an empty list writes
      // nothing.
      public val mimes: List<String> = immutableCopyOf("mimes", mimes)

      // Packed enum list under tag 21, kept apart from the single protocol value under tag 5.
      // Neither is derived from the other.
      public val protocols: List<Protocol> = immutableCopyOf("protocols", protocols)

      // Packed enum list under tag 10; unrecognised numbers are moved to unknownFields during
      // decode.
      public val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

      // Packed under tag 15 on the wire.
      public val playbackmethod: List<PlaybackMethod> = immutableCopyOf("playbackmethod", playbackmethod)

      // Packed under tag 16, which needs a two-byte key.
      public val delivery: List<ContentDeliveryMethod> = immutableCopyOf("delivery", delivery)

      // Companion banners as full Banner messages under tag 18, one record each. redact redacts
      // every element.
      public val companionad: List<Banner> = immutableCopyOf("companionad", companionad)

      // Packed enum list under tag 19.
      public val api: List<APIFramework> = immutableCopyOf("api", api)

      // Packed enum list under tag 20.
      public val companiontype: List<CompanionType> = immutableCopyOf("companiontype", companiontype)

      // Always throws; Video has no builder, so use copy.
      override fun newBuilder(): Nothing = throw AssertionError()

      // Compares all 28 fields plus unknownFields, including the deprecated protocol and
      // companionad_21, in declaration order.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Video) return false
        if (unknownFields != other.unknownFields) return false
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

      // Same fold as the other messages over all 28 fields in equals order. The result is cached,
      // so the long chain runs once per instance.
      override fun hashCode(): Int {
        var result = super.hashCode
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
          super.hashCode = result
        }
        return result
      }

      // Passes ", " as the first positional argument (the separator), which gives the same shape
      // as the named form used elsewhere. Only mimes goes through sanitize.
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

      // Takes one argument per field and forwards them positionally in constructor order.
      // Reordering the constructor parameters would silently shift values between fields of the
      // same type, such as the many Int? fields.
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

      // Wraps a list of Banner messages. Video holds one of these under tag 22 alongside its flat
      // companionad list under tag 18.
      public class CompanionAd
      public constructor(
        banner: List<Banner> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
      ) : AndroidMessage<CompanionAd, Nothing>(ADAPTER, unknownFields) {
        // Repeated Banner under tag 1; decode appends one Banner per record.
        public val banner: List<Banner> = immutableCopyOf("banner", banner)

        // Always throws; use copy.
        override fun newBuilder(): Nothing = throw AssertionError()
        // Used by redact to replace the banner list and clear unknownFields in one step.
        fun copy(banner: List<Banner> = this.banner, unknownFields: ByteString =
          this.unknownFields): CompanionAd = CompanionAd(banner, unknownFields)

        // Equal when unknownFields match and the banner lists are equal element by element.
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is CompanionAd) return false
          if (unknownFields != other.unknownFields) return false
          if (banner != other.banner) return false
          return true
        }

        // Cached two-step fold: u*37 + the banner list's hash.
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + banner.hashCode()
            super.hashCode = result
          }
          return result
        }

        // Prints CompanionAd{} when the list is empty.
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (banner.isNotEmpty()) result += """banner=$banner"""
          return result.joinToString(", ", prefix = "CompanionAd{", postfix = "}")
        }

        public companion object {
          /**
           * Fixed serial version for Java serialisation.
           */
          private const val serialVersionUID: Long = 0L

          /**
           * Message adapter whose only field is the repeated Banner list.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<CompanionAd> = object : ProtoAdapter<CompanionAd>(
            FieldEncoding.LENGTH_DELIMITED,
            CompanionAd::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Video.CompanionAd",
            Syntax.PROTO_2,
            null
          ) {
            // Each Banner adds its key, its length prefix and its own encodedSize. With an empty
            // list only the unknown bytes count.
            override fun encodedSize(value: CompanionAd): Int {
              var size = value.unknownFields.size
              size += Banner.ADAPTER.asRepeated().encodedSizeWithTag(1, value.banner)
              return size
            }

            // Writes every banner under tag 1, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: CompanionAd) {
              Banner.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.banner)
              writer.writeBytes(value.unknownFields)
            }

            // Appends each tag 1 Banner in wire order; every other tag is kept as unknown.
            override fun decode(reader: ProtoReader): CompanionAd {
              val banner = mutableListOf<Banner>()
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> banner.add(Banner.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
                }
              }
              // Built only after forEachTag has consumed the whole message.
              return CompanionAd(
                banner = banner,
                unknownFields = unknownFields
              )
            }

            // As Video does, this redacts every nested Banner through its adapter as well as
            // clearing unknownFields.
            override fun redact(value: CompanionAd): CompanionAd = value.copy(
              banner = value.banner.redactElements(Banner.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }

          /**
           * Parcelable creator built from ADAPTER.
           */
          @JvmField
          public val CREATOR: Parcelable.Creator<CompanionAd> = newCreator(ADAPTER)
        }
      }

      // Holds the two default constants, the adapter and the creator.
      public companion object {
        /**
         * Not applied by decode: an absent tag 14 leaves boxingallowed null. Callers that need the
         * default must substitute it themselves.
         */
        public const val DEFAULT_BOXINGALLOWED: Int = 1

        /**
         * Also not applied by decode; an absent tag 9 leaves sequence null.
         */
        public const val DEFAULT_SEQUENCE: Int = 1

        /**
         * Message adapter for Video, delegating to Banner, CompanionAd, AnyMessage and the enum
         * adapters.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
          FieldEncoding.LENGTH_DELIMITED,
          Video::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Video",
          Syntax.PROTO_2,
          null
        ) {
          // A single sum over every field. Tags 21 and 23 to 28 need two-byte keys, so skip = 1
          // under tag 23 costs 3 bytes. The order of the terms follows encode so the two are easy
          // to check against each other.
          override fun encodedSize(value: Video): Int =
              value.unknownFields.size +
              STRING.asRepeated().encodedSizeWithTag(1, value.mimes) +
              VideoLinearity.ADAPTER.encodedSizeWithTag(2, value.linearity) +
              INT32.encodedSizeWithTag(3, value.minduration) +
              INT32.encodedSizeWithTag(4, value.maxduration) +
              Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol) +
              Protocol.ADAPTER.asPacked().encodedSizeWithTag(21, value.protocols) +
              INT32.encodedSizeWithTag(6, value.w) +
              INT32.encodedSizeWithTag(7, value.h) +
              INT32.encodedSizeWithTag(8, value.startdelay) +
              UINT32.encodedSizeWithTag(23, value.skip) +
              INT32.encodedSizeWithTag(24, value.skipmin) +
              INT32.encodedSizeWithTag(25, value.skipafter) +
              INT32.encodedSizeWithTag(9, value.sequence) +
              CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(10, value.battr) +
              INT32.encodedSizeWithTag(11, value.maxextended) +
              INT32.encodedSizeWithTag(12, value.minbitrate) +
              INT32.encodedSizeWithTag(13, value.maxbitrate) +
              UINT32.encodedSizeWithTag(14, value.boxingallowed) +
              PlaybackMethod.ADAPTER.asPacked().encodedSizeWithTag(15, value.playbackmethod) +
              ContentDeliveryMethod.ADAPTER.asPacked().encodedSizeWithTag(16, value.delivery) +
              AdPosition.ADAPTER.encodedSizeWithTag(17, value.pos) +
              Banner.ADAPTER.asRepeated().encodedSizeWithTag(18, value.companionad) +
              CompanionAd.ADAPTER.encodedSizeWithTag(22, value.companionad_21) +
              APIFramework.ADAPTER.asPacked().encodedSizeWithTag(19, value.api) +
              CompanionType.ADAPTER.asPacked().encodedSizeWithTag(20, value.companiontype) +
              VideoPlacementType.ADAPTER.encodedSizeWithTag(26, value.placement) +
              PlaybackCessationMode.ADAPTER.encodedSizeWithTag(27, value.playbackend) +
              AnyMessage.ADAPTER.encodedSizeWithTag(28, value.ext)

          // protocol (tag 5) and protocols (tag 21) are written independently, and both may be set
          // at once.
          override fun encode(writer: ProtoWriter, value: Video) {
            STRING.asRepeated().encodeWithTag(writer, 1, value.mimes)
            VideoLinearity.ADAPTER.encodeWithTag(writer, 2, value.linearity)
            INT32.encodeWithTag(writer, 3, value.minduration)
            INT32.encodeWithTag(writer, 4, value.maxduration)
            Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
            Protocol.ADAPTER.asPacked().encodeWithTag(writer, 21, value.protocols)
            INT32.encodeWithTag(writer, 6, value.w)
            INT32.encodeWithTag(writer, 7, value.h)
            INT32.encodeWithTag(writer, 8, value.startdelay)
            UINT32.encodeWithTag(writer, 23, value.skip)
            INT32.encodeWithTag(writer, 24, value.skipmin)
            INT32.encodeWithTag(writer, 25, value.skipafter)
            INT32.encodeWithTag(writer, 9, value.sequence)
            CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 10, value.battr)
            INT32.encodeWithTag(writer, 11, value.maxextended)
            INT32.encodeWithTag(writer, 12, value.minbitrate)
            INT32.encodeWithTag(writer, 13, value.maxbitrate)
            UINT32.encodeWithTag(writer, 14, value.boxingallowed)
            PlaybackMethod.ADAPTER.asPacked().encodeWithTag(writer, 15, value.playbackmethod)
            ContentDeliveryMethod.ADAPTER.asPacked().encodeWithTag(writer, 16, value.delivery)
            AdPosition.ADAPTER.encodeWithTag(writer, 17, value.pos)
            Banner.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.companionad)
            CompanionAd.ADAPTER.encodeWithTag(writer, 22, value.companionad_21)
            APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 19, value.api)
            CompanionType.ADAPTER.asPacked().encodeWithTag(writer, 20, value.companiontype)
            VideoPlacementType.ADAPTER.encodeWithTag(writer, 26, value.placement)
            PlaybackCessationMode.ADAPTER.encodeWithTag(writer, 27, value.playbackend)
            AnyMessage.ADAPTER.encodeWithTag(writer, 28, value.ext)
            writer.writeBytes(value.unknownFields)
          }

          // Declares one local per field (fully qualified kotlin types, same meaning) and fills
          // them in the loop below.
          override fun decode(reader: ProtoReader): Video {
            val mimes = mutableListOf<kotlin.String>()
            var linearity: VideoLinearity? = null
            var minduration: kotlin.Int? = null
            var maxduration: kotlin.Int? = null
            var protocol: Protocol? = null
            val protocols = mutableListOf<Protocol>()
            var w: kotlin.Int? = null
            var h: kotlin.Int? = null
            var startdelay: kotlin.Int? = null
            var skip: kotlin.Int? = null
            var skipmin: kotlin.Int? = null
            var skipafter: kotlin.Int? = null
            var sequence: kotlin.Int? = null
            val battr = mutableListOf<CreativeAttribute>()
            var maxextended: kotlin.Int? = null
            var minbitrate: kotlin.Int? = null
            var maxbitrate: kotlin.Int? = null
            var boxingallowed: kotlin.Int? = null
            val playbackmethod = mutableListOf<PlaybackMethod>()
            val delivery = mutableListOf<ContentDeliveryMethod>()
            var pos: AdPosition? = null
            val companionad = mutableListOf<Banner>()
            var companionad_21: CompanionAd? = null
            val api = mutableListOf<APIFramework>()
            val companiontype = mutableListOf<CompanionType>()
            var placement: VideoPlacementType? = null
            var playbackend: PlaybackCessationMode? = null
            var ext: AnyMessage? = null
            val token = reader.beginMessage()
            while (true) {
              // nextTag returns -1 once this message's bytes are used up, and that case breaks the
              // loop.
              when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> mimes.add(STRING.decode(reader))
                // An unrecognised VideoLinearity number leaves linearity null and is kept as an
                // unknown varint under tag 2.
                2 -> try {
                  linearity = VideoLinearity.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                3 -> minduration = INT32.decode(reader)
                4 -> maxduration = INT32.decode(reader)
                // The deprecated single protocol follows the same unknown-number rule as the list.
                5 -> try {
                  protocol = Protocol.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Unrecognised protocol numbers are dropped from the list but kept in
                // unknownFields under tag 21.
                21 -> try {
                  protocols.add(Protocol.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                6 -> w = INT32.decode(reader)
                7 -> h = INT32.decode(reader)
                8 -> startdelay = INT32.decode(reader)
                23 -> skip = UINT32.decode(reader)
                24 -> skipmin = INT32.decode(reader)
                25 -> skipafter = INT32.decode(reader)
                9 -> sequence = INT32.decode(reader)
                10 -> try {
                  battr.add(CreativeAttribute.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                11 -> maxextended = INT32.decode(reader)
                12 -> minbitrate = INT32.decode(reader)
                13 -> maxbitrate = INT32.decode(reader)
                14 -> boxingallowed = UINT32.decode(reader)
                15 -> try {
                  playbackmethod.add(PlaybackMethod.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                16 -> try {
                  delivery.add(ContentDeliveryMethod.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                17 -> try {
                  pos = AdPosition.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Each tag 18 record is a whole Banner decoded by Banner.ADAPTER and appended.
                18 -> companionad.add(Banner.ADAPTER.decode(reader))
                // A second tag 22 record replaces the first; only the last one decoded is kept.
                22 -> companionad_21 = CompanionAd.ADAPTER.decode(reader)
                19 -> try {
                  api.add(APIFramework.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                20 -> try {
                  companiontype.add(CompanionType.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                26 -> try {
                  placement = VideoPlacementType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                27 -> try {
                  playbackend = PlaybackCessationMode.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // An AnyMessage keeps its type URL and bytes, and redact passes it to
                // AnyMessage.ADAPTER.
                28 -> ext = AnyMessage.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // unknownFields is read inside this call, after the loop has consumed every tag, which
            // is the order endMessageAndGetUnknownFields needs.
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
              unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
          }

          // Nested Banner and CompanionAd values and ext are redacted through their adapters, and
          // unknownFields are cleared.
          override fun redact(value: Video): Video = value.copy(
            companionad = value.companionad.redactElements(Banner.ADAPTER),
            companionad_21 = value.companionad_21?.let(CompanionAd.ADAPTER::redact),
            ext = value.ext?.let(AnyMessage.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Parcelable creator built from ADAPTER.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<Video> = newCreator(ADAPTER)
        /**
         * Fixed serial version for Java serialisation.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    // An audio impression description. The constructor takes plain parameters; the matching
    // properties are declared after the companion object and are assigned from them in declaration
    // order when an instance is built.
    class Audio(
      mimes: List<String> = emptyList(),
      minduration: Int? = null,
      maxduration: Int? = null,
      protocols: List<Protocol> = emptyList(),
      startdelay: Int? = null,
      sequence: Int? = null,
      battr: List<CreativeAttribute> = emptyList(),
      maxextended: Int? = null,
      minbitrate: Int? = null,
      maxbitrate: Int? = null,
      delivery: List<ContentDeliveryMethod> = emptyList(),
      companionad: List<Banner> = emptyList(),
      api: List<APIFramework> = emptyList(),
      companiontype: List<CompanionType> = emptyList(),
      maxseq: Int? = null,
      feed: FeedType? = null,
      stitched: Int? = null,
      nvol: VolumeNormalizationMode? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Audio, Nothing>(ADAPTER, unknownFields
    ) {

      /**
       * Holds the adapter, the creator, the serial version and DEFAULT_SEQUENCE.
       */
      companion object {
        /**
         * Message adapter for Audio. decode, encode and encodedSize appear in a different order
         * than in other classes, but the field-to-tag mapping is the same in all three.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Audio> = object : ProtoAdapter<Audio>(
          FieldEncoding.LENGTH_DELIMITED,
          Audio::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Audio",
          Syntax.PROTO_2,
          null
        ) {
          // Declares list locals first, then scalar locals; the loop fills them, and unknownFields
          // is collected once nextTag returns -1.
          override fun decode(reader: ProtoReader): Audio {
            val mimes = mutableListOf<String>()
            val protocols = mutableListOf<Protocol>()
            val battr = mutableListOf<CreativeAttribute>()
            val delivery = mutableListOf<ContentDeliveryMethod>()
            val companionad = mutableListOf<Banner>()
            val api = mutableListOf<APIFramework>()
            val companiontype = mutableListOf<CompanionType>()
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
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              if (tag == -1) break
              when (tag) {
                1 -> mimes.add(ProtoAdapter.STRING.decode(reader))
                2 -> minduration = ProtoAdapter.INT32.decode(reader)
                3 -> maxduration = ProtoAdapter.INT32.decode(reader)
                // Unrecognised protocol numbers are left out of protocols and kept as unknown
                // varints under tag 4.
                4 -> try {
                  protocols.add(Protocol.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                5 -> startdelay = ProtoAdapter.INT32.decode(reader)
                6 -> sequence = ProtoAdapter.INT32.decode(reader)
                // Same unknown-number rule for battr under tag 7.
                7 -> try {
                  battr.add(CreativeAttribute.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                8 -> maxextended = ProtoAdapter.INT32.decode(reader)
                9 -> minbitrate = ProtoAdapter.INT32.decode(reader)
                10 -> maxbitrate = ProtoAdapter.INT32.decode(reader)
                // Same unknown-number rule for delivery under tag 11.
                11 -> try {
                  delivery.add(ContentDeliveryMethod.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // One Banner per tag 12 record, appended in order.
                12 -> companionad.add(Banner.ADAPTER.decode(reader))
                13 -> try {
                  api.add(APIFramework.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Tags jump from 13 to 20. Tags 14 to 19 match no case, so they go to
                // readUnknownField and survive a round trip as unknown bytes.
                20 -> try {
                  companiontype.add(CompanionType.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                21 -> maxseq = ProtoAdapter.INT32.decode(reader)
                // An unrecognised FeedType number leaves feed null and is kept under tag 22.
                22 -> try {
                  feed = FeedType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // stitched is UINT32, so a negative Int costs 5 bytes on the wire instead of 10.
                23 -> stitched = ProtoAdapter.UINT32.decode(reader)
                24 -> try {
                  nvol = VolumeNormalizationMode.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            // Called after the loop, closing the message opened by beginMessage.
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            // Named arguments route each local to its parameter; lists pass through
            // immutableCopyOf in the property initialisers.
            return Audio(
              mimes = mimes,
              minduration = minduration,
              maxduration = maxduration,
              protocols = protocols,
              startdelay = startdelay,
              sequence = sequence,
              battr = battr,
              maxextended = maxextended,
              minbitrate = minbitrate,
              maxbitrate = maxbitrate,
              delivery = delivery,
              companionad = companionad,
              api = api,
              companiontype = companiontype,
              maxseq = maxseq,
              feed = feed,
              stitched = stitched,
              nvol = nvol,
              unknownFields = unknownFields
            )
          }

          // Field order matches encodedSize. Enum lists are packed, and companionad is repeated
          // with one record per Banner.
          override fun encode(writer: ProtoWriter, value: Audio) {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.mimes)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minduration)
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.maxduration)
            Protocol.ADAPTER.asPacked().encodeWithTag(writer, 4, value.protocols)
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.startdelay)
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.sequence)
            CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 7, value.battr)
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.maxextended)
            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.minbitrate)
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.maxbitrate)
            ContentDeliveryMethod.ADAPTER.asPacked().encodeWithTag(writer, 11, value.delivery)
            Banner.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.companionad)
            APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 13, value.api)
            CompanionType.ADAPTER.asPacked().encodeWithTag(writer, 20, value.companiontype)
            ProtoAdapter.INT32.encodeWithTag(writer, 21, value.maxseq)
            FeedType.ADAPTER.encodeWithTag(writer, 22, value.feed)
            ProtoAdapter.UINT32.encodeWithTag(writer, 23, value.stitched)
            VolumeNormalizationMode.ADAPTER.encodeWithTag(writer, 24, value.nvol)
            writer.writeBytes(value.unknownFields)
          }

          // Example: minduration = 5 and one Protocol number below 128 in protocols give (1 + 1) +
          // (1 key + 1 length + 1) = 5 bytes plus unknowns. companiontype through nvol use tags 20
          // to 24 and need two-byte keys.
          override fun encodedSize(value: Audio): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.mimes)
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minduration)
            size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.maxduration)
            size += Protocol.ADAPTER.asPacked().encodedSizeWithTag(4, value.protocols)
            size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.startdelay)
            size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.sequence)
            size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(7, value.battr)
            size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.maxextended)
            size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.minbitrate)
            size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.maxbitrate)
            size += ContentDeliveryMethod.ADAPTER.asPacked().encodedSizeWithTag(11, value.delivery)
            size += Banner.ADAPTER.asRepeated().encodedSizeWithTag(12, value.companionad)
            size += APIFramework.ADAPTER.asPacked().encodedSizeWithTag(13, value.api)
            size += CompanionType.ADAPTER.asPacked().encodedSizeWithTag(20, value.companiontype)
            size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.maxseq)
            size += FeedType.ADAPTER.encodedSizeWithTag(22, value.feed)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(23, value.stitched)
            size += VolumeNormalizationMode.ADAPTER.encodedSizeWithTag(24, value.nvol)
            return size
          }

          // Redacts the nested companion banners and clears unknownFields; every scalar and enum
          // field passes through unchanged.
          @Suppress("DEPRECATION")
          override fun redact(value: Audio): Audio = value.copy(
            companionad = value.companionad.redactElements(Banner.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Parcelable creator built from ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Audio> = AndroidMessage.newCreator(ADAPTER)
        /**
         * Fixed serial version for Java serialisation.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Not applied by decode; an absent tag 6 leaves sequence null.
         */
        public const val DEFAULT_SEQUENCE: Int = 1
      }

      /**
       * Scalar properties are assigned from the constructor parameters when an instance is built.
       * copy, equals, hashCode and the adapter read these properties.
       */
      val minduration: Int? = minduration

      val maxduration: Int? = maxduration

      val startdelay: Int? = startdelay

      val sequence: Int? = sequence

      val maxextended: Int? = maxextended

      val minbitrate: Int? = minbitrate

      val maxbitrate: Int? = maxbitrate

      val maxseq: Int? = maxseq

      val feed: FeedType? = feed

      val stitched: Int? = stitched

      val nvol: VolumeNormalizationMode? = nvol

      /**
       * The list properties go through immutableCopyOf with their field names, as in the other
       * messages.
       */
      val mimes: List<String> = immutableCopyOf("mimes", mimes)

      val protocols: List<Protocol> = immutableCopyOf("protocols", protocols)

      val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

      val delivery: List<ContentDeliveryMethod> = immutableCopyOf("delivery", delivery)

      val companionad: List<Banner> = immutableCopyOf("companionad", companionad)

      val api: List<APIFramework> = immutableCopyOf("api", api)

      val companiontype: List<CompanionType> = immutableCopyOf("companiontype", companiontype)

      /**
       * Written as one && chain after the identity and type checks, so it stops at the first
       * mismatch, just as the if-chains elsewhere do.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Audio) return false
        return (unknownFields == other.unknownFields
          && mimes == other.mimes
          && minduration == other.minduration
          && maxduration == other.maxduration
          && protocols == other.protocols
          && startdelay == other.startdelay
          && sequence == other.sequence
          && battr == other.battr
          && maxextended == other.maxextended
          && minbitrate == other.minbitrate
          && maxbitrate == other.maxbitrate
          && delivery == other.delivery
          && companionad == other.companionad
          && api == other.api
          && companiontype == other.companiontype
          && maxseq == other.maxseq
          && feed == other.feed
          && stitched == other.stitched
          && nvol == other.nvol)
      }

      /**
       * Reads and writes the inherited cache field by its bare name, which is the same field other
       * classes reach as super.hashCode; 0 means not yet computed.
       */
      override fun hashCode(): Int {
        var result: Int = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + mimes.hashCode()
          result = result * 37 + (minduration?.hashCode() ?: 0)
          result = result * 37 + (maxduration?.hashCode() ?: 0)
          result = result * 37 + protocols.hashCode()
          result = result * 37 + (startdelay?.hashCode() ?: 0)
          result = result * 37 + (sequence?.hashCode() ?: 0)
          result = result * 37 + battr.hashCode()
          result = result * 37 + (maxextended?.hashCode() ?: 0)
          result = result * 37 + (minbitrate?.hashCode() ?: 0)
          result = result * 37 + (maxbitrate?.hashCode() ?: 0)
          result = result * 37 + delivery.hashCode()
          result = result * 37 + companionad.hashCode()
          result = result * 37 + api.hashCode()
          result = result * 37 + companiontype.hashCode()
          result = result * 37 + (maxseq?.hashCode() ?: 0)
          result = result * 37 + (feed?.hashCode() ?: 0)
          result = result * 37 + (stitched?.hashCode() ?: 0)
          result = result * 37 + (nvol?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Fields print only when set or non-empty. mimes is interpolated here without sanitize.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (mimes.isNotEmpty()) result += "mimes=$mimes"
        if (minduration != null) result += "minduration=$minduration"
        if (maxduration != null) result += "maxduration=$maxduration"
        if (protocols.isNotEmpty()) result += "protocols=$protocols"
        if (startdelay != null) result += "startdelay=$startdelay"
        if (sequence != null) result += "sequence=$sequence"
        if (battr.isNotEmpty()) result += "battr=$battr"
        if (maxextended != null) result += "maxextended=$maxextended"
        if (minbitrate != null) result += "minbitrate=$minbitrate"
        if (maxbitrate != null) result += "maxbitrate=$maxbitrate"
        if (delivery.isNotEmpty()) result += "delivery=$delivery"
        if (companionad.isNotEmpty()) result += "companionad=$companionad"
        if (api.isNotEmpty()) result += "api=$api"
        if (companiontype.isNotEmpty()) result += "companiontype=$companiontype"
        if (maxseq != null) result += "maxseq=$maxseq"
        if (feed != null) result += "feed=$feed"
        if (stitched != null) result += "stitched=$stitched"
        if (nvol != null) result += "nvol=$nvol"
        return result.joinToString(prefix = "Audio{", separator = ", ", postfix = "}")
      }

      // This message type has no builder.

      fun copy(
        mimes: List<String> = this.mimes,
        minduration: Int? = this.minduration,
        maxduration: Int? = this.maxduration,
        protocols: List<Protocol> = this.protocols,
        startdelay: Int? = this.startdelay,
        sequence: Int? = this.sequence,
        battr: List<CreativeAttribute> = this.battr,
        maxextended: Int? = this.maxextended,
        minbitrate: Int? = this.minbitrate,
        maxbitrate: Int? = this.maxbitrate,
        delivery: List<ContentDeliveryMethod> = this.delivery,
        companionad: List<Banner> = this.companionad,
        api: List<APIFramework> = this.api,
        companiontype: List<CompanionType> = this.companiontype,
        maxseq: Int? = this.maxseq,
        feed: FeedType? = this.feed,
        stitched: Int? = this.stitched,
        nvol: VolumeNormalizationMode? = this.nvol,
        unknownFields: ByteString = this.unknownFields
      ): Audio = Audio(
        mimes, minduration, maxduration, protocols, startdelay, sequence, battr, maxextended,
        minbitrate, maxbitrate, delivery, companionad, api, companiontype, maxseq, feed, stitched,
        nvol, unknownFields
      )

      /**
       * Always throws; Audio has no builder, so use copy.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

    }

    // A native impression. The native request arrives either as a string (request, tag 1) or as a
    // NativeRequest message (request_native, tag 50), and the init block allows at most one of the
    // two.
    class Native(
      val ver: String? = null,
      api: List<APIFramework> = emptyList(),
      battr: List<CreativeAttribute> = emptyList(),
      val request: String? = null,
      val request_native: NativeRequest? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Native, Nothing>(ADAPTER, unknownFields) {
      /**
       * Enum list under tag 3, written one record per element.
       */
      val api: List<APIFramework> = immutableCopyOf("api", api)

      /**
       * Enum list under tag 4, written one record per element.
       */
      val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

      /**
       * Runs during decode as well: bytes holding both tag 1 and tag 50 make decode throw
       * IllegalArgumentException.
       */
      init {
        require(countNonNull(request, request_native) <= 1) {
          "At most one of request, request_native may be non-null"
        }
      }

      /**
       * Always throws; Native has no builder, so use copy.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * Compares unknownFields and then ver, api, battr, request and request_native in that order.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Native) return false
        if (unknownFields != other.unknownFields) return false
        if (ver != other.ver) return false
        if (api != other.api) return false
        if (battr != other.battr) return false
        if (request != other.request) return false
        if (request_native != other.request_native) return false
        return true
      }

      /**
       * Cached fold in the same order as equals, with null adding 0.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (ver?.hashCode() ?: 0)
          result = result * 37 + api.hashCode()
          result = result * 37 + battr.hashCode()
          result = result * 37 + (request?.hashCode() ?: 0)
          result = result * 37 + (request_native?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Builds entries by string concatenation; ver and request pass through sanitize.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (ver != null) result += "ver=" + sanitize(ver)
        if (api.isNotEmpty()) result += "api=$api"
        if (battr.isNotEmpty()) result += "battr=$battr"
        if (request != null) result += "request=" + sanitize(request)
        if (request_native != null) result += "request_native=$request_native"
        return result.joinToString(prefix = "Native{", separator = ", ", postfix = "}")
      }

      /**
       * copy(request = "x") on a Native holding request_native throws, because the old
       * request_native is carried over. Pass request_native = null alongside it.
       */
      fun copy(
        ver: String? = this.ver,
        api: List<APIFramework> = this.api,
        battr: List<CreativeAttribute> = this.battr,
        request: String? = this.request,
        request_native: NativeRequest? = this.request_native,
        unknownFields: ByteString = this.unknownFields
      ): Native = Native(ver, api, battr, request, request_native, unknownFields)

      /**
       * Holds the serial version, the adapter and the creator.
       */
      companion object {
        private const val serialVersionUID: Long = 0L

        // Message adapter; request_native is delegated to NativeRequest.ADAPTER.
        @JvmField val ADAPTER: ProtoAdapter<Native> = object : ProtoAdapter<Native>(
          FieldEncoding.LENGTH_DELIMITED,
          Native::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Native",
          Syntax.PROTO_2,
          null
        ) {
          // Collects into locals, then builds positionally once the loop breaks.
          override fun decode(reader: ProtoReader): Native {
            var ver: String? = null
            var request: String? = null
            var request_native: NativeRequest? = null
            val api = mutableListOf<APIFramework>()
            val battr = mutableListOf<CreativeAttribute>()
            val token = reader.beginMessage()
            while (true) {
              // The -1 case sits after the field cases inside the when, and its break leaves the
              // enclosing while loop.
              when (val tag = reader.nextTag()) {
                1 -> request = ProtoAdapter.STRING.decode(reader)
                2 -> ver = ProtoAdapter.STRING.decode(reader)
                // An unrecognised APIFramework number is kept as an unknown varint under tag 3
                // instead of joining api.
                3 -> try {
                  api += APIFramework.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Same rule for battr under tag 4.
                4 -> try {
                  battr += CreativeAttribute.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Tag 50 needs a two-byte key. A second record replaces the first.
                50 -> request_native = NativeRequest.ADAPTER.decode(reader)
                -1 -> break
                else -> reader.readUnknownField(tag)
              }
            }
            // Positional arguments follow the constructor order (ver, api, battr, request,
            // request_native), which differs from the declaration order of the locals.
            return Native(ver, api, battr, request, request_native, reader.endMessageAndGetUnknownFields(token))
          }

          // Enum lists use asRepeated here, one key per element, rather than asPacked as in Banner
          // and Video. Three api values below 128 cost 6 bytes this way, against 5 when packed.
          // encodedSize uses the same choice, so the two agree.
          override fun encode(writer: ProtoWriter, value: Native) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ver)
            APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.api)
            CreativeAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.battr)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request)
            NativeRequest.ADAPTER.encodeWithTag(writer, 50, value.request_native)
            writer.writeBytes(value.unknownFields)
          }

          // Same terms and adapters as encode; ver (tag 2) is counted before request (tag 1), just
          // as it is written.
          override fun encodedSize(value: Native): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ver)
            size += APIFramework.ADAPTER.asRepeated().encodedSizeWithTag(3, value.api)
            size += CreativeAttribute.ADAPTER.asRepeated().encodedSizeWithTag(4, value.battr)
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request)
            size += NativeRequest.ADAPTER.encodedSizeWithTag(50, value.request_native)
            return size
          }

          // Redacts request_native through its adapter and clears unknownFields; request stays as
          // it is.
          override fun redact(value: Native): Native = value.copy(
            request_native = value.request_native?.let(NativeRequest.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        // Parcelable creator built from ADAPTER.
        @JvmField val CREATOR: Parcelable.Creator<Native> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    // Holds an optional private_auction flag and a list of Deal messages.
    class Pmp(
      val private_auction: Int? = null,
      deals: List<Deal> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Pmp, Nothing>(ADAPTER, unknownFields) {
      /**
       * A deal with a required id; decoding fails when tag 1 is absent.
       */
      class Deal(
        val id: String,
        val bidfloor: Double? = null,
        val bidfloorcur: String? = null,
        wseat: List<String> = emptyList(),
        wadomain: List<String> = emptyList(),
        val at: AuctionType? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : AndroidMessage<Deal, Nothing>(ADAPTER, unknownFields) {

        /**
         * Holds the serial version, the adapter, the creator and two default constants.
         */
        companion object {
          /**
           * Fixed serial version for Java serialisation.
           */
          private const val serialVersionUID: Long = 0L

          /**
           * Message adapter for Deal.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<Deal> = object : ProtoAdapter<Deal>(
            FieldEncoding.LENGTH_DELIMITED,
            Deal::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Pmp.Deal",
            Syntax.PROTO_2,
            null
          ) {
            // Written as one expression. Example: id "d1" and bidfloor 1.5 give (1 + 1 + 2) + (1 +
            // 8) = 13 bytes plus unknowns. id is non-null, so tag 1 is always counted.
            override fun encodedSize(value: Deal): Int {
              var size = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.id) + DOUBLE.encodedSizeWithTag(2, value.bidfloor) + STRING.encodedSizeWithTag(3, value.bidfloorcur) + STRING.asRepeated().encodedSizeWithTag(4, value.wseat) + STRING.asRepeated().encodedSizeWithTag(5, value.wadomain) + AuctionType.ADAPTER.encodedSizeWithTag(6, value.at)
              return size
            }

            // Writes tags 1 to 6 in ascending order, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: Deal) {
              STRING.encodeWithTag(writer, 1, value.id)
              DOUBLE.encodeWithTag(writer, 2, value.bidfloor)
              STRING.encodeWithTag(writer, 3, value.bidfloorcur)
              STRING.asRepeated().encodeWithTag(writer, 4, value.wseat)
              STRING.asRepeated().encodeWithTag(writer, 5, value.wadomain)
              AuctionType.ADAPTER.encodeWithTag(writer, 6, value.at)
              writer.writeBytes(value.unknownFields)
            }

            // id starts as null, and the return below turns a missing tag 1 into a failure.
            override fun decode(reader: ProtoReader): Deal {
              var id: String? = null
              var bidfloor: Double? = null
              var bidfloorcur: String? = null
              val wseat = mutableListOf<String>()
              val wadomain = mutableListOf<String>()
              var at: AuctionType? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> id = STRING.decode(reader)
                  2 -> bidfloor = DOUBLE.decode(reader)
                  3 -> bidfloorcur = STRING.decode(reader)
                  4 -> wseat.add(STRING.decode(reader))
                  5 -> wadomain.add(STRING.decode(reader))
                  // An unrecognised AuctionType number leaves at null and is kept under tag 6.
                  6 -> try {
                    at = AuctionType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }

                  else -> reader.readUnknownField(tag)
                }
              }

              // The elvis throw makes a missing tag 1 fail the whole decode with the exception
              // from missingRequiredFields. Because a Pmp decodes its deals inline, the enclosing
              // Pmp, Imp and BidRequest fail too.
              return Deal(
                id = id ?: throw missingRequiredFields(id, "id"),
                bidfloor = bidfloor,
                bidfloorcur = bidfloorcur,
                wseat = wseat,
                wadomain = wadomain,
                at = at,
                unknownFields = unknownFields
              )
            }

            // Only unknownFields are cleared; id, the floor, the currency and the seat and domain
            // lists stay.
            override fun redact(value: Deal): Deal = value.copy(unknownFields = ByteString.EMPTY)
          }

          /**
           * Parcelable creator built from ADAPTER.
           */
          @JvmField
          val CREATOR: Parcelable.Creator<Deal> = AndroidMessage.newCreator(ADAPTER)

          /**
           * Not applied by decode; absent tags 2 and 3 leave bidfloor and bidfloorcur null.
           */
          const val DEFAULT_BIDFLOOR = 0.0
          const val DEFAULT_BIDFLOORCUR = "USD"
        }

        /**
         * Declared after the companion object; both lists are held through immutableCopyOf.
         */
        val wseat: List<String> = immutableCopyOf("wseat", wseat)
        val wadomain: List<String> = immutableCopyOf("wadomain", wadomain)

        /**
         * Always throws; Deal has no builder, so use copy.
         */
        override fun newBuilder(): Nothing = throw AssertionError()

        /**
         * The last comparison, on at, is returned directly.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Deal) return false
          if (unknownFields != other.unknownFields) return false
          if (id != other.id) return false
          if (bidfloor != other.bidfloor) return false
          if (bidfloorcur != other.bidfloorcur) return false
          if (wseat != other.wseat) return false
          if (wadomain != other.wadomain) return false
          return at == other.at
        }

        override fun hashCode(): Int {
          // Cached in the inherited field; 0 means not computed yet.
          var result = super.hashCode
          // Uses if-else rather than ?: with the same effect: null adds 0.
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + (if (bidfloor != null) bidfloor.hashCode() else 0)
            result = result * 37 + (if (bidfloorcur != null) bidfloorcur.hashCode() else 0)
            result = result * 37 + wseat.hashCode()
            result = result * 37 + wadomain.hashCode()
            result = result * 37 + (if (at != null) at.hashCode() else 0)
            super.hashCode = result
          }
          return result
        }

        /**
         * id always prints. The string lists pass through sanitize; at prints through its enum
         * toString.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          result += "id=${sanitize(id)}"
          if (bidfloor != null) result += "bidfloor=$bidfloor"
          if (bidfloorcur != null) result += "bidfloorcur=${sanitize(bidfloorcur)}"
          if (wseat.isNotEmpty()) result += "wseat=${sanitize(wseat)}"
          if (wadomain.isNotEmpty()) result += "wadomain=${sanitize(wadomain)}"
          if (at != null) result += "at=$at"
          return result.joinToString(prefix = "Deal{", separator = ", ", postfix = "}")
        }

        /**
         * Rebuilds through the constructor, so id must still be non-null.
         */
        fun copy(
          id: String = this.id,
          bidfloor: Double? = this.bidfloor,
          bidfloorcur: String? = this.bidfloorcur,
          wseat: List<String> = this.wseat,
          wadomain: List<String> = this.wadomain,
          at: AuctionType? = this.at,
          unknownFields: ByteString = this.unknownFields
        ): Deal = Deal(id, bidfloor, bidfloorcur, wseat, wadomain, at, unknownFields)
      }

      /**
       * Holds the serial version, the adapter, the creator and DEFAULT_PRIVATE_AUCTION.
       */
      companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Message adapter for Pmp; each deal is handled by Deal.ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Pmp> = object : ProtoAdapter<Pmp>(
          FieldEncoding.LENGTH_DELIMITED,
          Pmp::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Pmp",
          Syntax.PROTO_2,
          null
        ) {
          // Example: private_auction = 1 and one Deal with only id "d" give 2 + (1 key + 1 length
          // + 3) = 7 bytes plus unknowns.
          override fun encodedSize(value: Pmp): Int {
            var size = value.unknownFields.size + INT32.encodedSizeWithTag(1, value.private_auction) + Deal.ADAPTER.asRepeated().encodedSizeWithTag(2, value.deals)
            return size
          }

          // Writes private_auction, then each Deal under tag 2, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: Pmp) {
            INT32.encodeWithTag(writer, 1, value.private_auction)
            Deal.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.deals)
            writer.writeBytes(value.unknownFields)
          }

          // Appends deals in wire order; a missing Deal id throws from inside Deal.ADAPTER.decode.
          override fun decode(reader: ProtoReader): Pmp {
            var private_auction: Int? = null
            val deals = mutableListOf<Deal>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> private_auction = INT32.decode(reader)
                // Each tag 2 record is a complete Deal.
                2 -> deals.add(Deal.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }

            // Built once forEachTag has consumed the whole message.
            return Pmp(
              private_auction = private_auction,
              deals = deals,
              unknownFields = unknownFields
            )
          }

          // Redacts every Deal and clears unknownFields; private_auction stays.
          override fun redact(value: Pmp): Pmp = value.copy(
            deals = value.deals.redactElements(Deal.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Parcelable creator built from ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Pmp> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Not applied by decode; an absent tag 1 leaves private_auction null.
         */
        const val DEFAULT_PRIVATE_AUCTION = 0
      }

      /**
       * Declared after the companion object and held through immutableCopyOf.
       */
      val deals: List<Deal> = immutableCopyOf("deals", deals)

      /**
       * Always throws; Pmp has no builder, so use copy.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * Compares the deal lists element by element, so deal order matters.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Pmp) return false
        if (unknownFields != other.unknownFields) return false
        if (private_auction != other.private_auction) return false
        if (deals != other.deals) return false
        return true
      }

      override fun hashCode(): Int {
        // Cached in the inherited field; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (if (private_auction != null) private_auction.hashCode() else 0)
          result = result * 37 + deals.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Prints Pmp{} when nothing is set.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (private_auction != null) result += "private_auction=$private_auction"
        if (deals.isNotEmpty()) result += "deals=$deals"
        return result.joinToString(prefix = "Pmp{", separator = ", ", postfix = "}")
      }

      /**
       * Used by redact with a redacted deal list and empty unknownFields.
       */
      fun copy(
        private_auction: Int? = this.private_auction,
        deals: List<Deal> = this.deals,
        unknownFields: ByteString = this.unknownFields
      ): Pmp = Pmp(private_auction, deals, unknownFields)
    }

    // Holds Imp's default constants, adapter, creator and serial version.
    companion object {
      /**
       * Not applied by decode; an absent tag 8 leaves bidfloor null.
       */
      const val DEFAULT_BIDFLOOR: Double = 0.0

      /**
       * Not applied by decode; an absent tag 9 leaves bidfloorcur null.
       */
      const val DEFAULT_BIDFLOORCUR: String = "USD"

      /**
       * Not applied by decode; an absent tag 12 leaves secure null.
       */
      const val DEFAULT_SECURE: Int = 1

      /**
       * Message adapter for Imp, delegating to the Banner, Video, Audio, Pmp, Native, Metric and
       * AnyMessage adapters.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Imp> = object : ProtoAdapter<Imp>(
        FieldEncoding.LENGTH_DELIMITED,
        Imp::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp",
        Syntax.PROTO_2,
        null
      ) {
        // audio (tag 15) fits a one-byte key, but clickbrowser (16), metric (17) and ext (18) need
        // two. id is non-null, so tag 1 is always counted.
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
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.iframebuster)
          size += Pmp.ADAPTER.encodedSizeWithTag(11, value.pmp)
          size += Native.ADAPTER.encodedSizeWithTag(13, value.native)
          size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.exp)
          size += Metric.ADAPTER.asRepeated().encodedSizeWithTag(17, value.metric)
          size += AnyMessage.ADAPTER.encodedSizeWithTag(18, value.ext)
          return size
        }

        // Same order as encodedSize; secure (tag 12) is written before iframebuster (tag 10).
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
          ProtoAdapter.INT32.encodeWithTag(writer, 14, value.exp)
          Metric.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.metric)
          AnyMessage.ADAPTER.encodeWithTag(writer, 18, value.ext)
          writer.writeBytes(value.unknownFields)
        }

        // The nested message tags (2, 3, 15, 11 and 13) each decode a complete sub-message, and a
        // second occurrence replaces the first.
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
          val iframebuster = mutableListOf<String>()
          var pmp: Pmp? = null
          var native: Native? = null
          var exp: Int? = null
          val metric = mutableListOf<Metric>()
          var ext: AnyMessage? = null
          // forEachTag returns the unknown bytes, including unrecognised enum numbers that the
          // nested adapters keep at their own level.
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
              // One string per tag 10 record, appended in order.
              10 -> iframebuster.add(ProtoAdapter.STRING.decode(reader))
              11 -> pmp = Pmp.ADAPTER.decode(reader)
              13 -> native = Native.ADAPTER.decode(reader)
              14 -> exp = ProtoAdapter.INT32.decode(reader)
              // One Metric per tag 17 record, appended in order.
              17 -> metric.add(Metric.ADAPTER.decode(reader))
              18 -> ext = AnyMessage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A missing tag 1 throws. Because BidRequest decodes each Imp inline, the whole request
          // then fails to decode.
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

        // Recurses into every nested message field and every Metric, and clears unknownFields. id,
        // tagid, bidfloor and the other scalars stay as they are.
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
      /**
       * Parcelable creator built from ADAPTER.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Imp> = AndroidMessage.newCreator<Imp>(ADAPTER)

      /**
       * Fixed serial version for Java serialisation.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds fd, tid and pchain under tags 1 to 3.
   */
  class Source(
    val fd: Int? = null,
    val tid: String? = null,
    val pchain: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Source, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; Source has no builder, so use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Calls hashCode on nullable fields directly; Kotlin's Any?.hashCode() yields 0 for null. The
     * result is cached in the inherited field.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + fd.hashCode()
        result = result * 37 + tid.hashCode()
        result = result * 37 + pchain.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Equal when unknownFields and all three fields match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Source) return false
      if (unknownFields != other.unknownFields) return false
      if (fd != other.fd) return false
      if (tid != other.tid) return false
      if (pchain != other.pchain) return false
      return true
    }

    /**
     * tid and pchain pass through sanitize; fd prints as a number.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (fd != null) result += """fd=$fd"""
      if (tid != null) result += """tid=${sanitize(tid)}"""
      if (pchain != null) result += """pchain=${sanitize(pchain)}"""
      return result.joinToString(prefix = "Source{", separator = ", ", postfix = "}")
    }

    /**
     * Used by redact with only unknownFields replaced.
     */
    fun copy(
      fd: Int? = this.fd,
      tid: String? = this.tid,
      pchain: String? = this.pchain,
      unknownFields: ByteString = this.unknownFields
    ): Source = Source(fd, tid, pchain, unknownFields)

    /**
     * Holds the adapter, the creator and the serial version.
     */
    companion object {
      // Message adapter for Source.
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : ProtoAdapter<Source>(
        FieldEncoding.LENGTH_DELIMITED,
        Source::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Source",
        Syntax.PROTO_2,
        null
      ) {
        // Example: fd = 1 and tid "t" give 2 + 3 = 5 bytes plus unknowns.
        override fun encodedSize(value: Source): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.fd)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pchain)
          return size
        }

        // Writes tags 1 to 3 in order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Source) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.fd)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tid)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pchain)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag keeps its last value.
        override fun decode(reader: ProtoReader): Source {
          var fd: Int? = null
          var tid: String? = null
          var pchain: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> fd = ProtoAdapter.INT32.decode(reader)
              2 -> tid = ProtoAdapter.STRING.decode(reader)
              3 -> pchain = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // No checks in the constructor, so any subset of the fields decodes.
          return Source(
            fd = fd,
            tid = tid,
            pchain = pchain,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are cleared.
        override fun redact(value: Source): Source = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
      // Parcelable creator built from ADAPTER.
      @JvmField
      val CREATOR: Parcelable.Creator<Source> = AndroidMessage.newCreator<Source>(ADAPTER)

      // Fixed serial version for Java serialisation.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Describes the site. The constructor parameters are plain; they are stored in private
   * properties assigned in the init block and read through getX() functions instead of Kotlin
   * property syntax.
   */
  class Site(
    id: String? = null,

    name: String? = null,

    domain: String? = null,

    cat: List<String> = listOf(),

    sectioncat: List<String> = listOf(),

    pagecat: List<String> = listOf(),

    page: String? = null,

    privacypolicy: Int? = null,

    ref: String? = null,

    search: String? = null,

    publisher: Publisher? = null,

    content: Content? = null,

    keywords: String? = null,

    mobile: Int? = null,

    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Site, Nothing>(ADAPTER, unknownFields) {
    /**
     * A private val with no initializer. Kotlin requires the init block below to assign it exactly
     * once before it is read.
     */
    private val id: String?

    private val name: String?

    private val domain: String?

    private val cat: List<String>

    /**
     * Assigned in init through immutableCopyOf, like cat and pagecat.
     */
    private val sectioncat: List<String>

    /**
     * Assigned in init through immutableCopyOf.
     */
    private val pagecat: List<String>

    /**
     * Assigned in init directly from the constructor parameter.
     */
    private val page: String?

    private val privacypolicy: Int?

    private val ref: String?

    private val search: String?

    private val publisher: Publisher?

    private val content: Content?

    private val keywords: String?

    private val mobile: Int?

    fun getId(): String? = id

    /**
     * The get functions return the stored values unchanged; they are the only outside access to
     * these private fields.
     */
    fun getName(): String? = name

    fun getDomain(): String? = domain

    /**
     * Returns the list stored in init; callers get the same instance on each call.
     */
    fun getCat(): List<String>{
      return this.cat;
    }

    fun getSectioncat(): List<String>{
      return this.sectioncat;
    }

    fun getPagecat(): List<String>{
      return this.pagecat;
    }

    fun getPage(): String? = page

    fun getPrivacypolicy(): Int? = privacypolicy

    fun getRef(): String? = ref

    fun getSearch(): String? = search

    fun getPublisher(): Publisher? = publisher

    fun getContent(): Content? = content

    fun getKeywords(): String? = keywords

    fun getMobile(): Int? = mobile

    /**
     * Holds the adapter, the creator and the serial version.
     */
    companion object {
      /**
       * Uses named constructor arguments but passes the same kinds of values as the other
       * adapters.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Site> = object : ProtoAdapter<Site>(
        fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
        type = Site::class,
        typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Site",
        syntax = Syntax.PROTO_2,
        identity = null
      )  {
        // Declares one local per field; cat, sectioncat and pagecat are lists that grow one
        // element per record.
        override fun decode(reader: ProtoReader): Site {
          var id: String? = null

          var name: String? = null

          var domain: String? = null

          val cat = mutableListOf<String>()

          val sectioncat = mutableListOf<String>()

          val pagecat = mutableListOf<String>()

          var page: String? = null

          var privacypolicy: Int? = null

          var ref: String? = null

          var search: String? = null

          var publisher: Publisher? = null

          var content: Content? = null

          var keywords: String? = null

          var mobile: Int? = null

          // Despite its name, this variable holds the token from beginMessage, not bytes; it is
          // handed to endMessageAndGetUnknownFields when the Site is built.
          val unknownFields = reader.beginMessage()
          while (true) {
            // A -1 from nextTag marks the end of this message and breaks the loop.
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> domain = ProtoAdapter.STRING.decode(reader)
              4 -> cat.add(ProtoAdapter.STRING.decode(reader))
              5 -> sectioncat.add(ProtoAdapter.STRING.decode(reader))
              6 -> pagecat.add(ProtoAdapter.STRING.decode(reader))
              7 -> page = ProtoAdapter.STRING.decode(reader)
              // privacypolicy is read as UINT32 here; encode and encodedSize use the same adapter.
              8 -> privacypolicy = ProtoAdapter.UINT32.decode(reader)
              9 -> ref = ProtoAdapter.STRING.decode(reader)
              10 -> search = ProtoAdapter.STRING.decode(reader)
              11 -> publisher = Publisher.ADAPTER.decode(reader)
              12 -> content = Content.ADAPTER.decode(reader)
              13 -> keywords = ProtoAdapter.STRING.decode(reader)
              // Tag 14 is not among the cases, so it goes to readUnknownField and is kept in
              // unknownFields.
              15 -> mobile = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // endMessageAndGetUnknownFields is called while building the arguments, after the loop
          // has finished reading.
          return Site(
            id = id,
            name = name,
            domain = domain,
            cat = cat,
            sectioncat = sectioncat,
            pagecat = pagecat,
            page = page,
            privacypolicy = privacypolicy,
            ref = ref,
            search = search,
            publisher = publisher,
            content = content,
            keywords = keywords,
            mobile = mobile,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Reaches the private fields directly because the adapter lives in Site's companion
        // object.
        override fun encode(writer: ProtoWriter, value: Site) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1,value.id)

          ProtoAdapter.STRING.encodeWithTag(writer, 2,value.name)

          ProtoAdapter.STRING.encodeWithTag(writer, 3,value.domain)

          // Each string in cat, sectioncat and pagecat becomes its own record under tags 4, 5 and
          // 6.
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4,value.cat)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5,value.sectioncat)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6,value.pagecat)

          ProtoAdapter.STRING.encodeWithTag(writer, 7,value.page)

          ProtoAdapter.UINT32.encodeWithTag(writer, 8,value.privacypolicy)

          ProtoAdapter.STRING.encodeWithTag(writer, 9,value.ref)

          ProtoAdapter.STRING.encodeWithTag(writer, 10,value.search)

          Publisher.ADAPTER.encodeWithTag(writer, 11,value.publisher)

          Content.ADAPTER.encodeWithTag(writer, 12,value.content)

          ProtoAdapter.STRING.encodeWithTag(writer, 13,value.keywords)

          // mobile uses tag 15; tag 14 has no field here.
          ProtoAdapter.UINT32.encodeWithTag(writer, 15,value.mobile)

          writer.writeBytes(value.unknownFields)
        }

        // A single sum over the same adapters and tags that encode uses; the trailing + 0 only
        // closes the chain.
        override fun encodedSize(value: Site): Int {
          return value.unknownFields.size +
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.domain) +
              ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.cat) +
              ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.sectioncat) +
              ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.pagecat) +
              ProtoAdapter.STRING.encodedSizeWithTag(7, value.page) +
              ProtoAdapter.UINT32.encodedSizeWithTag(8, value.privacypolicy) +
              ProtoAdapter.STRING.encodedSizeWithTag(9, value.ref) +
              ProtoAdapter.STRING.encodedSizeWithTag(10, value.search) +
              Publisher.ADAPTER.encodedSizeWithTag(11, value.publisher) +
              Content.ADAPTER.encodedSizeWithTag(12, value.content) +
              ProtoAdapter.STRING.encodedSizeWithTag(13, value.keywords) +
              ProtoAdapter.UINT32.encodedSizeWithTag(15, value.mobile) +
              0
        }

        // Redacts publisher and content through their adapters and clears unknownFields; the
        // string fields stay.
        override fun redact(value: Site): Site = value.copy(
          publisher = value.publisher?.let(Publisher.ADAPTER::redact),
          content = value.content?.let(Content.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }


      /**
       * Parcelable creator built from ADAPTER.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Site> = AndroidMessage.newCreator(ADAPTER)
      /**
       * Fixed serial version for Java serialisation.
       */
      private const val serialVersionUID = 0L
    }

    /**
     * Assignments mirror the constructor parameters. The three lists go through immutableCopyOf
     * here rather than where they are declared.
     */
    init {
      this.id = id

      this.name = name

      this.domain = domain

      this.cat = immutableCopyOf("cat", cat)
      this.sectioncat = immutableCopyOf("sectioncat", sectioncat)
      this.pagecat = immutableCopyOf("pagecat", pagecat)

      this.page = page

      this.privacypolicy = privacypolicy

      this.ref = ref

      this.search = search

      this.publisher = publisher

      this.content = content

      this.keywords = keywords

      this.mobile = mobile
    }

    /**
     * Always throws; Site has no builder, so use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Compares unknownFields and then all 14 fields in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Site) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (domain != other.domain) return false
      if (cat != other.cat) return false
      if (sectioncat != other.sectioncat) return false
      if (pagecat != other.pagecat) return false
      if (page != other.page) return false
      if (privacypolicy != other.privacypolicy) return false
      if (ref != other.ref) return false
      if (search != other.search) return false
      if (publisher != other.publisher) return false
      if (content != other.content) return false
      if (keywords != other.keywords) return false
      if (mobile != other.mobile) return false
      return true
    }

    /**
     * Cached fold over unknownFields and the 14 fields, with null adding 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (domain?.hashCode() ?: 0)
        result = result * 37 + cat.hashCode()
        result = result * 37 + sectioncat.hashCode()
        result = result * 37 + pagecat.hashCode()
        result = result * 37 + (page?.hashCode() ?: 0)
        result = result * 37 + (privacypolicy?.hashCode() ?: 0)
        result = result * 37 + (ref?.hashCode() ?: 0)
        result = result * 37 + (search?.hashCode() ?: 0)
        result = result * 37 + (publisher?.hashCode() ?: 0)
        result = result * 37 + (content?.hashCode() ?: 0)
        result = result * 37 + (keywords?.hashCode() ?: 0)
        result = result * 37 + (mobile?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Each !! follows a null check of the same field in the same if, so it never fires. The string
     * fields pass through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id!!)}"""
      if (name != null) result += """name=${sanitize(name!!)}"""
      if (domain != null) result += """domain=${sanitize(domain!!)}"""
      if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
      if (sectioncat.isNotEmpty()) result += """sectioncat=${sanitize(sectioncat)}"""
      if (pagecat.isNotEmpty()) result += """pagecat=${sanitize(pagecat)}"""
      if (page != null) result += """page=${sanitize(page!!)}"""
      if (privacypolicy != null) result += """privacypolicy=$privacypolicy"""
      if (ref != null) result += """ref=${sanitize(ref!!)}"""
      if (search != null) result += """search=${sanitize(search!!)}"""
      if (publisher != null) result += """publisher=$publisher"""
      if (content != null) result += """content=$content"""
      if (keywords != null) result += """keywords=${sanitize(keywords!!)}"""
      if (mobile != null) result += """mobile=$mobile"""
      return result.joinToString(prefix = "Site{", separator = ", ", postfix = "}")
    }

    /**
     * Passes every value by name to the constructor, so the init block runs again on the result.
     */
    fun copy(
      id: String? = this.id,
      name: String? = this.name,
      domain: String? = this.domain,
      cat: List<String> = this.cat,
      sectioncat: List<String> = this.sectioncat,
      pagecat: List<String> = this.pagecat,
      page: String? = this.page,
      privacypolicy: Int? = this.privacypolicy,
      ref: String? = this.ref,
      search: String? = this.search,
      publisher: Publisher? = this.publisher,
      content: Content? = this.content,
      keywords: String? = this.keywords,
      mobile: Int? = this.mobile,
      unknownFields: ByteString = this.unknownFields
    ): Site = Site(
      id = id,
      name = name,
      domain = domain,
      cat = cat,
      sectioncat = sectioncat,
      pagecat = pagecat,
      page = page,
      privacypolicy = privacypolicy,
      ref = ref,
      search = search,
      publisher = publisher,
      content = content,
      keywords = keywords,
      mobile = mobile,
      unknownFields = unknownFields,
    )
  }

  /**
   * The app counterpart of Site, with public vals and an ext AnyMessage. Within BidRequest only
   * one of Site and App may be set.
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
    /**
     * Held through immutableCopyOf; one element per tag 4 record.
     */
    val cat: List<String> = immutableCopyOf("cat", cat)

    /**
     * One element per tag 5 record.
     */
    val sectioncat: List<String> = immutableCopyOf("sectioncat", sectioncat)

    /**
     * One element per tag 6 record.
     */
    val pagecat: List<String> = immutableCopyOf("pagecat", pagecat)

    /**
     * A single && chain after the unknownFields check, stopping at the first mismatch.
     */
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

    /**
     * Cached fold over unknownFields and the 15 fields, with null adding 0.
     */
    override fun hashCode(): Int {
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

    /**
     * The string fields pass through sanitize; publisher, content and ext print through their own
     * toString.
     */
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

    /**
     * Always throws; App has no builder, so use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * The return type is inferred as App. Omitted arguments keep their current values.
     */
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

    /**
     * Holds the adapter, the creator and the serial version.
     */
    companion object {
      // PROTO_2 is the imported Syntax constant, the same value the other adapters spell as
      // Syntax.PROTO_2.
      @JvmField
      val ADAPTER: ProtoAdapter<App> = object : ProtoAdapter<App>(
        FieldEncoding.LENGTH_DELIMITED,
        App::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.App",
        PROTO_2,
        null
      ) {
        // App reads privacypolicy and paid as INT32, while Site uses UINT32 for its privacypolicy;
        // each adapter agrees with itself. storeurl (16) and ext (17) need two-byte keys.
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
          size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.storeurl)
          size += AnyMessage.ADAPTER.encodedSizeWithTag(17, value.ext)
          return size
        }

        // Same field order and adapters as encodedSize.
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

        // Tags 14 and 15 have no case here, so they are kept as unknown bytes.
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
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> domain = ProtoAdapter.STRING.decode(reader)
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
              // storeurl lives under tag 16.
              16 -> storeurl = ProtoAdapter.STRING.decode(reader)
              17 -> ext = AnyMessage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // No checks in the constructor, so any subset of the fields decodes.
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

        // Redacts publisher, content and ext and clears unknownFields; id, bundle, storeurl and
        // the other scalars stay.
        override fun redact(`value`: App): App = value.copy(
          publisher = value.publisher?.let(Publisher.ADAPTER::redact),
          content = value.content?.let(Content.ADAPTER::redact),
          ext = value.ext?.let(AnyMessage.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcelable creator built from ADAPTER.
      @JvmField
      val CREATOR: Parcelable.Creator<App> = AndroidMessage.newCreator(ADAPTER)

      // Fixed serial version for Java serialisation.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Shared by Site and App; holds id, name, domain and a category list.
   */
  class Publisher(
    val id: String? = null,
    val name: String? = null,
    cat: List<String> = listOf(),
    val domain: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Publisher, Nothing>(ADAPTER, unknownFields) {

    /**
     * Held through immutableCopyOf; one element per tag 3 record.
     */
    val cat: List<String> = immutableCopyOf("cat", cat)

    /**
     * Always throws; Publisher has no builder, so use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Compares unknownFields, id, name, cat and domain.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Publisher) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (cat != other.cat) return false
      if (domain != other.domain) return false
      return true
    }

    /**
     * Cached fold in the same order as equals.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + cat.hashCode()
        result = result * 37 + (domain?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * All string values pass through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
      if (domain != null) result += """domain=${sanitize(domain)}"""
      return result.joinToString(prefix = "Publisher{", separator = ", ", postfix = "}")
    }

    /**
     * Used by redact with only unknownFields replaced.
     */
    fun copy(
      id: String? = this.id,
      name: String? = this.name,
      cat: List<String> = this.cat,
      domain: String? = this.domain,
      unknownFields: ByteString = this.unknownFields
    ): Publisher = Publisher(id, name, cat, domain, unknownFields)

    /**
     * Holds the adapter, the creator and the serial version.
     */
    companion object {
      // Message adapter for Publisher.
      @JvmField
      val ADAPTER: ProtoAdapter<Publisher> = object : ProtoAdapter<Publisher>(
        FieldEncoding.LENGTH_DELIMITED,
        Publisher::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Publisher",
        Syntax.PROTO_2,
        null
      ) {
        // Example: id "p" and cat ["a", "b"] give 3 + 3 + 3 = 9 bytes plus unknowns.
        override fun encodedSize(value: Publisher): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.cat)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.domain)
          return size
        }

        // Writes id, name, the cat elements and then domain, followed by the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Publisher) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.cat)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.domain)
          writer.writeBytes(value.unknownFields)
        }

        // Appends cat elements in wire order; a repeated tag for the other fields keeps its last
        // value.
        override fun decode(reader: ProtoReader): Publisher {
          var id: String? = null
          var name: String? = null
          val cat = mutableListOf<String>()
          var domain: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> cat.add(ProtoAdapter.STRING.decode(reader))
              4 -> domain = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Built once forEachTag has consumed the message.
          return Publisher(
            id = id,
            name = name,
            cat = cat,
            domain = domain,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are cleared.
        override fun redact(value: Publisher): Publisher = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcelable creator built from ADAPTER.
      @JvmField
      val CREATOR: Parcelable.Creator<Publisher> = AndroidMessage.newCreator(ADAPTER)

      // Fixed serial version for Java serialisation.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Describes content, with both an enum context (tag 20) and a string context_22 (tag 12), and
   * two ProductionQuality fields, prodq (tag 25) and videoquality (tag 8).
   */
  class Content(
    val id: String? = null,
    val episode: Int? = null,
    val title: String? = null,
    val series: String? = null,
    val season: String? = null,
    val artist: String? = null,
    val genre: String? = null,
    val album: String? = null,
    val isrc: String? = null,
    val url: String? = null,
    cat: List<String> = listOf(),
    val prodq: ProductionQuality? = null,
    val videoquality: ProductionQuality? = null,
    val keywords: String? = null,
    val contentrating: String? = null,
    val userrating: String? = null,
    val context: ContentContext? = null,
    val context_22: String? = null,
    val livestream: Int? = null,
    val sourcerelationship: Int? = null,
    val producer: Producer? = null,
    val len: Int? = null,
    val qagmediarating: QAGMediaRating? = null,
    val embeddable: Int? = null,
    val language: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Content, Nothing>(ADAPTER, unknownFields) {

    /**
     * Held through immutableCopyOf; one element per tag 7 record.
     */
    val cat: List<String> = immutableCopyOf("cat", cat)

    /**
     * Always throws; Content has no builder, so use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Compares unknownFields and then all 25 fields in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Content) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (episode != other.episode) return false
      if (title != other.title) return false
      if (series != other.series) return false
      if (season != other.season) return false
      if (artist != other.artist) return false
      if (genre != other.genre) return false
      if (album != other.album) return false
      if (isrc != other.isrc) return false
      if (url != other.url) return false
      if (cat != other.cat) return false
      if (prodq != other.prodq) return false
      if (videoquality != other.videoquality) return false
      if (keywords != other.keywords) return false
      if (contentrating != other.contentrating) return false
      if (userrating != other.userrating) return false
      if (context != other.context) return false
      if (context_22 != other.context_22) return false
      if (livestream != other.livestream) return false
      if (sourcerelationship != other.sourcerelationship) return false
      if (producer != other.producer) return false
      if (len != other.len) return false
      if (qagmediarating != other.qagmediarating) return false
      if (embeddable != other.embeddable) return false
      if (language != other.language) return false
      return true
    }

    /**
     * Cached fold over unknownFields and the 25 fields, with null adding 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (episode?.hashCode() ?: 0)
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (series?.hashCode() ?: 0)
        result = result * 37 + (season?.hashCode() ?: 0)
        result = result * 37 + (artist?.hashCode() ?: 0)
        result = result * 37 + (genre?.hashCode() ?: 0)
        result = result * 37 + (album?.hashCode() ?: 0)
        result = result * 37 + (isrc?.hashCode() ?: 0)
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + cat.hashCode()
        result = result * 37 + (prodq?.hashCode() ?: 0)
        result = result * 37 + (videoquality?.hashCode() ?: 0)
        result = result * 37 + (keywords?.hashCode() ?: 0)
        result = result * 37 + (contentrating?.hashCode() ?: 0)
        result = result * 37 + (userrating?.hashCode() ?: 0)
        result = result * 37 + (context?.hashCode() ?: 0)
        result = result * 37 + (context_22?.hashCode() ?: 0)
        result = result * 37 + (livestream?.hashCode() ?: 0)
        result = result * 37 + (sourcerelationship?.hashCode() ?: 0)
        result = result * 37 + (producer?.hashCode() ?: 0)
        result = result * 37 + (len?.hashCode() ?: 0)
        result = result * 37 + (qagmediarating?.hashCode() ?: 0)
        result = result * 37 + (embeddable?.hashCode() ?: 0)
        result = result * 37 + (language?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Strings pass through sanitize; the enum fields and producer print through their own
     * toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (episode != null) result += """episode=$episode"""
      if (title != null) result += """title=${sanitize(title)}"""
      if (series != null) result += """series=${sanitize(series)}"""
      if (season != null) result += """season=${sanitize(season)}"""
      if (artist != null) result += """artist=${sanitize(artist)}"""
      if (genre != null) result += """genre=${sanitize(genre)}"""
      if (album != null) result += """album=${sanitize(album)}"""
      if (isrc != null) result += """isrc=${sanitize(isrc)}"""
      if (url != null) result += """url=${sanitize(url)}"""
      if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
      if (prodq != null) result += """prodq=$prodq"""
      if (videoquality != null) result += """videoquality=$videoquality"""
      if (keywords != null) result += """keywords=${sanitize(keywords)}"""
      if (contentrating != null) result += """contentrating=${sanitize(contentrating)}"""
      if (userrating != null) result += """userrating=${sanitize(userrating)}"""
      if (context != null) result += """context=$context"""
      if (context_22 != null) result += """context_22=${sanitize(context_22)}"""
      if (livestream != null) result += """livestream=$livestream"""
      if (sourcerelationship != null) result += """sourcerelationship=$sourcerelationship"""
      if (producer != null) result += """producer=$producer"""
      if (len != null) result += """len=$len"""
      if (qagmediarating != null) result += """qagmediarating=$qagmediarating"""
      if (embeddable != null) result += """embeddable=$embeddable"""
      if (language != null) result += """language=${sanitize(language)}"""
      return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
    }

    /**
     * Forwards positionally in constructor order. Several adjacent parameters share the type
     * String?, so a reordered constructor would silently swap values.
     */
    fun copy(
      id: String? = this.id,
      episode: Int? = this.episode,
      title: String? = this.title,
      series: String? = this.series,
      season: String? = this.season,
      artist: String? = this.artist,
      genre: String? = this.genre,
      album: String? = this.album,
      isrc: String? = this.isrc,
      url: String? = this.url,
      cat: List<String> = this.cat,
      prodq: ProductionQuality? = this.prodq,
      videoquality: ProductionQuality? = this.videoquality,
      keywords: String? = this.keywords,
      contentrating: String? = this.contentrating,
      userrating: String? = this.userrating,
      context: ContentContext? = this.context,
      context_22: String? = this.context_22,
      livestream: Int? = this.livestream,
      sourcerelationship: Int? = this.sourcerelationship,
      producer: Producer? = this.producer,
      len: Int? = this.len,
      qagmediarating: QAGMediaRating? = this.qagmediarating,
      embeddable: Int? = this.embeddable,
      language: String? = this.language,
      unknownFields: ByteString = this.unknownFields
    ): Content = Content(
      id, episode, title, series, season, artist, genre, album, isrc, url, cat, prodq,
      videoquality, keywords, contentrating, userrating, context, context_22, livestream,
      sourcerelationship, producer, len, qagmediarating, embeddable, language, unknownFields
    )

    /**
     * Holds the adapter, the creator and the serial version.
     */
    companion object {
      // Message adapter for Content; producer is delegated to Producer.ADAPTER.
      @JvmField
      val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
        FieldEncoding.LENGTH_DELIMITED,
        Content::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Content",
        Syntax.PROTO_2,
        null
      ) {
        // Summed in declaration order. artist to isrc use tags 21 to 24 with two-byte keys, so a
        // one-character artist costs 4 bytes where a one-character title under tag 3 costs 3.
        override fun encodedSize(value: Content): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.episode)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.series)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.season)
          size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.artist)
          size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.genre)
          size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.album)
          size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.isrc)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.url)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.cat)
          size += ProductionQuality.ADAPTER.encodedSizeWithTag(25, value.prodq)
          // prodq and videoquality share ProductionQuality.ADAPTER but use separate tags, 25 and
          // 8.
          size +=
              ProductionQuality.ADAPTER.encodedSizeWithTag(8, value.videoquality)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.keywords)
          size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.contentrating)
          size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.userrating)
          size += ContentContext.ADAPTER.encodedSizeWithTag(20, value.context)
          size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.context_22)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(13, value.livestream)
          size +=
              ProtoAdapter.UINT32.encodedSizeWithTag(14, value.sourcerelationship)
          size += Producer.ADAPTER.encodedSizeWithTag(15, value.producer)
          size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.len)
          size += QAGMediaRating.ADAPTER.encodedSizeWithTag(17, value.qagmediarating)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(18, value.embeddable)
          size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.language)
          return size
        }

        // Same order and adapters as encodedSize, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Content) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.episode)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.series)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.season)
          ProtoAdapter.STRING.encodeWithTag(writer, 21, value.artist)
          ProtoAdapter.STRING.encodeWithTag(writer, 22, value.genre)
          ProtoAdapter.STRING.encodeWithTag(writer, 23, value.album)
          ProtoAdapter.STRING.encodeWithTag(writer, 24, value.isrc)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.cat)
          ProductionQuality.ADAPTER.encodeWithTag(writer, 25, value.prodq)
          ProductionQuality.ADAPTER.encodeWithTag(writer, 8, value.videoquality)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.keywords)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.contentrating)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.userrating)
          ContentContext.ADAPTER.encodeWithTag(writer, 20, value.context)
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.context_22)
          ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.livestream)
          ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.sourcerelationship)
          Producer.ADAPTER.encodeWithTag(writer, 15, value.producer)
          ProtoAdapter.INT32.encodeWithTag(writer, 16, value.len)
          QAGMediaRating.ADAPTER.encodeWithTag(writer, 17, value.qagmediarating)
          ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.embeddable)
          ProtoAdapter.STRING.encodeWithTag(writer, 19, value.language)
          writer.writeBytes(value.unknownFields)
        }

        // One local per field; cat is the only list.
        override fun decode(reader: ProtoReader): Content {
          var id: String? = null
          var episode: Int? = null
          var title: String? = null
          var series: String? = null
          var season: String? = null
          var artist: String? = null
          var genre: String? = null
          var album: String? = null
          var isrc: String? = null
          var url: String? = null
          val cat = mutableListOf<String>()
          var prodq: ProductionQuality? = null
          var videoquality: ProductionQuality? = null
          var keywords: String? = null
          var contentrating: String? = null
          var userrating: String? = null
          var context: ContentContext? = null
          var context_22: String? = null
          var livestream: Int? = null
          var sourcerelationship: Int? = null
          var producer: Producer? = null
          var len: Int? = null
          var qagmediarating: QAGMediaRating? = null
          var embeddable: Int? = null
          var language: String? = null
          // Enum values this build does not know are kept as unknown varint fields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> episode = ProtoAdapter.INT32.decode(reader)
              3 -> title = ProtoAdapter.STRING.decode(reader)
              4 -> series = ProtoAdapter.STRING.decode(reader)
              5 -> season = ProtoAdapter.STRING.decode(reader)
              21 -> artist = ProtoAdapter.STRING.decode(reader)
              22 -> genre = ProtoAdapter.STRING.decode(reader)
              23 -> album = ProtoAdapter.STRING.decode(reader)
              24 -> isrc = ProtoAdapter.STRING.decode(reader)
              6 -> url = ProtoAdapter.STRING.decode(reader)
              7 -> cat.add(ProtoAdapter.STRING.decode(reader))
              // An unrecognised ProductionQuality number leaves prodq null and is kept under tag
              // 25.
              25 -> try {
                prodq = ProductionQuality.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // The same enum under tag 8 fills videoquality; the two are decoded independently.
              8 -> try {
                videoquality = ProductionQuality.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              9 -> keywords = ProtoAdapter.STRING.decode(reader)
              10 -> contentrating = ProtoAdapter.STRING.decode(reader)
              11 -> userrating = ProtoAdapter.STRING.decode(reader)
              // An unrecognised ContentContext number leaves context null; context_22 is
              // untouched.
              20 -> try {
                context = ContentContext.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // The string context lives under tag 12 and is independent of the enum under tag 20.
              12 -> context_22 = ProtoAdapter.STRING.decode(reader)
              13 -> livestream = ProtoAdapter.UINT32.decode(reader)
              14 -> sourcerelationship = ProtoAdapter.UINT32.decode(reader)
              15 -> producer = Producer.ADAPTER.decode(reader)
              16 -> len = ProtoAdapter.INT32.decode(reader)
              // An unrecognised QAGMediaRating number leaves qagmediarating null and is kept under
              // tag 17.
              17 -> try {
                qagmediarating = QAGMediaRating.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              18 -> embeddable = ProtoAdapter.UINT32.decode(reader)
              19 -> language = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Built once forEachTag has consumed the message.
          return Content(
            id = id,
            episode = episode,
            title = title,
            series = series,
            season = season,
            artist = artist,
            genre = genre,
            album = album,
            isrc = isrc,
            url = url,
            cat = cat,
            prodq = prodq,
            videoquality = videoquality,
            keywords = keywords,
            contentrating = contentrating,
            userrating = userrating,
            context = context,
            context_22 = context_22,
            livestream = livestream,
            sourcerelationship = sourcerelationship,
            producer = producer,
            len = len,
            qagmediarating = qagmediarating,
            embeddable = embeddable,
            language = language,
            unknownFields = unknownFields
          )
        }

        // Redacts producer and clears unknownFields; every other field stays.
        override fun redact(value: Content): Content = value.copy(
          producer = value.producer?.let(Producer.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcelable creator built from ADAPTER.
      @JvmField
      val CREATOR: Parcelable.Creator<Content> = AndroidMessage.newCreator(ADAPTER)

      // Fixed serial version for Java serialisation.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same shape and tags as Publisher, as a separate type used by Content.
   */
  class Producer(
    val id: String? = null,
    val name: String? = null,
    cat: List<String> = emptyList(),
    val domain: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Producer, Nothing>(ADAPTER, unknownFields) {
    /**
     * Held through immutableCopyOf; one element per tag 3 record.
     */
    val cat: List<String> = immutableCopyOf("cat", cat)

    /**
     * Compares unknownFields, id, name, cat and domain.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Producer) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (cat != other.cat) return false
      if (domain != other.domain) return false
      return true
    }

    /**
     * Uses the inherited cache field by its bare name; 0 means not yet computed.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + cat.hashCode()
        result = result * 37 + (domain?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * The string values pass through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += "id=${sanitize(id)}"
      if (name != null) result += "name=${sanitize(name)}"
      if (cat.isNotEmpty()) result += "cat=${sanitize(cat)}"
      if (domain != null) result += "domain=${sanitize(domain)}"
      return result.joinToString(separator = ", ", prefix = "Producer{", postfix = "}")
    }

    /**
     * Always throws; Producer has no builder, so use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Used by redact with only unknownFields replaced.
     */
    fun copy(
      id: String? = this.id,
      name: String? = this.name,
      cat: List<String> = this.cat,
      domain: String? = this.domain,
      unknownFields: ByteString = this.unknownFields,
    ): Producer = Producer(id, name, cat, domain, unknownFields)

    /**
     * Holds the serial version, the adapter and the creator.
     */
    companion object {
      // Fixed serial version for Java serialisation.
      private const val serialVersionUID: Long = 0L

      // Message adapter for Producer.
      @JvmField
      val ADAPTER: ProtoAdapter<Producer> = object : ProtoAdapter<Producer>(
        FieldEncoding.LENGTH_DELIMITED,
        Producer::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Producer",
        Syntax.PROTO_2,
        null
      ) {
        // A single expression summing the unknown bytes and tags 1 to 4.
        override fun encodedSize(value: Producer): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.cat) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.domain)

        // Writes tags 1 to 4 in order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Producer) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.cat)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.domain)
          writer.writeBytes(value.unknownFields)
        }

        // The explicit form of the forEachTag loop; the cat list is created before beginMessage,
        // which does not matter.
        override fun decode(reader: ProtoReader): Producer {
          val cat = mutableListOf<String>()

          // The token must be returned to endMessageAndGetUnknownFields after the loop.
          val token = reader.beginMessage()
          var id: String? = null
          var name: String? = null
          var domain: String? = null
          while (true) {
            // fieldNumber plays the role of tag in other decoders; -1 ends the message.
            val fieldNumber = reader.nextTag()
            if (fieldNumber == -1) break

            when (fieldNumber) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> cat.add(ProtoAdapter.STRING.decode(reader))
              4 -> domain = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(fieldNumber)
            }
          }

          // The unknown bytes are read while building the arguments, after the loop.
          return Producer(
            id = id,
            name = name,
            cat = cat,
            domain = domain,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }


        // Only unknownFields are cleared.
        override fun redact(value: Producer): Producer = value.copy(unknownFields = ByteString.EMPTY)
      }

      // Parcelable creator built from ADAPTER.
      @JvmField
      val CREATOR: Parcelable.Creator<Producer> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Describes the device of the bid request.
   */
  class Device(
    val dnt: Int? = null,
    val ua: String? = null,
    /**
   * IPv4
   */
    val ip: String? = null,
    val geo: Geo? = null,
    val didsha1: String? = null,
    val didmd5: String? = null,
    val dpidsha1: String? = null,
    val dpidmd5: String? = null,
    /**
   * IPv6
   */
    val ipv6: String? = null,
    val carrier: String? = null,
    val language: String? = null,
    val make: String? = null,
    val model: String? = null,
    val os: String? = null,
    val osv: String? = null,
    val hwv: String? = null,
    val w: Int? = null,
    val h: Int? = null,
    val ppi: Int? = null,
    val pxratio: Double? = null,
    val js: Int? = null,
    val geofetch: Int? = null,
    val connectiontype: ConnectionType? = null,
    val devicetype: DeviceType? = null,
    val flashver: String? = null,
    /**
   * 'ifa', the ID for Advertisers.
   *
   * This is a signal that can be used to identify a device.
   */
    val ifa: String? = null,
    val macsha1: String? = null,
    val macmd5: String? = null,
    val lmt: Int? = null,
    val mccmnc: String? = null,
    val ext: DeviceExt? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Device, Nothing>(ADAPTER, unknownFields) {
    /**
     * Compares unknownFields and then all 31 fields in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Device) return false
      if (unknownFields != other.unknownFields) return false
      if (dnt != other.dnt) return false
      if (ua != other.ua) return false
      if (ip != other.ip) return false
      if (geo != other.geo) return false
      if (didsha1 != other.didsha1) return false
      if (didmd5 != other.didmd5) return false
      if (dpidsha1 != other.dpidsha1) return false
      if (dpidmd5 != other.dpidmd5) return false
      if (ipv6 != other.ipv6) return false
      if (carrier != other.carrier) return false
      if (language != other.language) return false
      if (make != other.make) return false
      if (model != other.model) return false
      if (os != other.os) return false
      if (osv != other.osv) return false
      if (hwv != other.hwv) return false
      if (w != other.w) return false
      if (h != other.h) return false
      if (ppi != other.ppi) return false
      if (pxratio != other.pxratio) return false
      if (js != other.js) return false
      if (geofetch != other.geofetch) return false
      if (connectiontype != other.connectiontype) return false
      if (devicetype != other.devicetype) return false
      if (flashver != other.flashver) return false
      if (ifa != other.ifa) return false
      if (macsha1 != other.macsha1) return false
      if (macmd5 != other.macmd5) return false
      if (lmt != other.lmt) return false
      if (mccmnc != other.mccmnc) return false
      if (ext != other.ext) return false
      return true
    }

    /**
     * Always throws; Device has no builder, so use copy.
     */
    override fun newBuilder(): Nothing {
      throw AssertionError()
    }

    /**
     * Calls hashCode on nullable fields directly (Kotlin's Any?.hashCode() gives 0 for null) and
     * uses the inherited cache field by its bare name.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + dnt.hashCode()
        result = result * 37 + ua.hashCode()
        result = result * 37 + ip.hashCode()
        result = result * 37 + geo.hashCode()
        result = result * 37 + didsha1.hashCode()
        result = result * 37 + didmd5.hashCode()
        result = result * 37 + dpidsha1.hashCode()
        result = result * 37 + dpidmd5.hashCode()
        result = result * 37 + ipv6.hashCode()
        result = result * 37 + carrier.hashCode()
        result = result * 37 + language.hashCode()
        result = result * 37 + make.hashCode()
        result = result * 37 + model.hashCode()
        result = result * 37 + os.hashCode()
        result = result * 37 + osv.hashCode()
        result = result * 37 + hwv.hashCode()
        result = result * 37 + w.hashCode()
        result = result * 37 + h.hashCode()
        result = result * 37 + ppi.hashCode()
        result = result * 37 + pxratio.hashCode()
        result = result * 37 + js.hashCode()
        result = result * 37 + geofetch.hashCode()
        result = result * 37 + connectiontype.hashCode()
        result = result * 37 + devicetype.hashCode()
        result = result * 37 + flashver.hashCode()
        result = result * 37 + ifa.hashCode()
        result = result * 37 + macsha1.hashCode()
        result = result * 37 + macmd5.hashCode()
        result = result * 37 + lmt.hashCode()
        result = result * 37 + mccmnc.hashCode()
        result = result * 37 + ext.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Every set field appears; strings pass through sanitize, and geo and ext print through their
     * own toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (dnt != null) result += """dnt=$dnt"""
      if (ua != null) result += """ua=${sanitize(ua)}"""
      if (ip != null) result += """ip=${sanitize(ip)}"""
      if (geo != null) result += """geo=$geo"""
      if (didsha1 != null) result += """didsha1=${sanitize(didsha1)}"""
      if (didmd5 != null) result += """didmd5=${sanitize(didmd5)}"""
      if (dpidsha1 != null) result += """dpidsha1=${sanitize(dpidsha1)}"""
      if (dpidmd5 != null) result += """dpidmd5=${sanitize(dpidmd5)}"""
      if (ipv6 != null) result += """ipv6=${sanitize(ipv6)}"""
      if (carrier != null) result += """carrier=${sanitize(carrier)}"""
      if (language != null) result += """language=${sanitize(language)}"""
      if (make != null) result += """make=${sanitize(make)}"""
      if (model != null) result += """model=${sanitize(model)}"""
      if (os != null) result += """os=${sanitize(os)}"""
      if (osv != null) result += """osv=${sanitize(osv)}"""
      if (hwv != null) result += """hwv=${sanitize(hwv)}"""
      if (w != null) result += """w=$w"""
      if (h != null) result += """h=$h"""
      if (ppi != null) result += """ppi=$ppi"""
      if (pxratio != null) result += """pxratio=$pxratio"""
      if (js != null) result += """js=$js"""
      if (geofetch != null) result += """geofetch=$geofetch"""
      if (connectiontype != null) result += """connectiontype=$connectiontype"""
      if (devicetype != null) result += """devicetype=$devicetype"""
      if (flashver != null) result += """flashver=${sanitize(flashver)}"""
      if (ifa != null) result += """ifa=${sanitize(ifa)}"""
      if (macsha1 != null) result += """macsha1=${sanitize(macsha1)}"""
      if (macmd5 != null) result += """macmd5=${sanitize(macmd5)}"""
      if (lmt != null) result += """lmt=$lmt"""
      if (mccmnc != null) result += """mccmnc=${sanitize(mccmnc)}"""
      if (ext != null) result += """ext=$ext"""
      return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
    }

    /**
     * Forwards positionally in constructor order across 32 arguments, many of them the same type.
     */
    fun copy(
      dnt: Int? = this.dnt,
      ua: String? = this.ua,
      ip: String? = this.ip,
      geo: Geo? = this.geo,
      didsha1: String? = this.didsha1,
      didmd5: String? = this.didmd5,
      dpidsha1: String? = this.dpidsha1,
      dpidmd5: String? = this.dpidmd5,
      ipv6: String? = this.ipv6,
      carrier: String? = this.carrier,
      language: String? = this.language,
      make: String? = this.make,
      model: String? = this.model,
      os: String? = this.os,
      osv: String? = this.osv,
      hwv: String? = this.hwv,
      w: Int? = this.w,
      h: Int? = this.h,
      ppi: Int? = this.ppi,
      pxratio: Double? = this.pxratio,
      js: Int? = this.js,
      geofetch: Int? = this.geofetch,
      connectiontype: ConnectionType? = this.connectiontype,
      devicetype: DeviceType? = this.devicetype,
      flashver: String? = this.flashver,
      ifa: String? = this.ifa,
      macsha1: String? = this.macsha1,
      macmd5: String? = this.macmd5,
      lmt: Int? = this.lmt,
      mccmnc: String? = this.mccmnc,
      ext: DeviceExt? = this.ext,
      unknownFields: ByteString = this.unknownFields
    ): Device = Device(dnt, ua, ip, geo, didsha1, didmd5, dpidsha1, dpidmd5, ipv6, carrier, language, make,
      model, os, osv, hwv, w, h, ppi, pxratio, js, geofetch, connectiontype, devicetype, flashver, ifa,
      macsha1, macmd5, lmt, mccmnc, ext, unknownFields)


    /**
     * Holds the serial version, the adapter and the creator.
     */
    companion object {
      // Fixed serial version for Java serialisation.
      private const val serialVersionUID: Long = 0L

      // Message adapter for Device, delegating geo to Geo.ADAPTER and ext to DeviceExt.ADAPTER.
      @JvmField
      val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
        FieldEncoding.LENGTH_DELIMITED,
        Device::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Device",
        Syntax.PROTO_2,
        null,
      ) {
        // beginMessage is called before the locals are declared; it only has to come before the
        // first nextTag.
        override fun decode(reader: ProtoReader): Device {
          val token = reader.beginMessage()
          var dnt: Int? = null
          var ua: String? = null
          var ip: String? = null
          var geo: Geo? = null
          var didsha1: String? = null
          var didmd5: String? = null
          var dpidsha1: String? = null
          var dpidmd5: String? = null
          var ipv6: String? = null
          var carrier: String? = null
          var language: String? = null
          var make: String? = null
          var model: String? = null
          var os: String? = null
          var osv: String? = null
          var hwv: String? = null
          var w: Int? = null
          var h: Int? = null
          var ppi: Int? = null
          var pxratio: Double? = null
          var js: Int? = null
          var geofetch: Int? = null
          var connectiontype: ConnectionType? = null
          var devicetype: DeviceType? = null
          var flashver: String? = null
          var ifa: String? = null
          var macsha1: String? = null
          var macmd5: String? = null
          var lmt: Int? = null
          var mccmnc: String? = null
          var ext: DeviceExt? = null
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // dnt is UINT32, and encode and encodedSize use the same adapter for tag 1.
              1 -> dnt = ProtoAdapter.UINT32.decode(reader)
              2 -> ua = ProtoAdapter.STRING.decode(reader)
              3 -> ip = ProtoAdapter.STRING.decode(reader)
              4 -> geo = Geo.ADAPTER.decode(reader)
              5 -> didsha1 = ProtoAdapter.STRING.decode(reader)
              6 -> didmd5 = ProtoAdapter.STRING.decode(reader)
              7 -> dpidsha1 = ProtoAdapter.STRING.decode(reader)
              8 -> dpidmd5 = ProtoAdapter.STRING.decode(reader)
              9 -> ipv6 = ProtoAdapter.STRING.decode(reader)
              10 -> carrier = ProtoAdapter.STRING.decode(reader)
              11 -> language = ProtoAdapter.STRING.decode(reader)
              12 -> make = ProtoAdapter.STRING.decode(reader)
              13 -> model = ProtoAdapter.STRING.decode(reader)
              14 -> os = ProtoAdapter.STRING.decode(reader)
              15 -> osv = ProtoAdapter.STRING.decode(reader)
              // js lives under tag 16 and needs a two-byte key.
              16 -> js = ProtoAdapter.UINT32.decode(reader)
              // An unrecognised ConnectionType number leaves connectiontype null and is kept under
              // tag 17.
              17 -> try {
                connectiontype = ConnectionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // An unrecognised DeviceType number leaves devicetype null and is kept under tag 18.
              18 -> try {
                devicetype = DeviceType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              19 -> flashver = ProtoAdapter.STRING.decode(reader)
              20 -> ifa = ProtoAdapter.STRING.decode(reader)
              21 -> macsha1 = ProtoAdapter.STRING.decode(reader)
              22 -> macmd5 = ProtoAdapter.STRING.decode(reader)
              23 -> lmt = ProtoAdapter.UINT32.decode(reader)
              24 -> hwv = ProtoAdapter.STRING.decode(reader)
              // w, h and ppi use INT32 while dnt, js, geofetch and lmt use UINT32; the same
              // adapter is used for each tag in decode, encode and encodedSize, and changing one
              // place alone breaks the round trip.
              25 -> w = ProtoAdapter.INT32.decode(reader)
              26 -> h = ProtoAdapter.INT32.decode(reader)
              27 -> ppi = ProtoAdapter.INT32.decode(reader)
              // DOUBLE takes a fixed 8 bytes plus the key, whatever the value.
              28 -> pxratio = ProtoAdapter.DOUBLE.decode(reader)
              29 -> geofetch = ProtoAdapter.UINT32.decode(reader)
              30 -> mccmnc = ProtoAdapter.STRING.decode(reader)
              // ext is a typed DeviceExt message, not an AnyMessage as on Video, Imp and App.
              31 -> ext = DeviceExt.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Called after the loop has ended on -1.
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          // Named arguments route each local to its field.
          return Device(
            dnt = dnt,
            ua = ua,
            ip = ip,
            geo = geo,
            didsha1 = didsha1,
            didmd5 = didmd5,
            dpidsha1 = dpidsha1,
            dpidmd5 = dpidmd5,
            ipv6 = ipv6,
            carrier = carrier,
            language = language,
            make = make,
            model = model,
            os = os,
            osv = osv,
            hwv = hwv,
            w = w,
            h = h,
            ppi = ppi,
            pxratio = pxratio,
            js = js,
            geofetch = geofetch,
            connectiontype = connectiontype,
            devicetype = devicetype,
            flashver = flashver,
            ifa = ifa,
            macsha1 = macsha1,
            macmd5 = macmd5,
            lmt = lmt,
            mccmnc = mccmnc,
            ext = ext,
            unknownFields = unknownFields,
          )
        }

        // hwv, w, h, ppi and pxratio (tags 24 to 28) are written between osv (15) and js (16),
        // matching the order in encodedSize.
        override fun encode(writer: ProtoWriter, value: Device) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.dnt)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ua)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip)
          Geo.ADAPTER.encodeWithTag(writer, 4, value.geo)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.didsha1)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.didmd5)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dpidsha1)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.dpidmd5)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ipv6)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.carrier)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.language)
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.make)
          ProtoAdapter.STRING.encodeWithTag(writer, 13, value.model)
          ProtoAdapter.STRING.encodeWithTag(writer, 14, value.os)
          ProtoAdapter.STRING.encodeWithTag(writer, 15, value.osv)
          ProtoAdapter.STRING.encodeWithTag(writer, 24, value.hwv)
          ProtoAdapter.INT32.encodeWithTag(writer, 25, value.w)
          ProtoAdapter.INT32.encodeWithTag(writer, 26, value.h)
          ProtoAdapter.INT32.encodeWithTag(writer, 27, value.ppi)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 28, value.pxratio)
          ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.js)
          ProtoAdapter.UINT32.encodeWithTag(writer, 29, value.geofetch)
          ConnectionType.ADAPTER.encodeWithTag(writer, 17, value.connectiontype)
          DeviceType.ADAPTER.encodeWithTag(writer, 18, value.devicetype)
          ProtoAdapter.STRING.encodeWithTag(writer, 19, value.flashver)
          ProtoAdapter.STRING.encodeWithTag(writer, 20, value.ifa)
          ProtoAdapter.STRING.encodeWithTag(writer, 21, value.macsha1)
          ProtoAdapter.STRING.encodeWithTag(writer, 22, value.macmd5)
          ProtoAdapter.UINT32.encodeWithTag(writer, 23, value.lmt)
          ProtoAdapter.STRING.encodeWithTag(writer, 30, value.mccmnc)
          DeviceExt.ADAPTER.encodeWithTag(writer, 31, value.ext)
          writer.writeBytes(value.unknownFields)
        }

        // Same order and adapters as encode. Example: w = 1080 under INT32 tag 25 costs 2 key
        // bytes + 2 varint bytes = 4.
        override fun encodedSize(value: Device): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.dnt)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ua)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ip)
          size += Geo.ADAPTER.encodedSizeWithTag(4, value.geo)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.didsha1)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.didmd5)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.dpidsha1)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.dpidmd5)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.ipv6)
          size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.carrier)
          size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.language)
          size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.make)
          size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.model)
          size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.os)
          size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.osv)
          size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.hwv)
          size += ProtoAdapter.INT32.encodedSizeWithTag(25, value.w)
          size += ProtoAdapter.INT32.encodedSizeWithTag(26, value.h)
          size += ProtoAdapter.INT32.encodedSizeWithTag(27, value.ppi)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(28, value.pxratio)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.js)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(29, value.geofetch)
          size += ConnectionType.ADAPTER.encodedSizeWithTag(17, value.connectiontype)
          size += DeviceType.ADAPTER.encodedSizeWithTag(18, value.devicetype)
          size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.flashver)
          size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.ifa)
          size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.macsha1)
          size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.macmd5)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(23, value.lmt)
          size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.mccmnc)
          size += DeviceExt.ADAPTER.encodedSizeWithTag(31, value.ext)
          return size
        }

        // Redacts geo and ext through their adapters and clears unknownFields; every other field
        // passes unchanged.
        override fun redact(value: Device): Device = value.copy(
          geo = value.geo?.let(Geo.ADAPTER::redact),
          ext = value.ext?.let(DeviceExt.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcelable creator built from ADAPTER.
      @JvmField
      val CREATOR: Parcelable.Creator<Device> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * A location: coordinates, address strings, enum type and ipservice, and integer accuracy,
   * lastfix and utcoffset.
   */
  class Geo(
    val lat: Double? = null,
    val lon: Double? = null,
    val country: String? = null,
    val region: String? = null,
    val regionfips104: String? = null,
    val metro: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val type: LocationType? = null,
    val accuracy: Int? = null,
    val lastfix: Int? = null,
    val ipservice: LocationService? = null,
    val utcoffset: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Geo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; Geo has no builder, so use copy.
     */
    override fun newBuilder(): Nothing {
      throw AssertionError()
    }

    /**
     * Used by redact with only unknownFields replaced.
     */
    fun copy(
      lat: Double? = this.lat,
      lon: Double? = this.lon,
      country: String? = this.country,
      region: String? = this.region,
      regionfips104: String? = this.regionfips104,
      metro: String? = this.metro,
      city: String? = this.city,
      zip: String? = this.zip,
      type: LocationType? = this.type,
      accuracy: Int? = this.accuracy,
      lastfix: Int? = this.lastfix,
      ipservice: LocationService? = this.ipservice,
      utcoffset: Int? = this.utcoffset,
      unknownFields: ByteString = this.unknownFields
    ): Geo = Geo(lat, lon, country, region, regionfips104, metro, city, zip, type, accuracy, lastfix,
      ipservice, utcoffset, unknownFields)

    /**
     * Holds the serial version, the adapter and the creator.
     */
    companion object {
      // Fixed serial version for Java serialisation.
      private const val serialVersionUID = 0L

      // Message adapter for Geo.
      @JvmField
      val ADAPTER: ProtoAdapter<Geo> = object : ProtoAdapter<Geo>(
        FieldEncoding.LENGTH_DELIMITED,
        Geo::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Geo",
        Syntax.PROTO_2,
        null
      ) {
        // lat and lon are DOUBLE, 1 key + 8 bytes = 9 each when set. utcoffset (tag 10) is counted
        // last even though its tag is lower than accuracy's.
        override fun encodedSize(value: Geo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lon)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.country)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.region)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.regionfips104)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.metro)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.city)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.zip)
          size += LocationType.ADAPTER.encodedSizeWithTag(9, value.type)
          size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.accuracy)
          size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.lastfix)
          size += LocationService.ADAPTER.encodedSizeWithTag(13, value.ipservice)
          size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.utcoffset)
          return size
        }

        // Same order as encodedSize, with utcoffset written last before the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Geo) {
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.region)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.regionfips104)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.metro)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.city)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.zip)
          LocationType.ADAPTER.encodeWithTag(writer, 9, value.type)
          ProtoAdapter.INT32.encodeWithTag(writer, 11, value.accuracy)
          ProtoAdapter.INT32.encodeWithTag(writer, 12, value.lastfix)
          LocationService.ADAPTER.encodeWithTag(writer, 13, value.ipservice)
          ProtoAdapter.INT32.encodeWithTag(writer, 10, value.utcoffset)
          writer.writeBytes(value.unknownFields)
        }

        // One local per field; all are optional.
        override fun decode(reader: ProtoReader): Geo {
          var lat: Double? = null
          var lon: Double? = null
          var country: String? = null
          var region: String? = null
          var regionfips104: String? = null
          var metro: String? = null
          var city: String? = null
          var zip: String? = null
          var type: LocationType? = null
          var accuracy: Int? = null
          var lastfix: Int? = null
          var ipservice: LocationService? = null
          var utcoffset: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            // Tag 10 is utcoffset; accuracy and lastfix use tags 11 and 12.
            when (tag) {
              1 -> lat = ProtoAdapter.DOUBLE.decode(reader)
              2 -> lon = ProtoAdapter.DOUBLE.decode(reader)
              3 -> country = ProtoAdapter.STRING.decode(reader)
              4 -> region = ProtoAdapter.STRING.decode(reader)
              5 -> regionfips104 = ProtoAdapter.STRING.decode(reader)
              6 -> metro = ProtoAdapter.STRING.decode(reader)
              7 -> city = ProtoAdapter.STRING.decode(reader)
              8 -> zip = ProtoAdapter.STRING.decode(reader)
              // An unrecognised LocationType number leaves type null and is kept under tag 9.
              9 -> try {
                type = LocationType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              10 -> utcoffset = ProtoAdapter.INT32.decode(reader)
              11 -> accuracy = ProtoAdapter.INT32.decode(reader)
              12 -> lastfix = ProtoAdapter.INT32.decode(reader)
              // An unrecognised LocationService number leaves ipservice null and is kept under tag
              // 13.
              13 -> try {
                ipservice = LocationService.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // Built once forEachTag has consumed the message.
          return Geo(
            lat = lat,
            lon = lon,
            country = country,
            region = region,
            regionfips104 = regionfips104,
            metro = metro,
            city = city,
            zip = zip,
            type = type,
            accuracy = accuracy,
            lastfix = lastfix,
            ipservice = ipservice,
            utcoffset = utcoffset,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are cleared; lat, lon, city, zip and the other fields stay.
        override fun redact(value: Geo): Geo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcelable creator built from ADAPTER.
      @JvmField
      val CREATOR: Parcelable.Creator<Geo> =
          AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Compares unknownFields and then all 13 fields in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Geo) return false
      if (unknownFields != other.unknownFields) return false
      if (lat != other.lat) return false
      if (lon != other.lon) return false
      if (country != other.country) return false
      if (region != other.region) return false
      if (regionfips104 != other.regionfips104) return false
      if (metro != other.metro) return false
      if (city != other.city) return false
      if (zip != other.zip) return false
      if (type != other.type) return false
      if (accuracy != other.accuracy) return false
      if (lastfix != other.lastfix) return false
      if (ipservice != other.ipservice) return false
      if (utcoffset != other.utcoffset) return false
      return true
    }

    /**
     * Uses the inherited cache field by its bare name, with null fields adding 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (lat?.hashCode() ?: 0)
        result = result * 37 + (lon?.hashCode() ?: 0)
        result = result * 37 + (country?.hashCode() ?: 0)
        result = result * 37 + (region?.hashCode() ?: 0)
        result = result * 37 + (regionfips104?.hashCode() ?: 0)
        result = result * 37 + (metro?.hashCode() ?: 0)
        result = result * 37 + (city?.hashCode() ?: 0)
        result = result * 37 + (zip?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (accuracy?.hashCode() ?: 0)
        result = result * 37 + (lastfix?.hashCode() ?: 0)
        result = result * 37 + (ipservice?.hashCode() ?: 0)
        result = result * 37 + (utcoffset?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * String fields are interpolated directly here, without sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (lat != null) { result += "lat=$lat" }
      if (lon != null) { result += "lon=$lon" }
      if (country != null) { result += "country=$country" }
      if (region != null) { result += "region=$region" }
      if (regionfips104 != null) { result += "regionfips104=$regionfips104" }
      if (metro != null) { result += "metro=$metro" }
      if (city != null) { result += "city=$city" }
      if (zip != null) { result += "zip=$zip" }
      if (type != null) { result += "type=$type" }
      if (accuracy != null) { result += "accuracy=$accuracy" }
      if (lastfix != null) { result += "lastfix=$lastfix" }
      if (ipservice != null) { result += "ipservice=$ipservice" }
      if (utcoffset != null) { result += "utcoffset=$utcoffset" }
      return result.joinToString(separator = ", ", prefix = "Geo{", postfix = "}")
    }
  }

  /**
   * This object contains information known or derived about the human user of the device
   * (aka the consumer) as well as their data.
   */
  class User(
    id: String? = null,
    buyeruid: String? = null,
    yob: Int? = null,
    gender: String? = null,
    keywords: String? = null,
    customdata: String? = null,
    geo: BidRequest.Geo? = null,
    data_: List<BidRequest.Data> = emptyList(),
    ext: BidRequest.User.Ext? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<BidRequest.User, Nothing>(ADAPTER, unknownFields) {
    /**
     * Exchange-specific ID for the user, or null.
     */
    val id: String? = id

    /**
     * Buyer-specific ID for the user as mapped by the exchange for the buyer.
     */
    val buyeruid: String? = buyeruid

    /** Year of birth as a 4-digit integer. */
    val yob: Int? = yob

    /** Gender as "M" male, "F" female, "O" known to be other (i.e., omitted is unknown). */
    val gender: String? = gender

    /** Comma separated list of keywords, interests, or intent. */
    val keywords: String? = keywords

    /** Optional feature to pass bidder data that was set in the exchange's cookie. */
    val customdata: String? = customdata

    /** Location of the user's home base defined by a Geo object. */
    val geo: BidRequest.Geo? = geo

    /** Additional user data. */
    val data_: List<BidRequest.Data> = immutableCopyOf("data_", data_)
    /**
     * A typed User.Ext message under tag 9.
     */
    val ext: BidRequest.User.Ext? = ext

    /**
     * Always throws; User has no builder, so use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Compares unknownFields and then every field, with data_ compared element by element.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is User) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (buyeruid != other.buyeruid) return false
      if (yob != other.yob) return false
      if (gender != other.gender) return false
      if (keywords != other.keywords) return false
      if (customdata != other.customdata) return false
      if (geo != other.geo) return false
      if (data_ != other.data_) return false
      if (ext != other.ext) return false
      return true
    }

    /**
     * Cached fold in the same order as equals.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (buyeruid?.hashCode() ?: 0)
        result = result * 37 + (yob?.hashCode() ?: 0)
        result = result * 37 + (gender?.hashCode() ?: 0)
        result = result * 37 + (keywords?.hashCode() ?: 0)
        result = result * 37 + (customdata?.hashCode() ?: 0)
        result = result * 37 + (geo?.hashCode() ?: 0)
        result = result * 37 + data_.hashCode()
        result = result * 37 + (ext?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Strings pass through sanitize; geo, data_ and ext print through their own toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += "id=${sanitize(id)}"
      if (buyeruid != null) result += "buyeruid=${sanitize(buyeruid)}"
      if (yob != null) result += "yob=$yob"
      if (gender != null) result += "gender=${sanitize(gender)}"
      if (keywords != null) result += "keywords=${sanitize(keywords)}"
      if (customdata != null) result += "customdata=${sanitize(customdata)}"
      if (geo != null) result += "geo=$geo"
      if (data_.isNotEmpty()) result += "data_=$data_"
      if (ext != null) result += "ext=$ext"
      return result.joinToString(prefix = "User{", separator = ", ", postfix = "}")
    }

    /**
     * Used by redact with a redacted geo, data_ and ext and empty unknownFields.
     */
    fun copy(
      id: String? = this.id,
      buyeruid: String? = this.buyeruid,
      yob: Int? = this.yob,
      gender: String? = this.gender,
      keywords: String? = this.keywords,
      customdata: String? = this.customdata,
      geo: BidRequest.Geo? = this.geo,
      data_: List<BidRequest.Data> = this.data_,
      ext: BidRequest.User.Ext? = this.ext,
      unknownFields: ByteString = this.unknownFields,
    ): User = User(id, buyeruid, yob, gender, keywords, customdata, geo, data_, ext, unknownFields)

    /**
     * An extension message with a single consent field under tag 1.
     */
    class Ext(
      consent: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<BidRequest.User.Ext, Nothing>(ADAPTER, unknownFields) {

      /** GDPR consent according to the IAB Europe GDPR consent spec. */
      val consent: Int? = consent

      // Always throws; Ext has no builder, so use copy.
      override fun newBuilder(): Nothing = throw AssertionError()

      // Compares unknownFields and consent.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Ext) return false
        if (unknownFields != other.unknownFields) return false
        if (consent != other.consent) return false
        return true
      }

      // Cached two-step fold over unknownFields and consent.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (consent?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      // Prints with the prefix Ext{, the same prefix Regs.Ext uses, so the two look alike in
      // output.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (consent != null) result += "consent=$consent"
        return result.joinToString(prefix = "Ext{", separator = ", ", postfix = "}")
      }

      // Used by redact with only unknownFields replaced.
      fun copy(
        consent: Int? = this.consent,
        unknownFields: ByteString = this.unknownFields,
      ): Ext = Ext(consent, unknownFields)

      // Holds the adapter, the serial version, the creator and DEFAULT_CONSENT.
      companion object {
        // Message adapter for User.Ext.
        @JvmField
        val ADAPTER: ProtoAdapter<Ext> = object : ProtoAdapter<Ext>(
          FieldEncoding.LENGTH_DELIMITED,
          Ext::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.User.Ext",
          Syntax.PROTO_2,
          null
        ) {
          // consent is UINT32: consent = 1 costs 2 bytes, and a negative value costs 1 + 5.
          override fun encodedSize(value: Ext): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.consent)
            return size
          }

          // Writes consent, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: Ext) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.consent)
            writer.writeBytes(value.unknownFields)
          }

          // Tags other than 1 are kept as unknown bytes.
          override fun decode(reader: ProtoReader): Ext {
            var consent: Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> consent = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Built once forEachTag has consumed the message.
            return Ext(
              consent = consent,
              unknownFields = unknownFields
            )
          }


          // Only unknownFields are cleared; consent stays.
          override fun redact(value: Ext): Ext = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Fixed serial version for Java serialisation.
        private const val serialVersionUID: Long = 0L

        // Parcelable creator built from ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<Ext> = com.squareup.wire.AndroidMessage.newCreator(ADAPTER)

        // Not applied by decode; an absent tag 1 leaves consent null.
        const val DEFAULT_CONSENT: Int = 0
      }
    }

    /**
     * Holds the User adapter, the serial version and the creator.
     */
    companion object {
      /**
       * Message adapter for User.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<User> = object : ProtoAdapter<User>(
        FieldEncoding.LENGTH_DELIMITED,
        User::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.User",
        Syntax.PROTO_2,
        null
      ) {
        // yob is INT32, so a four-digit year costs 1 key + 2 bytes = 3. Each Data element adds a
        // key, a length and its own size under tag 8.
        override fun encodedSize(value: User): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.buyeruid)
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.yob)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.gender)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.keywords)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.customdata)
          size += BidRequest.Geo.ADAPTER.encodedSizeWithTag(7, value.geo)
          size += BidRequest.Data.ADAPTER.asRepeated().encodedSizeWithTag(8, value.data_)
          size += BidRequest.User.Ext.ADAPTER.encodedSizeWithTag(9, value.ext)
          return size
        }

        // Same order and adapters as encodedSize, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: User) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyeruid)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.yob)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gender)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.keywords)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.customdata)
          BidRequest.Geo.ADAPTER.encodeWithTag(writer, 7, value.geo)
          BidRequest.Data.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.data_)
          BidRequest.User.Ext.ADAPTER.encodeWithTag(writer, 9, value.ext)
          writer.writeBytes(value.unknownFields)
        }

        // One local per field; data_ collects Data messages in wire order.
        override fun decode(reader: ProtoReader): User {
          var id: String? = null
          var buyeruid: String? = null
          var yob: Int? = null
          var gender: String? = null
          var keywords: String? = null
          var customdata: String? = null
          var geo: BidRequest.Geo? = null
          val data_ = mutableListOf<BidRequest.Data>()
          var ext: BidRequest.User.Ext? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> buyeruid = ProtoAdapter.STRING.decode(reader)
              3 -> yob = ProtoAdapter.INT32.decode(reader)
              4 -> gender = ProtoAdapter.STRING.decode(reader)
              5 -> keywords = ProtoAdapter.STRING.decode(reader)
              6 -> customdata = ProtoAdapter.STRING.decode(reader)
              7 -> geo = BidRequest.Geo.ADAPTER.decode(reader)
              // Each tag 8 record is a full Data message.
              8 -> data_.add(BidRequest.Data.ADAPTER.decode(reader))
              9 -> ext = BidRequest.User.Ext.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Built once forEachTag has consumed the message.
          return User(
            id = id,
            buyeruid = buyeruid,
            yob = yob,
            gender = gender,
            keywords = keywords,
            customdata = customdata,
            geo = geo,
            data_ = data_,
            ext = ext,
            unknownFields = unknownFields
          )
        }


        // Redacts geo, every Data element and ext, and clears unknownFields. id, buyeruid, yob,
        // gender, keywords and customdata are kept.
        override fun redact(value: User): User = value.copy(
          geo = value.geo?.let(BidRequest.Geo.ADAPTER::redact),
          data_ = value.data_.redactElements(BidRequest.Data.ADAPTER),
          ext = value.ext?.let(BidRequest.User.Ext.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serial version for Java serialisation.
       */
      private const val serialVersionUID: Long = 0L

      /**
       * Parcelable creator built from ADAPTER.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<User> = com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Named data with a list of Segment messages.
   */
  class Data(
    val id: kotlin.String? = null,
    val name: kotlin.String? = null,
    segment: kotlin.collections.List<BidRequest.Data.Segment> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<BidRequest.Data, Nothing>(ADAPTER, unknownFields) {

    /**
     * Held through immutableCopyOf; one element per tag 3 record.
     */
    val segment: kotlin.collections.List<BidRequest.Data.Segment> =
        immutableCopyOf("segment", segment)

    /**
     * Always throws; Data has no builder, so use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Compares unknownFields, id, name and the segment list in order.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (other === this) return true
      if (other !is BidRequest.Data) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (segment != other.segment) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      // Cached in Message.hashCode; 0 means not computed yet.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + segment.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * id and name pass through sanitize; segments print through their own toString.
     */
    override fun toString(): kotlin.String {
      val result = mutableListOf<kotlin.String>()
      if (id != null) result += "id=" + sanitize(id)
      if (name != null) result += "name=" + sanitize(name)
      if (segment.isNotEmpty()) result += "segment=$segment"
      return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
    }

    /**
     * Used by redact with redacted segments and empty unknownFields.
     */
    fun copy(
      id: kotlin.String? = this.id,
      name: kotlin.String? = this.name,
      segment: kotlin.collections.List<BidRequest.Data.Segment> = this.segment,
      unknownFields: ByteString = this.unknownFields
    ): BidRequest.Data = BidRequest.Data(id, name, segment, unknownFields)

    /**
     * Holds the serial version, the adapter and the creator; the suppression covers the naming of
     * the private constant.
     */
    @kotlin.Suppress("ConstPropertyName")
    companion object {
      // Fixed serial version for Java serialisation.
      private const val serialVersionUID: kotlin.Long = 0L

      // Message adapter for Data, delegating segments to Segment.ADAPTER.
      @JvmField
      val ADAPTER: ProtoAdapter<BidRequest.Data> = object : ProtoAdapter<BidRequest.Data>(
        FieldEncoding.LENGTH_DELIMITED,
        BidRequest.Data::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Data",
        Syntax.PROTO_2,
        null
      ) {
        // Example: name "n" and one Segment holding only id "s" give 3 + (1 + 1 + 3) = 8 bytes
        // plus unknowns.
        override fun encodedSize(`value`: BidRequest.Data): kotlin.Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += BidRequest.Data.Segment.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.segment)
          return size
        }

        // Writes id, name and each segment, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: BidRequest.Data) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          BidRequest.Data.Segment.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.segment)
          writer.writeBytes(value.unknownFields)
        }

        // Appends segments in wire order.
        override fun decode(reader: ProtoReader): BidRequest.Data {
          var id: kotlin.String? = null
          var name: kotlin.String? = null
          val segment = mutableListOf<BidRequest.Data.Segment>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              // Each tag 3 record is a complete Segment.
              3 -> segment.add(BidRequest.Data.Segment.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // Built once forEachTag has consumed the message.
          return BidRequest.Data(
            id = id,
            name = name,
            segment = segment,
            unknownFields = unknownFields
          )
        }

        // Redacts every Segment and clears unknownFields; id and name stay.
        override fun redact(`value`: BidRequest.Data): BidRequest.Data = value.copy(
          segment = value.segment.redactElements(BidRequest.Data.Segment.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcelable creator built from ADAPTER.
      @JvmField
      val CREATOR: Parcelable.Creator<BidRequest.Data> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Three optional strings: id, name and value.
     */
    class Segment(
      val id: kotlin.String? = null,
      val name: kotlin.String? = null,
      val value: kotlin.String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<BidRequest.Data.Segment, Nothing>(ADAPTER, unknownFields) {

      /**
       * Always throws; Segment has no builder, so use copy.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * Compares unknownFields, id, name and value.
       */
      override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is BidRequest.Data.Segment) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): kotlin.Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (value?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * All three strings pass through sanitize.
       */
      override fun toString(): kotlin.String {
        val result = mutableListOf<kotlin.String>()
        if (id != null) result += "id=" + sanitize(id)
        if (name != null) result += "name=" + sanitize(name)
        if (value != null) result += "value=" + sanitize(value)
        return result.joinToString(prefix = "Segment{", separator = ", ", postfix = "}")
      }

      /**
       * value is backticked as a parameter name; it is still an ordinary String? argument.
       */
      fun copy(
        id: kotlin.String? = this.id,
        name: kotlin.String? = this.name,
        `value`: kotlin.String? = this.value,
        unknownFields: ByteString = this.unknownFields
      ): BidRequest.Data.Segment = BidRequest.Data.Segment(id, name, value, unknownFields)

      /**
       * Holds the serial version, the adapter and the creator.
       */
      @kotlin.Suppress("ConstPropertyName")
      companion object {
        // Fixed serial version for Java serialisation.
        private const val serialVersionUID: kotlin.Long = 0L

        // Message adapter for Segment.
        @JvmField
        val ADAPTER: ProtoAdapter<BidRequest.Data.Segment> = object :
        ProtoAdapter<BidRequest.Data.Segment>(
          FieldEncoding.LENGTH_DELIMITED,
          BidRequest.Data.Segment::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Data.Segment",
          Syntax.PROTO_2,
          null
        ) {
          // Each set string costs 1 key + a length byte + its UTF-8 bytes while under 128 bytes.
          override fun encodedSize(`value`: BidRequest.Data.Segment): kotlin.Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
            return size
          }

          // Writes tags 1 to 3 in order, then the unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: BidRequest.Data.Segment) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value)
            writer.writeBytes(value.unknownFields)
          }

          // A repeated tag keeps its last value.
          override fun decode(reader: ProtoReader): BidRequest.Data.Segment {
            var id: kotlin.String? = null
            var name: kotlin.String? = null
            var value: kotlin.String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> name = ProtoAdapter.STRING.decode(reader)
                3 -> value = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Built once forEachTag has consumed the message.
            return BidRequest.Data.Segment(
              id = id,
              name = name,
              `value` = value,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields are cleared.
          override fun redact(`value`: BidRequest.Data.Segment): BidRequest.Data.Segment =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Parcelable creator built from ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<BidRequest.Data.Segment> =
            AndroidMessage.newCreator(ADAPTER)
      }
    }
  }

  /**
   * Holds coppa and a typed Regs.Ext.
   */
  class Regs(
    val coppa: kotlin.Int? = null,
    val ext: BidRequest.Regs.Ext? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<BidRequest.Regs, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; Regs has no builder, so use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Compares unknownFields, coppa and ext.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (other === this) return true
      if (other !is BidRequest.Regs) return false
      if (unknownFields != other.unknownFields) return false
      if (coppa != other.coppa) return false
      if (ext != other.ext) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      // Cached in Message.hashCode; 0 means not computed yet.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (coppa?.hashCode() ?: 0)
        result = result * 37 + (ext?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints Regs{} when nothing is set.
     */
    override fun toString(): kotlin.String {
      val result = mutableListOf<kotlin.String>()
      if (coppa != null) result += "coppa=$coppa"
      if (ext != null) result += "ext=$ext"
      return result.joinToString(prefix = "Regs{", separator = ", ", postfix = "}")
    }

    /**
     * Used by redact with a redacted ext and empty unknownFields.
     */
    fun copy(
      coppa: kotlin.Int? = this.coppa,
      ext: BidRequest.Regs.Ext? = this.ext,
      unknownFields: ByteString = this.unknownFields
    ): BidRequest.Regs = BidRequest.Regs(coppa, ext, unknownFields)

    /**
     * Holds the serial version, the adapter and the creator.
     */
    @kotlin.Suppress("ConstPropertyName")
    companion object {
      // Fixed serial version for Java serialisation.
      private const val serialVersionUID: kotlin.Long = 0L

      // Message adapter for Regs.
      @JvmField
      val ADAPTER: ProtoAdapter<BidRequest.Regs> = object : ProtoAdapter<BidRequest.Regs>(
        FieldEncoding.LENGTH_DELIMITED,
        BidRequest.Regs::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Regs",
        Syntax.PROTO_2,
        null
      ) {
        // Each field is sized only when set. With coppa = 1 and no ext the size is 2 plus
        // unknowns; an ext with nothing set adds 2 more for its key and length.
        override fun encodedSize(`value`: BidRequest.Regs): kotlin.Int {
          var size = value.unknownFields.size
          if (value.coppa != null) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
            value.coppa)
          if (value.ext != null) size += BidRequest.Regs.Ext.ADAPTER.encodedSizeWithTag(2,
            value.ext)
          return size
        }

        // Writes each field only when set, then the unknown bytes; the null checks match
        // encodedSize.
        override fun encode(writer: ProtoWriter, `value`: BidRequest.Regs) {
          if (value.coppa != null) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.coppa)
          if (value.ext != null) BidRequest.Regs.Ext.ADAPTER.encodeWithTag(writer, 2,
            value.ext)
          writer.writeBytes(value.unknownFields)
        }

        // Tags other than 1 and 2 are kept as unknown bytes.
        override fun decode(reader: ProtoReader): BidRequest.Regs {
          var coppa: kotlin.Int? = null
          var ext: BidRequest.Regs.Ext? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> coppa = ProtoAdapter.INT32.decode(reader)
              2 -> ext = BidRequest.Regs.Ext.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Built once forEachTag has consumed the message.
          return BidRequest.Regs(
            coppa = coppa,
            ext = ext,
            unknownFields = unknownFields
          )
        }

        // Redacts ext and clears unknownFields; coppa stays.
        override fun redact(`value`: BidRequest.Regs): BidRequest.Regs = value.copy(
          ext = value.ext?.let(BidRequest.Regs.Ext.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcelable creator built from ADAPTER.
      @JvmField
      val CREATOR: Parcelable.Creator<BidRequest.Regs> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Holds the us_privacy string and the gdpr integer.
     */
    class Ext(
      val us_privacy: kotlin.String? = null,
      val gdpr: kotlin.Int? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<BidRequest.Regs.Ext, Nothing>(ADAPTER, unknownFields) {

      /**
       * Always throws; this Ext has no builder, so use copy.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * Compares unknownFields, us_privacy and gdpr.
       */
      override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is BidRequest.Regs.Ext) return false
        if (unknownFields != other.unknownFields) return false
        if (us_privacy != other.us_privacy) return false
        if (gdpr != other.gdpr) return false
        return true
      }

      override fun hashCode(): kotlin.Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (us_privacy?.hashCode() ?: 0)
          result = result * 37 + (gdpr?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * us_privacy passes through sanitize.
       */
      override fun toString(): kotlin.String {
        val result = mutableListOf<kotlin.String>()
        if (us_privacy != null) result += "us_privacy=" + sanitize(us_privacy)
        if (gdpr != null) result += "gdpr=$gdpr"
        return result.joinToString(prefix = "Ext{", separator = ", ", postfix = "}")
      }

      /**
       * Used by redact with only unknownFields replaced.
       */
      fun copy(
        us_privacy: kotlin.String? = this.us_privacy,
        gdpr: kotlin.Int? = this.gdpr,
        unknownFields: ByteString = this.unknownFields
      ): BidRequest.Regs.Ext = BidRequest.Regs.Ext(us_privacy, gdpr, unknownFields)

      /**
       * Holds the serial version, the adapter and the creator.
       */
      @kotlin.Suppress("ConstPropertyName")
      companion object {
        // Fixed serial version for Java serialisation.
        private const val serialVersionUID: kotlin.Long = 0L

        // Message adapter for Regs.Ext.
        @JvmField
        val ADAPTER: ProtoAdapter<BidRequest.Regs.Ext> = object :
        ProtoAdapter<BidRequest.Regs.Ext>(
          FieldEncoding.LENGTH_DELIMITED,
          BidRequest.Regs.Ext::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Regs.Ext",
          Syntax.PROTO_2,
          null
        ) {
          // us_privacy is sized unconditionally (a null adds 0); gdpr only when set. gdpr = 1
          // costs 2 bytes.
          override fun encodedSize(`value`: BidRequest.Regs.Ext): kotlin.Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.us_privacy)
            if (value.gdpr != null) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
              value.gdpr)
            return size
          }

          // Same conditions as encodedSize, then the unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: BidRequest.Regs.Ext) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.us_privacy)
            if (value.gdpr != null) ProtoAdapter.INT32.encodeWithTag(writer, 2,
              value.gdpr)
            writer.writeBytes(value.unknownFields)
          }

          // Tags other than 1 and 2 are kept as unknown bytes.
          override fun decode(reader: ProtoReader): BidRequest.Regs.Ext {
            var us_privacy: kotlin.String? = null
            var gdpr: kotlin.Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> us_privacy = ProtoAdapter.STRING.decode(reader)
                2 -> gdpr = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Built once forEachTag has consumed the message.
            return BidRequest.Regs.Ext(
              us_privacy = us_privacy,
              gdpr = gdpr,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields are cleared; us_privacy and gdpr stay.
          override fun redact(`value`: BidRequest.Regs.Ext): BidRequest.Regs.Ext =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Parcelable creator built from ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<BidRequest.Regs.Ext> =
            AndroidMessage.newCreator(ADAPTER)
      }
    }
  }

  /**
   * Holds the request defaults, ADAPTER, CREATOR and the serial version.
   */
  public companion object {
    /**
     * Not applied by decode; an absent tag 10 leaves allimps null.
     */
    public const val DEFAULT_ALLIMPS: Int = 0

    /**
     * Not applied by decode; an absent tag 15 leaves test null.
     */
    public const val DEFAULT_TEST: Int = 0

    /**
     * Not applied by decode; an absent or unrecognised tag 7 leaves at null rather than
     * FIRST_PRICE.
     */
    @JvmField
    public val DEFAULT_AT: AuctionType = AuctionType.FIRST_PRICE

    /**
     * Root adapter. Sizing, writing and reading a request recurse through every nested adapter in
     * this file.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      BidRequest::class,
      "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest",
      Syntax.PROTO_2,
      null,
    ) {
      // Adds the unknown bytes, the always-present id and every optional field. Each Imp adds a
      // key, a length prefix and its own encodedSize, so this walks the whole tree.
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

      // regs (14) is written right after device (5), and site (3) and app (4) come last; readers
      // match by tag, so only consistency with encodedSize matters.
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
        writer.writeBytes(value.unknownFields)
      }

      // One local per field; id starts null and is checked when the request is built.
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
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // Each tag 2 record is a complete Imp. A failure inside it, such as a missing Imp id,
            // aborts the whole request.
            2 -> imp.add(Imp.ADAPTER.decode(reader))
            // site and app are both read here without a check; the constructor applies the rule at
            // the end.
            3 -> site = Site.ADAPTER.decode(reader)
            4 -> app = App.ADAPTER.decode(reader)
            5 -> device = Device.ADAPTER.decode(reader)
            6 -> user = User.ADAPTER.decode(reader)
            7 -> try {
              at = AuctionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // keep values this enum does not know as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // tmax is INT32, so a negative value costs 10 bytes.
            8 -> tmax = ProtoAdapter.INT32.decode(reader)
            9 -> wseat.add(ProtoAdapter.STRING.decode(reader))
            // allimps and test are UINT32; a negative value costs 5 bytes.
            10 -> allimps = ProtoAdapter.UINT32.decode(reader)
            11 -> cur.add(ProtoAdapter.STRING.decode(reader))
            12 -> bcat.add(ProtoAdapter.STRING.decode(reader))
            13 -> badv.add(ProtoAdapter.STRING.decode(reader))
            // regs lives under tag 14.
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
        // A missing tag 1 throws from missingRequiredFields. If it is present, the constructor
        // still rejects a request that carried both site and app.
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

      // imp, source, ext, user, device, regs, site and app are redacted recursively. id, tmax, wseat
      // and wlang are kept as
      // they are, and unknown fields are dropped.
      override fun redact(value: BidRequest): BidRequest = value.copy(
        imp = value.imp.redactElements(Imp.ADAPTER),
        source = value.source?.let(Source.ADAPTER::redact),
        ext = value.ext?.let(AnyMessage.ADAPTER::redact),
        user = value.user?.let(User.ADAPTER::redact),
        device = value.device?.let(Device.ADAPTER::redact),
        regs = value.regs?.let(Regs.ADAPTER::redact),
        site = value.site?.let(Site.ADAPTER::redact),
        app = value.app?.let(App.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable creator built from ADAPTER, so parcelling a request encodes and decodes the whole
     * tree through these adapters.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed serial version for Java serialisation.
     */
    private const val serialVersionUID: Long = 0L
  }
}
