/*
 * Builds a random 22-character identifier by Base64-encoding a random UUID whose first byte gets a
 * fixed 4-bit prefix.
 */
package app.installation;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class FidGenerator {
	public static final byte headerMask = Byte.parseByte("00001111", 2);
	public static final byte headerBits = Byte.parseByte("01110000", 2);

	@NonNull
	public final String generateFid() {
		UUID uuid = UUID.randomUUID();
		ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
		buffer.putLong(uuid.getMostSignificantBits());
		buffer.putLong(uuid.getLeastSignificantBits());
		byte[] idBytes = buffer.array();
		// Byte 16 keeps the original first byte before its high four bits are replaced by 0111, so
		// 0xA5 becomes 0x75. The 22 characters hold 132 bits, which reach the top four bits of
		// byte 16, so none of the replaced random bits are lost.
		idBytes[16] = idBytes[0];
		byte header = (byte)(idBytes[0] & headerMask | headerBits);
		idBytes[0] = header;
		return (new String(Base64.encode(idBytes, 11), Charset.defaultCharset())).substring(0, 22);
	}
}
