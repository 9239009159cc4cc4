package com.samsung.sdraw;

/**
 * Only pen setting view expansion is forwarded, and only if an expand listener is set.
 */
class EventBusManager$7 implements Runnable {
	@Override
	public void run() {
		if (event instanceof EventBusManager$onPenSettingViewExpanded) {
			if (manager.settingView.expandListener != null) {
				manager.settingView.expandListener.onPenSettingViewExpanded(event.expanded);
			}
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$ExpandEvent event;
	
	EventBusManager$7(EventBusManager manager, EventBusManager$ExpandEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
