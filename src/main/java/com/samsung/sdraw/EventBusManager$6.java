package com.samsung.sdraw;

import java.util.concurrent.Semaphore;

/**
 * Runs the task, then signals the thread waiting in runOnUiThread2.
 */
class EventBusManager$6 implements Runnable {
	@Override
	public void run() {
		// If run throws, release never happens, and the waiter simply returns after its 500 ms
		// timeout.
		runnable.run();
		semaphore.release();
	}
	
	final EventBusManager manager;
	private final Runnable runnable;
	private final Semaphore semaphore;
	
	EventBusManager$6(EventBusManager manager, Runnable runnable,  Semaphore semaphore) {
		this.manager = manager;
		this. runnable =  runnable; 
		this. semaphore =  semaphore; 
	}
}
