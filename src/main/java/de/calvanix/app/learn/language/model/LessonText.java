/*
 * Holds the strings for one lesson entry: source and target text, pronunciation, an example with
 * its translation, a hint and an answer. Every field starts as an empty string, so an unset field
 * reads as "" rather than null. Setters store whatever they get, including null.
 */
package de.calvanix.app.learn.language.model;

public final class LessonText {

	private transient String sourceText = "";
	private transient String targetText = "";
	private transient String pronunciation = "";
	private transient String example = "";
	private transient String exampleTranslation = "";
	private transient String hint = "";
	private transient String answer = "";

	/**
	 * No-argument constructor; the fields are filled afterwards through the setters.
	 */
	public LessonText() {

	}

	public String getSourceText() {
		return sourceText;
	}

	public void setSourceText(final String sourceText) {
		this.sourceText = sourceText;
	}

	public String getTargetText() {
		return targetText;
	}

	public void setTargetText(final String targetText) {
		this.targetText = targetText;
	}

	public String getPronunciation() {
		return pronunciation;
	}

	public void setPronunciation(final String pronunciation) {
		this.pronunciation = pronunciation;
	}

	public String getExample() {
		return example;
	}

	public void setExample(final String example) {
		this.example = example;
	}

	public String getExampleTranslation() {
		return exampleTranslation;
	}

	public void setExampleTranslation(final String exampleTranslation) {
		this.exampleTranslation = exampleTranslation;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(final String hint) {
		this.hint = hint;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(final String answer) {
		this.answer = answer;
	}

}
