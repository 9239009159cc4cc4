/*
 * Classifies free heap and usable storage into a resource policy and passes that policy to every
 * registered target. start runs a timer that queues a check request immediately and then every 60
 * seconds. A queued request is evaluated only when process runs, either directly or through
 * requestCheck. Targets are informed only when the policy changes, while markOutOfMemory forces
 * the OutOfMemory policy on them. stop cancels the timer and discards queued requests.
 */
package com.samsung.sdraw;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

class SystemResourceMonitor implements SystemThreadUnit {
   private MainResource resource;
   private MainResource previousResource;
   private long cacheLimit;
   private long memoryLimit;
   private File storageFile;
   private long storageLimit;
   private ArrayList targets;
   private AtomicBoolean enabled;
   private Timer timer;
   /**
    * The timer thread adds to this queue while process polls it, so it is a concurrent queue.
    */
   ConcurrentLinkedQueue pendingChecks;

   public SystemResourceMonitor(MainResource resource, long cacheLimit, String storagePath, long storageLimit) {
      this.resource = resource;
      this.cacheLimit = cacheLimit;
      // Two thirds of cacheLimit, truncated; for example, a cacheLimit of 30,000,000 gives
      // 20,000,000.
      this.memoryLimit = (int) (this.cacheLimit / 1.5F);
      this.targets = new ArrayList();
      this.storageFile = new File(storagePath);
      this.storageLimit = storageLimit;
      this.enabled = new AtomicBoolean(true);
      this.pendingChecks = new ConcurrentLinkedQueue();
   }

   public void start() {
      this.timer = new Timer("ResourceMonitorTimer");
      this.timer.scheduleAtFixedRate(new ResourceCheckTask(this), 0L, 60000L);
   }

   public void stop() {
      this.cleanUp();
   }

   /**
    * A new target receives the current policy at once instead of waiting for the next change.
    */
   public void addTarget(ResourceManaged target) {
      this.targets.add(target);
      target.setResourceMonitor(this);
      target.setResourcePolicy(this.resource);
   }

   private void applyPolicyToTargets() {
      for(int i = 0; i < this.targets.size(); ++i) {
         ((ResourceManaged)this.targets.get(i)).setResourcePolicy(this.resource);
      }

   }

   // Picks the resource policy from the free heap and the usable storage space.
   protected void updateResource() {
      Runtime runtime = Runtime.getRuntime();
      // Maximum heap minus the heap in use, where the heap in use is total memory minus free
      // memory.
      long allocatable = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
      long storage = this.storageFile.getUsableSpace();
      this.previousResource = this.resource;
      // The order of these tests decides the policy. With cacheLimit 30 MB and storageLimit 100
      // MB, 25 MB of heap and 150 MB of storage give Storage, while 25 MB of heap and 10 MB of
      // storage give OutOfMemory. Storage is below 15 MB in the second case, which is tested
      // before the memory limits. The last two tests cover every remaining case, so one branch is
      // always taken.
      if (allocatable >= this.cacheLimit) {
         this.resource = MainResource.Memory;
      } else if (storage < this.cacheLimit / 2L) {
         this.resource = MainResource.OutOfMemory;
      } else if (allocatable < this.memoryLimit) {
         this.resource = MainResource.NotEnoughMemory;
      } else if (storage >= this.storageLimit) {
         this.resource = MainResource.Storage;
      } else if (storage < this.storageLimit) {
         this.resource = MainResource.NotEnoughResources;
      }

      // Targets are updated only when the policy differs from the previous one.
      if (this.previousResource != this.resource) {
         DebugLog.log("MemMonitor", "allocatable %d cacheLimit %d memLimit %d / file %d fileLimit %d policy %s)", allocatable, this.cacheLimit, this.memoryLimit, storage, this.storageLimit, this.resource.toString());
         this.applyPolicyToTargets();
      }

   }

   protected MainResource getResource() {
      return this.resource;
   }

   @Override
   public void process() {
      if (this.enabled.get()) {
         // Each call consumes at most one queued request, and any others wait for later calls.
         Object request = this.pendingChecks.poll();
         if (request != null) {
            this.updateResource();
         }
      }

   }

   /**
    * The check runs on the caller's thread and consumes the oldest queued request, which may be
    * one queued by the timer.
    */
   protected void requestCheck() {
      this.pendingChecks.add(true);
      this.process();
   }

   @Override
   public void cleanUp() {
      if (this.timer != null) {
         this.timer.cancel();
      }

      this.timer = null;
      this.pendingChecks.clear();
   }

   protected boolean hasSufficientResources() {
      // Only the Memory and Storage policies count as sufficient.
      return this.resource == MainResource.Memory || this.resource == MainResource.Storage;
   }

   protected void markOutOfMemory() {
      // Overrides the measured policy until the next updateResource call replaces it.
      this.resource = MainResource.OutOfMemory;
      this.applyPolicyToTargets();
   }

   public enum MainResource {
      Memory,
      Storage,
      NotEnoughMemory,
      NotEnoughResources,
      OutOfMemory;

      @Override
      public String toString() {
         // The log prints policies in lower case. lookup ignores case, so these strings map back
         // to their constants.
         return super.toString().toLowerCase();
      }

      /**
       * Throws IllegalArgumentException when no constant matches, and NullPointerException when
       * modeName is null.
       */
      public static MainResource lookup(String modeName) {
         MainResource[] modes = values();
         int count = modes.length;

         for (int index = 0; index < count; ++index) {
            MainResource mode = modes[index];
            if (modeName.compareToIgnoreCase(mode.name()) == 0) {
               return mode;
            }
         }

         throw new IllegalArgumentException();
      }
   }
}
