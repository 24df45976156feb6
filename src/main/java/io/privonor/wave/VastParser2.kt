/*
 * Pulls companion ads, impression URLs, media files, tracking events and video clicks out of a
 * parsed VAST DOM document. Each public function builds its own XPath object, evaluates one
 * node-set query against the document and walks the result with the two private NodeList helpers
 * at the bottom. No state is kept between calls, so the functions can run in any order on the same
 * document. Except for parseCompanions, each one catches any exception and returns whatever it had
 * gathered up to that point.
 */
package io.privonor.wave

import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.CharacterData
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.w3c.dom.NodeList

object VastParser2 {

    fun parseCompanions(vastDoc: Document): List<VastCompanion> {
        val xPath = XPathFactory.newInstance().newXPath()
        val xPathTrackingExpression = "//Companion"
        // The safe cast turns a non-NodeList result into null, which skips the loop and yields an
        // empty list. There is no try block here, so an XPath error reaches the caller.
        val companionNodes =
                xPath.evaluate(xPathTrackingExpression, vastDoc, XPathConstants.NODESET) as? NodeList

        val companions = mutableListOf<VastCompanion>()

        companionNodes?.forEach { companionNode ->
            val companion = VastCompanion()
            // One CreativeParser bound to this companion is run as the action for every direct
            // child node of the Companion element.
            companionNode.childNodes.forEach(CreativeParser(companion))
            // Companions for which hasNoResources() returns true are dropped rather than returned.
            if (!companion.hasNoResources()) {
                companions.add(companion)
            }
        }
        return companions
    }

    fun parseImpressions(vastDoc: Document): List<String> {
        val impressions = mutableListOf<String>()
        val xPath = XPathFactory.newInstance().newXPath()
        val xPathExpression = "//Impression"

        try {
            // The query "//Impression" matches at any depth, so Impression elements under both
            // InLine and Wrapper ads are collected in document order.
            val events = xPath.evaluate(xPathExpression, vastDoc, XPathConstants.NODESET) as NodeList?

            events?.forEach { event ->
                if (NodeTextExtractor.extractText(event).isNotEmpty())
                    impressions.add(NodeTextExtractor.extractText(event))
            }
        } catch (ex: Exception) {
            // parsing errors are ignored, the impressions collected so far are returned
        }
        return impressions
    }

    fun parseMediaFiles(vastDoc: Document): List<VastMediaFile> {
        val mediaFiles = mutableListOf<VastMediaFile>()
        val xPath = XPathFactory.newInstance().newXPath()
        val xPathVideoUrlExpression = "//MediaFile"

        try {
            val events =
                xPath.evaluate(xPathVideoUrlExpression, vastDoc, XPathConstants.NODESET) as NodeList?

            events?.forEach { event ->
                val mediaFile = VastMediaFile()
                event.attributes.apply {
                    mediaFile.apiFramework = getNamedItem("apiFramework")?.nodeValue
                    // toIntOrNull makes a non-numeric value fall back to 0 instead of throwing.
                    // For example, bitrate="abc" gives 0.
                    mediaFile.bitrate = getNamedItem("bitrate")?.nodeValue?.toIntOrNull() ?: 0
                    mediaFile.delivery = getNamedItem("delivery")?.nodeValue
                    mediaFile.height = getNamedItem("height")?.nodeValue?.toIntOrNull() ?: 0
                    mediaFile.id = getNamedItem("id")?.nodeValue
                    // toBoolean is true only for "true" in any letter case, so values such as "1"
                    // or "yes" become false.
                    mediaFile.maintainAspectRatio =
                            getNamedItem("maintainAspectRatio")?.nodeValue?.toBoolean() ?: false
                    mediaFile.scalable = getNamedItem("scalable")?.nodeValue?.toBoolean() ?: false
                    mediaFile.type = getNamedItem("type")?.nodeValue
                    // Like the other attributes, a missing width attribute falls back to the
                    // default value.
                    mediaFile.width = getNamedItem("width")?.nodeValue?.toIntOrNull() ?: 0
                }
                // The first text or CDATA child that is not blank; child elements are passed over.
                val text =
                    (event.childNodes.firstOrNull { (it as? CharacterData)?.data?.trim()?.isNotEmpty() == true }
                        ?.let { (it as CharacterData).data.trim() }
                        ?: "")

                // With no text, value keeps whatever default VastMediaFile gives it.
                if (text.isNotEmpty()) mediaFile.value = text
                // Every MediaFile element produces an entry, even one that has no URL text.
                mediaFiles.add(mediaFile)
            }
        } catch (ex: Exception) {
            // parsing errors are ignored, the media files collected so far are returned
        }
        return mediaFiles
    }

    fun parseTrackingEvents(vastDoc: Document): Map<String, List<String>> {
        val thirdPartyEvents = mutableMapOf<String, MutableList<String>>()
        val xPath = XPathFactory.newInstance().newXPath()
        // The query is a union of four absolute paths rooted at VASTS. A document whose root
        // element is anything else yields no events. Tracking elements outside Linear and
        // NonLinearAds are not matched.
        val xPathTrackingExpression =
                "/VASTS/VAST/Ad/InLine/Creatives/Creative/Linear/TrackingEvents/Tracking|" +
                "/VASTS/VAST/Ad/InLine/Creatives/Creative/NonLinearAds/TrackingEvents/Tracking|" +
                "/VASTS/VAST/Ad/Wrapper/Creatives/Creative/Linear/TrackingEvents/Tracking|" +
                "/VASTS/VAST/Ad/Wrapper/Creatives/Creative/NonLinearAds/TrackingEvents/Tracking"

        try {
            val events =
                xPath.evaluate(xPathTrackingExpression, vastDoc, XPathConstants.NODESET) as NodeList?

            events?.forEach { event ->
                val eventName = event.attributes.getNamedItem("event")?.nodeValue
                // A Tracking element without an event attribute, or with an empty one, is skipped.
                if (eventName.isNullOrEmpty()) {
                    return@forEach // same as continue in regular loop
                }
                val text =
                    (event.childNodes.firstOrNull { (it as? CharacterData)?.data?.trim()?.isNotEmpty() == true }
                        ?.let { (it as CharacterData).data.trim() }
                        ?: "")

                if (text.isNotEmpty()) {
                    // Keys are upper-cased, so "start" and "Start" share one list. Duplicate URLs
                    // are kept in document order. For example, two firstQuartile trackers give
                    // "FIRSTQUARTILE" mapped to [url1, url2].
                    thirdPartyEvents.getOrPut(eventName.uppercase()) { mutableListOf() }
                            .add(text)
                }
            }
        } catch (ex: Exception) {
            // parsing errors are ignored, the events collected so far are returned
        }
        return thirdPartyEvents
    }

    fun parseVideoClicks(vastDoc: Document): VideoClicks {
        val xPath = XPathFactory.newInstance().newXPath()
        val xPathTrackingExpression = "//VideoClicks"

        var clickThrough: String? = null
        val clickTracking = mutableListOf<String>()
        val customClick = mutableListOf<String>()

        try {
            (xPath.evaluate(xPathTrackingExpression, vastDoc, XPathConstants.NODESET) as NodeList?)?.forEach {
                clickNode ->
                clickNode.childNodes.forEach { childNode ->
                    val nodeName = childNode.nodeName
                    // Whitespace text nodes between elements have no character-data children, so
                    // their text is empty and they fall through the check below.
                    val text =
                        (childNode.childNodes.firstOrNull {
                            (it as? CharacterData)?.data?.trim()?.isNotEmpty() == true }?.let { (it as CharacterData).data.trim() }
                            ?: "")

                    if (text.isNotEmpty()) {
                        // Names are compared in lower case, so ClickThrough, clickThrough and
                        // CLICKTHROUGH all match. Child elements with other names are ignored.
                        when (nodeName.lowercase()) {
                            "clickthrough" -> {
                                // Each later ClickThrough overwrites the earlier one, across all
                                // VideoClicks elements, so the last one in document order wins.
                                clickThrough = text
                            }

                            "clicktracking" -> {
                                clickTracking.add(text)
                            }

                            "customclick" -> {
                                customClick.add(text)
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // parsing errors are ignored, the clicks collected so far are returned
        }

        // Both lists come back empty, and clickThrough stays null, when nothing matched or an
        // error occurred before any click was read.
        return VideoClicks(clickThrough, clickTracking, customClick)
    }

    // Runs the action for every node of the list
    private inline fun NodeList.forEach(action: (Node) -> Unit) {
        if (length > 0) {
            // Nodes are visited by index in the order item(i) returns them.
            for (i in 0 until length) {
                action(item(i))
            }
        }
    }

    // Returns the first node of the list matching the predicate, or null
    private inline fun NodeList.firstOrNull(predicate: (Node) -> Boolean): Node? {
        for (i in 0 until length) {
            val node = item(i)
            // The search stops at the first node the predicate accepts, and later nodes are never
            // tested.
            if (predicate(node)) return node
        }
        return null
    }
}
