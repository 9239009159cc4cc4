/*
 * Declares the SObject operations a host exposes: selection by region, object, list, point or all,
 * grouping and ungrouping, reordering objects back and front, moving, updating and deleting. It
 * also declares registration of the select, update and depth-change listeners.
 */
package com.samsung.spen.canvaswrapper;

import android.graphics.RectF;

import com.samsung.samm.common.SObject;
import com.samsung.samm.common.SObjectGroup;
import com.samsung.spensdk.applistener.SObjectDepthChangeListener;
import com.samsung.spensdk.applistener.SObjectSelectListener;
import com.samsung.spensdk.applistener.SObjectUpdateListener;

import java.util.LinkedList;

public interface SObjectController {
    /**
     * The selection overloads take a RectF region or a LinkedList with an extend flag, a single
     * SObject, or int coordinates; the last returns an SObject rather than a boolean.
     */
    boolean onSelectObject(RectF region, boolean extend);
    void onUnselectAll();
    boolean onSelectObject(SObject sobj);
    boolean onSelectAll();
    boolean onSelectObject(LinkedList linkedlist, boolean extend);
    SObject onSelectSObject(int x, int y);

    /**
     * Grouping and ungrouping come in two forms: one acts on the current selection, the other on
     * explicit objects with an addhistory flag.
     */
    boolean onGroupSObjectList(LinkedList linkedlist, boolean addhistory);
    boolean onUngroupSelectedObjects();
    boolean onUngroupSObject(SObjectGroup sobj, boolean addhistory);
    boolean onGroupSelectedObjects();
    boolean onSendObjectsBackward();
    boolean onSendObjectsBack();
    boolean onBringObjectsForward();
    boolean onBringObjectsFront();

    /**
     * Moves every object in the list by float offsets on x and y, with an addhistory flag like the
     * other list operations.
     */
    boolean onMoveSObjectList(LinkedList linkedlist, float amountX, float amountY, boolean addhistory);
    boolean onChangeObject(SObject sobj);
    boolean onUpdateSObjectList(LinkedList linkedlist, boolean addhistory);
    boolean onDeleteObjectList(LinkedList linkedlist, boolean addhistory);
    boolean onDeleteObject(SObject sobj);

    void onUpdateSelectedObjectList();

    void onSetSCanvasSObjectSelectListener(SObjectSelectListener sobjectselectlistener);
    void onSetSCanvasSObjectUpdateListener(SObjectUpdateListener sobjectupdatelistener);
    void onSetSCanvasSObjectDepthChangeListener(SObjectDepthChangeListener sobjectdepthchangelistener);

}
