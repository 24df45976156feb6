package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class BidRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Messages here are built through constructors and copy(), never a builder, so calling this
   * always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BidRequest::class, 
      "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: BidRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BidRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is read as unknown, so the whole payload survives a decode and encode round trip
      // in unknownFields.
      override fun decode(reader: ProtoReader): BidRequest {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return BidRequest(
          unknownFields = unknownFields
        )
      }

      // BidRequest has no known fields, so redaction leaves an empty message.
      override fun redact(value: BidRequest): BidRequest = BidRequest(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)
  }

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
    override fun newBuilder(): Nothing {
      throw AssertionError()
    }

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

    companion object {
      // Fixed so that Java-serialized Geo instances stay compatible across builds that keep the
      // same fields.
      private const val serialVersionUID = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<Geo> = object : ProtoAdapter<Geo>(
        FieldEncoding.LENGTH_DELIMITED, 
        Geo::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Geo", 
        Syntax.PROTO_2, 
        null
      ) {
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
          // Tag 10 is sized last to match encode, where utcoffset is written after tags 11 to 13;
          // keep both lists in the same field set or the length prefix will disagree with the
          // bytes written.
          size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.utcoffset)
          return size
        }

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
          // Written after tags 11 to 13, so output is not in tag order; proto readers accept any
          // field order, and decode dispatches by tag, not position.
          ProtoAdapter.INT32.encodeWithTag(writer, 10, value.utcoffset)
          // Unknown fields go last, so bytes this build could not decode, including unrecognized
          // enum values, are echoed back unchanged.
          writer.writeBytes(value.unknownFields)
        }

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
              // An enum number this build does not know is kept as a raw varint in unknownFields
              // instead of failing the decode, so it survives a re-encode.
              9 -> try {
                  type = LocationType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              10 -> utcoffset = ProtoAdapter.INT32.decode(reader)
              11 -> accuracy = ProtoAdapter.INT32.decode(reader)
              12 -> lastfix = ProtoAdapter.INT32.decode(reader)
              13 -> try {
                  ipservice = LocationService.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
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

        // Only unknownFields is cleared; every known Geo field, including coordinates, is kept as
        // is.
        override fun redact(value: Geo): Geo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Geo> =
          AndroidMessage.newCreator(ADAPTER)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Geo) return false
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different preserved extras are not equal.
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

    override fun hashCode(): Int {
        // The cached hash starts at 0, so a message whose computed hash is 0 is recomputed on
        // every call; the result is still correct.
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each step multiplies by 37 and adds the field hash, with 0 for a null field; for
          // example 5 then 3 gives 5 * 37 + 3 = 188. Int overflow wraps, which is fine for
          // hashing.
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

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty Geo prints as "Geo{}".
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
}
