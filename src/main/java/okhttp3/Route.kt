/*
 * Identifies a connection route by address, proxy and socket address, with value equality over all
 * three and a text form showing only the socket address.
 */
package okhttp3

import java.net.InetSocketAddress
import java.net.Proxy

class Route(
  val address: Address,
  val proxy: Proxy?,
  val socketAddress: InetSocketAddress,
) {
  override fun equals(other: Any?): Boolean =
      other is Route &&
          other.address == address &&
          other.proxy == proxy &&
          other.socketAddress == socketAddress

  override fun hashCode(): Int {
    var result = 17
    result = 31 * result + address.hashCode()
    // proxy may be null, and Kotlin's hashCode on null gives 0.
    result = 31 * result + proxy.hashCode()
    result = 31 * result + socketAddress.hashCode()
    return result
  }

  override fun toString(): String = "Route{$socketAddress}"
}
