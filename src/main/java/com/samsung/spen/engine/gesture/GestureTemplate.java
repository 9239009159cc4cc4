/*
 * One gesture template: its name, the id the engine gave it (-1 until set), its scaled strokes,
 * and the manager that built it.
 */
package com.samsung.spen.engine.gesture;

import android.graphics.PointF;

//
// template
//

class GestureTemplate
{
    String          name;

    int             id;

    PointF[][]      strokes;

    final GestureTemplateManager owner;
    
    GestureTemplate(GestureTemplateManager owner)
    {
    	this.owner   = owner;
        name    = null;
        id      = -1;
        strokes = null;
    }
}
