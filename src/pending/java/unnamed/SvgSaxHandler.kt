/*
 * Passes SAX parse events on to an SvgParserState. Starting a document puts a fresh SvgDocument on
 * the state. Element, text and processing-instruction events are then forwarded to that state.
 */
package unnamed

import com.mastercard.sonic.androidsvg.SVGParseException
import org.xml.sax.Attributes
import org.xml.sax.ext.DefaultHandler2

class SvgSaxHandler(@JvmField val handler: SvgParserState) : DefaultHandler2() {
    override fun startDocument() {
        handler.document = SvgDocument()
    }

    override fun endDocument() {
        // Nothing to finish at the end of the document.
    }

    @Throws(SVGParseException::class)
    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        handler.startElement(uri, localName, qName, attributes)
    }

    @Throws(SVGParseException::class)
    override fun endElement(uri: String, localName: String, qName: String) {
        handler.endElement(uri, localName, qName)
    }

    @Throws(SVGParseException::class)
    override fun characters(ch: CharArray, start: Int, length: Int) {
        // Only the given slice of the buffer is turned into a string. A SAX parser may split one
        // text run across several calls.
        handler.characters(String(ch, start, length))
    }

    override fun processingInstruction(target: String, data: String) {
        // The data of each processing instruction is parsed and read as attributes, whatever its
        // target is.
        val parsed = StyleSheetData(data)
        handler.readAttributes(parsed)
        // Stylesheet instructions are recognised but nothing is loaded for them.
        if (target == "xml-stylesheet") {
        }
    }
}
