/*
 * Models one tracking record for an auction as an immutable proto2 message, with nested Auction
 * and Campaign messages that follow the same pattern. Each message's companion holds a
 * ProtoAdapter whose encodedSize and encode write fields in ascending tag order and then append
 * the retained unknown bytes. Its decode walks the tags, keeps unrecognized ones and throws when a
 * required field is absent, and its redact copies the message with the unknown bytes cleared. The
 * Parcelable CREATOR of each message is built from that adapter. Equality and hashing cover both
 * the known fields and the unknown bytes, and the hash is cached after its first computation.
 */
package io.privonor.wave.api.shared.tracking_parameters.v1

import android.os.Parcelable.Creator

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize

import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Device

import okio.ByteString

/**
 * Seven fields are required (auction through app) and six are optional and default to null. The
 * unknownFields bytes hold tags this class does not recognize, so decoding and then re-encoding
 * keeps them.
 */
public class TrackingParameters(
  public val auction: Auction,
  /**
   * SDK information
   */
  public val sdk: SDK,
  /**
   * Session information
   */
  public val session: Session,
  public val user: User,
  public val device: Device,
  public val campaign: Campaign,
  public val app: App,
  /**
   * Placement this auction took place on
   */
  public val placement: Placement? = null,
  /**
   * If this request was from a test user
   */
  public val is_test_user: Boolean? = null,
  public val experiment: Experiment? = null,
  public val extra: Extra? = null,
  public val realistic_testing: Boolean? = null,
  public val wrapper: Wrapper? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TrackingParameters, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each argument defaults to the current value, so copy(is_test_user = true) changes only that
   * field and keeps unknownFields. With no builder available, copy is the way to derive a changed
   * message, and redact relies on it.
   */
  public fun copy(
    auction: Auction = this.auction,
    sdk: SDK = this.sdk,
    session: Session = this.session,
    user: User = this.user,
    device: Device = this.device,
    campaign: Campaign = this.campaign,
    app: App = this.app,
    placement: Placement? = this.placement,
    is_test_user: Boolean? = this.is_test_user,
    experiment: Experiment? = this.experiment,
    extra: Extra? = this.extra,
    realistic_testing: Boolean? = this.realistic_testing,
    wrapper: Wrapper? = this.wrapper,
    unknownFields: ByteString = this.unknownFields,
  ): TrackingParameters = TrackingParameters(auction, sdk, session, user, device, campaign, app,
      placement, is_test_user, experiment, extra, realistic_testing, wrapper, unknownFields)

  /**
   * The unknown bytes are compared before any field. Two messages with identical known fields but
   * different retained unknown tags are therefore unequal. Nested messages are compared with their
   * own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingParameters) return false
    if (unknownFields != other.unknownFields) return false
    if (auction != other.auction) return false
    if (sdk != other.sdk) return false
    if (session != other.session) return false
    if (user != other.user) return false
    if (device != other.device) return false
    if (campaign != other.campaign) return false
    if (app != other.app) return false
    if (placement != other.placement) return false
    if (is_test_user != other.is_test_user) return false
    if (experiment != other.experiment) return false
    if (extra != other.extra) return false
    if (realistic_testing != other.realistic_testing) return false
    if (wrapper != other.wrapper) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
   * that comes out as exactly 0 is recomputed on every call but is still the same value. Each step
   * is result * 37 + next, with Int overflow wrapping. For example, with unknown-bytes hash h and
   * auction hash a, the value after the auction step is h * 37 + a. A null optional field adds 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + auction.hashCode()
      result = result * 37 + sdk.hashCode()
      result = result * 37 + session.hashCode()
      result = result * 37 + user.hashCode()
      result = result * 37 + device.hashCode()
      result = result * 37 + campaign.hashCode()
      result = result * 37 + app.hashCode()
      result = result * 37 + (placement?.hashCode() ?: 0)
      result = result * 37 + (is_test_user?.hashCode() ?: 0)
      result = result * 37 + (experiment?.hashCode() ?: 0)
      result = result * 37 + (extra?.hashCode() ?: 0)
      result = result * 37 + (realistic_testing?.hashCode() ?: 0)
      result = result * 37 + (wrapper?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Required fields are always listed and optional ones only when non-null. The unknown bytes are
   * never shown. Nested messages print through their own toString, for example
   * TrackingParameters{auction=Auction{...}, sdk=..., ...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """auction=$auction"""
    result += """sdk=$sdk"""
    result += """session=$session"""
    result += """user=$user"""
    result += """device=$device"""
    result += """campaign=$campaign"""
    result += """app=$app"""
    if (placement != null) result += """placement=$placement"""
    if (is_test_user != null) result += """is_test_user=$is_test_user"""
    if (experiment != null) result += """experiment=$experiment"""
    if (extra != null) result += """extra=$extra"""
    if (realistic_testing != null) result += """realistic_testing=$realistic_testing"""
    if (wrapper != null) result += """wrapper=$wrapper"""
    return result.joinToString(prefix="TrackingParameters{", separator=", ", postfix="}")
  }

  /**
   * The second type argument is Nothing, so no builder exists and this always throws
   * AssertionError.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Holds four required strings. Decoding fails if any of the four is absent from the input.
   */
  public class Auction(
    public val id: String,
    public val bid_id: String,
    public val imp_id: String,
    public val bidder_name: String,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Auction, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
      id: String = this.id,
      bid_id: String = this.bid_id,
      imp_id: String = this.imp_id,
      bidder_name: String = this.bidder_name,
      unknownFields: ByteString = this.unknownFields,
    ): Auction = Auction(id, bid_id, imp_id, bidder_name, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Auction) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (bid_id != other.bid_id) return false
      if (imp_id != other.imp_id) return false
      if (bidder_name != other.bidder_name) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + bid_id.hashCode()
        result = result * 37 + imp_id.hashCode()
        result = result * 37 + bidder_name.hashCode()
        hashCode = result
      }
      return result
    }

    // All four fields are always present and are passed through sanitize before being joined into
    // Auction{id=..., bid_id=..., ...}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=${sanitize(id)}"""
      result += """bid_id=${sanitize(bid_id)}"""
      result += """imp_id=${sanitize(imp_id)}"""
      result += """bidder_name=${sanitize(bidder_name)}"""
      return result.joinToString(prefix="Auction{", separator=", ", postfix="}")
    }

    public override fun newBuilder(): Nothing = throw AssertionError()

    public companion object {
      // Reads and writes Auction as a length-delimited proto2 message identified by the type URL
      // below.
      @JvmField
      public val ADAPTER: ProtoAdapter<Auction> = object : ProtoAdapter<Auction>(
        FieldEncoding.LENGTH_DELIMITED, 
        Auction::class, 
        "type.googleapis.com/shared.tracking_parameters.v1.TrackingParameters.Auction", 
        PROTO_2, 
        null
      ) {
        // This must count exactly the bytes that encode writes: the unknown bytes plus, for each
        // string, its tag, length prefix and UTF-8 bytes. Any field added to encode has to be
        // added here too.
        public override fun encodedSize(`value`: Auction): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bid_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.imp_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.bidder_name)
          return size
        }

        // The fields are written in tag order 1 to 4, and the retained unknown bytes are appended
        // after them as raw bytes.
        public override fun encode(writer: ProtoWriter, `value`: Auction) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bid_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imp_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bidder_name)
          writer.writeBytes(value.unknownFields)
        }

        // The locals start as null so that an absent tag can be detected afterwards. If a tag
        // appears more than once, the last value read wins. forEachTag returns the bytes of every
        // tag that was routed to readUnknownField.
        public override fun decode(reader: ProtoReader): Auction {
          var id: String? = null
          var bid_id: String? = null
          var imp_id: String? = null
          var bidder_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> bid_id = ProtoAdapter.STRING.decode(reader)
              3 -> imp_id = ProtoAdapter.STRING.decode(reader)
              4 -> bidder_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Any of the four strings still null after reading makes missingRequiredFields throw, so
          // no partially filled Auction is ever built.
          return Auction(
            id = id ?: throw missingRequiredFields(id, "id"),
            bid_id = bid_id ?: throw missingRequiredFields(bid_id, "bid_id"),
            imp_id = imp_id ?: throw missingRequiredFields(imp_id, "imp_id"),
            bidder_name = bidder_name ?: throw
                missingRequiredFields(bidder_name, "bidder_name"),
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared. The four strings are kept as they are.
        public override fun redact(`value`: Auction): Auction = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Creator<Auction> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Every field is optional, so an empty input decodes to a Campaign with all four fields null and
   * never throws for a missing field.
   */
  public class Campaign(
    public val id: String? = null,
    public val creative_id: String? = null,
    public val language: String? = null,
    public val app_bundle: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Campaign, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
      id: String? = this.id,
      creative_id: String? = this.creative_id,
      language: String? = this.language,
      app_bundle: String? = this.app_bundle,
      unknownFields: ByteString = this.unknownFields,
    ): Campaign = Campaign(id, creative_id, language, app_bundle, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Campaign) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (creative_id != other.creative_id) return false
      if (language != other.language) return false
      if (app_bundle != other.app_bundle) return false
      return true
    }

    /**
     * Each null field adds 0 after the multiply. An all-null Campaign with no unknown bytes
     * therefore hashes to the hash of the empty ByteString.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (creative_id?.hashCode() ?: 0)
        result = result * 37 + (language?.hashCode() ?: 0)
        result = result * 37 + (app_bundle?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only non-null fields are listed, so an all-null Campaign prints as Campaign{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (creative_id != null) result += """creative_id=${sanitize(creative_id)}"""
      if (language != null) result += """language=${sanitize(language)}"""
      if (app_bundle != null) result += """app_bundle=${sanitize(app_bundle)}"""
      return result.joinToString(prefix="Campaign{", separator=", ", postfix="}")
    }

    public override fun newBuilder(): Nothing = throw AssertionError()

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Campaign> = object : ProtoAdapter<Campaign>(
        FieldEncoding.LENGTH_DELIMITED, 
        Campaign::class, 
        "type.googleapis.com/shared.tracking_parameters.v1.TrackingParameters.Campaign", 
        PROTO_2, 
        null
      ) {
        // Null fields add nothing, because encodedSizeWithTag returns 0 for a null value. The
        // total stays in step with encode, which writes nothing for them.
        public override fun encodedSize(`value`: Campaign): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.creative_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.language)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_bundle)
          return size
        }

        // Null strings are skipped, so a field that was absent on input stays absent on output.
        // The unknown bytes follow the known fields, as in Auction.
        public override fun encode(writer: ProtoWriter, `value`: Campaign) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.creative_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_bundle)
          writer.writeBytes(value.unknownFields)
        }

        // Same loop as Auction's decode, but no field is checked afterwards. Whatever was not seen
        // simply stays null.
        public override fun decode(reader: ProtoReader): Campaign {
          var id: String? = null
          var creative_id: String? = null
          var language: String? = null
          var app_bundle: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> creative_id = ProtoAdapter.STRING.decode(reader)
              3 -> language = ProtoAdapter.STRING.decode(reader)
              4 -> app_bundle = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Campaign(
            id = id,
            creative_id = creative_id,
            language = language,
            app_bundle = app_bundle,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared. The four optional strings are kept as they are.
        public override fun redact(`value`: Campaign): Campaign = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Creator<Campaign> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingParameters> = object : ProtoAdapter<TrackingParameters>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingParameters::class, 
      "type.googleapis.com/shared.tracking_parameters.v1.TrackingParameters", 
      PROTO_2, 
      null
    ) {
      // Each nested message adds its tag, a length prefix and its own encoded size. Null optional
      // fields (tags 8 to 13) add 0. A change to the tag numbers here must be mirrored in encode
      // and decode.
      public override fun encodedSize(`value`: TrackingParameters): Int {
        var size = value.unknownFields.size
        size += Auction.ADAPTER.encodedSizeWithTag(1, value.auction)
        size += SDK.ADAPTER.encodedSizeWithTag(2, value.sdk)
        size += Session.ADAPTER.encodedSizeWithTag(3, value.session)
        size += User.ADAPTER.encodedSizeWithTag(4, value.user)
        size += Device.ADAPTER.encodedSizeWithTag(5, value.device)
        size += Campaign.ADAPTER.encodedSizeWithTag(6, value.campaign)
        size += App.ADAPTER.encodedSizeWithTag(7, value.app)
        size += Placement.ADAPTER.encodedSizeWithTag(8, value.placement)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_test_user)
        size += Experiment.ADAPTER.encodedSizeWithTag(10, value.experiment)
        size += Extra.ADAPTER.encodedSizeWithTag(11, value.extra)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.realistic_testing)
        size += Wrapper.ADAPTER.encodedSizeWithTag(13, value.wrapper)
        return size
      }

      // Required fields with tags 1 to 7 are always written. Optional ones are written only when
      // non-null. The retained unknown bytes go last.
      public override fun encode(writer: ProtoWriter, `value`: TrackingParameters) {
        Auction.ADAPTER.encodeWithTag(writer, 1, value.auction)
        SDK.ADAPTER.encodeWithTag(writer, 2, value.sdk)
        Session.ADAPTER.encodeWithTag(writer, 3, value.session)
        User.ADAPTER.encodeWithTag(writer, 4, value.user)
        Device.ADAPTER.encodeWithTag(writer, 5, value.device)
        Campaign.ADAPTER.encodeWithTag(writer, 6, value.campaign)
        App.ADAPTER.encodeWithTag(writer, 7, value.app)
        Placement.ADAPTER.encodeWithTag(writer, 8, value.placement)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_test_user)
        Experiment.ADAPTER.encodeWithTag(writer, 10, value.experiment)
        Extra.ADAPTER.encodeWithTag(writer, 11, value.extra)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.realistic_testing)
        Wrapper.ADAPTER.encodeWithTag(writer, 13, value.wrapper)
        writer.writeBytes(value.unknownFields)
      }

      // Nested messages are decoded by their own adapters, so a nested Auction missing a required
      // string throws from inside this loop, before the outer checks run. A repeated tag keeps the
      // last value read. Tags other than 1 to 13 are kept as unknown bytes.
      public override fun decode(reader: ProtoReader): TrackingParameters {
        var auction: Auction? = null
        var sdk: SDK? = null
        var session: Session? = null
        var user: User? = null
        var device: Device? = null
        var campaign: Campaign? = null
        var app: App? = null
        var placement: Placement? = null
        var is_test_user: Boolean? = null
        var experiment: Experiment? = null
        var extra: Extra? = null
        var realistic_testing: Boolean? = null
        var wrapper: Wrapper? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> auction = Auction.ADAPTER.decode(reader)
            2 -> sdk = SDK.ADAPTER.decode(reader)
            3 -> session = Session.ADAPTER.decode(reader)
            4 -> user = User.ADAPTER.decode(reader)
            5 -> device = Device.ADAPTER.decode(reader)
            6 -> campaign = Campaign.ADAPTER.decode(reader)
            7 -> app = App.ADAPTER.decode(reader)
            8 -> placement = Placement.ADAPTER.decode(reader)
            9 -> is_test_user = ProtoAdapter.BOOL.decode(reader)
            10 -> experiment = Experiment.ADAPTER.decode(reader)
            11 -> extra = Extra.ADAPTER.decode(reader)
            12 -> realistic_testing = ProtoAdapter.BOOL.decode(reader)
            13 -> wrapper = Wrapper.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The seven required fields are checked here. The first one found null makes
        // missingRequiredFields throw, while null optional fields are passed through as null.
        return TrackingParameters(
          auction = auction ?: throw missingRequiredFields(auction, "auction"),
          sdk = sdk ?: throw missingRequiredFields(sdk, "sdk"),
          session = session ?: throw missingRequiredFields(session, "session"),
          user = user ?: throw missingRequiredFields(user, "user"),
          device = device ?: throw missingRequiredFields(device, "device"),
          campaign = campaign ?: throw missingRequiredFields(campaign, "campaign"),
          app = app ?: throw missingRequiredFields(app, "app"),
          placement = placement,
          is_test_user = is_test_user,
          experiment = experiment,
          extra = extra,
          realistic_testing = realistic_testing,
          wrapper = wrapper,
          unknownFields = unknownFields
        )
      }

      // Each required nested message is redacted with its own adapter. Optional nested messages
      // are redacted only when present, and null stays null. The two booleans are carried over
      // unchanged, and the outer unknown bytes are cleared.
      public override fun redact(`value`: TrackingParameters): TrackingParameters = value.copy(
        auction = Auction.ADAPTER.redact(value.auction),
        sdk = SDK.ADAPTER.redact(value.sdk),
        session = Session.ADAPTER.redact(value.session),
        user = User.ADAPTER.redact(value.user),
        device = Device.ADAPTER.redact(value.device),
        campaign = Campaign.ADAPTER.redact(value.campaign),
        app = App.ADAPTER.redact(value.app),
        placement = value.placement?.let(Placement.ADAPTER::redact),
        experiment = value.experiment?.let(Experiment.ADAPTER::redact),
        extra = value.extra?.let(Extra.ADAPTER::redact),
        wrapper = value.wrapper?.let(Wrapper.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Creator<TrackingParameters> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
