// Stand-in for the S Pen SDK's pen panel expand event.
package com.samsung.sdraw;

public class OnPenSettingViewExpanded extends ExpandEvent {
	public OnPenSettingViewExpanded(final EventBusManager manager, final boolean expanded) {
		super(manager);
		this.expanded = expanded;
	}
}
