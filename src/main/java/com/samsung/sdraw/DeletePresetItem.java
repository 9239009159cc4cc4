package com.samsung.sdraw;

public class DeletePresetItem extends PresetEvent {
	/**
	 * Set together with super(manager), so both fields hold the same reference.
	 */
	final EventBusManager manager;
	
	/**
	 * Posting this with index reaches EventBusManager.PresetTask, which deletes the preset or
	 * hands the deletion to the listener.
	 */
	public DeletePresetItem( EventBusManager manager,  int index) {
		super(manager);
		this. manager =  manager; 
		this.index = index;
	}
}
