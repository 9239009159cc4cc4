/*
 * Checks how EventBusManager hands posted events to the listeners of the canvas and of the setting
 * panel. It also checks that an event posted from another thread runs on the main thread.
 * Listeners are Recorder proxies, so each test compares the call strings they logged.
 */
package com.samsung.sdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.samsung.spen.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusManagerTest {
	private final Recorder listener = new Recorder();
	private final List<Thread> threads = new ArrayList<Thread>();
	private final EventBusManager bus = new EventBusManager();
	private CanvasView canvas;
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		canvas = new CanvasView(activity);
		// Logs the thread of each mode change, which is how the tests see both delivery and the
		// thread it ran on.
		canvas.modeChangeListener = mode -> threads.add(Thread.currentThread());
		canvas.objectListener = Recorder.of(CanvasView.OnObjectListener.class, listener);
	}

	@Test
	public void eventsReachTheCanvasListenerOfTheirKind() {
		// Posted before any canvas is set, and the single entry asserted below shows it reached no
		// listener.
		bus.post(new ModeChangedEvent(bus, 12));
		bus.setCanvasView(canvas);
		ObjectInfo info = new ObjectInfo();
		bus.post(new OnObjectChanged(bus, info, false, true));
		bus.post(new OnObjectDeleted(bus, info, true, false, true, false));
		bus.post(new ModeChangedEvent(bus, 12));
		// The four-flag delete gives two calls. The shorter callback gets the first, second and
		// fourth flags (true, false, false), and then the full callback gets all four.
		assertEquals(Arrays.asList("onObjectChanged[" + info + ", false, true]", "onObjectDeleted[" + info + ", true, false, false]",
				"onObjectDeleted[" + info + ", true, false, true, false]"), listener.calls);
		assertEquals(Arrays.asList(Thread.currentThread()), threads);
	}

	@Test
	public void anEventPostedOffTheMainThreadRunsOnIt() throws InterruptedException {
		activity.setContentView(canvas);
		bus.setCanvasView(canvas);
		Thread poster = new Thread(() -> {
			bus.post(new ModeChangedEvent(bus, 12));
			// no setting panel is set, so the preset event has nothing to act on
			bus.post(new SelectPresetItem(bus, 2));
		});
		poster.start();
		// Robolectric runs main-looper tasks only when the test idles the looper, so this keeps
		// draining until the posting thread has ended.
		while (poster.isAlive()) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertSame(Looper.getMainLooper().getThread(), threads.get(0));
	}

	@Test
	public void settingEventsReachThePanelListeners() {
		Recorder panel = new Recorder();
		AbstractSettingView settingView = new AbstractSettingView(activity) {
			@Override
			public PenSettingInfo getPenSettingInfo() {
				return null;
			}
		};
		settingView.primaryListener = Recorder.of(AbstractSettingView.OnSettingChangedListener.class, panel);
		settingView.secondaryListener = Recorder.of(AbstractSettingView.OnSecondarySettingChangedListener.class, panel);
		settingView.presetClickListener = Recorder.of(AbstractSettingView.OnPresetChangeListener.class, panel);
		bus.setCanvasView(canvas);
		bus.setSettingView(settingView);
		bus.post(new OnPenColorChanged(bus, 7));
		bus.post(new OnTextSizeChanged(bus, 9));
		// Index -1 adds nothing to the expected calls. Index 2 gives the single onSelectBtnClick.
		bus.post(new SelectPresetItem(bus, -1));
		bus.post(new SelectPresetItem(bus, 2));
		// One Recorder backs all three panel listeners, so the single pen-color event shows up as
		// two logged calls in this order.
		assertEquals(Arrays.asList("onPenColorChanged[7]", "onColorChanged[7]", "onTextSizeChanged[9]", "onSelectBtnClick[2]"), panel.calls);
	}
}
