/*
 * Parses a VAST XML string, and each wrapper document it links to, into a VastModel. parse2 hands
 * the input to collectVastChain, which parses one document and appends its first VAST element,
 * serialized, to a shared StringBuilder. It then opens the URL in the first VASTAdTagURI and
 * recurses, up to position 5. buildDocument wraps all collected fragments in one VASTS root and
 * parses them again, so the VastParser2 helpers read tracking, media, clicks, impressions and
 * companions across the whole chain. Errors surface as CodedException, and a model is returned
 * only when MediaSelector.pickInto accepts it.
 */
package io.privonor.wave

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.StringWriter
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.CharacterData
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.xml.sax.InputSource

/**
 * Parses a VAST document, followed by wrappers, into a [VastModel].
 */
class VastParser(private val mediaPicker: MediaPicker) {

    @Throws(CodedException::class)
    fun parse2(xmlData: String): VastModel {
        // Newlines are removed rather than replaced with spaces, so text split across lines is
        // joined directly. trim drops leading whitespace, which would make the parser reject an
        // XML declaration.
        val data = xmlData.replace("\n", "").trim()

        // + Resolve Vast and Wrappers
        val xmlBuilder = StringBuilder(500)
        // The inline document is position 1 and the guard rejects positions above 5, so the inline
        // document plus four wrappers is the deepest chain accepted.
        var count = 1

        try {
            ByteArrayInputStream(data.toByteArray()).use { inputStream ->
                collectVastChain(inputStream, count, xmlBuilder)
            }

            // - Resolve Vast and Wrappers

            val doc = buildDocument(xmlBuilder)
            val companions = VastParser2.parseCompanions(doc)
            val impressions = VastParser2.parseTrackingEvents(doc)
            val videoFiles = VastParser2.parseMediaFiles(doc)
            val videoLinks = VastParser2.parseVideoClicks(doc)
            val surveyUrls = VastParser2.parseImpressions(doc)
            val placeholderModel = VastModel(
                trackingUrls = impressions,
                mediaFiles = videoFiles,
                impressions = surveyUrls,
                videoClicks = videoLinks,
                vastCompanions = companions,
            )

            // If pickInto returns false, control falls through to the code 3 exception below.
            if (MediaSelector.pickInto(placeholderModel, mediaPicker)) {
                return placeholderModel
            }
        } catch (e: CodedException) {
            // Rethrowing keeps codes 1, 4 and 5 from deeper steps instead of rewrapping them as
            // code 2.
            throw e
        } catch (e: Exception) {
            throw CodedException(2, "Unable to process xmlData", e)
        }
        throw CodedException(3, "Invalid xmlData")
    }

    @Throws(CodedException::class)
    private fun buildDocument(vastDocBuilder: StringBuilder): Document {
        // Each chain step appends its own VAST root, so "<VAST>a</VAST><VAST>b</VAST>" alone is
        // not well-formed; the VASTS wrapper gives it a single root.
        vastDocBuilder.insert(0, "<VASTS>")
        vastDocBuilder.append("</VASTS>")
        val finalString = vastDocBuilder.toString()

        val doc = tryOptional {
            val factory = DocumentBuilderFactory.newInstance()
            val newBuilder = factory.newDocumentBuilder()
            val source = InputSource()
            source.characterStream = finalString.reader()
            newBuilder.parse(source)
        }

        if (doc == null) {
            throw CodedException(5, "unable to create Doc with VASTS")
        } else {
            return doc
        }
    }

    @Throws(CodedException::class)
    private fun collectVastChain(docStream: InputStream, vastPosition: Int, builder: StringBuilder) {
        // A wrapper at position 6 stops the chain here with code 4.
        if (vastPosition > 5) {
            val message =
                "VAST wrapping exceeded max limit: ${(vastPosition + 1)} > 5."
            throw CodedException(4, message)
        }

        val newDoc = try {
            val factory = DocumentBuilderFactory.newInstance()
            // This must run before newDocumentBuilder so the builder is created with the features
            // already set.
            disableExternalEntities(factory)
            val newBuilder = factory.newDocumentBuilder()
            newBuilder.parse(docStream).apply {
                documentElement.normalize()
            }
        } catch (e: Exception) {
            // Any failure while reading or parsing this document becomes code 2, keeping the
            // parser's own message.
            throw CodedException(2, e.message, e)
        }

        // Only the first VAST element is used
        val nl = newDoc.getElementsByTagName("VAST")
        val node: Node = nl.item(0)

        // Serialize the VAST element to a string
        val vastXmlString = tryOptional {
            // node comes from getElementsByTagName and is an element, so this yields "yes" and no
            // XML declaration is written, which would be invalid inside the VASTS root.
            val isDocument = if (node is Document) "no" else "yes"

            val transformer = TransformerFactory.newInstance().newTransformer().apply {
                setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, isDocument)
                setOutputProperty(OutputKeys.METHOD, "xml")
                setOutputProperty(OutputKeys.INDENT, "yes")
                setOutputProperty(OutputKeys.ENCODING, "UTF-8")
                setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4")
            }
            val writer = StringWriter()

            //transform document to string
            val source = DOMSource(node)
            transformer.transform(source, StreamResult(writer))
            writer.toString()
        }?.takeIf { !it.isNullOrEmpty() }
        vastXmlString?.let {
            builder.append(it)
        }

        val uriToNextDoc = newDoc.getElementsByTagName("VASTAdTagURI")
        // A document without VASTAdTagURI is treated as inline and ends the chain.
        if (uriToNextDoc == null || uriToNextDoc.length == 0) return

        // Takes the first non-blank CharacterData child, trimmed, so a whitespace text node
        // followed by a CDATA URL yields the CDATA value.
        val vastUri = (uriToNextDoc.item(0).childNodes.run {
            var nodeValue = ""
            for (i in 0..<length) {
                val child = item(i) as? CharacterData ?: continue
                nodeValue = child.data.trim()
                if (nodeValue.isNotEmpty())
                    break
            }
            nodeValue
        })
        if (vastUri.isEmpty()) {
            throw CodedException(1, "NextUri of wrapper is empty")
        }

        try {
            // use closes the stream only after the recursive call has appended that document.
            URL(vastUri).openStream().use {
                collectVastChain(it, vastPosition + 1, builder)
            }
        } catch (e: CodedException) {
            throw e
        } catch (e: Exception) {
            // URL and network failures while fetching a wrapper become code 1 and name the URI.
            throw CodedException(1, "Unable to process wrapper: $vastUri", e)
        }
    }

    private fun disableExternalEntities(factory: DocumentBuilderFactory) {
        listOf(
            "http://xml.org/sax/features/external-general-entities",
            "http://xml.org/sax/features/external-parameter-entities",
            "http://apache.org/xml/features/nonvalidating/load-external-dtd",
        ).forEach { feature ->
            try {
                // Unsupported features are skipped, so parsing continues with whatever subset the
                // implementation accepts.
                factory.setFeature(feature, false)
            } catch (e: Exception) {
                // Feature not supported by this parser implementation
            }
        }
    }
}
