// Stand-in for the S Pen SDK's video object listener (its name is not in the sources; the wrapper's field videoObjectListener names it).
package com.samsung.spensdk.applistener;

import com.samsung.samm.common.SObjectVideo;

public interface VideoObjectListener {
	void onVideoObjectPlay(SObjectVideo video);
}
