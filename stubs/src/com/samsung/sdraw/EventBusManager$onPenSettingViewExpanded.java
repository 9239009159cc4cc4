// Stand-in for the S Pen SDK's pen panel expand event.
package com.samsung.sdraw;

public class EventBusManager$onPenSettingViewExpanded extends EventBusManager$ExpandEvent {
	public EventBusManager$onPenSettingViewExpanded(final EventBusManager manager, final boolean expanded) {
		super(manager);
		this.expanded = expanded;
	}
}
