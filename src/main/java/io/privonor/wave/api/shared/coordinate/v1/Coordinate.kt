/*
 * Holds a required pair of float x and y values as an immutable Wire proto2 message, with an
 * adapter for byte encoding and a parcel creator built on that same adapter. Decoding collects
 * fields 1 and 2, keeps any other fields as raw unknown bytes, and fails if either value is
 * missing. Encoding writes x, then y, then those preserved bytes.
 */
package io.privonor.wave.api.shared.coordinate.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

class Coordinate(
    val x: Float,
    val y: Float,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Coordinate, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder for this message; change values with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    fun copy(
        x: Float = this.x,
        y: Float = this.y,
        unknownFields: ByteString = this.unknownFields,
    ): Coordinate = Coordinate(x, y, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Coordinate) return false
        if (unknownFields != other.unknownFields) return false
        if (x != other.x) return false
        if (y != other.y) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so
        // the combination runs once per instance unless it yields 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + x.hashCode()
            result = result * 37 + y.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildString {
        append("Coordinate{")
        append("x=$x, ")
        append("y=$y, ")
    }.removeSuffix(", ") + "}"

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Coordinate> = object : ProtoAdapter<Coordinate>(
            FieldEncoding.LENGTH_DELIMITED, 
            Coordinate::class, 
            "type.googleapis.com/shared.coordinate.v1.Coordinate", 
            Syntax.PROTO_2, 
            null
        ) {
            // Each float is a one-byte tag plus four fixed bytes, so Coordinate(1f, 2f) with no
            // unknown fields is 10 bytes; this must stay in step with encode.
            override fun encodedSize(value: Coordinate): Int = 
                ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.x) +
                ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.y) +
                value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: Coordinate) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Coordinate {
                var x_: Float? = null
                var y_: Float? = null
                // If a tag appears twice, the later value replaces the earlier one; any other tag
                // is copied into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> x_ = ProtoAdapter.FLOAT.decode(reader)
                        2 -> y_ = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Coordinate(
                    x = x_ ?: throw missingRequiredFields(x_, "x"),
                    y = y_ ?: throw missingRequiredFields(y_, "y"),
                    unknownFields = unknownFields
                )
            }

            // Only the preserved unknown bytes are removed; x and y are kept.
            override fun redact(value: Coordinate): Coordinate = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels carry the adapter's encoded bytes, so reading a parcel applies the same
         * required-field checks as decode.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinate> = AndroidMessage.newCreator(ADAPTER)
    }
}
