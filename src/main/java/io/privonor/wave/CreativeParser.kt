/*
 * Fills a VastCompanion from one child element of a companion ad's XML, as a function object
 * called once per element node. The element's name picks which field is set, and names it does not
 * know are ignored. Text is read only from character-data children (text and CDATA) and is
 * trimmed. HTMLResource joins every non-empty piece, while the other resource and click elements
 * keep only the first non-empty piece, or an empty string if there is none. TrackingEvents hands
 * each child to a TrackingEventCollector, which fills a fresh map that then replaces the
 * creative's map.
 */
package io.privonor.wave

import org.w3c.dom.CharacterData
import org.w3c.dom.Node

/**
 * Holds no state of its own: each call writes straight into creative, so a second element with the
 * same name overwrites the earlier value.
 */
class CreativeParser(private val creative: VastCompanion) : (Node) -> Unit {

    override fun invoke(node: Node) {
        when (node.nodeName) {
            "HTMLResource" -> {
                val nodeList = node.childNodes
                // Pieces are joined with one space and blank pieces are skipped; e.g. children "\n
                // ", CDATA "<p>a</p>" and " b " give "<p>a</p> b".
                val sb = StringBuilder()

                for (idx in 0 until nodeList.length) {
                    // Only text and CDATA children count; any other node is passed over.
                    val res = nodeList.item(idx) as? CharacterData ?: continue
                    res.data.trim().apply {
                        if (isNotEmpty()) {
                            if (sb.isNotEmpty()) {
                                sb.append(" ")
                            }
                            sb.append(this)
                        }
                    }
                }

                creative.htmlResource = sb.toString()
            }

            "IFrameResource" -> {
                val nodeList = node.childNodes
                var iframeResource = ""
                // find the first Node that isn't empty
                for (idx in 0 until nodeList.length) {
                    // Reassigned on every pass, so a child that is not character data resets it to
                    // empty; the break keeps the first non-empty value.
                    iframeResource = (nodeList.item(idx) as? CharacterData)?.data?.trim() ?: ""
                    if (iframeResource.isNotEmpty()) break
                }

                creative.iframeResource = iframeResource
            }

            "StaticResource" -> {
                val nodeList = node.childNodes
                var staticResource = ""
                // find the first Node that isn't empty
                for (idx in 0 until nodeList.length) {
                    staticResource = (nodeList.item(idx) as? CharacterData)?.data?.trim() ?: ""
                    if (staticResource.isNotEmpty()) break
                }

                creative.staticResource = staticResource
                // Null when the element has no creativeType attribute; the resource text is stored
                // either way.
                creative.staticMimeType = node.attributes?.getNamedItem("creativeType")?.nodeValue
            }

            "TrackingEvents" -> {
                // A new map each time, so a later TrackingEvents element replaces the earlier
                // events instead of merging with them.
                val trackingEventsMap = mutableMapOf<String, String>()
                // One collector is built per child node, and all of them share this map.
                node.childNodes.let { list -> (0 until list.length).forEach { TrackingEventCollector(trackingEventsMap)(list.item(it)) } }
                creative.trackingEvents = trackingEventsMap
            }

            "CompanionClickThrough" -> {
                val nodeList = node.childNodes
                var clickThrough = ""
                // find the first Node that isn't empty
                for (idx in 0 until nodeList.length) {
                    clickThrough = (nodeList.item(idx) as? CharacterData)?.data?.trim() ?: ""
                    if (clickThrough.isNotEmpty()) break
                }
                creative.clickThrough = clickThrough
            }

            "CompanionClickTracking" -> {
                val nodeList = node.childNodes
                var clickTracking = ""
                // find the first Node that isn't empty
                for (idx in 0 until nodeList.length) {
                    clickTracking = (nodeList.item(idx) as? CharacterData)?.data?.trim() ?: ""
                    if (clickTracking.isNotEmpty()) break
                }
                creative.clickTracking = clickTracking
            }
        }
    }
}
