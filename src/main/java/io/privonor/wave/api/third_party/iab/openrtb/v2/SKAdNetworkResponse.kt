/*
 * Defines an immutable proto2 message for SKAdNetwork ad-response data, with two nested messages:
 * a repeated Fidelity entry and a single options object. Each class has a companion ProtoAdapter
 * that computes encoded size, writes fields by tag, reads them back into local variables, and
 * builds a new instance at the end. Tags the adapters do not recognize are kept as raw bytes in
 * unknownFields and written again on encode, so unrecognized data survives a decode and re-encode.
 * The same adapter drives equality helpers, redaction and the Parcelable CREATOR, so any field
 * change must be made in the constructor, equals, hashCode, toString, copy and all three adapter
 * methods together.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * This Object contains the SKAdNetwork data.
 */
class SKAdNetworkResponse(
  /**
   * Version of SKAdNetwork response.
   */
  val version: String? = null,
  /**
   * Advertised id of the source network sending the impression.
   */
  val network: String? = null,
  /**
   * Id of the campaign.
   */
  val campaign: String? = null,
  /**
   * Id associated with the app selling the ad.
   */
  val sourceidentifier: String? = null,
  /**
   * An Apple store id for the app being advertised.
   */
  val itunesitem: String? = null,
  /**
   * The ad network id of the owner of the StoreKit ProductPage.
   */
  val productpageid: String? = null,
  fidelities: List<Fidelity> = emptyList(),
  /**
   * Nonce of the response.
   */
  val nonce: String? = null,
  /**
   * An Apple string id for a linked app that will be advertised in the StoreKit ProductPage
   */
  val sourceapp: String? = null,
  /**
   * Timestamp of the response.
   */
  val timestamp: String? = null,
  /**
   * Signature composed of all fields using a particular SKAdNetwork protocol version
   */
  val signature: String? = null,
  /**
   * Any options sent by the DSP which either inform the exchange or the SSP about
   * expectations for how the ad response is served back to the device.
   */
  val skadn_opts: SKAdNetworkOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SKAdNetworkResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Fidelity objects owned by the source network.
   */
  val fidelities: List<Fidelity> = immutableCopyOf("fidelities", fidelities)

  /**
   * No builder exists for this message; the Nothing return type means this call always throws, so
   * callers change values with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Identity is checked first as a shortcut. Unknown bytes are compared as well, so two messages
   * with the same known fields but different unrecognized data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SKAdNetworkResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (network != other.network) return false
    if (campaign != other.campaign) return false
    if (sourceidentifier != other.sourceidentifier) return false
    if (itunesitem != other.itunesitem) return false
    if (productpageid != other.productpageid) return false
    if (fidelities != other.fidelities) return false
    if (nonce != other.nonce) return false
    if (sourceapp != other.sourceapp) return false
    if (timestamp != other.timestamp) return false
    if (signature != other.signature) return false
    if (skadn_opts != other.skadn_opts) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the inherited hashCode field. Zero means it has not been computed
    // yet, so a message whose real hash is zero is recomputed on every call. This cache is sound
    // only because every field is a read-only val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running total by 37 before adding the next field, so field order
      // changes the result. A null field adds 0.
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (network?.hashCode() ?: 0)
      result = result * 37 + (campaign?.hashCode() ?: 0)
      result = result * 37 + (sourceidentifier?.hashCode() ?: 0)
      result = result * 37 + (itunesitem?.hashCode() ?: 0)
      result = result * 37 + (productpageid?.hashCode() ?: 0)
      // The list hash depends on its element order and on each Fidelity's own cached hash.
      result = result * 37 + fidelities.hashCode()
      result = result * 37 + (nonce?.hashCode() ?: 0)
      result = result * 37 + (sourceapp?.hashCode() ?: 0)
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + (signature?.hashCode() ?: 0)
      result = result * 37 + (skadn_opts?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed, so a message with every field null prints as
   * SKAdNetworkResponse{}. Strings pass through sanitize, while the nested list and options print
   * through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (version != null) result += """version=${sanitize(version)}"""
    if (network != null) result += """network=${sanitize(network)}"""
    if (campaign != null) result += """campaign=${sanitize(campaign)}"""
    if (sourceidentifier != null) result += """sourceidentifier=${sanitize(sourceidentifier)}"""
    if (itunesitem != null) result += """itunesitem=${sanitize(itunesitem)}"""
    if (productpageid != null) result += """productpageid=${sanitize(productpageid)}"""
    if (fidelities.isNotEmpty()) result += """fidelities=$fidelities"""
    if (nonce != null) result += """nonce=${sanitize(nonce)}"""
    if (sourceapp != null) result += """sourceapp=${sanitize(sourceapp)}"""
    if (timestamp != null) result += """timestamp=${sanitize(timestamp)}"""
    if (signature != null) result += """signature=${sanitize(signature)}"""
    if (skadn_opts != null) result += """skadn_opts=$skadn_opts"""
    return result.joinToString(prefix = "SKAdNetworkResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so naming one parameter replaces only that
   * field. The result is a new instance built by the constructor, which copies the fidelities list
   * again.
   */
  fun copy(
    version: String? = this.version,
    network: String? = this.network,
    campaign: String? = this.campaign,
    sourceidentifier: String? = this.sourceidentifier,
    itunesitem: String? = this.itunesitem,
    productpageid: String? = this.productpageid,
    fidelities: List<Fidelity> = this.fidelities,
    nonce: String? = this.nonce,
    sourceapp: String? = this.sourceapp,
    timestamp: String? = this.timestamp,
    signature: String? = this.signature,
    skadn_opts: SKAdNetworkOptions? = this.skadn_opts,
    unknownFields: ByteString = this.unknownFields
  ): SKAdNetworkResponse = SKAdNetworkResponse(version, network, campaign, sourceidentifier,
      itunesitem, productpageid, fidelities, nonce, sourceapp, timestamp, signature, skadn_opts,
      unknownFields)

  /**
   * Options sent by the DSP which either inform the exchange or the SSP about
   * expectations for how the ad response is served back to the device.
   */
  class SKAdNetworkOptions(
    /**
     * Whether to always open app store when clicking SKOverlay banner on iOS devices.
     */
    val always_open_appstore: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<SKAdNetworkOptions, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()

    // Same pattern as the outer equals: unknown bytes count toward equality.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SKAdNetworkOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (always_open_appstore != other.always_open_appstore) return false
      return true
    }

    // Worked example: with always_open_appstore = true, the result is unknownFields.hashCode() *
    // 37 + 1231, since Boolean true hashes to 1231.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (always_open_appstore?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (always_open_appstore != null) result += """always_open_appstore=$always_open_appstore"""
      return result.joinToString(prefix = "SKAdNetworkOptions{", separator = ", ", postfix = "}")
    }

    fun copy(always_open_appstore: Boolean? = this.always_open_appstore, unknownFields: ByteString =
        this.unknownFields): SKAdNetworkOptions = SKAdNetworkOptions(always_open_appstore,
        unknownFields)

    companion object {
      // Decode never uses this constant. A missing tag 1 leaves always_open_appstore null rather
      // than false, so callers apply the default themselves.
      const val DEFAULT_ALWAYS_OPEN_APPSTORE: Boolean = false

      @JvmField
      val ADAPTER: ProtoAdapter<SKAdNetworkOptions> = object : ProtoAdapter<SKAdNetworkOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        SKAdNetworkOptions::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.SKAdNetworkResponse.SKAdNetworkOptions", 
        PROTO_2, 
        null
      ) {
        // Must match what encode writes, because the writer relies on this size for the length
        // prefix when the options are nested as tag 10. A null flag adds 0; a set flag adds 2
        // bytes, one for the key and one for the boolean varint.
        override fun encodedSize(value: SKAdNetworkOptions): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.always_open_appstore)
          return size
        }

        override fun encode(writer: ProtoWriter, value: SKAdNetworkOptions) {
          // A null flag writes nothing. Unknown bytes always follow the known field, so
          // re-encoding can reorder fields relative to the original input.
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.always_open_appstore)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): SKAdNetworkOptions {
          var always_open_appstore: Boolean? = null
          // forEachTag loops until the end of this message and returns the unknown fields it
          // gathered. If tag 1 appears twice, the later value wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> always_open_appstore = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SKAdNetworkOptions(
            always_open_appstore = always_open_appstore,
            unknownFields = unknownFields
          )
        }

        // No field here is marked for redaction, so the only change is dropping the unknown bytes.
        override fun redact(value: SKAdNetworkOptions): SKAdNetworkOptions = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcels are written and read through ADAPTER, so the parcel form is the protobuf encoding.
      @JvmField
      val CREATOR: Parcelable.Creator<SKAdNetworkOptions> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A fidelity entry owned by the source network.
   */
  class Fidelity(
    /**
     * Fidelity type.
     */
    val fidelity: SKAdNetworkFidelityType? = null,
    /**
     * Nonce of the fidelity.
     */
    val nonce: String? = null,
    /**
     * Timestamp of the fidelity.
     */
    val timestamp: String? = null,
    /**
     * Signature composed of all fields using a particular SKAdNetwork protocol version.
     */
    val signature: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Fidelity, Nothing>(ADAPTER, unknownFields) {
    /**
     * As in the outer class, there is no builder, and this always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Fidelity) return false
      if (unknownFields != other.unknownFields) return false
      if (fidelity != other.fidelity) return false
      if (nonce != other.nonce) return false
      if (timestamp != other.timestamp) return false
      if (signature != other.signature) return false
      return true
    }

    /**
     * Same cached hash scheme as the outer class; the enum contributes its own hash, and a null
     * field adds 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (fidelity?.hashCode() ?: 0)
        result = result * 37 + (nonce?.hashCode() ?: 0)
        result = result * 37 + (timestamp?.hashCode() ?: 0)
        result = result * 37 + (signature?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (fidelity != null) result += """fidelity=$fidelity"""
      if (nonce != null) result += """nonce=${sanitize(nonce)}"""
      if (timestamp != null) result += """timestamp=${sanitize(timestamp)}"""
      if (signature != null) result += """signature=${sanitize(signature)}"""
      return result.joinToString(prefix = "Fidelity{", separator = ", ", postfix = "}")
    }

    fun copy(
      fidelity: SKAdNetworkFidelityType? = this.fidelity,
      nonce: String? = this.nonce,
      timestamp: String? = this.timestamp,
      signature: String? = this.signature,
      unknownFields: ByteString = this.unknownFields
    ): Fidelity = Fidelity(fidelity, nonce, timestamp, signature, unknownFields)

    companion object {
      // Decode does not substitute this default, so an absent tag 1 stays null.
      @JvmField
      val DEFAULT_FIDELITY: SKAdNetworkFidelityType = SKAdNetworkFidelityType.STOREKIT_RENDERED_ADS

      @JvmField
      val ADAPTER: ProtoAdapter<Fidelity> = object : ProtoAdapter<Fidelity>(
        FieldEncoding.LENGTH_DELIMITED, 
        Fidelity::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.SKAdNetworkResponse.Fidelity", 
        PROTO_2, 
        null
      ) {
        // Each null field adds 0. For example, a nonce of "abc" alone adds 5: one key byte, one
        // length byte and three content bytes.
        override fun encodedSize(value: Fidelity): Int {
          var size = value.unknownFields.size
          size += SKAdNetworkFidelityType.ADAPTER.encodedSizeWithTag(1, value.fidelity)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nonce)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.timestamp)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.signature)
          return size
        }

        // Fields are written in tag order 1 to 4, followed by the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Fidelity) {
          SKAdNetworkFidelityType.ADAPTER.encodeWithTag(writer, 1, value.fidelity)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nonce)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.timestamp)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.signature)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Fidelity {
          var fidelity: SKAdNetworkFidelityType? = null
          var nonce: String? = null
          var timestamp: String? = null
          var signature: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If the enum number has no matching constant, the adapter throws instead of
              // returning a value. The catch then stores the raw number as a varint unknown field
              // under tag 1, so fidelity stays null but the number is written again on encode.
              1 -> try {
                fidelity = SKAdNetworkFidelityType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Duplicate string tags overwrite earlier ones, so the last occurrence wins.
              2 -> nonce = ProtoAdapter.STRING.decode(reader)
              3 -> timestamp = ProtoAdapter.STRING.decode(reader)
              4 -> signature = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Fidelity(
            fidelity = fidelity,
            nonce = nonce,
            timestamp = timestamp,
            signature = signature,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared; fidelity, nonce, timestamp and signature are kept.
        override fun redact(value: Fidelity): Fidelity = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Fidelity> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * A single shared adapter handles encoding, decoding, size and redaction for the outer
     * message; the nested adapters handle the fidelity entries and options.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SKAdNetworkResponse> = object : ProtoAdapter<SKAdNetworkResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SKAdNetworkResponse::class, 
      "type.googleapis.com/third_party.iab.openrtb.v2.SKAdNetworkResponse", 
      PROTO_2, 
      null
    ) {
      // Fields are added in the same order encode writes them, which is not tag order (11 and 12
      // come early). The total must still equal the bytes encode produces. Worked example: version
      // "2.0" with all else null and no unknown bytes gives 1 + 1 + 3 = 5, because every tag here
      // is below 16 and so needs a one-byte key.
      override fun encodedSize(value: SKAdNetworkResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.network)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.campaign)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.sourceidentifier)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.itunesitem)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.productpageid)
        // Each Fidelity is counted as its own tag 9 record with a length prefix; an empty list
        // adds 0.
        size += Fidelity.ADAPTER.asRepeated().encodedSizeWithTag(9, value.fidelities)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.nonce)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.sourceapp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.signature)
        size += SKAdNetworkOptions.ADAPTER.encodedSizeWithTag(10, value.skadn_opts)
        return size
      }

      // The write order mirrors encodedSize, and null fields write nothing. Readers match by tag,
      // not position, so this order does not affect decode.
      override fun encode(writer: ProtoWriter, value: SKAdNetworkResponse) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.network)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.campaign)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.sourceidentifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.itunesitem)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.productpageid)
        // Each list element is written as a separate tag 9 entry, in list order.
        Fidelity.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.fidelities)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nonce)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sourceapp)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.signature)
        SKAdNetworkOptions.ADAPTER.encodeWithTag(writer, 10, value.skadn_opts)
        // Unrecognized bytes kept from an earlier decode are appended last.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SKAdNetworkResponse {
        var version: String? = null
        var network: String? = null
        var campaign: String? = null
        var sourceidentifier: String? = null
        var itunesitem: String? = null
        var productpageid: String? = null
        // A mutable list gathers tag 9 entries, in arrival order, as they are read. The
        // constructor then stores a read-only copy, so the message never exposes this list.
        val fidelities = mutableListOf<Fidelity>()
        var nonce: String? = null
        var sourceapp: String? = null
        var timestamp: String? = null
        var signature: String? = null
        var skadn_opts: SKAdNetworkOptions? = null
        // Unknown tags are skipped by readUnknownField, and their bytes are collected into the
        // ByteString that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> network = ProtoAdapter.STRING.decode(reader)
            3 -> campaign = ProtoAdapter.STRING.decode(reader)
            11 -> sourceidentifier = ProtoAdapter.STRING.decode(reader)
            4 -> itunesitem = ProtoAdapter.STRING.decode(reader)
            12 -> productpageid = ProtoAdapter.STRING.decode(reader)
            // Each tag 9 record adds another element instead of replacing the last one; this is
            // the only repeated field.
            9 -> fidelities.add(Fidelity.ADAPTER.decode(reader))
            5 -> nonce = ProtoAdapter.STRING.decode(reader)
            6 -> sourceapp = ProtoAdapter.STRING.decode(reader)
            7 -> timestamp = ProtoAdapter.STRING.decode(reader)
            8 -> signature = ProtoAdapter.STRING.decode(reader)
            // A later tag 10 replaces an earlier options object completely; the two are not
            // merged.
            10 -> skadn_opts = SKAdNetworkOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields absent from the input stay null, or empty for fidelities. No defaults are filled
        // in.
        return SKAdNetworkResponse(
          version = version,
          network = network,
          campaign = campaign,
          sourceidentifier = sourceidentifier,
          itunesitem = itunesitem,
          productpageid = productpageid,
          fidelities = fidelities,
          nonce = nonce,
          sourceapp = sourceapp,
          timestamp = timestamp,
          signature = signature,
          skadn_opts = skadn_opts,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each Fidelity and into the options (when present), dropping
      // unknown bytes at every level. Known string fields are left unchanged.
      override fun redact(value: SKAdNetworkResponse): SKAdNetworkResponse = value.copy(
        fidelities = value.fidelities.redactElements(Fidelity.ADAPTER),
        skadn_opts = value.skadn_opts?.let(SKAdNetworkOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are built from the protobuf bytes produced by ADAPTER, so parceling round-trips
     * unknown fields along with the rest.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SKAdNetworkResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
