/*
 * Reads the travel guide for a language pair from the raw XML resource travel_guide_<name> into a
 * list of GuideCard objects, one per card element under the first guide element, taking id, native
 * and foreign names from attributes. A missing resource gives an empty list, parse and I/O errors
 * become LessonParseException, and the stream is closed in the finally block whenever it was
 * opened.
 */
package de.calvanix.app.learn.language.xml;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import de.calvanix.app.learn.language.adapter.GuideCard;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class TravelGuideLoader {

	private TravelGuideLoader() {
	}

	private static final String GUIDE_TAG = "guide";

	private static final String CARD_TAG = "card";

	private static final String ID_ATTR = "id";
	private static final String NAME_NATIVE_ATTR = "name_native";
	private static final String NAME_FOREIGN_ATTR = "name_foreign";

	/**
	 * Reads the cards of the raw travel guide resource; returns an empty
	 * list if the resource does not exist.
	 */
	public static List loadGuide(Context context, String name)
			throws LessonParseException {
		List result = new ArrayList();
		InputStream is = null;
		Document doc = null;
		// 0 means no resource, which skips parsing and returns the empty list.
		int resourceId = getGuideResourceId(context, name);
		try {
			if (resourceId > 0) {
				is = context.getResources().openRawResource(resourceId);
				InputSource source = new InputSource(is);
				DocumentBuilderFactory dbf = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder db = dbf.newDocumentBuilder();
				doc = db.parse(source);
				NodeList guideNodes = doc
						.getElementsByTagName(GUIDE_TAG);
				// Requires a guide element; cards nested at any depth below it are included.
				Element guideElement = (Element) guideNodes.item(0);
				NodeList cnl = guideElement.getElementsByTagName(CARD_TAG);
				int nodeCount = cnl.getLength();
				for (int i = 0; i < nodeCount; i++) {
					Node node = cnl.item(i);
					GuideCard card = newGuideCard();
					// Each card needs id, name_native and name_foreign attributes for the chained
					// getNodeValue calls.
					NamedNodeMap attr = node.getAttributes();
					card.setId(attr.getNamedItem(
							ID_ATTR).getNodeValue());
					card.setNativeName(attr.getNamedItem(
							NAME_NATIVE_ATTR).getNodeValue());
					card.setForeignName(attr.getNamedItem(
							NAME_FOREIGN_ATTR).getNodeValue());
					result.add(card);
				}
			}
		} catch (Resources.NotFoundException e) {
			// Thrown when opening the stream, before any card is added, so the empty list is
			// returned.
			Log.e("xml", "travel guide file couldn't be found: " +
					"travel_guide_" + name + ".xml", e);
		} catch (DOMException e) {
			throw new LessonParseException(e.getMessage(), e);
		} catch (ParserConfigurationException e) {
			throw new LessonParseException(e.getMessage(), e);
		} catch (SAXException e) {
			throw new LessonParseException(e.getMessage(), e);
		} catch (IOException e) {
			throw new LessonParseException(e.getMessage(), e);
		} finally {
			// The stream stays null when there was no resource or opening it failed, so close is
			// skipped.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// The stream was only read, so nothing is lost.
				}
			}
		}
		return result;
	}

	private static GuideCard newGuideCard() {
		return new GuideCard();
	}

	/**
	 * Pair "de_en" looks up raw "travel_guide_de_en".
	 */
	private static int getGuideResourceId(Context context, String nameCombo) {
		return context.getResources().getIdentifier(
				"travel_guide_" + nameCombo, "raw", context.getPackageName());
	}
}
