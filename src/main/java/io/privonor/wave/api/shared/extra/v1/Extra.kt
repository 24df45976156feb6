/*
 * Models a protocol buffer message whose single field maps string keys to small values, each
 * holding an Any message, a string, a 64-bit or 32-bit integer or a float. It converts these
 * values to and from the wire format through Wire ProtoAdapter objects. Construction copies the
 * map into an immutable one and checks that each value sets at most one of its five fields. Each
 * class's companion ADAPTER sizes, writes, reads and redacts instances, and the CREATOR built from
 * it lets Android parcel them as their encoded bytes. Unknown fields read during decoding are kept
 * on the message and written back after the known fields.
 */
package io.privonor.wave.api.shared.extra.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Message whose only field, tag 1, is a protobuf map from string keys to ExtraValue entries;
 * equality, hashing and encoding all depend on that map plus the preserved unknown bytes.
 */
public class Extra(
    extra: Map<String, ExtraValue> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Extra, Nothing>(ADAPTER, unknownFields) {
    /**
     * The caller's map is copied under the field name "extra", so later changes to the passed map
     * do not change this message.
     */
    public val extra: Map<String, ExtraValue> = immutableCopyOf("extra", extra)

    /**
     * Holds at most one of five alternatives on tags 1 to 5; all five null is allowed and encodes
     * to no known fields.
     */
    public class ExtraValue(
        any: AnyMessage? = null,
        shared_extra_v1_string: String? = null,
        shared_extra_v1_int64: Long? = null,
        shared_extra_v1_int32: Int? = null,
        shared_extra_v1_float: Float? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<ExtraValue, Nothing>(ADAPTER, unknownFields) {
        init {
            // Runs on every construction path, including copy and decode, so a value with two
            // non-null fields, e.g. both a string and an int32, is rejected with
            // IllegalArgumentException.
            require(countNonNull(any, shared_extra_v1_string, shared_extra_v1_int64,
                    shared_extra_v1_int32, shared_extra_v1_float) <= 1) {
                "At most one of any, shared_extra_v1_string, shared_extra_v1_int64, shared_extra_v1_int32, shared_extra_v1_float may be non-null"
            }
        }

        public val any: AnyMessage? = any

        public val shared_extra_v1_string: String? = shared_extra_v1_string

        public val shared_extra_v1_int64: Long? = shared_extra_v1_int64

        public val shared_extra_v1_int32: Int? = shared_extra_v1_int32

        public val shared_extra_v1_float: Float? = shared_extra_v1_float

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        // Builders are not offered; the override is hidden from Kotlin callers and throws if
        // reached, so new values come from the constructor or copy.
        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ExtraValue) return false
            // Unknown bytes take part in equality, so two values with the same known fields but
            // different retained unknown fields are unequal.
            if (unknownFields != other.unknownFields) return false
            if (any != other.any) return false
            if (shared_extra_v1_string != other.shared_extra_v1_string) return false
            if (shared_extra_v1_int64 != other.shared_extra_v1_int64) return false
            if (shared_extra_v1_int32 != other.shared_extra_v1_int32) return false
            if (shared_extra_v1_float != other.shared_extra_v1_float) return false
            return true
        }

        override fun hashCode(): Int {
            // hashCode here is the cached field from the message base class; 0 means not yet
            // computed, so a hash that truly comes out as 0 is recomputed on each call.
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each step multiplies by 37 and adds the next field's hash, with null counting as
                // 0, so field order matters for the result.
                result = result * 37 + (any?.hashCode() ?: 0)
                result = result * 37 + (shared_extra_v1_string?.hashCode() ?: 0)
                result = result * 37 + (shared_extra_v1_int64?.hashCode() ?: 0)
                result = result * 37 + (shared_extra_v1_int32?.hashCode() ?: 0)
                result = result * 37 + (shared_extra_v1_float?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Only non-null fields are listed; ExtraValue(shared_extra_v1_int32 = 5) prints as
        // ExtraValue{shared_extra_v1_int32=5}, and an all-null value prints ExtraValue{}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (any != null) result += """any=$any"""
            if (shared_extra_v1_string != null) result +=
                """shared_extra_v1_string=$shared_extra_v1_string"""
            if (shared_extra_v1_int64 != null) result += """shared_extra_v1_int64=$shared_extra_v1_int64"""
            if (shared_extra_v1_int32 != null) result += """shared_extra_v1_int32=$shared_extra_v1_int32"""
            if (shared_extra_v1_float != null) result += """shared_extra_v1_float=$shared_extra_v1_float"""
            return result.joinToString(prefix = "ExtraValue{", separator = ", ", postfix = "}")
        }

        // Returns a new instance rather than mutating this one; the constructor check applies
        // again, so switching a string value to an int64 needs shared_extra_v1_string passed as
        // null too.
        public fun copy(
            any: AnyMessage? = this.any,
            shared_extra_v1_string: String? = this.shared_extra_v1_string,
            shared_extra_v1_int64: Long? = this.shared_extra_v1_int64,
            shared_extra_v1_int32: Int? = this.shared_extra_v1_int32,
            shared_extra_v1_float: Float? = this.shared_extra_v1_float,
            unknownFields: ByteString = this.unknownFields,
        ): ExtraValue = ExtraValue(any, shared_extra_v1_string, shared_extra_v1_int64,
            shared_extra_v1_int32, shared_extra_v1_float, unknownFields)

        public companion object {
            // Length-delimited proto2 adapter; the type URL is what identifies this message when
            // it is packed inside an Any.
            @JvmField
            public val ADAPTER: ProtoAdapter<ExtraValue> = object : ProtoAdapter<ExtraValue>(
                FieldEncoding.LENGTH_DELIMITED, 
                ExtraValue::class, 
                "type.googleapis.com/shared.extra.v1.Extra.ExtraValue", 
                Syntax.PROTO_2, 
                null
            ) {
                override fun encodedSize(`value`: ExtraValue): Int {
                    // Starts from the retained unknown bytes; encodedSizeWithTag adds nothing for
                    // a null field, so only the set alternative adds its tag and payload size.
                    var size = value.unknownFields.size
                    size += AnyMessage.ADAPTER.encodedSizeWithTag(1, value.any)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.shared_extra_v1_string)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.shared_extra_v1_int64)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.shared_extra_v1_int32)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.shared_extra_v1_float)
                    return size
                }

                // Known fields go out in tag order, then the unknown bytes are appended unchanged,
                // matching the total that encodedSize reports.
                override fun encode(writer: ProtoWriter, `value`: ExtraValue) {
                    AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.any)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shared_extra_v1_string)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.shared_extra_v1_int64)
                    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.shared_extra_v1_int32)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.shared_extra_v1_float)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): ExtraValue {
                    var any: AnyMessage? = null
                    var shared_extra_v1_string: String? = null
                    var shared_extra_v1_int64: Long? = null
                    var shared_extra_v1_int32: Int? = null
                    var shared_extra_v1_float: Float? = null
                    // forEachTag walks every tag in the message and returns the bytes of tags not
                    // handled in the when as the unknown fields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If the same tag appears more than once, the later value overwrites
                            // the earlier one.
                            1 -> any = AnyMessage.ADAPTER.decode(reader)
                            2 -> shared_extra_v1_string = ProtoAdapter.STRING.decode(reader)
                            3 -> shared_extra_v1_int64 = ProtoAdapter.INT64.decode(reader)
                            4 -> shared_extra_v1_int32 = ProtoAdapter.INT32.decode(reader)
                            5 -> shared_extra_v1_float = ProtoAdapter.FLOAT.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ExtraValue(
                      any = any,
                      shared_extra_v1_string = shared_extra_v1_string,
                      shared_extra_v1_int64 = shared_extra_v1_int64,
                      shared_extra_v1_int32 = shared_extra_v1_int32,
                      shared_extra_v1_float = shared_extra_v1_float,
                      unknownFields = unknownFields
                    )
                }

                // Redaction redacts a nested Any through its own adapter and drops unknown bytes;
                // string, integer and float values are kept as they are.
                override fun redact(value: ExtraValue): ExtraValue = value.copy(
                    any = value.any?.let(AnyMessage.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            // Parcelling reuses ADAPTER, so a value is written and read as the same bytes that
            // encode and decode produce.
            @SuppressWarnings("unchecked")
            @JvmField
            public val CREATOR: Parcelable.Creator<ExtraValue> = AndroidMessage.newCreator(ADAPTER)
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
    /**
     * Same hidden builder stub as in ExtraValue; build messages with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Extra) return false
      // Map equality is by entries, so key order does not matter, but retained unknown bytes do.
      if (unknownFields != other.unknownFields) return false
      if (extra != other.extra) return false
      return true
    }

    override fun hashCode(): Int {
      // Cached like ExtraValue.hashCode: computed as unknownHash * 37 + mapHash, and recomputed
      // only while the result stays 0.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + extra.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty map is omitted, giving Extra{}; otherwise the map's own toString, which shows
      // each ExtraValue's toString, follows extra=.
      if (extra.isNotEmpty()) result += """extra=$extra"""
      return result.joinToString(prefix = "Extra{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new Extra, so the map passed in is again copied into an immutable map.
     */
    public fun copy(extra: Map<String, ExtraValue> = this.extra, unknownFields: ByteString =
        this.unknownFields): Extra = Extra(extra, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Extra> = object : ProtoAdapter<Extra>(
        FieldEncoding.LENGTH_DELIMITED, 
        Extra::class, 
        "type.googleapis.com/shared.extra.v1.Extra", 
        Syntax.PROTO_2, 
        null
      ) {
        // Built on first use by size, encode or decode; each map entry is encoded as its own tag-1
        // record holding the string key and the ExtraValue.
        val extraAdapter: ProtoAdapter<Map<String, ExtraValue>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ExtraValue.ADAPTER)
        }

        override fun encodedSize(`value`: Extra): Int {
          var size = value.unknownFields.size
          size += extraAdapter.encodedSizeWithTag(1, value.extra)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Extra) {
          extraAdapter.encodeWithTag(writer, 1, value.extra)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Extra {
          var extra: MutableMap<String, ExtraValue> = mutableMapOf()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag-1 record decodes to one entry merged into the accumulator, so a repeated
              // key keeps the value read last; the constructor then makes the result immutable.
              1 -> extra.putAll(extraAdapter.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Extra(
            extra = extra,
            unknownFields = unknownFields
          )
        }

        // Every value in the map is redacted with ExtraValue.ADAPTER, keys are kept, and unknown
        // bytes are dropped at this level too.
        override fun redact(value: Extra): Extra = value.copy(
          extra = value.extra.redactElements(ExtraValue.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      @SuppressWarnings("unchecked")
      @JvmField
      public val CREATOR: Parcelable.Creator<Extra> = AndroidMessage.newCreator(ADAPTER)
    }
  }
