package de.calvanix.app.learn.language.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson metadata plus its LessonText entries; the transient fields are skipped by Java
 * serialization.
 */
public final class Lesson {

	private transient String title = "";
	private transient ItemType type = ItemType.LESSON;
	private transient String country = "";
	private transient String language = "";
	private transient String foreignTitle = "";
	private transient String nativeTitle = "";
	private transient int number;
	private transient boolean done;
	/**
	 * Raw list filled only through addItem with LessonText values; getItems exposes this same
	 * list, so callers can change it.
	 */
	private final transient List items = new ArrayList();

	public Lesson() {

	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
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
	 * Joins language and country with an underscore, e.g. "de" and "DE" give "de_DE"; empty fields
	 * give "_".
	 */
	public String localeTag() {
		return language + '_' + country;
	}

}
