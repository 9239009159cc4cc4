package com.samsung.sdraw;

public class EventBusManager$DeletePresetItem extends EventBusManager$PresetEvent {
	final EventBusManager manager;
	
	/**
	 * Posting this with index reaches EventBusManager.PresetTask, which deletes the preset or
	 * hands the deletion to the listener.
	 */
	public EventBusManager$DeletePresetItem( EventBusManager manager,  int index) {
		super(manager);
		this. manager =  manager; 
		this.index = index;
	}
}
