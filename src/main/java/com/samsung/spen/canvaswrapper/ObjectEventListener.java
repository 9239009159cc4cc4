/*
 * Keeps the wrapper's SObject list in step with object events from the drawing canvas. Each
 * handler checks that the list is enabled and present, then finds the event's ObjectInfo in the
 * list by its ID; a negative ID means the object is not in the list yet. It applies the insert,
 * delete, change, select or clear to the list, then passes the resulting SObject to the wrapper's
 * update listener and, for selection, also to its select listener. A newly added object gets its
 * list ID written back into its ObjectInfo, and later events on the same object find it through
 * that ID. Undo, redo and deletion mostly toggle an entry's enabled flag; an entry leaves the list
 * only when a non-group delete carries needselect.
 */
package com.samsung.spen.canvaswrapper;

import android.util.Log;

import com.samsung.samm.common.SObject;
import com.samsung.samm.common.SObjectGroup;
import com.samsung.samm.common.SObjectStroke;
import com.samsung.sdraw.CanvasView;
import com.samsung.sdraw.FillColorInfo;
import com.samsung.sdraw.GroupInfo;
import com.samsung.sdraw.ObjectInfo;
import com.samsung.sdraw.StrokeInfo;
import com.samsung.sdraw.TextInfo;

import java.util.LinkedList;

class ObjectEventListener implements CanvasView.OnObjectListener {

    final CanvasViewWrapper canvasWrapper;
    ObjectEventListener(CanvasViewWrapper cw) {
        this.canvasWrapper = cw;
    }

    /**
     * This three-argument overload does nothing; all insert handling is in the four-argument form
     * below.
     */
    @Override
    public void onObjectInserted(ObjectInfo info, boolean undo, boolean redo) {
    }

    @Override
    public void onObjectInserted(ObjectInfo info, boolean undo, boolean redo, boolean isgroup) {
        // Stroke recording runs before the list checks, so strokes are recorded even while the
        // SObject list is disabled or null.
        if(canvasWrapper.strokeRecorder != null) {
            if(info instanceof StrokeInfo) {
                StrokeInfo stroke_info = (StrokeInfo)info;
                canvasWrapper.strokeRecorder.recordStroke(stroke_info.points, stroke_info.event_time, stroke_info.pressure);
            }
        }

        if(!canvasWrapper.sObjectListEnabled) return;

        if(canvasWrapper.sObjectList == null) return;

        SObject sobj;
        int id;

        id = info.getID();

        if(isgroup) {
            if(undo && redo) {
                Log.e("CanvasViewWrapper", "Unexpected Insert.");
                return;
            }

            // A new group takes over its members: each one must already be in the list, and once
            // the group is inserted each is disabled so only the group stays active.
            if(id < 0) {
                // A negative ID means the group is new, so a fresh SObjectGroup is built from the
                // info and filled with its members.
                sobj = ObjectInfoConverter.createSObject(info);
                if(sobj == null) {
                    Log.e("CanvasViewWrapper", "Fail to create SObject");
                    return;
                }
                if(!(sobj instanceof SObjectGroup)) {
                    Log.e("CanvasViewWrapper", "Invalid Object Info");
                    return;
                }
                GroupInfo ginfo = (GroupInfo)info;
                int size = ginfo.size();
                if(size <= 0) {
                    Log.e("CanvasViewWrapper", "Invalid Object Info");
                    return;
                }

                int depth = 0;

                // One missing member ends the method before any member is disabled.
                for(int i = 0; i < size; i++) {
                    int gid = ginfo.get(i).getID();
                    if(gid < 0) {
                        Log.e("CanvasViewWrapper", "Invalid Object Info");
                        return;
                    }
                    SObject gsobj = canvasWrapper.sObjectList.getSObject(gid);
                    if(gsobj == null) {
                        Log.e("CanvasViewWrapper", "Fail to get SObject (Group member)");
                        return;
                    }
                    ((SObjectGroup)sobj).addSObject(gsobj);

                    // the new group goes just above its last member
                    if(i == (size-1)) {
                        // Depth comes from the member that is last in the info's order, not from
                        // the member with the highest index. For example, if that member is at
                        // index 5, the group is inserted at 6.
                        depth = canvasWrapper.sObjectList.getSObjectIndex(gsobj) + 1;
                    }
                }

                int sid = canvasWrapper.sObjectList.insertSObject(sobj, depth);
                // When the list refuses the group, the info keeps its negative ID, the members stay
                // enabled and no listener is told.
                if(sid < 0) {
                    return;
                }
                // Storing the list ID in the info lets later delete, change and select events for
                // this group find it.
                info.setID(sid);

                for(SObject gp : ((SObjectGroup)sobj).getGroupObjectList()) {
                    canvasWrapper.sObjectList.setSObjectEnabled(gp, false);
                }
            } else {
                // A known group ID means the group already exists in the list. Re-enabling it and
                // disabling its members restores the grouped state without rebuilding the group.
                sobj = canvasWrapper.sObjectList.getSObject(id);
                if(sobj == null || !(sobj instanceof SObjectGroup)) {
                    Log.e("CanvasViewWrapper", "Invalid Object Info");
                    return;
                }

                canvasWrapper.sObjectList.setSObjectEnabled(sobj, true);

                LinkedList<SObject> gplist = ((SObjectGroup)sobj).getGroupObjectList();
                for(SObject gp : gplist) {
                    canvasWrapper.sObjectList.setSObjectEnabled(gp, false);
                }
            }
        } else {
            if(id < 0) {
                // A new single object is appended with addSObject rather than placed at a computed
                // depth.
                sobj = ObjectInfoConverter.createSObject(info);
                if(sobj == null) {
                    Log.e("CanvasViewWrapper", "Fail to create SObject");
                    return;
                }
                int sid = canvasWrapper.sObjectList.addSObject(sobj);
                if(sid < 0) {
                    return;
                }
                info.setID(sid);
            } else {
                sobj = canvasWrapper.sObjectList.getSObject(id);
                if(sobj == null) {
                    Log.e("CanvasViewWrapper", "Fail to get SObject");
                    return;
                }
                // Undo-only and redo-only inserts just re-enable the stored entry. A plain insert,
                // with neither flag set, first copies the info into it. When both flags are set,
                // the insert is rejected.
                if(undo && !redo) {
                    canvasWrapper.sObjectList.setSObjectEnabled(sobj, true);
                } else if(!undo && redo) {
                    canvasWrapper.sObjectList.setSObjectEnabled(sobj, true);
                } else if(!undo && !redo) {
                    // The four type branches make the same updateSObject call and differ only in
                    // their log text. An info of any other type skips the update and is only
                    // enabled.
                    if(info instanceof StrokeInfo) {
                        if(!ObjectInfoConverter.updateSObject(info, sobj)) {
                            Log.e("CanvasViewWrapper", "Fail to Update SObject Stroke");
                            return;
                        }
                    } else if(info instanceof TextInfo) {
                        if(!ObjectInfoConverter.updateSObject(info, sobj)) {
                            Log.e("CanvasViewWrapper", "Fail to Update SObject Text");
                            return;
                        }
                    } else if(info instanceof FillColorInfo) {
                        if(!ObjectInfoConverter.updateSObject(info, sobj)) {
                            Log.e("CanvasViewWrapper", "Fail to Update SObject Filling");
                            return;
                        }
                    } else if(info instanceof GroupInfo) {
                        if(!ObjectInfoConverter.updateSObject(info, sobj)) {
                            Log.e("CanvasViewWrapper", "Fail to Update SObject Group");
                            return;
                        }
                    }

                    canvasWrapper.sObjectList.setSObjectEnabled(sobj, true);
                } else {
                    Log.e("CanvasViewWrapper", "Unexpected Insert.");
                    return;
                }
            }
        }

        // The listener receives both the three-argument and the four-argument onSObjectInserted
        // calls for the same insert, in that order.
        if(canvasWrapper.sObjectUpdateListener != null) {
            canvasWrapper.sObjectUpdateListener.onSObjectInserted(sobj, undo, redo);
            canvasWrapper.sObjectUpdateListener.onSObjectInserted(sobj, undo, redo, isgroup);
        }
    }

    /**
     * This four-argument overload does nothing; deletes are handled by the five-argument form
     * below.
     */
    @Override
    public void onObjectDeleted(ObjectInfo info, boolean undo, boolean redo, boolean isgroup) {
    }

    @Override
    public void onObjectDeleted(ObjectInfo info, boolean undo, boolean redo, boolean isgroup, boolean needselect) {
        if(!canvasWrapper.sObjectListEnabled) return;

        if(canvasWrapper.sObjectList == null) return;

        SObject sobj;
        int id;

        id = info.getID();
        // A negative ID means the object never got a list entry, so there is nothing to delete.
        if(id < 0) {
            Log.e("CanvasViewWrapper", "Unknown object deleted");
            return;
        }

        sobj = canvasWrapper.sObjectList.getSObject(id);
        if(sobj == null) {
            return;
        }

        if(isgroup) {
            if(!(sobj instanceof SObjectGroup)) {
                return;
            }

            SObjectGroup group = (SObjectGroup)sobj;
            LinkedList<SObject> glist = group.getGroupObjectList();

            int size = glist.size();
            if(size <= 0) {
                Log.e("CanvasViewWrapper", "Invalid Object Info");
                return;
            }

            // Undo-only re-enables the members, and having both flags set is rejected. A plain
            // delete or a redo-only delete walks the members from last to first.
            if(undo && !redo) {
                for(SObject gp : glist) {
                    canvasWrapper.sObjectList.setSObjectEnabled(gp, true);
                }
            } else if(undo && redo) {
                Log.e("CanvasViewWrapper", "Unexpected Delete.");
                return;
            } else {
                // members not yet in the list are inserted at the group's position
                int index = canvasWrapper.sObjectList.getSObjectIndex(group);
                // Insertion happens only on a plain delete, for members that have no list entry.
                // Each of them is inserted at the group's index, so with members A, B and C the
                // order of insertion is C, then B, then A. If each insert pushes later entries up,
                // they end up as A, B, C starting at that index.
                for(int i = size - 1; i >= 0; i--) {
                    SObject gp = glist.get(i);
                    if(!redo) {
                        if(canvasWrapper.sObjectList.getSObjectIndex(gp) < 0) {
                            if(canvasWrapper.sObjectList.insertSObject(gp, index) < 0) {
                                Log.e("CanvasViewWrapper", "Ungrouping Fail");
                                return;
                            }
                        } else {
                            canvasWrapper.sObjectList.setSObjectEnabled(gp, true);
                        }
                    } else {
                        canvasWrapper.sObjectList.setSObjectEnabled(gp, true);
                    }
                }
            }

            // On every path that reaches here, the group entry is disabled after its members are
            // handled.
            canvasWrapper.sObjectList.setSObjectEnabled(sobj, false);
        } else {
            // Each accepted flag combination disables the entry; only undo and redo set together
            // is rejected.
            if(undo && !redo) {
                canvasWrapper.sObjectList.setSObjectEnabled(sobj, false);
            } else if(!undo && redo) {
                canvasWrapper.sObjectList.setSObjectEnabled(sobj, false);
            } else if(undo && redo) {
                Log.e("CanvasViewWrapper", "Unexpected Delete.");
                return;
            } else {
                canvasWrapper.sObjectList.setSObjectEnabled(sobj, false);
            }

            // Only here is an entry removed from the list; without needselect it stays in the
            // list, disabled.
            if(needselect) {
                if(!canvasWrapper.sObjectList.removeSObject(sobj)) {
                    Log.e("CanvasViewWrapper", "Fail to Delete SObject List");
                    return;
                }
            }
        }

        // As with inserts, the listener receives both delete overloads in turn for one event.
        if(canvasWrapper.sObjectUpdateListener != null) {
            canvasWrapper.sObjectUpdateListener.onSObjectDeleted(sobj, undo, redo, needselect);
            canvasWrapper.sObjectUpdateListener.onSObjectDeleted(sobj, undo, redo, isgroup, needselect);
        }
    }

    @Override
    public void onObjectChanged(ObjectInfo info, boolean undo, boolean redo) {
        if(!canvasWrapper.sObjectListEnabled) return;

        if(canvasWrapper.sObjectList == null) return;

        SObject sobj;
        int id;

        id = info.getID();
        if(id < 0) {
            Log.e("CanvasViewWrapper", "Unknown object changed");
            return;
        }
        sobj = canvasWrapper.sObjectList.getSObject(id);
        if(sobj == null) {
            Log.e("CanvasViewWrapper", "Fail to get SObject");
            return;
        } else {
            // The stored SObject is updated in place from the info; the undo and redo flags are
            // only passed on to the listener.
            if(!ObjectInfoConverter.updateSObject(info, sobj)) {
                Log.e("CanvasViewWrapper", "Fail to Update SObject List");
                return;
            }
        }

        if(canvasWrapper.sObjectUpdateListener != null) {
            canvasWrapper.sObjectUpdateListener.onSObjectChanged(sobj, undo, redo);
        }
    }

    @Override
    public void onObjectSelected(ObjectInfo info, boolean selected) {
        if(!canvasWrapper.sObjectListEnabled) return;

        if(canvasWrapper.sObjectList == null) return;

        SObject sobj;
        int id;

        id = info.getID();
        if(id < 0) {
            Log.e("CanvasViewWrapper", "Unknown object selected");
            return;
        }

        sobj = canvasWrapper.sObjectList.getSObject(id);
        if(sobj == null) {
            Log.e("CanvasViewWrapper", "Fail to get/create SObject");
            return;
        }

        // selectSObject's result replaces sobj, and both listeners are called even after the
        // failure log, in which case they receive null.
        sobj = canvasWrapper.sObjectList.selectSObject(sobj, selected);
        if(sobj == null) {
            Log.e("CanvasViewWrapper", "Fail to Update SObject List");
        }

        if(canvasWrapper.sObjectUpdateListener != null) {
            canvasWrapper.sObjectUpdateListener.onSObjectSelected(sobj, selected);
        }
        if(canvasWrapper.sObjectSelectListener != null) {
            canvasWrapper.sObjectSelectListener.onSObjectSelected(sobj, selected);
        }
    }

    @Override
    public void onObjectClearAll(boolean undo) {
        if(!canvasWrapper.sObjectListEnabled) return;

        if(canvasWrapper.sObjectList == null) return;

        // An undo of clear-all restores every SObject; any other clear-all clears them all.
        if(undo) {
            canvasWrapper.sObjectList.restoreAllSObjects();
        } else {
            canvasWrapper.sObjectList.clearAllSObjects();
        }

        if(canvasWrapper.sObjectUpdateListener != null) {
            canvasWrapper.sObjectUpdateListener.onSObjectClearAll(undo);
        }
    }
    @Override
    public boolean onStrokeInserting(StrokeInfo info) {
        // Returns false when the list is disabled or null, the inserting event is off, conversion
        // fails, the result is not a stroke, or no update listener is set; otherwise the update
        // listener's answer is returned.
        if(!canvasWrapper.sObjectListEnabled) return false;
        if(canvasWrapper.sObjectList == null) return false;

        if(!canvasWrapper.strokeInsertingEventEnabled) {
            return false;
        }

        // The SObject built here is only handed to the listener and is never added to the list.
        SObject sobj = ObjectInfoConverter.createSObject(info);
        if(sobj == null) {
            Log.e("CanvasViewWrapper", "Fail to create SObject");
            return false;
        }

        if(!(sobj instanceof SObjectStroke)) {
            return false;
        }

        if (canvasWrapper.sObjectUpdateListener != null) {
            return canvasWrapper.sObjectUpdateListener.onSObjectStrokeInserting((SObjectStroke) sobj);
        } else {
            return false;
        }
    }
}
