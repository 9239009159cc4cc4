/*
 * Loads a lesson from the raw XML resource lesson_<pair>_<number>: it looks up the resource id,
 * parses the DOM, reads the titles from the lesson element and one LessonText per card, then fills
 * blank titles from the first cards and spaces the commas. The pair string is split on the
 * underscore into native and foreign language codes. A missing resource yields an empty Lesson
 * whose number stays 0, which hasLesson relies on; parse and I/O failures surface as
 * LessonParseException.
 */
package de.calvanix.app.learn.language.xml;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import de.calvanix.app.learn.language.model.Lesson;
import de.calvanix.app.learn.language.model.LessonText;

import java.io.IOException;
import java.io.InputStream;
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

public final class LessonParser {

	private LessonParser() {
	}

	/**
	 * Joins the parts of resource names and splits the language pair back apart.
	 */
	public static final String NAME_SEPARATOR = "_";

	private static final String LIST_SEPARATOR = ", ";

	/**
	 * Caps how many card texts a generated title lists.
	 */
	private static final int MAX_SUMMARY_ITEMS = 4;

	private static final String LESSON_PREFIX = "lesson";

	private static final String LESSON_TAG = "lesson";

	private static final String CARDS_TAG = "cards";

	private static final String CARD_TAG = "card";

	private static final String TEXT_TO_ENTER_NATIVE_ATTR = "text_to_enter_native";
	private static final String TEXT_TO_ENTER_FOREIGN_ATTR = "text_to_enter_foreign";
	private static final String SAMPLE_FOREIGN_ATTR = "sample_foreign";
	private static final String SAMPLE_NATIVE_ATTR = "sample_native";
	private static final String CARD_TEXT_ATTR = "card_text";
	private static final String NAME_NATIVE_ATTR = "name_native";
	private static final String NAME_FOREIGN_ATTR = "name_foreign";
	private static final String TITLE_FOREIGN_ATTR = "title_foreign";
	private static final String TITLE_NATIVE_ATTR = "title_native";

	/**
	 * getIdentifier returns 0 when no such resource exists; pair "de_en" with number 3 looks up
	 * raw "lesson_de_en_3".
	 */
	private static int getLessonResourceId(Context context, String nameCombo, int number) {
		return context.getResources().getIdentifier(LESSON_PREFIX
				+ NAME_SEPARATOR + nameCombo + NAME_SEPARATOR + number,
				"raw", context.getPackageName());
	}

	/**
	 * Loads the raw lesson resource for the given language pair and number.
	 * An empty lesson is returned if the resource does not exist.
	 */
	public static Lesson loadLesson(Context context, int number, String nameCombo) throws LessonParseException {
		Lesson lesson = new Lesson();
		try {
			int resourceId = getLessonResourceId(context, nameCombo, number);
			// With id 0 nothing is parsed and the returned lesson keeps number 0 and no items.
			if (resourceId > 0) {
				InputStream input = context.getResources().openRawResource(resourceId);
				try {
					InputSource source = new InputSource(input);
					parseDocument(number, nameCombo, lesson, source);
				} finally {
					// Closes the stream even if parsing throws; an IOException from close is
					// wrapped by the catch below.
					input.close();
				}
			}
		} catch (Resources.NotFoundException e) {
			// A missing resource is only logged, and the empty lesson is returned.
			Log.e("xml", "lesson couldn't be found: " + LESSON_PREFIX
							+ NAME_SEPARATOR + nameCombo + NAME_SEPARATOR
							+ number + ".xml", e);
		} catch (DOMException e) {
			throw new LessonParseException(e.getMessage(), e);
		} catch (ParserConfigurationException e) {
			throw new LessonParseException(e.getMessage(), e);
		} catch (SAXException e) {
			throw new LessonParseException(e.getMessage(), e);
		} catch (IOException e) {
			throw new LessonParseException(e.getMessage(), e);
		}
		return lesson;
	}

	/**
	 * Requires a lesson element with title_native and title_foreign attributes and a cards
	 * element; getNamedItem returns null for an absent attribute, so the chained getNodeValue
	 * would throw.
	 */
	private static void parseDocument(int number, String nameCombo, Lesson lesson, InputSource source)
	        throws ParserConfigurationException, SAXException, IOException {
	    DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
	    DocumentBuilder dBuilder = builderFactory.newDocumentBuilder();
	    Document doc = dBuilder.parse(source);
	    NodeList nodes = doc.getElementsByTagName(LESSON_TAG);
	    Element element = (Element) nodes.item(0);
	    NamedNodeMap attr = element.getAttributes();
	    lesson.setNativeTitle(attr.getNamedItem(TITLE_NATIVE_ATTR).getNodeValue());
	    lesson.setForeignTitle(attr.getNamedItem(TITLE_FOREIGN_ATTR).getNodeValue());
	    lesson.setNumber(number);
	    // "de_en" sets native "de" and foreign "en"; a pair without an underscore has no index 1.
	    String[] separatedNames = nameCombo.split(NAME_SEPARATOR);
	    lesson.setNativeLanguage(separatedNames[0]);
	    lesson.setForeignLanguage(separatedNames[1]);
	    // Cards must be parsed before normalizeLesson, which builds blank titles from the items.
	    parseCards(element, lesson);
	    normalizeLesson(lesson);
	}

	/**
	 * Fills empty titles with the first cards' texts and tidies the commas.
	 */
	private static void normalizeLesson(Lesson lesson) {
		// With an empty native title and cards Haus, Baum, Auto, Tür, Hund, the fifth increment
		// exceeds 4 and the title becomes "Haus, Baum, Auto, Tür"; with no cards it stays empty.
		if (lesson.getNativeTitle() == null || lesson.getNativeTitle().length() == 0) {
			StringBuilder stringBuilder = new StringBuilder(80);
			String delimiter = "";
			int itemCount = 0;
			for (LessonText item : (List<LessonText>) lesson.getItems()) {
				if (++itemCount > MAX_SUMMARY_ITEMS)
					break;
				stringBuilder.append(delimiter);
				stringBuilder.append(item.getSourceText());
				delimiter = LIST_SEPARATOR;
			}
			lesson.setNativeTitle(stringBuilder.toString());
		}
		if (lesson.getForeignTitle() == null || lesson.getForeignTitle().length() == 0) {
			StringBuilder stringBuilder = new StringBuilder(80);
			String delimiter = "";
			int itemCount = 0;
			for (LessonText item : (List<LessonText>) lesson.getItems()) {
				if (++itemCount > MAX_SUMMARY_ITEMS)
					break;
				stringBuilder.append(delimiter);
				stringBuilder.append(item.getTargetText());
				delimiter = LIST_SEPARATOR;
			}
			lesson.setForeignTitle(stringBuilder.toString());
		}
		// Runs on every title, given or generated: "a,b" becomes "a, b", and "a, b" first becomes
		// "a,  b" and then "a, b".
		lesson.setNativeTitle(normalizeCommas(lesson
				.getNativeTitle()));
		lesson.setForeignTitle(normalizeCommas(lesson.getForeignTitle()));
	}

	private static String normalizeCommas(String string) {
		return string.replace(",", ", ").replace("  ", " ");
	}

	private static void parseCards(Element el, Lesson lesson) {
		// Only the first cards element is read; the card search covers all its descendants.
		Element ce = (Element) el.getElementsByTagName(CARDS_TAG).item(
				0);
		NodeList nl = ce.getElementsByTagName(CARD_TAG);
		// Zero cards adds no items.
		if (nl != null && nl.getLength() > 0) {
			int nodeCount = nl.getLength();
			for (int i = 0; i < nodeCount; i++) {
				Node node = nl.item(i);
				LessonText item = newCard();
				NamedNodeMap attr = node.getAttributes();
				// Every card must carry all seven attributes, or the chained getNodeValue fails on
				// a null node.
				item.setTargetText(attr.getNamedItem(NAME_FOREIGN_ATTR).getNodeValue());
				item.setSourceText(attr.getNamedItem(NAME_NATIVE_ATTR).getNodeValue());
				item.setPronunciation(attr.getNamedItem(CARD_TEXT_ATTR).getNodeValue());
				item.setExample(attr.getNamedItem(SAMPLE_NATIVE_ATTR).getNodeValue());
				item.setExampleTranslation(attr.getNamedItem(SAMPLE_FOREIGN_ATTR).getNodeValue());
				item.setAnswer(attr.getNamedItem(TEXT_TO_ENTER_FOREIGN_ATTR).getNodeValue());
				item.setHint(attr.getNamedItem(TEXT_TO_ENTER_NATIVE_ATTR).getNodeValue());
				lesson.addItem(item);
			}
		}
	}

	private static LessonText newCard() {
		return new LessonText();
	}

	/**
	 * Parses the whole lesson on each call; true only when the resource exists and parses, since
	 * only then is the number set, so lesson number 0 would report false.
	 */
	public static boolean hasLesson(Context context, String nameCombo, int number) {
		boolean result = false;
		try {
			Lesson lesson = loadLesson(context, number, nameCombo);
			if (lesson.getNumber() != 0) {
				result = true;
			}
		} catch (LessonParseException pe) {
			result = false;
		}
		return result;
	}
}
