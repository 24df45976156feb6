/*
 * Holds one immutable snapshot of device readings as a proto2 message and converts it to and from
 * the protobuf wire format and Android parcels. Every reading is nullable, and null means absent:
 * the field is skipped by encodedSize, encode and toString, and decode leaves it null when its tag
 * never appears. The companion ADAPTER does all byte work: the constructor hands it to the
 * superclass, and CREATOR is built from it. Tags the class does not know survive a decode and a
 * later encode by way of unknownFields.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Every property is a val, so a changed value comes only from copy or a new constructor call;
 * unknownFields holds the raw bytes of tags outside 1 to 16 and defaults to empty.
 */
class  DeviceInfo  constructor(
  public val  battery_level: Float? = null,

  public val  battery_status: Int? = null,

  public val  memory_total: Long? = null,

  public val  memory_used: Long? = null,

  public val  memory_free: Long? = null,

  public val  bluetooth_enabled: Boolean? = null,

  public val  power_save: Boolean? = null,

  public val  airplane_mode: Boolean? = null,

  public val  screen_brightness: Float? = null,

  public val  device_uptime: Long? = null,

  public val  total_apps: Int? = null,

  public val  user_apps: Int? = null,

  public val  system_apps: Int? = null,

  public val  installed_by_play_store: Int? = null,

  public val  active_apps: Int? = null,

  public val  nearby_bl_devices: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeviceInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder is offered: the Nothing return type means any call throws, so use copy to derive a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Equal only when every field and the preserved unknownFields bytes match, so a message decoded
   * from input carrying extra tags differs from one built in code with the same values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (battery_level != other.battery_level) return false
    if (battery_status != other.battery_status) return false
    if (memory_total != other.memory_total) return false
    if (memory_used != other.memory_used) return false
    if (memory_free != other.memory_free) return false
    if (bluetooth_enabled != other.bluetooth_enabled) return false
    if (power_save != other.power_save) return false
    if (airplane_mode != other.airplane_mode) return false
    if (screen_brightness != other.screen_brightness) return false
    if (device_uptime != other.device_uptime) return false
    if (total_apps != other.total_apps) return false
    if (user_apps != other.user_apps) return false
    if (system_apps != other.system_apps) return false
    if (installed_by_play_store != other.installed_by_play_store) return false
    if (active_apps != other.active_apps) return false
    if (nearby_bl_devices != other.nearby_bl_devices) return false
    return true
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field, with 0 read as not yet
   * computed; a null field adds 0. Each step multiplies by 37 before adding the next field, so
   * order matters: user_apps=1, system_apps=2 hashes differently from user_apps=2, system_apps=1.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + battery_level.hashCode()
      result = result * 37 + battery_status.hashCode()
      result = result * 37 + memory_total.hashCode()
      result = result * 37 + memory_used.hashCode()
      result = result * 37 + memory_free.hashCode()
      result = result * 37 + bluetooth_enabled.hashCode()
      result = result * 37 + power_save.hashCode()
      result = result * 37 + airplane_mode.hashCode()
      result = result * 37 + screen_brightness.hashCode()
      result = result * 37 + device_uptime.hashCode()
      result = result * 37 + total_apps.hashCode()
      result = result * 37 + user_apps.hashCode()
      result = result * 37 + system_apps.hashCode()
      result = result * 37 + installed_by_play_store.hashCode()
      result = result * 37 + active_apps.hashCode()
      result = result * 37 + nearby_bl_devices.hashCode()
      // Caching holds because every field is a val; a result that comes to 0 is recomputed on each
      // later call, since 0 reads as unset.
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the set fields, in tag order, and never the unknownFields bytes: battery_level=0.5
   * with airplane_mode=true gives DeviceInfo{battery_level=0.5, airplane_mode=true}, and nothing
   * set gives DeviceInfo{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (battery_level != null) result += """battery_level=$battery_level"""
    if (battery_status != null) result += """battery_status=$battery_status"""
    if (memory_total != null) result += """memory_total=$memory_total"""
    if (memory_used != null) result += """memory_used=$memory_used"""
    if (memory_free != null) result += """memory_free=$memory_free"""
    if (bluetooth_enabled != null) result += """bluetooth_enabled=$bluetooth_enabled"""
    if (power_save != null) result += """power_save=$power_save"""
    if (airplane_mode != null) result += """airplane_mode=$airplane_mode"""
    if (screen_brightness != null) result += """screen_brightness=$screen_brightness"""
    if (device_uptime != null) result += """device_uptime=$device_uptime"""
    if (total_apps != null) result += """total_apps=$total_apps"""
    if (user_apps != null) result += """user_apps=$user_apps"""
    if (system_apps != null) result += """system_apps=$system_apps"""
    if (installed_by_play_store != null) result +=
        """installed_by_play_store=$installed_by_play_store"""
    if (active_apps != null) result += """active_apps=$active_apps"""
    if (nearby_bl_devices != null) result += """nearby_bl_devices=$nearby_bl_devices"""
    return result.joinToString(prefix = "DeviceInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only named arguments change; passing null
   * clears a field, and unknownFields carries over unless replaced, as redact does.
   */
  fun copy(
    battery_level: Float? = this.battery_level,
    battery_status: Int? = this.battery_status,
    memory_total: Long? = this.memory_total,
    memory_used: Long? = this.memory_used,
    memory_free: Long? = this.memory_free,
    bluetooth_enabled: Boolean? = this.bluetooth_enabled,
    power_save: Boolean? = this.power_save,
    airplane_mode: Boolean? = this.airplane_mode,
    screen_brightness: Float? = this.screen_brightness,
    device_uptime: Long? = this.device_uptime,
    total_apps: Int? = this.total_apps,
    user_apps: Int? = this.user_apps,
    system_apps: Int? = this.system_apps,
    installed_by_play_store: Int? = this.installed_by_play_store,
    active_apps: Int? = this.active_apps,
    nearby_bl_devices: Int? = this.nearby_bl_devices,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceInfo = DeviceInfo(battery_level, battery_status, memory_total, memory_used, memory_free,
      bluetooth_enabled, power_save, airplane_mode, screen_brightness, device_uptime, total_apps,
      user_apps, system_apps, installed_by_play_store, active_apps, nearby_bl_devices, unknownFields)

  companion object {
    // Declared before CREATOR, which is built from it; LENGTH_DELIMITED is how the message is
    // framed when nested in another message.
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceInfo> = object : ProtoAdapter<DeviceInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceInfo::class, 
      "type.googleapis.com/third_party.iab.openrtb.v2.DeviceInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, since Wire uses it for the length prefix of a nested
      // message. A null value sizes to 0. Example: battery_status=3 costs 2 bytes (one key byte,
      // one varint byte), a set float costs 5 (key plus 4 fixed bytes), and nearby_bl_devices=3
      // costs 3, because tag 16 needs a two-byte key.
      override fun encodedSize(`value`: DeviceInfo): Int = value.unknownFields.size +
          ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.battery_level) +
          ProtoAdapter.INT32.encodedSizeWithTag(2, value.battery_status) +
          ProtoAdapter.INT64.encodedSizeWithTag(3, value.memory_total) +
          ProtoAdapter.INT64.encodedSizeWithTag(4, value.memory_used) +
          ProtoAdapter.INT64.encodedSizeWithTag(5, value.memory_free) +
          ProtoAdapter.BOOL.encodedSizeWithTag(6, value.bluetooth_enabled) +
          ProtoAdapter.BOOL.encodedSizeWithTag(7, value.power_save) +
          ProtoAdapter.BOOL.encodedSizeWithTag(8, value.airplane_mode) +
          ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.screen_brightness) +
          ProtoAdapter.INT64.encodedSizeWithTag(10, value.device_uptime) +
          ProtoAdapter.INT32.encodedSizeWithTag(11, value.total_apps) +
          ProtoAdapter.INT32.encodedSizeWithTag(12, value.user_apps) +
          ProtoAdapter.INT32.encodedSizeWithTag(13, value.system_apps) +
          ProtoAdapter.INT32.encodedSizeWithTag(14, value.installed_by_play_store) +
          ProtoAdapter.INT32.encodedSizeWithTag(15, value.active_apps) +
          ProtoAdapter.INT32.encodedSizeWithTag(16, value.nearby_bl_devices)

      // Writes set fields in ascending tag order and appends unknownFields last, so tags this
      // class does not know are passed on after the known ones.
      override fun encode(writer: ProtoWriter, value: DeviceInfo) {
        ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.battery_level)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.battery_status)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.memory_total)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.memory_used)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.memory_free)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.bluetooth_enabled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.power_save)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.airplane_mode)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.screen_brightness)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.device_uptime)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.total_apps)
        ProtoAdapter.INT32.encodeWithTag(writer, 12, value.user_apps)
        ProtoAdapter.INT32.encodeWithTag(writer, 13, value.system_apps)
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.installed_by_play_store)
        ProtoAdapter.INT32.encodeWithTag(writer, 15, value.active_apps)
        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.nearby_bl_devices)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts at null so a tag missing from the input stays absent; when a tag occurs
      // twice, the later value overwrites the earlier.
      override fun decode(reader: ProtoReader): DeviceInfo {
        var battery_level: Float? = null
        var battery_status: Int? = null
        var memory_total: Long? = null
        var memory_used: Long? = null
        var memory_free: Long? = null
        var bluetooth_enabled: Boolean? = null
        var power_save: Boolean? = null
        var airplane_mode: Boolean? = null
        var screen_brightness: Float? = null
        var device_uptime: Long? = null
        var total_apps: Int? = null
        var user_apps: Int? = null
        var system_apps: Int? = null
        var installed_by_play_store: Int? = null
        var active_apps: Int? = null
        var nearby_bl_devices: Int? = null
        // forEachTag reads tags until the message ends and returns the bytes of every tag handed
        // to readUnknownField; they become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag number must match the one used in encode and encodedSize for the same
            // field, or values land in the wrong property.
            1 -> battery_level = ProtoAdapter.FLOAT.decode(reader)
            2 -> battery_status = ProtoAdapter.INT32.decode(reader)
            3 -> memory_total = ProtoAdapter.INT64.decode(reader)
            4 -> memory_used = ProtoAdapter.INT64.decode(reader)
            5 -> memory_free = ProtoAdapter.INT64.decode(reader)
            6 -> bluetooth_enabled = ProtoAdapter.BOOL.decode(reader)
            7 -> power_save = ProtoAdapter.BOOL.decode(reader)
            8 -> airplane_mode = ProtoAdapter.BOOL.decode(reader)
            9 -> screen_brightness = ProtoAdapter.FLOAT.decode(reader)
            10 -> device_uptime = ProtoAdapter.INT64.decode(reader)
            11 -> total_apps = ProtoAdapter.INT32.decode(reader)
            12 -> user_apps = ProtoAdapter.INT32.decode(reader)
            13 -> system_apps = ProtoAdapter.INT32.decode(reader)
            14 -> installed_by_play_store = ProtoAdapter.INT32.decode(reader)
            15 -> active_apps = ProtoAdapter.INT32.decode(reader)
            16 -> nearby_bl_devices = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceInfo(
          battery_level = battery_level,
          battery_status = battery_status,
          memory_total = memory_total,
          memory_used = memory_used,
          memory_free = memory_free,
          bluetooth_enabled = bluetooth_enabled,
          power_save = power_save,
          airplane_mode = airplane_mode,
          screen_brightness = screen_brightness,
          device_uptime = device_uptime,
          total_apps = total_apps,
          user_apps = user_apps,
          system_apps = system_apps,
          installed_by_play_store = installed_by_play_store,
          active_apps = active_apps,
          nearby_bl_devices = nearby_bl_devices,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are dropped; every declared field is kept as it is.
      override fun redact(value: DeviceInfo): DeviceInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    // Lets the message travel in an Android Parcel by writing and reading its encoded bytes
    // through ADAPTER.
    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceInfo> = AndroidMessage.newCreator(ADAPTER)

    // Fixes the Java serialization version number for this class.
    private const val serialVersionUID: Long = 0L
  }
}
