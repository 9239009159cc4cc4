/*
 * Holds one travel guide card as three mutable strings, an id plus a foreign and a native name,
 * which TravelGuideLoader fills from XML attributes; each starts as an empty string rather than
 * null.
 */
package de.calvanix.app.learn.language.adapter;

public final class GuideCard {
    private transient String id = "";
    private transient String foreignName = "";
    private transient String nativeName = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getForeignName() {
        return foreignName;
    }

    public void setForeignName(String name) {
        this.foreignName = name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String name) {
        this.nativeName = name;
    }
}
