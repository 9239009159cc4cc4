/*
 * Holds one lesson's titles, language codes, number, completion flag, type and text items through
 * plain getters and setters. String fields start empty, number at 0, done false and type LESSON,
 * so an unfilled lesson still answers every getter without null.
 */
package de.calvanix.app.learn.language.model;

import java.util.ArrayList;
import java.util.List;

public final class Lesson {

	private transient String title = "";
	private transient ItemType type = ItemType.LESSON;
	private transient String foreignLanguage = "";
	private transient String nativeLanguage = "";
	private transient String foreignTitle = "";
	private transient String nativeTitle = "";
	private transient int number;
	private transient boolean done;
	/**
	 * Raw list: addItem adds only LessonText, but getItems returns this same list rather than a
	 * copy, so changes a caller makes to it show up here.
	 */
	private final transient List items = new ArrayList();

	public Lesson() {

	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * Setters store the value as given, including null; getLanguagePair would then print it as
	 * "null".
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getForeignLanguage() {
		return this.foreignLanguage;
	}

	public void setForeignLanguage(String foreignLanguage) {
		this.foreignLanguage = foreignLanguage;
	}

	public String getNativeLanguage() {
		return this.nativeLanguage;
	}

	public void setNativeLanguage(String nativeLanguage) {
		this.nativeLanguage = nativeLanguage;
	}

	public int getNumber() {
		return this.number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getForeignTitle() {
		return this.foreignTitle;
	}

	public void setForeignTitle(String foreignTitle) {
		this.foreignTitle = foreignTitle;
	}

	public String getNativeTitle() {
		return this.nativeTitle;
	}

	public void setNativeTitle(String nativeTitle) {
		this.nativeTitle = nativeTitle;
	}

	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	public ItemType getType() {
		return type;
	}

	public void setType(ItemType type) {
		this.type = type;
	}

	public List getItems() {
		return items;
	}

	public void addItem(LessonText item) {
		this.items.add(item);
	}

	/**
	 * Joins the native and foreign language with an underscore, e.g. "de" and "en" give "de_en";
	 * empty fields give "_".
	 */
	public String getLanguagePair() {
		return nativeLanguage + '_' + foreignLanguage;
	}

}
