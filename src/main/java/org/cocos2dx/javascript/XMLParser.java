package org.cocos2dx.javascript;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class XMLParser {
    /**
     * Parses the document below its root: an element with child elements becomes a map of them by
     * name, a leaf element its trimmed text. Returns null when the stream cannot be parsed.
     */
    public static Object paraserXML(InputStream inputStream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            // Skips the prolog and whitespace to the root tag. The root's own name is not kept;
            // only its content is.
            parser.nextTag();
            return parseElement(parser);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object parseElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        Map<String, Object> children = new HashMap<String, Object>();
        StringBuilder text = new StringBuilder();
        // Each nested parseElement consumes its own END_TAG, so this loop stops at this element's
        // end.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // Siblings with the same name overwrite each other: <a><b>1</b><b>2</b></a> gives
                // {b=2}.
                children.put(name, parseElement(parser));
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        // Text is dropped once any child element exists. An empty element gives "".
        return children.isEmpty() ? text.toString().trim() : children;
    }
}
