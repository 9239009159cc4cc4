/*
 * Checks how SystemResourceMonitor picks its policy from free heap and storage, and which policies
 * it reports to registered targets.
 */
package com.samsung.sdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.sdraw.SystemResourceMonitor.MainResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemResourceMonitorTest {
	private final List<MainResource> told = new ArrayList<MainResource>();
	private final ResourceManaged target = new ResourceManaged() {
		@Override
		public void setResourceMonitor(final SystemResourceMonitor monitor) {
		}

		@Override
		public void setResourcePolicy(final MainResource policy) {
			told.add(policy);
		}
	};

	/**
	 * The monitor starts at NotEnoughMemory, so any other result must come from requestCheck.
	 */
	private MainResource check(final long cacheLimit, final String storagePath, final long storageLimit) {
		SystemResourceMonitor monitor = new SystemResourceMonitor(MainResource.NotEnoughMemory, cacheLimit, storagePath, storageLimit);
		monitor.requestCheck();
		return monitor.getResource();
	}

	/**
	 * Heap that can still be allocated: the maximum minus what is now used (total minus free).
	 */
	private static long allocatable() {
		Runtime runtime = Runtime.getRuntime();
		return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
	}

	@Test
	public void thePolicyFollowsFreeHeapAndStorage() {
		String root = "/";
		// A zero cache limit always fits the heap, so even with a missing folder the result is
		// Memory.
		assertEquals(MainResource.Memory, check(0, "/no-such-folder", 0));
		// A limit of Long.MAX_VALUE can never fit, and with no usable storage the result is
		// OutOfMemory.
		assertEquals(MainResource.OutOfMemory, check(Long.MAX_VALUE, "/no-such-folder", 0));
		// Asking for 5/4 of the free heap fails the heap test, but the root folder meets a zero
		// storage limit, so the result is Storage.
		assertEquals(MainResource.Storage, check(allocatable() * 5 / 4, root, 0));
		// Neither the heap nor the root folder can meet its limit.
		assertEquals(MainResource.NotEnoughResources, check(allocatable() * 5 / 4, root, Long.MAX_VALUE));
	}

	@Test
	public void targetsAreToldOnlyOfChanges() {
		SystemResourceMonitor monitor = new SystemResourceMonitor(MainResource.Memory, 0, "/", 0);
		monitor.addTarget(target);
		monitor.requestCheck();
		// Forces OutOfMemory without a check, and requestCheck followed by process brings Memory
		// back.
		monitor.markOutOfMemory();
		assertFalse(monitor.hasSufficientResources());
		monitor.requestCheck();
		monitor.process();
		assertTrue(monitor.hasSufficientResources());
		// Three reports for the three policy states: Memory, then OutOfMemory, then Memory again.
		assertEquals(Arrays.asList(MainResource.Memory, MainResource.OutOfMemory, MainResource.Memory), told);
		// lookup matches the all-lowercase name to NotEnoughMemory.
		assertEquals(MainResource.NotEnoughMemory, MainResource.lookup("notenoughmemory"));
	}
}
