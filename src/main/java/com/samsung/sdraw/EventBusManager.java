package com.samsung.sdraw;

import android.os.Looper;
import android.view.View;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Routes bus events to listeners on the canvas view or setting view, always running the listener
 * call on the UI thread.
 */
class EventBusManager {
	EventBus eventBus = new EventBus();

	public EventBusManager() {
		eventBus.register(this);
	}
	
	/**
	 * Guava's EventBus delivers on the posting thread, so handlers start on whatever thread calls
	 * this.
	 */
	public void post(Object object) {
		eventBus.post(object);
	}

	CanvasView canvasView;
	AbstractSettingView settingView;
	/**
	 * Preset selected when a SelectPresetItem event carries index -1.
	 */
	int defaultPresetIndex = 0;

	public void setCanvasView(CanvasView view) {
		this.canvasView = view;
	}
	
	public void setSettingView(AbstractSettingView view) {
		this.settingView = view;
	}

	/**
	 * Called directly, not through the bus, so it runs on the caller's thread. It does nothing
	 * until a canvas view with an object listener is set.
	 */
	public void onObjectInserted(ObjectInfo objectInfo, boolean keepSelection,
			boolean fromUser, boolean initialized) {
		if (canvasView == null || canvasView.objectListener == null)
			return;
		// Both overloads are notified in turn, the short one first, so listeners implementing
		// either form receive the insert.
		canvasView.objectListener.onObjectInserted(objectInfo, keepSelection,
				fromUser);
		canvasView.objectListener.onObjectInserted(objectInfo, keepSelection,
				fromUser, initialized);
	}

	/**
	 * Returns false when no canvas view or object listener is set. Otherwise the listener's answer
	 * is passed back unchanged.
	 */
	public boolean onStrokeInserting(StrokeInfo strokeInfo) {
		if (canvasView == null || canvasView.objectListener == null)
			return false;
		return canvasView.objectListener.onStrokeInserting(strokeInfo);
	}

	@Subscribe
	public void handleObjectEvent(final EventBusManager$ObjectEvent event) {
		// Every canvas-bound handler is dropped silently while canvasView is null, because
		// runOnUiThread2 returns early on a null view.
		runOnUiThread2(canvasView, new EventBusManager$1(this, event));
	}

	@Subscribe
	public void handleModeChangedEvent(final EventBusManager$ModeChangedEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$12(this, event));
	}

	@Subscribe
	public void handleMatrixChangeEvent(final EventBusManager$MatrixChangeEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$14(this, event));
	}

	@Subscribe
	public void handleHistoryChangeEvent(final EventBusManager$HistoryChangeEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$15(this, event));
	}

	/**
	 * Requires canvasView to be set; unlike the other methods it has no null check. Both finish
	 * listeners fire, finishListener first.
	 */
	public void initializeFinishEvent() {
		if (canvasView.finishListener != null) {
			canvasView.finishListener.onFinish();
		}

		if (canvasView.onFinishListener != null) {
			canvasView.onFinishListener.onFinish();
		}
	}
	
	@Subscribe
	public void handleLongPressEvent (final EventBusManager$LongPressEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$17(this, event));

	}
	
	@Subscribe
	public void handleSettingViewShowEvent (final EventBusManager$SettingViewShowEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$18(this, event));

	}
	
	@Subscribe
	public void handleOutOfMemoryEvent(final EventBusManager$OutOfMemoryEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$19(this));
	}
	
	@Subscribe
	public void handleSettingChangedEvent (final EventBusManager$SettingChangedEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$20(this, event));
	}

	@Subscribe
	public void handleSettingInfoChangedEvent (final EventBusManager$SettingInfoChangedEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$2(this, event));
	}

	@Subscribe
	public void handleColorChangedEvent (final EventBusManager$ColorChangedEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$3(this, event));
	}

	@Subscribe
	public void handleDropperColorChangeEvent(final EventBusManager$DropperColorChangeEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$16(this, event));
	}

	@Subscribe
	public void handleScaleEvent(final EventBusManager$ScaleEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$4(this, event));
	}

	@Subscribe
	public void handlePresetEvent (final EventBusManager$PresetEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$5(this, event));
	}
	
	// Runs the task on the UI thread; from another thread it waits up to 500 ms for it to finish.
	protected void runOnUiThread2(View view, final Runnable runnable) {
		// With no view there is nothing to post to, so the task is dropped rather than run.
		if (view == null) {
			return;
		}
		// Already on the main thread: run inline, because posting and then waiting here would
		// block the very thread that must run the task.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			runnable.run();
		} else {
			// The posted wrapper releases this permit when the task ends. After 500 ms the caller
			// moves on whether or not the task has run, so it may still run later.
			final Semaphore semaphore = new Semaphore(0);
			view.post(new EventBusManager$6(this, runnable, semaphore));
			try {
				semaphore.tryAcquire(500, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				AppLogger.log("EventBusManager runOnUiThread(View, final Runnable) InterruptedException");
			}
		}
	}
	
	@Subscribe
	public void handleExpandEvent (final EventBusManager$ExpandEvent event) {
		// Goes through settingView, so expand events are dropped while no setting view is set.
		runOnUiThread2(settingView, new EventBusManager$7(this, event));
	}
	
	@Subscribe
	public void handleVideoEvent (final EventBusManager$VideoEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$8(this, event));
		
	}
	
	@Subscribe
	public void handledropperModeEnabledEvent (final EventBusManager$dropperModeEnabledEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$9(this, event));
		
	}
	
	@Subscribe
	public void handleObjectDepthChange (final EventBusManager$objectDepthChangeEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$10(this, event));
		
	}
	
	@Subscribe
	public void handleOutOfMemory (final EventBusManager$OnOutOfMemory event) {
		runOnUiThread2(canvasView, new EventBusManager$11(this));
		
	}
	
	@Subscribe
	public void handleOrientationChangedEvent (final EventBusManager$OrientationChangedEvent event) {
		runOnUiThread2(canvasView, new EventBusManager$13(this, event));
		
	}

}
