/*
 * Holds one postback event as an immutable protobuf message and converts it to and from the proto2
 * wire format through the companion ADAPTER. Thirteen fields are required non-null values, and
 * two, attribution_type and tracking, are optional; decode enforces the required ones by throwing
 * when any is absent. Tags the adapter does not recognise are kept in unknownFields, which
 * encodedSize counts, encode writes last, equals compares and hashCode folds in. Parcelable
 * support goes through CREATOR, which is built on the same ADAPTER.
 */
package io.privonor.wave.api.bidder.datalake.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Device
import okio.ByteString

/**
 * Constructor parameters map to proto tags 1 to 5 and 7 to 16 in declaration order. Tag 6 has no
 * field, so a value sent under it survives only inside unknownFields. The defaults let callers
 * omit the two optional fields and the unknown bytes.
 */
public class PostbackEvent(
    public val id: String,
    public val timestamp: Timestamp,
    public val campaign: Campaign,
    public val sdk: SDK,
    public val user: User,
    public val device: Device,
    public val app: App,
    public val ua: UA,
    public val session: Session,
    public val placement: String,
    public val creative_set_uuid: String,
    public val campaign_type: String,
    public val event_uuid: String,
    public val attribution_type: String? = null,
    public val tracking: TrackingParameters? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PostbackEvent, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so there is no builder. Calling this always throws
   * AssertionError, and copy is the way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Value equality over unknownFields and every declared field, so two events that differ only in
   * unrecognised tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostbackEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (timestamp != other.timestamp) return false
    if (campaign != other.campaign) return false
    if (sdk != other.sdk) return false
    if (user != other.user) return false
    if (device != other.device) return false
    if (app != other.app) return false
    if (ua != other.ua) return false
    if (session != other.session) return false
    if (placement != other.placement) return false
    if (creative_set_uuid != other.creative_set_uuid) return false
    if (campaign_type != other.campaign_type) return false
    if (event_uuid != other.event_uuid) return false
    if (attribution_type != other.attribution_type) return false
    if (tracking != other.tracking) return false
    return true
  }

  /**
   * Folds unknownFields and then each field in declaration order with the multiplier 37, using 0
   * for a null optional field, so equal events give equal hashes. If the folded result is itself
   * 0, it is not cached and is recomputed on each call.
   */
  public override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + campaign.hashCode()
      result = result * 37 + sdk.hashCode()
      result = result * 37 + user.hashCode()
      result = result * 37 + device.hashCode()
      result = result * 37 + app.hashCode()
      result = result * 37 + ua.hashCode()
      result = result * 37 + session.hashCode()
      result = result * 37 + placement.hashCode()
      result = result * 37 + creative_set_uuid.hashCode()
      result = result * 37 + campaign_type.hashCode()
      result = result * 37 + event_uuid.hashCode()
      result = result * 37 + (attribution_type?.hashCode() ?: 0)
      result = result * 37 + (tracking?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Builds PostbackEvent{id=..., timestamp=..., ...} with string fields passed through sanitize.
   * The optional fields appear only when non-null, and unknownFields are never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """timestamp=$timestamp"""
    result += """campaign=$campaign"""
    result += """sdk=$sdk"""
    result += """user=$user"""
    result += """device=$device"""
    result += """app=$app"""
    result += """ua=$ua"""
    result += """session=$session"""
    result += """placement=${sanitize(placement)}"""
    result += """creative_set_uuid=${sanitize(creative_set_uuid)}"""
    result += """campaign_type=${sanitize(campaign_type)}"""
    result += """event_uuid=${sanitize(event_uuid)}"""
    if (attribution_type != null) result += """attribution_type=${sanitize(attribution_type)}"""
    if (tracking != null) result += """tracking=$tracking"""
    return result.joinToString(prefix = "PostbackEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(placement = "x") returns a new event that
   * differs only in placement and keeps the same unknownFields.
   */
  public fun copy(
    id: String = this.id,
    timestamp: Timestamp = this.timestamp,
    campaign: Campaign = this.campaign,
    sdk: SDK = this.sdk,
    user: User = this.user,
    device: Device = this.device,
    app: App = this.app,
    ua: UA = this.ua,
    session: Session = this.session,
    placement: String = this.placement,
    creative_set_uuid: String = this.creative_set_uuid,
    campaign_type: String = this.campaign_type,
    event_uuid: String = this.event_uuid,
    attribution_type: String? = this.attribution_type,
    tracking: TrackingParameters? = this.tracking,
    unknownFields: ByteString = this.unknownFields
  ): PostbackEvent = PostbackEvent(id, timestamp, campaign, sdk, user, device, app, ua, session,
      placement, creative_set_uuid, campaign_type, event_uuid, attribution_type, tracking,
      unknownFields)

  /**
   * Holds the adapter and Parcelable creator shared by every instance. Their declaration order
   * matters because CREATOR reads ADAPTER while the companion is being initialised, and reordering
   * them would hand newCreator an uninitialised adapter.
   */
  public companion object {
    // The single codec for this message. The type URL and PROTO_2 syntax describe it to the Wire
    // runtime, and the length-delimited encoding lets it be nested inside other messages.
    @JvmField
    public val ADAPTER: ProtoAdapter<PostbackEvent> = object :
        ProtoAdapter<PostbackEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostbackEvent::class, 
      "type.googleapis.com/bidder.datalake.v1.PostbackEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. It sums each field's tagged size plus the raw
      // unknownFields length, and the STRING and TrackingParameters adapters report 0 for null
      // optional fields, so absent values add nothing.
      public override fun encodedSize(value: PostbackEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.timestamp)
        size += Campaign.ADAPTER.encodedSizeWithTag(3, value.campaign)
        size += SDK.ADAPTER.encodedSizeWithTag(4, value.sdk)
        size += User.ADAPTER.encodedSizeWithTag(5, value.user)
        size += Device.ADAPTER.encodedSizeWithTag(7, value.device)
        size += App.ADAPTER.encodedSizeWithTag(8, value.app)
        size += UA.ADAPTER.encodedSizeWithTag(9, value.ua)
        size += Session.ADAPTER.encodedSizeWithTag(10, value.session)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.placement)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.creative_set_uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.campaign_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.event_uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.attribution_type)
        size += TrackingParameters.ADAPTER.encodedSizeWithTag(16, value.tracking)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields verbatim at the end. Null
      // optional fields produce no bytes, so an event without attribution_type re-encodes without
      // tag 15.
      public override fun encode(writer: ProtoWriter, value: PostbackEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
        Campaign.ADAPTER.encodeWithTag(writer, 3, value.campaign)
        SDK.ADAPTER.encodeWithTag(writer, 4, value.sdk)
        User.ADAPTER.encodeWithTag(writer, 5, value.user)
        Device.ADAPTER.encodeWithTag(writer, 7, value.device)
        App.ADAPTER.encodeWithTag(writer, 8, value.app)
        UA.ADAPTER.encodeWithTag(writer, 9, value.ua)
        Session.ADAPTER.encodeWithTag(writer, 10, value.session)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.placement)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.creative_set_uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.campaign_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.event_uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.attribution_type)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 16, value.tracking)
        writer.writeBytes(value.unknownFields)
      }

      // Collects fields into nullable locals while reading, so tags may arrive in any order. If a
      // tag repeats, the later value replaces the earlier one.
      public override fun decode(reader: ProtoReader): PostbackEvent {
        var id: String? = null
        var timestamp: Timestamp? = null
        var campaign: Campaign? = null
        var sdk: SDK? = null
        var user: User? = null
        var device: Device? = null
        var app: App? = null
        var ua: UA? = null
        var session: Session? = null
        var placement: String? = null
        var creative_set_uuid: String? = null
        var campaign_type: String? = null
        var event_uuid: String? = null
        var attribution_type: String? = null
        var tracking: TrackingParameters? = null
        // forEachTag runs the block once for each tag until the message ends. It returns whatever
        // readUnknownField captured, including anything under tag 6 or tags above 16.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each field's own adapter reads just that field's value, so the reader is positioned
            // at the next tag when the block returns.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> timestamp = Timestamp.ADAPTER.decode(reader)
            3 -> campaign = Campaign.ADAPTER.decode(reader)
            4 -> sdk = SDK.ADAPTER.decode(reader)
            5 -> user = User.ADAPTER.decode(reader)
            7 -> device = Device.ADAPTER.decode(reader)
            8 -> app = App.ADAPTER.decode(reader)
            9 -> ua = UA.ADAPTER.decode(reader)
            10 -> session = Session.ADAPTER.decode(reader)
            11 -> placement = ProtoAdapter.STRING.decode(reader)
            12 -> creative_set_uuid = ProtoAdapter.STRING.decode(reader)
            13 -> campaign_type = ProtoAdapter.STRING.decode(reader)
            14 -> event_uuid = ProtoAdapter.STRING.decode(reader)
            15 -> attribution_type = ProtoAdapter.STRING.decode(reader)
            16 -> tracking = TrackingParameters.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any required field that never appeared aborts decoding through the exception from
        // missingRequiredFields, which names that field. For example, a payload lacking tag 14
        // fails on event_uuid. The optional fields may stay null.
        return PostbackEvent(
          id = id ?: throw missingRequiredFields(id, "id"),
          timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
          campaign = campaign ?: throw missingRequiredFields(campaign, "campaign"),
          sdk = sdk ?: throw missingRequiredFields(sdk, "sdk"),
          user = user ?: throw missingRequiredFields(user, "user"),
          device = device ?: throw missingRequiredFields(device, "device"),
          app = app ?: throw missingRequiredFields(app, "app"),
          ua = ua ?: throw missingRequiredFields(ua, "ua"),
          session = session ?: throw missingRequiredFields(session, "session"),
          placement = placement ?: throw missingRequiredFields(placement, "placement"),
          creative_set_uuid = creative_set_uuid ?: throw
              missingRequiredFields(creative_set_uuid, "creative_set_uuid"),
          campaign_type = campaign_type ?: throw
              missingRequiredFields(campaign_type, "campaign_type"),
          event_uuid = event_uuid ?: throw missingRequiredFields(event_uuid, "event_uuid"),
          attribution_type = attribution_type,
          tracking = tracking,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their adapters and unknownFields are cleared; the
      // other known fields are passed through unchanged.
      public override fun redact(value: PostbackEvent): PostbackEvent = PostbackEvent(
        id = value.id,
        timestamp = Timestamp.ADAPTER.redact(value.timestamp),
        campaign = Campaign.ADAPTER.redact(value.campaign),
        sdk = SDK.ADAPTER.redact(value.sdk),
        user = User.ADAPTER.redact(value.user),
        device = Device.ADAPTER.redact(value.device),
        app = App.ADAPTER.redact(value.app),
        ua = UA.ADAPTER.redact(value.ua),
        session = Session.ADAPTER.redact(value.session),
        placement = value.placement,
        creative_set_uuid = value.creative_set_uuid,
        campaign_type = value.campaign_type,
        event_uuid = value.event_uuid,
        attribution_type = value.attribution_type,
        tracking = value.tracking?.let(TrackingParameters.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version for the message class.
    private const val serialVersionUID: Long = 0L

    // Recreates events from a Parcel by decoding with ADAPTER, so parcelled events go through the
    // same required-field checks as decode.
    @JvmField
    public val CREATOR: Parcelable.Creator<PostbackEvent> = AndroidMessage.newCreator(ADAPTER)
  }
}
