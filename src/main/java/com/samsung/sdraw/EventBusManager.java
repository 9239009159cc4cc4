/*
 * Routes events posted on a Guava EventBus to the drawing canvas, the setting view and their
 * registered listeners, always delivering them on the Android main thread. Callers first hand over
 * the two views with setCanvasView and setSettingView, then post events with post. Each @Subscribe
 * handler wraps its event in a small Runnable task and passes it to runOnUiThread. That method
 * runs the task at once on the main thread, or queues it on the view and blocks the posting thread
 * until it finishes or 500 ms pass. Each task reads the views through the shared manager, so it
 * sees whatever views are set when it actually runs.
 */
package com.samsung.sdraw;

import android.os.Looper;
import android.view.View;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the only subscriber at construction, so a posted event reaches the handler
 * whose parameter type matches the event's class or one of its supertypes.
 */
class EventBusManager {
	/**
	 * A plain EventBus, not an AsyncEventBus, so post calls the matching subscriber synchronously
	 * on the posting thread, and runOnUiThread decides where the work really runs.
	 */
	EventBus eventBus = new EventBus();

	public EventBusManager() {
		eventBus.register(this);
	}
	
	/**
	 * Returns after the handler has run the task on the main thread, or after the handler's wait
	 * ends; by default Guava logs an exception thrown by a subscriber and does not pass it on to
	 * the caller.
	 */
	public void post(Object object) {
		eventBus.post(object);
	}

	/**
	 * Target of most tasks; while it is null, runOnUiThread drops every handler that passes it.
	 */
	CanvasView canvasView;
	/**
	 * Target of preset, color, expand and setting-change tasks, and the view that
	 * handleExpandEvent checks before it posts.
	 */
	AbstractSettingView settingView;
	/**
	 * Preset index selected when a SelectPresetItem event carries index -1; with the value 0, such
	 * an event selects the first preset.
	 */
	int defaultPresetIndex = 0;

	public void setCanvasView(CanvasView view) {
		this.canvasView = view;
	}
	
	public void setSettingView(AbstractSettingView view) {
		this.settingView = view;
	}

	/**
	 * Runs on the caller's thread, not through the bus, and is skipped without a canvas or object
	 * listener. It calls the three-argument callback first and then the four-argument one, so a
	 * listener that implements both sees the insert twice. The initialized flag reaches only the
	 * second call.
	 */
	public void onObjectInserted(ObjectInfo objectInfo, boolean keepSelection,
			boolean fromUser, boolean initialized) {
		if (canvasView == null || canvasView.objectListener == null)
			return;
		canvasView.objectListener.onObjectInserted(objectInfo, keepSelection,
				fromUser);
		canvasView.objectListener.onObjectInserted(objectInfo, keepSelection,
				fromUser, initialized);
	}

	/**
	 * Asks the object listener whether a stroke may be inserted, on the caller's thread, and
	 * answers false when there is no canvas or listener.
	 */
	public boolean onStrokeInserting(StrokeInfo strokeInfo) {
		if (canvasView == null || canvasView.objectListener == null)
			return false;
		return canvasView.objectListener.onStrokeInserting(strokeInfo);
	}

	/**
	 * One handler serves every ObjectEvent subtype, and ObjectEventTask chooses the callback by
	 * the runtime type.
	 */
	@Subscribe
	public void handleObjectEvent(final ObjectEvent event) {
		// Every canvas-bound handler is dropped silently while canvasView is null, because
		// runOnUiThread returns early on a null view.
		runOnUiThread(canvasView, new ObjectEventTask(this, event));
	}

	@Subscribe
	public void handleModeChangedEvent(final ModeChangedEvent event) {
		runOnUiThread(canvasView, new ModeChangedTask(this, event));
	}

	@Subscribe
	public void handleMatrixChangeEvent(final MatrixChangeEvent event) {
		runOnUiThread(canvasView, new MatrixChangeTask(this, event));
	}

	@Subscribe
	public void handleHistoryChangeEvent(final HistoryChangeEvent event) {
		runOnUiThread(canvasView, new HistoryChangeTask(this, event));
	}

	/**
	 * Calls finishListener before onFinishListener on the current thread, and skips each one that
	 * is null.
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
	public void handleLongPressEvent (final LongPressEvent event) {
		runOnUiThread(canvasView, new LongPressTask(this, event));

	}
	
	@Subscribe
	public void handleSettingViewShowEvent (final SettingViewShowEvent event) {
		runOnUiThread(canvasView, new SettingViewShowTask(this, event));

	}
	
	/**
	 * Only notifies the out-of-memory listener; the OnOutOfMemory handler further down is the one
	 * that makes the canvas handle the condition itself.
	 */
	@Subscribe
	public void handleOutOfMemoryEvent(final OutOfMemoryEvent event) {
		runOnUiThread(canvasView, new OutOfMemoryListenerTask(this));
	}
	
	@Subscribe
	public void handleSettingChangedEvent (final SettingChangedEvent event) {
		runOnUiThread(canvasView, new SettingChangedTask(this, event));
	}

	@Subscribe
	public void handleSettingInfoChangedEvent (final SettingInfoChangedEvent event) {
		runOnUiThread(canvasView, new SettingInfoChangedTask(this, event));
	}

	@Subscribe
	public void handleColorChangedEvent (final ColorChangedEvent event) {
		runOnUiThread(canvasView, new ColorChangedTask(this, event));
	}

	@Subscribe
	public void handleDropperColorChangeEvent(final DropperColorChangeEvent event) {
		runOnUiThread(canvasView, new DropperColorChangeTask(this, event));
	}

	@Subscribe
	public void handleScaleEvent(final ScaleEvent event) {
		runOnUiThread(canvasView, new ScaleTask(this, event));
	}

	@Subscribe
	public void handlePresetEvent (final PresetEvent event) {
		runOnUiThread(canvasView, new PresetTask(this, event));
	}
	
	// Runs the task on the UI thread; from another thread it waits up to 500 ms for it to finish.
	protected void runOnUiThread(View view, final Runnable runnable) {
		// Covers both views passed in, so the same null rule holds for handleExpandEvent with
		// settingView.
		if (view == null) {
			return;
		}
		// On the main thread, the task runs inline before post returns, so there is no queueing
		// and no timeout.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			runnable.run();
		} else {
			// Starts with zero permits, so tryAcquire blocks until SignallingTask releases one
			// after the task has run.
			final Semaphore semaphore = new Semaphore(0);
			view.post(new SignallingTask(this, runnable, semaphore));
			try {
				// The boolean result is ignored. After a timeout the caller goes on while the task
				// is still queued, so the task may run after post has returned and may see views
				// changed in between.
				semaphore.tryAcquire(500, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early and is only logged; the task stays queued and
				// runs later.
				AppLogger.log("EventBusManager runOnUiThread(View, final Runnable) InterruptedException");
			}
		}
	}
	
	/**
	 * Passes settingView to runOnUiThread, so ExpandTask runs only while a setting view is set,
	 * whatever the canvas.
	 */
	@Subscribe
	public void handleExpandEvent (final ExpandEvent event) {
		runOnUiThread(settingView, new ExpandTask(this, event));
	}
	
	@Subscribe
	public void handleVideoEvent (final VideoEvent event) {
		runOnUiThread(canvasView, new VideoTask(this, event));
		
	}
	
	@Subscribe
	public void handleDropperModeEnabledEvent (final DropperModeEnabledEvent event) {
		runOnUiThread(canvasView, new DropperModeEnabledTask(this, event));
		
	}
	
	@Subscribe
	public void handleObjectDepthChange (final ObjectDepthChangeEvent event) {
		runOnUiThread(canvasView, new ObjectDepthChangeTask(this, event));
		
	}
	
	/**
	 * Uses the event only as a trigger and carries none of its data into the task.
	 */
	@Subscribe
	public void handleOutOfMemory (final OnOutOfMemory event) {
		runOnUiThread(canvasView, new HandleOutOfMemoryTask(this));
		
	}
	
	@Subscribe
	public void handleOrientationChangedEvent (final OrientationChangedEvent event) {
		runOnUiThread(canvasView, new OrientationChangedTask(this, event));
		
	}

	/**
	 * Forwards object change, selection, deletion and clear-all events to the canvas object
	 * listener, choosing the callback by the event's runtime subtype.
	 */
	static class ObjectEventTask implements Runnable {
		@Override
		public void run() {
			// Read on the main thread when the task runs, so a listener removed after posting gets
			// no call.
			if (manager.canvasView.objectListener == null)
				return;

			if (event instanceof OnObjectChanged) {
				manager.canvasView.objectListener.onObjectChanged(event.objectInfo,
						event.keepSelection, event.fromUser);
			} else if (event instanceof OnObjectSelected) {
				manager.canvasView.objectListener.onObjectSelected(
						event.objectInfo, event.isSelected);
			} else if (event instanceof OnObjectDeleted) {
				// Deletion calls the four-argument callback and then the five-argument one, which
				// adds keepSelectionOnDelete, in the same pattern as onObjectInserted.
				manager.canvasView.objectListener.onObjectDeleted(
						event.objectInfo, event.keepSelection,
						event.fromUser, event.addToHistory);
				manager.canvasView.objectListener.onObjectDeleted(
						event.objectInfo, event.keepSelection,
						event.fromUser, event.keepSelectionOnDelete,
						event.addToHistory);
			} else if (event instanceof OnObjectClearAll) {
				// An event type matching none of the checks gets no callback.
				manager.canvasView.objectListener
						.onObjectClearAll(event.addToHistory);
			}
		}

		final EventBusManager manager;
		private final ObjectEvent event;

		ObjectEventTask(EventBusManager manager, ObjectEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Applies a setting change reported by a setting-info source straight to the canvas, with one
	 * canvas method per event subtype. Pen events also pass the pen type so the canvas can tell
	 * which pen they change.
	 */
	static class SettingInfoChangedTask implements Runnable {
		@Override
		public void run() {
			// canvasView is guaranteed non-null by runOnUiThread, so no listener check is needed
			// here.
			if (event instanceof OnPenTypeChangedByPSI) {
				manager.canvasView.onPenTypeChangedByPSI(event.penType);

			} else if (event instanceof OnPenColorChangedByPSI) {
				manager.canvasView.onPenColorChangedByPSI(event.penType,
						event.value);

			} else if (event instanceof OnPenWidthChangedByPSI) {
				manager.canvasView.onPenWidthChangedByPSI(event.penType,
						event.value);

			} else if (event instanceof OnPenAlphaChangedByPSI) {
				manager.canvasView.onPenAlphaChangedByPSI(event.penType,
						event.value);

			} else if (event instanceof OnEraserWidthChangedByPSI) {
				manager.canvasView.onEraserWidthChangedByPSI(event.value);

			} else if (event instanceof OnFillingColorChangedByFSI) {
				manager.canvasView.onFillingColorChangedByFSI(event.value);

			} else if (event instanceof OnTextTypeChangedByTSI) {
				manager.canvasView.onTextTypeChangedByTSI(event.value);

			} else if (event instanceof OnTextColorChangedByTSI) {
				manager.canvasView.onTextColorChangedByTSI(event.value);

			} else if (event instanceof OnTextSizeChangedByTSI) {
				manager.canvasView.onTextSizeChangedByTSI(event.value);

			} else if (event instanceof OnTextFontChangedByTSI) {
				// Font and alignment come from their own event fields, not from value.
				manager.canvasView.onTextFontChangedByTSI(event.font);

			} else if (event instanceof OnTextAlignmentChangedByTSI) {
				manager.canvasView.onTextAlignmentChangedByTSI(event.alignment);

			}else if (event instanceof OnBeautifyStyleIdChangedByPSI) {
				manager.canvasView.onBeautifyStyleIdChangedByPSI(event.styleId);
			} else if (event instanceof OnBeautifyEffectParamsChangedByPSI) {
				// Beautify events send an id and value pair to the canvas instead of the shared
				// value field.
				manager.canvasView.onBeautifyEffectParamsChangedByPSI(event.effectParamId, event.effectParamValue);
			} else if (event instanceof OnBeautifyStyleParamChangedByPSI) {
				manager.canvasView.onBeautifyStyleParamChangedByPSI(event.styleParamId, event.styleParamValue);
			}
		}

		final EventBusManager manager;
		private final SettingInfoChangedEvent event;

		SettingInfoChangedTask(EventBusManager manager, SettingInfoChangedEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Forwards picker and swatch color picks to the setting view method for the pen, text or fill
	 * panel, chosen by viewType.
	 */
	static class ColorChangedTask implements Runnable {
		@Override
		public void run() {
			// Needed because the dispatch in runOnUiThread checked only canvasView.
			if (manager.settingView == null)
				return;

			if (event instanceof PickerColorChangedEvent) {
				// A viewType other than PEN_VIEW, TEXT_VIEW or FILL_VIEW gets no callback.
				if (event.viewType == ColorChangedEvent.PEN_VIEW) {
					// Picker events pass the picked point as separate x and y values, while select
					// events further down pass a ready color value.
					manager.settingView.onPenPickerColorChanged(
							event.settingId, event.point.x, event.point.y,
							event.fromUser);

				} else if (event.viewType == ColorChangedEvent.TEXT_VIEW) {
					manager.settingView.onTextPickerColorChanged(
							event.settingId, event.point.x, event.point.y,
							event.fromUser);

				} else if (event.viewType == ColorChangedEvent.FILL_VIEW) {
					manager.settingView.onFillPickerColorChanged(
							event.settingId, event.point.x, event.point.y,
							event.fromUser);
				}
			} else if (event instanceof SelectColorChangedEvent) {
				if (event.viewType == ColorChangedEvent.PEN_VIEW) {
					manager.settingView.onPenSelectColorChanged(event.settingId, event.color);
				} else if (event.viewType == ColorChangedEvent.TEXT_VIEW) {
					manager.settingView.onTextSelectColorChanged(event.settingId, event.color);
				} else if (event.viewType == ColorChangedEvent.FILL_VIEW) {
					manager.settingView.onFillSelectColorChanged(event.settingId, event.color);
				}
			}
		}

		final EventBusManager manager;
		private final ColorChangedEvent event;

		ColorChangedTask(EventBusManager manager, ColorChangedEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Acts on the canvas itself and involves no listener, so these events take effect even when no
	 * app callback is set.
	 */
	static class ScaleTask implements Runnable {
		@Override
		public void run() {
			if (event instanceof OnChangeScale) {
				manager.canvasView.changeScale(event.scale);

			} else if (event instanceof InvalidateCanvasView) {
				manager.canvasView.invalidate();

			}else if (event instanceof OnScaleEdged) {
				// The cast is needed because edgeX and edgeY are read from the OnScaleEdged
				// subtype, not from ScaleEvent.
				manager.canvasView.onScaleEdged(((OnScaleEdged)event).edgeX,
						((OnScaleEdged)event).edgeY);
			}
		}

		final EventBusManager manager;
		private final ScaleEvent event;

		ScaleTask(EventBusManager manager, ScaleEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Preset events act on the setting view, and are dropped while none is set.
	 */
	static class PresetTask implements Runnable {
		@Override
		public void run() {
			// Needed because the dispatch in runOnUiThread checked only canvasView.
			if (manager.settingView == null)
				return;

			if (event instanceof NotifyDataChanged) {
				manager.settingView.notifyPresetDataChanged(event.index);

			} else if (event instanceof SelectPresetItem) {
				// The -1 case selects defaultPresetIndex but does not call presetClickListener, so
				// only a pick of a real index is reported as a click.
				if (event.index  == -1) {
					manager.settingView.selectPreset(
							manager.defaultPresetIndex);
				} else {
					manager.settingView.selectPreset(event.index);
					if (manager.settingView.presetClickListener != null) {
						manager.settingView.presetClickListener
								.onSelectBtnClick(event.index);
					}
				}

			} else if (event instanceof DeletePresetItem) {
				// With custom delete on, this class only notifies the listener and deletes
				// nothing, leaving the deletion to the listener. With it off, the view deletes the
				// preset itself and no listener is told.
				if (manager.settingView.getCustomDeletePreset()) {
					if (manager.settingView.presetClickListener != null) {
						manager.settingView.presetClickListener
								.onDeleteBtnClick(event.index);
					}
				} else {
					manager.settingView.deletePreset(event.index);
				}
			}
		}

		final EventBusManager manager;
		private final PresetEvent event;

		PresetTask(EventBusManager manager, PresetEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Runs the task, then signals the thread waiting in runOnUiThread.
	 */
	static class SignallingTask implements Runnable {
		/**
		 * Wraps the real task for the off-main-thread path of runOnUiThread.
		 */
		@Override
		public void run() {
			runnable.run();
			// Runs only if the task returns normally; if it throws, no permit is released and the
			// waiting thread waits out the full 500 ms.
			semaphore.release();
		}

		final EventBusManager manager;
		private final Runnable runnable;
		private final Semaphore semaphore;

		SignallingTask(EventBusManager manager, Runnable runnable,  Semaphore semaphore) {
			this.manager = manager;
			this. runnable =  runnable; 
			this. semaphore =  semaphore; 
		}
	}

	/**
	 * Reaches settingView without its own null check; it relies on handleExpandEvent having passed
	 * settingView to runOnUiThread.
	 */
	static class ExpandTask implements Runnable {
		@Override
		public void run() {
			// Only OnPenSettingViewExpanded is handled; other ExpandEvent types get no callback.
			if (event instanceof OnPenSettingViewExpanded) {
				if (manager.settingView.expandListener != null) {
					manager.settingView.expandListener.onPenSettingViewExpanded(event.expanded);
				}
			}
		}

		final EventBusManager manager;
		private final ExpandEvent event;

		ExpandTask(EventBusManager manager, ExpandEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	static class VideoTask implements Runnable {
		@Override
		public void run() {
			// Only the play event is forwarded, with the id of the object that played.
			if (event instanceof OnVideoObjectPlay) {
				if (manager.canvasView.videoListener != null) {
					manager.canvasView.videoListener.onVideoObjectPlay(event.objectId);
				}
			}
		}

		final EventBusManager manager;
		private final VideoEvent event;

		VideoTask(EventBusManager manager, VideoEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	static class DropperModeEnabledTask implements Runnable {
		@Override
		public void run() {
			// Forwards the enabled flag only for OnDropperModeEnabled and only when a dropper mode
			// listener is set.
			if (event instanceof OnDropperModeEnabled) {
				if (manager.canvasView.dropperModeListener != null) {
					manager.canvasView.dropperModeListener.onDropperModeEnabled(event.enabled);
				}
			}
		}

		final EventBusManager manager;
		private final DropperModeEnabledEvent event;

		DropperModeEnabledTask(EventBusManager manager, DropperModeEnabledEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	static class ObjectDepthChangeTask implements Runnable {
		@Override
		public void run() {
			// Forwards the object id and its new depth.
			if (event instanceof OnObjectDepthChange) {
				if (manager.canvasView.depthChangeListener != null) {
					manager.canvasView.depthChangeListener.onObjectDepthChanged(event.objectId, event.depth);
				}
			}
		}

		final EventBusManager manager;
		private final ObjectDepthChangeEvent event;

		ObjectDepthChangeTask(EventBusManager manager, ObjectDepthChangeEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Only reached with a non-null canvasView, which runOnUiThread guarantees.
	 */
	static class HandleOutOfMemoryTask implements Runnable {
		@Override
		public void run() {
			manager.canvasView.handleOutOfMemory();
		}

		final EventBusManager manager;

		HandleOutOfMemoryTask(EventBusManager manager) {
			this.manager = manager;
		}
	}

	/**
	 * Forwards the new mode to the canvas mode listener, if one is set when the task runs.
	 */
	static class ModeChangedTask implements Runnable {
		@Override
		public void run() {
			if (manager.canvasView.modeChangeListener == null)
				return;
			manager.canvasView.modeChangeListener.onModeChanged(event.mode);
		}

		final EventBusManager manager;
		private final ModeChangedEvent event;

		ModeChangedTask(EventBusManager manager, ModeChangedEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	static class OrientationChangedTask implements Runnable {
		@Override
		public void run() {
			// Forwards the orientation value only for OnOrientationChanged, and only when an
			// orientation listener is set.
			if (event instanceof OnOrientationChanged) {
				if (manager.canvasView.orientationListener != null) {
					manager.canvasView.orientationListener.onOrientationChanged(event.orientation);
				}
			}
		}

		final EventBusManager manager;
		private final OrientationChangedEvent event;

		OrientationChangedTask(EventBusManager manager, OrientationChangedEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Passes the matrix for changes made by gestures and by the scrollbar, and sends only a bare
	 * end signal when a change finishes.
	 */
	static class MatrixChangeTask implements Runnable {
		@Override
		public void run() {
			if (manager.canvasView.matrixListener == null)
				return;

			if (event instanceof OnMatrixChanged) {
				manager.canvasView.matrixListener.onMatrixChanged(event.matrix);
			} else if (event instanceof OnMatrixChangeEnd) {
				manager.canvasView.matrixListener.onMatrixChangeEnd();
			} else if (event instanceof OnMatrixChangedByScrollbar) {
				manager.canvasView.matrixListener.onMatrixChangedByScrollbar(event.matrix);
			}
		}

		final EventBusManager manager;
		private final MatrixChangeEvent event;

		MatrixChangeTask(EventBusManager manager, MatrixChangeEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * The history listener belongs to the canvas's historyManager, so the task reads it through
	 * that object and passes both undo and redo availability in one call.
	 */
	static class HistoryChangeTask implements Runnable {
		@Override
		public void run() {
			if (manager.canvasView.historyManager.mHistoryChangeListener == null)
				return;
			manager.canvasView.historyManager.mHistoryChangeListener.onHistoryChanged(
					event.canUndo, event.canRedo);
		}

		final EventBusManager manager;
		private final HistoryChangeEvent event;

		HistoryChangeTask(EventBusManager manager, HistoryChangeEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Reports the color sampled by the dropper tool.
	 */
	static class DropperColorChangeTask implements Runnable {
		@Override
		public void run() {
			if (manager.canvasView.dropperColorListener != null) {
				manager.canvasView.dropperColorListener.onDropperColorChanged(event.color);
			}
		}

		final EventBusManager manager;
		private final DropperColorChangeEvent event;

		DropperColorChangeTask(EventBusManager manager, DropperColorChangeEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Calls the coordinate overload first and then the no-argument one, so a listener using both
	 * hears each long press twice.
	 */
	static class LongPressTask implements Runnable {
		@Override
		public void run() {
			if (manager.canvasView.longPressListener != null) {
				manager.canvasView.longPressListener.onLongPress(event.x, event.y);
				manager.canvasView.longPressListener.onLongPress();
			}
		}

		final EventBusManager manager;
		private final LongPressEvent event;

		LongPressTask(EventBusManager manager, LongPressEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Each branch notifies the show listener if one is set and then always tells the canvas which
	 * panel was shown, so canvas state updates even with no app listener.
	 */
	static class SettingViewShowTask implements Runnable {
		@Override
		public void run() {
			// Setting view types: 1 pen, 2 eraser, 3 text, 4 filling
			if (event instanceof OnTextSettingViewShow) {
				if (manager.canvasView.settingViewShowListener != null) {
					manager.canvasView.settingViewShowListener.onTextSettingViewShow(event.viewInfo);
				}
				manager.canvasView.onSettingViewShown(3);

			} else if (event instanceof OnPenSettingViewShow) {
				if (manager.canvasView.settingViewShowListener != null) {
					manager.canvasView.settingViewShowListener.onPenSettingViewShow(event.viewInfo);
				}
				manager.canvasView.onSettingViewShown(1);

			} else if (event instanceof OnEraserSettingViewShow) {
				if (manager.canvasView.settingViewShowListener != null) {
					manager.canvasView.settingViewShowListener.onEraserSettingViewShow(event.viewInfo);
				}
				manager.canvasView.onSettingViewShown(2);

			} else if (event instanceof OnFillingSettingViewShow) {
				if (manager.canvasView.settingViewShowListener != null) {
					manager.canvasView.settingViewShowListener.onFillingSettingViewShow(event.viewInfo);
				}
				manager.canvasView.onSettingViewShown(4);

			}
		}

		final EventBusManager manager;
		private final SettingViewShowEvent event;

		SettingViewShowTask(EventBusManager manager, SettingViewShowEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}

	/**
	 * Carries no event data, because the listener callback takes none.
	 */
	static class OutOfMemoryListenerTask implements Runnable {
		@Override
		public void run() {
			if (manager.canvasView.outOfMemoryListener != null) {
				manager.canvasView.outOfMemoryListener.onOutOfMemory();
			}
		}

		final EventBusManager manager;

		OutOfMemoryListenerTask(EventBusManager manager) {
			this.manager = manager;
		}
	}

	/**
	 * Passes a setting change made in the setting view to its primary listener, and for some
	 * changes also to the secondary listener.
	 */
	static class SettingChangedTask implements Runnable {
		@Override
		public void run() {
			// A missing primary listener also suppresses the secondary one, since the whole task
			// returns here.
			if (manager.settingView.primaryListener == null)
				return;

			if (event instanceof OnClearAll) {
				manager.settingView.primaryListener.onClearAll(event.fromUser);
				// The secondary listener is told only of clear-all and the pen and eraser changes
				// in the first six branches; text, filling, cursive, sustenance, dummy, modulation
				// and beautify changes reach the primary listener alone.
				if (manager.settingView.secondaryListener != null) {
					manager.settingView.secondaryListener.onClearAll();
				}

			} else if (event instanceof OnPenTypeChanged) {
				manager.settingView.primaryListener.onPenTypeChanged(event.value);
				if (manager.settingView.secondaryListener != null) {
					manager.settingView.secondaryListener.onPenTypeChanged(event.value);
				}

			} else if (event instanceof OnPenColorChanged) {
				manager.settingView.primaryListener.onPenColorChanged(event.value);
				if (manager.settingView.secondaryListener != null) {
					// The secondary listener gets a general onColorChanged for a pen color change,
					// not a pen-specific callback.
					manager.settingView.secondaryListener.onColorChanged(event.value);
				}

			} else if (event instanceof OnPenWidthChanged) {
				manager.settingView.primaryListener.onPenWidthChanged(event.value);
				if (manager.settingView.secondaryListener != null) {
					manager.settingView.secondaryListener.onPenWidthChanged(event.value);
				}

			} else if (event instanceof OnPenAlphaChanged) {
				manager.settingView.primaryListener.onPenAlphaChanged(event.value);
				if (manager.settingView.secondaryListener != null) {
					manager.settingView.secondaryListener.onPenAlphaChanged(event.value);
				}

			} else if (event instanceof OnEraserWidthChanged) {
				manager.settingView.primaryListener.onEraserWidthChanged(event.value);
				if (manager.settingView.secondaryListener != null) {
					manager.settingView.secondaryListener.onEraserWidthChanged(event.value);
				}

			} else if (event instanceof OnTextTypeChanged) {
				manager.settingView.primaryListener.onTextTypeChanged(event.value);

			} else if (event instanceof OnTextColorChanged) {
				manager.settingView.primaryListener.onTextColorChanged(event.value);

			} else if (event instanceof OnTextSizeChanged) {
				manager.settingView.primaryListener.onTextSizeChanged(event.value);

			} else if (event instanceof OnTextFontChanged) {
				manager.settingView.primaryListener.onTextFontChanged(event.font);

			} else if (event instanceof OnTextAlignmentChanged) {
				manager.settingView.primaryListener.onTextAlignmentChanged(event.alignment);

			} else if (event instanceof OnFillingColorChanged) {
				manager.settingView.primaryListener.onFillingColorChanged(event.value);
			} else if (event instanceof OnCursiveChanged) {
				manager.settingView.primaryListener.onCursiveChanged(event.value);
			} else if (event instanceof OnSustenanceChanged) {
				manager.settingView.primaryListener.onSustenanceChanged(event.value);
			} else if (event instanceof OnDummyChanged) {
				manager.settingView.primaryListener.onDummyChanged(event.value);
			} else if (event instanceof OnModulationChanged) {
				manager.settingView.primaryListener.onModulationChanged(event.value);
			}
			else if (event instanceof OnBeautifyStyleChanged) {
				manager.settingView.primaryListener.onBeautifyStyleChanged(event.value);
			}else if (event instanceof OnBeautifyFillStyleChanged) {
				// The fill-style callback is reached only through this branch; a
				// SettingChangedEvent matching no branch is dropped.
				manager.settingView.primaryListener.OnBeautifyFillStyleChanged(event.value);
			}
		}

		final EventBusManager manager;
		private final SettingChangedEvent event;

		SettingChangedTask(EventBusManager manager, SettingChangedEvent event) {
			this.manager = manager;
			this. event =  event; 
		}
	}
}
