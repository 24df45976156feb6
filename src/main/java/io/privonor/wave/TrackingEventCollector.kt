/*
 * Collects XML Tracking elements into a map from event name to text. Applied to each child node,
 * it stores the trimmed text of the first non-blank child of each Tracking element.
 */
package io.privonor.wave

import org.w3c.dom.CharacterData
import org.w3c.dom.Node
import org.w3c.dom.NodeList

class TrackingEventCollector(private val trackingMap: MutableMap<String, String>) : (Node) -> Unit {
  override fun invoke(trackingChild: Node) {
    if (trackingChild.nodeName == "Tracking") {
      // A Tracking element without an event attribute is skipped.
      val eventName: String =
          trackingChild.attributes.getNamedItem("event")?.nodeValue ?: return
      val nodeList: NodeList = trackingChild.childNodes
      val length: Int = nodeList.length
      val value: String =
          if (length > 0) {
            var i = 0
            while (true) {
              val nodes = i + 1
              // A child that is not text or CDATA counts as blank.
              val data = (nodeList.item(i) as? CharacterData)?.data ?: ""
              // With the children whitespace text then CDATA " abc ", the loop stops at i = 1 and
              // gives "abc". If every child is blank, it stops at the last child and gives "".
              if (data.trim() != "" || nodes >= length) {
                break
              }
              i = nodes
            }
            (nodeList.item(i) as? CharacterData)?.data?.trim() ?: ""
          } else {
            ""
          }
      // A later Tracking element with the same event name overwrites the earlier value.
      trackingMap[eventName] = value
    }
  }
}
