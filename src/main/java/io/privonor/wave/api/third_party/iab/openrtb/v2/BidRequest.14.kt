package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Top-level request carrying the optional device and an extension message; equality, hashing and
 * encoding come from the AndroidMessage base with ADAPTER and CREATOR.
 */
class BidRequest(
  val device: Device? = null,
  /**
   * Placeholder for bidder-specific extensions to OpenRTB
   */
  val ext: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, CREATOR, unknownFields) {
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
  ) : AndroidMessage<Device, Nothing>(ADAPTER, CREATOR, unknownFields) {
    /**
     * Two Devices are equal only when every declared field and the raw unknown-field bytes match,
     * so instances that differ only in preserved unknown data are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Device) return false
      // Unknown fields are compared first; this comparison is byte-wise on the preserved encoding.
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
      // pxratio is a boxed Double, so this comparison uses Double.equals rather than ==, and NaN
      // equals NaN here.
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

    companion object {
      /**
       * Exposed as a static field for Java callers; CREATOR depends on it being initialised first,
       * which declaration order within the companion guarantees.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
        FieldEncoding.LENGTH_DELIMITED,
        Device::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Device",
        Syntax.PROTO_2,
        null,
      ) {
        // Builds a Device from a proto2 stream. Every known field is optional and defaults to
        // null, so an empty input produces a Device whose properties are all null and whose
        // unknown fields are empty.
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
            // nextTag returns -1 at the end of this message's bounds, which ends the loop; fields
            // absent from the input stay null.
            if (tag == -1) break
            // A tag that appears more than once overwrites the earlier value, so the last
            // occurrence wins.
            when (tag) {
              1 -> dnt = ProtoAdapter.j.decode(reader)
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
              16 -> js = ProtoAdapter.j.decode(reader)
              // Enum fields must catch EnumConstantNotFoundException here; without the try, one
              // unrecognised connection type would abort decoding of the entire Device.
              17 -> try {
                connectiontype = ConnectionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // A value with no matching ConnectionType constant is kept as a raw varint in the
                // unknown fields rather than failing the whole message, so it survives a decode
                // and re-encode round trip and still counts in equals.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              18 -> try {
                devicetype = DeviceType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Same rule as field 17: an unrecognised device type is preserved as an unknown
                // varint field instead of being dropped or throwing.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              19 -> flashver = ProtoAdapter.STRING.decode(reader)
              20 -> ifa = ProtoAdapter.STRING.decode(reader)
              21 -> macsha1 = ProtoAdapter.STRING.decode(reader)
              22 -> macmd5 = ProtoAdapter.STRING.decode(reader)
              23 -> lmt = ProtoAdapter.j.decode(reader)
              24 -> hwv = ProtoAdapter.STRING.decode(reader)
              // w, h and ppi use adapter i while dnt, js, geofetch and lmt use adapter j; the same
              // adapter is used for each tag in decode, encode and encodedSize, and changing one
              // place alone breaks the round trip.
              25 -> w = ProtoAdapter.i.decode(reader)
              26 -> h = ProtoAdapter.i.decode(reader)
              27 -> ppi = ProtoAdapter.i.decode(reader)
              28 -> pxratio = ProtoAdapter.DOUBLE.decode(reader)
              29 -> geofetch = ProtoAdapter.j.decode(reader)
              30 -> mccmnc = ProtoAdapter.STRING.decode(reader)
              31 -> ext = DeviceExt.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Closes the message opened by beginMessage and collects every field routed to the
          // unknown set above; it has to run after the loop has consumed all tags.
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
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

        // Null properties produce no output for their tag, so a Device with every property null
        // encodes to its unknown fields only.
        override fun encode(writer: ProtoWriter, value: Device) {
          ProtoAdapter.j.encodeWithTag(writer, 1, value.dnt)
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
          ProtoAdapter.i.encodeWithTag(writer, 25, value.w)
          ProtoAdapter.i.encodeWithTag(writer, 26, value.h)
          ProtoAdapter.i.encodeWithTag(writer, 27, value.ppi)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 28, value.pxratio)
          // Fields are written in this fixed order, not by tag number (24 to 28 come before 16),
          // and decode accepts any order, so the byte layout differs from a tag-sorted encoder
          // while the decoded value is the same.
          ProtoAdapter.j.encodeWithTag(writer, 16, value.js)
          ProtoAdapter.j.encodeWithTag(writer, 29, value.geofetch)
          ConnectionType.ADAPTER.encodeWithTag(writer, 17, value.connectiontype)
          DeviceType.ADAPTER.encodeWithTag(writer, 18, value.devicetype)
          ProtoAdapter.STRING.encodeWithTag(writer, 19, value.flashver)
          ProtoAdapter.STRING.encodeWithTag(writer, 20, value.ifa)
          ProtoAdapter.STRING.encodeWithTag(writer, 21, value.macsha1)
          ProtoAdapter.STRING.encodeWithTag(writer, 22, value.macmd5)
          ProtoAdapter.j.encodeWithTag(writer, 23, value.lmt)
          ProtoAdapter.STRING.encodeWithTag(writer, 30, value.mccmnc)
          DeviceExt.ADAPTER.encodeWithTag(writer, 31, value.ext)
          // Unknown fields, including out-of-range enum values captured during decode, are
          // appended last so data this class does not model is not lost on re-encode.
          writer.writeBytes(value.unknownFields)
        }

        // Must list exactly the same fields, tags and adapters as encode; a field added to one but
        // not the other makes the reported size disagree with the bytes actually written.
        override fun encodedSize(value: Device): Int {
          // Starts from the preserved unknown bytes because encode writes them back verbatim after
          // the known fields.
          var size = value.unknownFields.size
          size += ProtoAdapter.j.encodedSizeWithTag(1, value.dnt)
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
          size += ProtoAdapter.i.encodedSizeWithTag(25, value.w)
          size += ProtoAdapter.i.encodedSizeWithTag(26, value.h)
          size += ProtoAdapter.i.encodedSizeWithTag(27, value.ppi)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(28, value.pxratio)
          size += ProtoAdapter.j.encodedSizeWithTag(16, value.js)
          size += ProtoAdapter.j.encodedSizeWithTag(29, value.geofetch)
          size += ConnectionType.ADAPTER.encodedSizeWithTag(17, value.connectiontype)
          size += DeviceType.ADAPTER.encodedSizeWithTag(18, value.devicetype)
          size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.flashver)
          size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.ifa)
          size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.macsha1)
          size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.macmd5)
          size += ProtoAdapter.j.encodedSizeWithTag(23, value.lmt)
          size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.mccmnc)
          size += DeviceExt.ADAPTER.encodedSizeWithTag(31, value.ext)
          return size
        }
      }

      /**
       * Parcelable support serialises through ADAPTER, so a Device passed in a Parcel keeps the
       * same fields and unknown bytes as its protobuf encoding.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Device> = AndroidMessage.newCreator(ADAPTER)
    }
  }
}
