package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class BidRequest(
  val ext: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * No builder exists for this type; callers construct instances directly or via copy, and any
   * builder request fails fast with AssertionError.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError()
  }

  companion object {
    /**
     * lateinit with no initializer here: touching ADAPTER before something assigns it throws
     * UninitializedPropertyAccessException, and the constructor passes ADAPTER to the superclass,
     * so construction fails the same way until it is set.
     */
    public lateinit var ADAPTER: ProtoAdapter<BidRequest>
  }

  /**
   * Every field is nullable with a null default, so absence is represented by null rather than by
   * a zero or empty value; a present 0 and a missing field stay distinct through equals, hashCode
   * and toString.
   */
  class Device(
    val dnt: Int? = null,
    val ua: String? = null,
    val ip: String? = null,
    val geo: Geo? = null,
    val didsha1: String? = null,
    val didmd5: String? = null,
    val dpidsha1: String? = null,
    val dpidmd5: String? = null,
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
    val ifa: String? = null,
    val macsha1: String? = null,
    val macmd5: String? = null,
    val lmt: Int? = null,
    val mccmnc: String? = null,
    val ext: DeviceExt? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Device, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing {
      throw AssertionError()
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Device) return false
      // Two devices with identical named fields still differ if their unknownFields bytes differ,
      // so a decoded message and one rebuilt from its known fields alone are not equal.
      return unknownFields == other.unknownFields
          && dnt == other.dnt
          && ua == other.ua
          && ip == other.ip
          && geo == other.geo
          && didsha1 == other.didsha1
          && didmd5 == other.didmd5
          && dpidsha1 == other.dpidsha1
          && dpidmd5 == other.dpidmd5
          && ipv6 == other.ipv6
          && carrier == other.carrier
          && language == other.language
          && make == other.make
          && model == other.model
          && os == other.os
          && osv == other.osv
          && hwv == other.hwv
          && w == other.w
          && h == other.h
          && ppi == other.ppi
          && pxratio == other.pxratio
          && js == other.js
          && geofetch == other.geofetch
          && connectiontype == other.connectiontype
          && devicetype == other.devicetype
          && flashver == other.flashver
          && ifa == other.ifa
          && macsha1 == other.macsha1
          && macmd5 == other.macmd5
          && lmt == other.lmt
          && mccmnc == other.mccmnc
          && ext == other.ext
    }

    /**
     * Computed once and cached in the message's hashCode field; 0 doubles as "not yet computed",
     * so a message whose real hash is 0 is recomputed on every call. Safe to cache because every
     * property is a val.
     */
    override fun hashCode(): Int {
      // Fields fold in declaration order with multiplier 37, so adding or reordering a property
      // changes every hash; keep this list in step with equals and the constructor.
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
     * Null fields are omitted entirely rather than printed as null, so an all-null device prints
     * as "Device{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (dnt != null) result += """dnt=$dnt"""
      // String values pass through sanitize before being joined, so a value containing the
      // separator or braces cannot make the output ambiguous.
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
     * Each argument defaults to the current value, so callers name only the fields they change;
     * the positional call below must match the constructor order exactly, since many neighbouring
     * parameters share the type String? and a swap would still compile.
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

    companion object {
      // Same rule as the outer adapter: must be assigned before any Device is constructed, because
      // the constructor reads it.
      public lateinit var ADAPTER: ProtoAdapter<Device>
    }
  }
}
