// Stand-in for the S Pen SDK's marker for commands run as part of a list.
package com.samsung.sdraw;

public interface SpriteListAware {
	void setIsList(boolean isList);
}
