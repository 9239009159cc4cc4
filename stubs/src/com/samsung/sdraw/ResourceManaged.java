// Stand-in for the S Pen SDK's target of the resource monitor.
package com.samsung.sdraw;

public interface ResourceManaged {
	void setResourceMonitor(SystemResourceMonitor monitor);
	void setResourcePolicy(SystemResourceMonitor.MainResource policy);
}
