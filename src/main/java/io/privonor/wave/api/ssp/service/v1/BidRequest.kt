/*
 * Carries an ad-request message with four optional nested messages: app (tag 1), device (tag 2),
 * user (tag 3) and banner (tag 4). Each one's own ADAPTER handles it. This class's ADAPTER adds up
 * their sizes, writes them in tag order followed by unknown fields, and reads them back into
 * nullable fields. Redaction passes through each nested adapter's redact. The hash is built from
 * all the fields once and then cached.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Device
import okio.ByteString

/**
 * What the SDK tells the auction about one ad request: the app, the device, the user and, for a
 * banner placement, the banner size. A null banner means a full-screen request.
 */
public class BidRequest(
  public val app: App? = null,
  public val device: Device? = null,
  public val user: User? = null,
  public val banner: Banner? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidRequest) return false
    // Nested messages are compared with their own equals, so two requests are equal only if their
    // app, device, user, banner and unknown fields all match.
    if (unknownFields != other.unknownFields) return false
    if (app != other.app) return false
    if (device != other.device) return false
    if (user != other.user) return false
    if (banner != other.banner) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, so a field being present or absent still changes the hash in its own
      // position.
      result = result * 37 + (app?.hashCode() ?: 0)
      result = result * 37 + (device?.hashCode() ?: 0)
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only the fields that are present are listed, each in its own message's toString form.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (app != null) result += """app=$app"""
    if (device != null) result += """device=$device"""
    if (user != null) result += """user=$user"""
    if (banner != null) result += """banner=$banner"""
    return result.joinToString(prefix = "BidRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    app: App? = this.app,
    device: Device? = this.device,
    user: User? = this.user,
    banner: Banner? = this.banner,
    unknownFields: ByteString = this.unknownFields,
  ): BidRequest = BidRequest(app, device, user, banner, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      BidRequest::class,
      "type.googleapis.com/ssp.service.v1.BidRequest",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(`value`: BidRequest): Int {
        var size = value.unknownFields.size
        // Each nested size includes its key and a length prefix; a null field contributes 0.
        size += App.ADAPTER.encodedSizeWithTag(1, value.app)
        size += Device.ADAPTER.encodedSizeWithTag(2, value.device)
        size += User.ADAPTER.encodedSizeWithTag(3, value.user)
        size += Banner.ADAPTER.encodedSizeWithTag(4, value.banner)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BidRequest) {
        // The tag order 1 to 4 matches encodedSize, and the unknown fields come last so that
        // unrecognised tags are kept.
        App.ADAPTER.encodeWithTag(writer, 1, value.app)
        Device.ADAPTER.encodeWithTag(writer, 2, value.device)
        User.ADAPTER.encodeWithTag(writer, 3, value.user)
        Banner.ADAPTER.encodeWithTag(writer, 4, value.banner)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BidRequest {
        var app: App? = null
        var device: Device? = null
        var user: User? = null
        var banner: Banner? = null
        // When a nested message's tag appears twice, the later decode replaces the earlier one
        // instead of being merged into it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app = App.ADAPTER.decode(reader)
            2 -> device = Device.ADAPTER.decode(reader)
            3 -> user = User.ADAPTER.decode(reader)
            4 -> banner = Banner.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // All four fields are optional, so an empty input decodes to a request whose fields are
        // all null.
        return BidRequest(
          app = app,
          device = device,
          user = user,
          banner = banner,
          unknownFields = unknownFields
        )
      }

      // Each field that is present is passed to its own adapter's redact, so the cleaning reaches
      // into nested messages; null fields stay null.
      public override fun redact(`value`: BidRequest): BidRequest = value.copy(
        app = value.app?.let(App.ADAPTER::redact),
        device = value.device?.let(Device.ADAPTER::redact),
        user = value.user?.let(User.ADAPTER::redact),
        banner = value.banner?.let(Banner.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
