/*
 * Parses an XML stream with the platform DOM parser and copies the root element into a tree of
 * XMLNode objects, each child built recursively in its parent's constructor. Lookups then run on
 * this copy: nodeWithTag searches depth first, and the attribute methods read the map filled from
 * the element. Comments, processing instructions and other nodes that are neither elements nor
 * text are dropped during the copy.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One XML element with its tag, its own text (trimmed), its attributes and its child elements in
 * document order.
 */
public class XMLNode {
    public final String tag;
    public final String text;
    public final List<XMLNode> nodes = new ArrayList<XMLNode>();
    private final Map<String, String> attributes = new HashMap<String, String>();

    private XMLNode(Element element) {
        tag = element.getTagName();
        NamedNodeMap attributeNodes = element.getAttributes();
        for (int i = 0; i < attributeNodes.getLength(); i++) {
            attributes.put(attributeNodes.item(i).getNodeName(), attributeNodes.item(i).getNodeValue());
        }
        StringBuilder ownText = new StringBuilder();
        // Text and CDATA pieces between child elements are joined into one string, so "a<b/>c"
        // gives text "ac" and one child b.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                nodes.add(new XMLNode((Element) child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                ownText.append(child.getNodeValue());
            }
        }
        // Trimming drops the line breaks and indentation around a value, so "\n  0000 006D\n"
        // becomes "0000 006D"; inner spaces stay.
        text = ownText.toString().trim();
    }

    /**
     * Gives the root element of the document. A stream that is not well-formed XML throws
     * IllegalArgumentException.
     */
    public static XMLNode parse(InputStream is) {
        try {
            // Every failure becomes the same IllegalArgumentException, with the original as its
            // cause: a parser setup error, an I/O error or a syntax error.
            return new XMLNode(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement());
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable XML", e);
        }
    }

    /**
     * The first element with that tag, this one or below it, depth first; null when there is none.
     */
    public XMLNode nodeWithTag(String tag) {
        // The node itself is checked before its children, so when a tag is nested inside the same
        // tag the outer one is found.
        if (this.tag.equals(tag)) {
            return this;
        }
        for (XMLNode node : nodes) {
            XMLNode found = node.nodeWithTag(tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public String attributeValue(String name) {
        return attributes.get(name);
    }

    public String attributeValue(String name, String fallback) {
        String value = attributes.get(name);
        return value != null ? value : fallback;
    }

    public int attributeInteger(String name) {
        // A missing attribute passes null to parseInt, which throws NumberFormatException, as does
        // a value that is not a number.
        return Integer.parseInt(attributes.get(name));
    }
}
