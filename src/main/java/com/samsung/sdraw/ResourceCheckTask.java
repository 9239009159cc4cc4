/*
 * Timer task whose every run queues one check request on the monitor; the monitor's process method
 * consumes it later.
 */
package com.samsung.sdraw;

import java.util.TimerTask;

class ResourceCheckTask extends TimerTask {
   final SystemResourceMonitor monitor;

   ResourceCheckTask(SystemResourceMonitor monitor) {
      this.monitor = monitor;
   }

   @Override
   public void run() {
      this.monitor.pendingChecks.add(true);
   }
}
