/*
 * Checks that the generated protobuf message classes encode and decode through their adapters
 * without losing data. Each round-trip test fills a message with nested parts, appends one field
 * that no message declares, and decodes the result. It then compares the decoded message with the
 * original once unknownFields is cleared, re-encodes it and expects byte-identical output. The
 * last test pins the field numbers of the merged OpenRTB parts against fixed bytes and shows what
 * happens to an enum number the build does not know.
 */
package io.privonor.wave.api

import io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.Orientation
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.ssp.service.v1.Banner
import io.privonor.wave.api.ssp.service.v1.BidRequest
import io.privonor.wave.api.ssp.service.v1.BidResponse
import io.privonor.wave.api.ssp.service.v1.RequestAdExt
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.api.third_party.iab.openrtb.v2.AdPosition
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest as RtbRequest
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WireMessagesTest {
  // Tag 99, varint 42: no message here declares it.
  private val unknown = "980f2a".decodeHex()

  /**
   * Writes the unknown field after the message's own bytes; protobuf readers accept fields in any
   * order, so the result still decodes as the same message type.
   */
  private fun ByteString.plusUnknown() = Buffer().write(this).write(unknown).readByteString()

  @Test
  fun requestAdRequestRoundTripKeepsNestedAndUnknownFields() {
    val request = RequestAdRequest(
      bid_request = BidRequest(
        app = App(ver = "1.0", bundle = "cards.test", version_code = 7L),
        device = RtbRequest.Device(ifa = "gaid", w = 1080, h = 1920, lmt = 0),
        user = User(id = "u1", ext = User.Ext(consent = 1)),
        banner = Banner(w = 320, h = 50),
      ),
      sdk = SDK("hash", "2.0", 20L),
      session = Session("s1"),
      placement_config_id = "placement",
      request_id = "r1",
      ext = RequestAdExt(mintegral_ext = MintegralRequestAdExt("buyer", Orientation.PORTRAIT, "1.0.8", appid = "app")),
      ua = UA(channel = "c", installed_at = Timestamp(1000L, 60)),
      wrapper = Wrapper("unity", "3"),
    )
    val bytes = RequestAdRequest.ADAPTER.encodeByteString(request).plusUnknown()
    val decoded = RequestAdRequest.ADAPTER.decode(bytes)
    // copy clears only unknownFields, so equality here covers every declared field, including the
    // nested messages, the enum, the timestamp and the longs.
    assertEquals(request, decoded.copy(unknownFields = ByteString.EMPTY))
    assertEquals(unknown, decoded.unknownFields)
    // Comparing bytes, not just fields, shows that re-encoding keeps the known fields in their
    // order and writes the kept unknown bytes back after them, where they were appended.
    assertEquals(bytes, RequestAdRequest.ADAPTER.encodeByteString(decoded))
  }

  @Test
  fun requestAdResponseRoundTripKeepsNestedAndUnknownFields() {
    val response = RequestAdResponse(
      bid_response = BidResponse(
        id = "auction", adm = "<VAST/>", bid_id = "b1", imp_id = "i1",
        bidder = BidderInfo("privonor", AdvancedBidding.PRIVONOR),
        billing = AuctionBillingEncrypted(price = "p".encodeUtf8(), margin_on_dsp = "d".encodeUtf8(),
          margin_on_publisher = "m".encodeUtf8()),
        w = 320, h = 480,
      ),
      request_id = "r1",
      placement = Placement("p1", PlacementType.VIDEO_REWARDED),
      is_test_user = true,
      extra = Extra(mapOf("k" to Extra.ExtraValue(shared_extra_v1_string = "v"))),
      banner_refresh_rate_seconds = 30L,
      privonor = RequestAdResponse.PrivonorParams("pp"),
    )
    val bytes = RequestAdResponse.ADAPTER.encodeByteString(response).plusUnknown()
    val decoded = RequestAdResponse.ADAPTER.decode(bytes)
    // Unlike the request test, this one does not assert unknownFields directly; the byte
    // comparison below still requires those bytes to be written back.
    assertEquals(response, decoded.copy(unknownFields = ByteString.EMPTY))
    assertEquals(bytes, RequestAdResponse.ADAPTER.encodeByteString(decoded))
  }

  // The merged OpenRTB request uses the IAB field numbers; an enum number this build lacks stays
  // in unknownFields and is written back.
  @Test
  fun openRtbPartsUseStandardTagsAndKeepUnknownEnumValues() {
    // ifa is tag 20, lmt tag 23.
    assertEquals("a2010178b80101".decodeHex(),
      RtbRequest.Device.ADAPTER.encodeByteString(RtbRequest.Device(ifa = "x", lmt = 1)))
    // Banner w tag 1, pos tag 4 (value 99 is no AdPosition), vcm tag 16.
    val banner = "08c0022063800101".decodeHex()
    val decoded = RtbRequest.Imp.Banner.ADAPTER.decode(banner)
    assertEquals(320, decoded.w)
    // The unrecognised value leaves pos null without failing the decode, and the w and vcm fields
    // around it still read correctly.
    assertNull(decoded.pos)
    assertEquals(1, decoded.vcm)
    // A known value, by contrast, maps to its enum constant.
    assertEquals(AdPosition.ABOVE_THE_FOLD,
      RtbRequest.Imp.Banner.ADAPTER.decode("2001".decodeHex()).pos)
    // Only the length is compared: the kept enum bytes are written back among the unknown fields,
    // after the known ones, so their order can change while the size stays the same.
    assertEquals(banner.size, RtbRequest.Imp.Banner.ADAPTER.encodeByteString(decoded).size)
  }
}
