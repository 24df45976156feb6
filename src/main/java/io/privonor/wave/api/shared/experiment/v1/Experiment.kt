/*
 * Experiment is an immutable proto2 message that pairs a required name with a required
 * ExperimentGroup. Its companion ADAPTER handles protobuf bytes, and CREATOR reuses that adapter
 * for Parcel transfer. The group is stored as its enum number. On decode, an enum number the group
 * does not recognize is kept as an unknown varint field instead of failing at once. equals,
 * hashCode and copy include the retained unknown bytes.
 */
package io.privonor.wave.api.shared.experiment.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize

import okio.ByteString

class Experiment(
    val name: String,
    val group: ExperimentGroup,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Experiment, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not supported, so this always throws AssertionError; use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Experiment) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (group != other.group) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        // Enum hashCode is identity-based, so this hash is consistent within one process but may
        // differ between runs.
        result = result * 37 + group.hashCode()
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        // The group is printed as its constant name, such as CONTROL, and is not passed through
        // sanitize.
        result += """group=$group"""
        return result.joinToString(
            separator = ", ",
            prefix = "Experiment{",
            postfix = "}",
        )
    }

    fun copy(
        name: String = this.name,
        group: ExperimentGroup = this.group,
        unknownFields: ByteString = this.unknownFields,
    ): Experiment = Experiment(name, group, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Experiment> = object : ProtoAdapter<Experiment>(
            FieldEncoding.LENGTH_DELIMITED,
            Experiment::class,
            "type.googleapis.com/shared.experiment.v1.Experiment",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: Experiment): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                // The group is written as a varint of its number; CONTROL costs 1 key byte plus 1
                // value byte, which is 2.
                size += ExperimentGroup.ADAPTER.encodedSizeWithTag(2, value.group)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Experiment) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                // Unknown bytes come after both known fields, so unrecognized data survives a
                // round trip but moves to the end.
                ExperimentGroup.ADAPTER.encodeWithTag(writer, 2, value.group)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Experiment {
                var name: String? = null
                var group: ExperimentGroup? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        // An unrecognized enum number, for example 3, is stored as an unknown
                        // varint under tag 2, and group keeps its earlier value.
                        2 -> try {
                            group = ExperimentGroup.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If tag 2 only ever held unrecognized numbers, group is still null here, so
                // decoding throws even though the value was kept in the unknown bytes.
                return Experiment(
                    name = name ?: throw missingRequiredFields(name, "name"),
                    group = group ?: throw missingRequiredFields(group, "group"),
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; name and group stay as they are.
            override fun redact(value: Experiment): Experiment = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Experiment> = AndroidMessage.newCreator(ADAPTER)
    }
}
