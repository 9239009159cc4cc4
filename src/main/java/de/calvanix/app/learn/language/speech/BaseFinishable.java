/*
 * Abstract FinishListener that leaves onFinish for subclasses to implement.
 */
package de.calvanix.app.learn.language.speech;

public abstract class BaseFinishable implements FinishListener {// NOPMD

	@Override
	public abstract void onFinish();

}
