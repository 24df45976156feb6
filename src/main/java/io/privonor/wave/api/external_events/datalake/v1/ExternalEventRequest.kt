/*
 * Holds one external event report as an immutable protobuf message object and converts it to and
 * from the protobuf wire format through the companion ADAPTER, which Parcelable support also goes
 * through. Decoding reads tags in any order into nullable locals, then builds the object, throwing
 * if any of the eight required fields is absent. Encoding writes tags 1 to 23 in ascending order,
 * then appends any unknown fields kept from an earlier decode. equals, hashCode, toString and copy
 * each list all 23 fields plus unknownFields, so adding a field means changing every one of them
 * as well as encodedSize, encode, decode and redact.
 */
package io.privonor.wave.api.external_events.datalake.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize

import io.privonor.wave.api.shared.external_events.ad_type.v1.AdType
import io.privonor.wave.api.shared.external_events.event_type.v1.EventType
import io.privonor.wave.api.shared.geo.v1.Geo
import io.privonor.wave.api.shared.skan.v1.SKAdNetworkFidelityType
import io.privonor.wave.api.shared.timestamp.v1.Timestamp

import okio.ByteString

/**
 * Non-null parameters without defaults are the proto2 required fields: timestamp,
 * publisher_app_id, publisher_app_bundle, sdk_version, platform, event_type, network and dsp. The
 * other 15 default to null and are left out on encode when null. unknownFields carries tags this
 * class does not model, so they survive a decode and encode round trip.
 */
public class ExternalEventRequest(
  public val timestamp: Timestamp,
  public val publisher_app_id: String,
  public val publisher_app_bundle: String,
  public val sdk_version: Long,
  public val platform: String,
  public val advertised_app_id: String? = null,
  public val event_type: EventType,
  public val network: String,
  public val dsp: String,
  public val network_version: String? = null,
  public val dsp_adapter_sdk_version: String? = null,
  public val cpm: String? = null,
  public val bid_id: String? = null,
  public val ad_type: AdType? = null,
  public val geo: Geo? = null,
  public val creative_video_url: String? = null,
  public val campaign_id: String? = null,
  public val creative_id: String? = null,
  public val skadnetwork_id: String? = null,
  public val source_identifier: String? = null,
  public val fidelity_type: SKAdNetworkFidelityType? = null,
  public val product_page_params: String? = null,
  public val skadnetwork_version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExternalEventRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type parameter is Nothing, so there is no builder; derive changed instances with
   * copy instead. Any caller of newBuilder gets an AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError()

  /**
   * Identity is checked first as a shortcut, then type, then unknownFields, then each field in
   * declaration order. Two requests with identical known fields but different unknown bytes are
   * therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalEventRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (publisher_app_id != other.publisher_app_id) return false
    if (publisher_app_bundle != other.publisher_app_bundle) return false
    if (sdk_version != other.sdk_version) return false
    if (platform != other.platform) return false
    if (advertised_app_id != other.advertised_app_id) return false
    if (event_type != other.event_type) return false
    if (network != other.network) return false
    if (dsp != other.dsp) return false
    if (network_version != other.network_version) return false
    if (dsp_adapter_sdk_version != other.dsp_adapter_sdk_version) return false
    if (cpm != other.cpm) return false
    if (bid_id != other.bid_id) return false
    if (ad_type != other.ad_type) return false
    if (geo != other.geo) return false
    if (creative_video_url != other.creative_video_url) return false
    if (campaign_id != other.campaign_id) return false
    if (creative_id != other.creative_id) return false
    if (skadnetwork_id != other.skadnetwork_id) return false
    if (source_identifier != other.source_identifier) return false
    if (fidelity_type != other.fidelity_type) return false
    if (product_page_params != other.product_page_params) return false
    if (skadnetwork_version != other.skadnetwork_version) return false
    return true
  }

  /**
   * The hash is computed once and cached in the inherited hashCode property, which also serves as
   * the "not yet computed" marker.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means nothing is cached yet. If the computed hash itself happens to be 0, it is
    // recomputed on every call, but the result stays the same.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds in one field as result * 37 + fieldHash, and Int overflow simply wraps.
      // For example, a running value of 2 followed by a field hash of 5 gives 2 * 37 + 5 = 79.
      // Null optional fields contribute 0, so a null field and a field whose hash is 0 mix in the
      // same way.
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + publisher_app_id.hashCode()
      result = result * 37 + publisher_app_bundle.hashCode()
      result = result * 37 + sdk_version.hashCode()
      result = result * 37 + platform.hashCode()
      result = result * 37 + (advertised_app_id?.hashCode() ?: 0)
      result = result * 37 + event_type.hashCode()
      result = result * 37 + network.hashCode()
      result = result * 37 + dsp.hashCode()
      result = result * 37 + (network_version?.hashCode() ?: 0)
      result = result * 37 + (dsp_adapter_sdk_version?.hashCode() ?: 0)
      result = result * 37 + (cpm?.hashCode() ?: 0)
      result = result * 37 + (bid_id?.hashCode() ?: 0)
      result = result * 37 + (ad_type?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (creative_video_url?.hashCode() ?: 0)
      result = result * 37 + (campaign_id?.hashCode() ?: 0)
      result = result * 37 + (creative_id?.hashCode() ?: 0)
      result = result * 37 + (skadnetwork_id?.hashCode() ?: 0)
      result = result * 37 + (source_identifier?.hashCode() ?: 0)
      result = result * 37 + (fidelity_type?.hashCode() ?: 0)
      result = result * 37 + (product_page_params?.hashCode() ?: 0)
      result = result * 37 + (skadnetwork_version?.hashCode() ?: 0)
      // The cache is stored only after every field has been folded in. Fields are vals, so the
      // cached value cannot go stale.
      super.hashCode = result
    }
    return result
  }

  /**
   * Required fields always appear, and optional ones only when non-null. The parts are joined as
   * ExternalEventRequest{a=..., b=...}, in field declaration order.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    // String fields go through Wire's sanitize before being embedded. Enum and message fields use
    // their own toString.
    result += """publisher_app_id=${sanitize(publisher_app_id)}"""
    result += """publisher_app_bundle=${sanitize(publisher_app_bundle)}"""
    result += """sdk_version=$sdk_version"""
    result += """platform=${sanitize(platform)}"""
    if (advertised_app_id != null) result += """advertised_app_id=${sanitize(advertised_app_id)}"""
    result += """event_type=$event_type"""
    result += """network=${sanitize(network)}"""
    result += """dsp=${sanitize(dsp)}"""
    if (network_version != null) result += """network_version=${sanitize(network_version)}"""
    if (dsp_adapter_sdk_version != null)
        result += """dsp_adapter_sdk_version=${sanitize(dsp_adapter_sdk_version)}"""
    if (cpm != null) result += """cpm=${sanitize(cpm)}"""
    if (bid_id != null) result += """bid_id=${sanitize(bid_id)}"""
    if (ad_type != null) result += """ad_type=$ad_type"""
    if (geo != null) result += """geo=$geo"""
    if (creative_video_url != null) result +=
        """creative_video_url=${sanitize(creative_video_url)}"""
    if (campaign_id != null) result += """campaign_id=${sanitize(campaign_id)}"""
    if (creative_id != null) result += """creative_id=${sanitize(creative_id)}"""
    if (skadnetwork_id != null) result += """skadnetwork_id=${sanitize(skadnetwork_id)}"""
    if (source_identifier != null) result += """source_identifier=${sanitize(source_identifier)}"""
    if (fidelity_type != null) result += """fidelity_type=$fidelity_type"""
    if (product_page_params != null) result +=
        """product_page_params=${sanitize(product_page_params)}"""
    if (skadnetwork_version != null) result +=
        """skadnetwork_version=${sanitize(skadnetwork_version)}"""
    // With only the required fields set, the output has exactly eight comma-separated entries
    // inside the braces.
    return result.joinToString(prefix = "ExternalEventRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change. Passing null
   * explicitly to an optional field clears it. unknownFields is carried over unless it is
   * overridden, which is how redact drops it.
   */
  public fun copy(
    timestamp: Timestamp = this.timestamp,
    publisher_app_id: String = this.publisher_app_id,
    publisher_app_bundle: String = this.publisher_app_bundle,
    sdk_version: Long = this.sdk_version,
    platform: String = this.platform,
    advertised_app_id: String? = this.advertised_app_id,
    event_type: EventType = this.event_type,
    network: String = this.network,
    dsp: String = this.dsp,
    network_version: String? = this.network_version,
    dsp_adapter_sdk_version: String? = this.dsp_adapter_sdk_version,
    cpm: String? = this.cpm,
    bid_id: String? = this.bid_id,
    ad_type: AdType? = this.ad_type,
    geo: Geo? = this.geo,
    creative_video_url: String? = this.creative_video_url,
    campaign_id: String? = this.campaign_id,
    creative_id: String? = this.creative_id,
    skadnetwork_id: String? = this.skadnetwork_id,
    source_identifier: String? = this.source_identifier,
    fidelity_type: SKAdNetworkFidelityType? = this.fidelity_type,
    product_page_params: String? = this.product_page_params,
    skadnetwork_version: String? = this.skadnetwork_version,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalEventRequest = ExternalEventRequest(timestamp, publisher_app_id, publisher_app_bundle,
      sdk_version, platform, advertised_app_id, event_type, network, dsp, network_version,
      dsp_adapter_sdk_version, cpm, bid_id, ad_type, geo, creative_video_url, campaign_id,
      creative_id, skadnetwork_id, source_identifier, fidelity_type, product_page_params,
      skadnetwork_version, unknownFields)

  public companion object {
    // The single adapter for this type, used for encoding, decoding, sizing, redaction and the
    // Parcelable CREATOR. It is declared as LENGTH_DELIMITED proto2 and carries a type URL string
    // for identification.
    @JvmField
    public val ADAPTER: ProtoAdapter<ExternalEventRequest> = object :
        ProtoAdapter<ExternalEventRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalEventRequest::class, 
      "type.googleapis.com/external_events.service.v1.ExternalEventRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes. Callers can use it to size or
      // length-prefix output, so a mismatch would corrupt framing. Null optional values add
      // nothing to the total.
      public override fun encodedSize(`value`: ExternalEventRequest): Int {
        // Unknown field bytes are counted as-is, because encode writes them back unchanged at the
        // end.
        var size = value.unknownFields.size
        size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.publisher_app_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.publisher_app_bundle)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.sdk_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.platform)
        // A null advertised_app_id adds 0 here and is skipped in encode, so absence is expressed
        // by omitting tag 6 rather than writing an empty string.
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.advertised_app_id)
        size += EventType.ADAPTER.encodedSizeWithTag(7, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.network)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.dsp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.network_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.dsp_adapter_sdk_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.cpm)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.bid_id)
        size += AdType.ADAPTER.encodedSizeWithTag(14, value.ad_type)
        size += Geo.ADAPTER.encodedSizeWithTag(15, value.geo)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.creative_video_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.campaign_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.creative_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.skadnetwork_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.source_identifier)
        size += SKAdNetworkFidelityType.ADAPTER.encodedSizeWithTag(21, value.fidelity_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.product_page_params)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.skadnetwork_version)
        return size
      }

      // Fields are written in ascending tag order 1 to 23. Null optional values are skipped by the
      // per-type adapters, while required fields are always written. The tag numbers here must
      // match those in encodedSize and decode.
      public override fun encode(writer: ProtoWriter, `value`: ExternalEventRequest) {
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.publisher_app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.publisher_app_bundle)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sdk_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.platform)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.advertised_app_id)
        EventType.ADAPTER.encodeWithTag(writer, 7, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.network)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.dsp)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.network_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.dsp_adapter_sdk_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.cpm)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.bid_id)
        AdType.ADAPTER.encodeWithTag(writer, 14, value.ad_type)
        Geo.ADAPTER.encodeWithTag(writer, 15, value.geo)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.creative_video_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.campaign_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.creative_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.skadnetwork_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.source_identifier)
        SKAdNetworkFidelityType.ADAPTER.encodeWithTag(writer, 21, value.fidelity_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.product_page_params)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.skadnetwork_version)
        // Unknown fields go last, so they follow every known tag in the output regardless of where
        // they appeared in the input.
        writer.writeBytes(value.unknownFields)
      }

      // Fields are accumulated into nullable locals because tags may arrive in any order or be
      // absent. The object is built only after the whole message has been read, so required-field
      // checks can see the final state.
      public override fun decode(reader: ProtoReader): ExternalEventRequest {
        var timestamp: Timestamp? = null
        var publisher_app_id: String? = null
        var publisher_app_bundle: String? = null
        // Boxed Long? rather than Long, so a missing tag 4 can be told apart from an explicit 0.
        var sdk_version: Long? = null
        var platform: String? = null
        var advertised_app_id: String? = null
        var event_type: EventType? = null
        var network: String? = null
        var dsp: String? = null
        var network_version: String? = null
        var dsp_adapter_sdk_version: String? = null
        var cpm: String? = null
        var bid_id: String? = null
        var ad_type: AdType? = null
        var geo: Geo? = null
        var creative_video_url: String? = null
        var campaign_id: String? = null
        var creative_id: String? = null
        var skadnetwork_id: String? = null
        var source_identifier: String? = null
        var fidelity_type: SKAdNetworkFidelityType? = null
        var product_page_params: String? = null
        var skadnetwork_version: String? = null
        // forEachTag loops over every tag in the message and returns the bytes collected by
        // readUnknownField and addUnknownField. If a tag repeats, the later value replaces the
        // earlier one for every field, including the nested Timestamp and Geo messages.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = Timestamp.ADAPTER.decode(reader)
            2 -> publisher_app_id = ProtoAdapter.STRING.decode(reader)
            3 -> publisher_app_bundle = ProtoAdapter.STRING.decode(reader)
            4 -> sdk_version = ProtoAdapter.INT64.decode(reader)
            5 -> platform = ProtoAdapter.STRING.decode(reader)
            6 -> advertised_app_id = ProtoAdapter.STRING.decode(reader)
            // An enum number this build does not know is kept as a varint unknown field, so it is
            // re-emitted on encode. Because event_type then stays null, a message whose only
            // event_type is unrecognised fails the required check below.
            7 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // e.value is the numeric enum value that could not be mapped, so it is stored back
              // under the same tag.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> network = ProtoAdapter.STRING.decode(reader)
            9 -> dsp = ProtoAdapter.STRING.decode(reader)
            10 -> network_version = ProtoAdapter.STRING.decode(reader)
            11 -> dsp_adapter_sdk_version = ProtoAdapter.STRING.decode(reader)
            12 -> cpm = ProtoAdapter.STRING.decode(reader)
            13 -> bid_id = ProtoAdapter.STRING.decode(reader)
            // ad_type is optional, so an unrecognised value only leaves it null and preserves the
            // number among the unknown fields.
            14 -> try {
              ad_type = AdType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> geo = Geo.ADAPTER.decode(reader)
            16 -> creative_video_url = ProtoAdapter.STRING.decode(reader)
            17 -> campaign_id = ProtoAdapter.STRING.decode(reader)
            18 -> creative_id = ProtoAdapter.STRING.decode(reader)
            19 -> skadnetwork_id = ProtoAdapter.STRING.decode(reader)
            20 -> source_identifier = ProtoAdapter.STRING.decode(reader)
            // fidelity_type is handled the same way as ad_type. An unknown value yields null plus
            // a preserved unknown varint under tag 21.
            21 -> try {
              fidelity_type = SKAdNetworkFidelityType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tags above 23, and any tag not listed here, fall to readUnknownField and end up in
            // unknownFields.
            22 -> product_page_params = ProtoAdapter.STRING.decode(reader)
            23 -> skadnetwork_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Each required field uses ?: throw, so the first missing one aborts decoding with the
        // exception built by missingRequiredFields. Optional fields pass through as null.
        return ExternalEventRequest(
          timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
          publisher_app_id = publisher_app_id ?: throw
              missingRequiredFields(publisher_app_id, "publisher_app_id"),
          publisher_app_bundle = publisher_app_bundle ?: throw
              missingRequiredFields(publisher_app_bundle, "publisher_app_bundle"),
          sdk_version = sdk_version ?: throw missingRequiredFields(sdk_version, "sdk_version"),
          platform = platform ?: throw missingRequiredFields(platform, "platform"),
          advertised_app_id = advertised_app_id,
          event_type = event_type ?: throw missingRequiredFields(event_type, "event_type"),
          network = network ?: throw missingRequiredFields(network, "network"),
          dsp = dsp ?: throw missingRequiredFields(dsp, "dsp"),
          network_version = network_version,
          dsp_adapter_sdk_version = dsp_adapter_sdk_version,
          cpm = cpm,
          bid_id = bid_id,
          ad_type = ad_type,
          geo = geo,
          creative_video_url = creative_video_url,
          campaign_id = campaign_id,
          creative_id = creative_id,
          skadnetwork_id = skadnetwork_id,
          source_identifier = source_identifier,
          fidelity_type = fidelity_type,
          product_page_params = product_page_params,
          skadnetwork_version = skadnetwork_version,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which only the nested timestamp and geo are passed through their
      // adapters' redact, and unknownFields is emptied. All string, numeric and enum fields are
      // copied unchanged, and a null geo stays null.
      public override fun redact(`value`: ExternalEventRequest): ExternalEventRequest =
          value.copy(
        timestamp = Timestamp.ADAPTER.redact(value.timestamp),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // The value Java serialization checks for this class, which it inherits Serializable support
    // for through the message base type.
    private const val serialVersionUID: Long = 0L

    // Parcel support is built from ADAPTER, so parcelling and unparcelling go through the same
    // encode and decode paths as above, including the required-field checks.
    @JvmField
    public val CREATOR: Parcelable.Creator<ExternalEventRequest> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
