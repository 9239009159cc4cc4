// Stand-in for the S Pen SDK's unit of work for its system thread.
package com.samsung.sdraw;

public interface SystemThreadUnit {
	void process();
	void cleanUp();
}
