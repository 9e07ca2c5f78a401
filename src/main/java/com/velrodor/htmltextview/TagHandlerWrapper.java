/*
 * Lets a CustomTagHandler see the start and end tags that Html.fromHtml parses, not only the
 * unknown tags it hands to a TagHandler. The first handleTag call takes over the XMLReader: it
 * keeps the reader's current ContentHandler as the delegate, remembers the output Editable and
 * installs this wrapper, so later SAX events pass through here. Start and end elements go to the
 * custom handler first and reach the delegate only if it returns false; every other event is
 * forwarded unchanged.
 */
package com.velrodor.htmltextview;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TagHandlerWrapper implements ContentHandler, Html.TagHandler {

    private Editable editable;
    private ContentHandler delegate;

    private CustomTagHandler customTagHandler;

    public TagHandlerWrapper(CustomTagHandler handler) {
        customTagHandler = handler;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        delegate.characters(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException {
        delegate.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // End tags carry no attributes, so null is passed; a true result keeps the delegate from
        // handling this closing tag itself.
        if (!customTagHandler.handleCustomTag(false, localName, editable, null)) {
            delegate.endElement(uri, localName, qName);
        }
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        delegate.endPrefixMapping(prefix);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The swap happens once per wrapper; later handleTag calls do nothing, since tags now
        // arrive through startElement and endElement.
        if (delegate == null) {
            editable = output;
            delegate = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
        }
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        delegate.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        delegate.processingInstruction(target, data);
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        delegate.setDocumentLocator(locator);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        delegate.skippedEntity(name);
    }

    @Override
    public void startDocument() throws SAXException {
        delegate.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (!customTagHandler.handleCustomTag(true, localName, editable, attributes)) {
            delegate.startElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        delegate.startPrefixMapping(prefix, uri);
    }
}
