/*
 * Keeps a library of named custom gestures in step with a native gesture engine and a text file.
 * Recognize and register rescale the caller's strokes in place into a fixed box. They then pack
 * the strokes into one shared byte buffer, with a separator after each stroke and an end marker,
 * and pass it to the engine. The engine answers with gesture ids, which are mapped to list
 * positions by rereading the template file. Every getter reloads the list from that file first,
 * and register, remove and clear write it back. open must be called first, since it creates the
 * buffer, the template list and the engine the other methods use.
 */
package com.samsung.spen.engine.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.samsung.spen.lib.gesture.SPenGestureInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

//
// template manager for custom gestures
//
public class GestureTemplateManager
{	
    // variables
    private byte[]    pointBuffer    = null;        // buffer to use for jni_TCC_RecognizeSPenGesture, jni_TCC_RegisterSPenGesture
    /**
     * Number of (x, y) byte pairs the last recognize or register call wrote into pointBuffer,
     * counting separators and the end marker; it is passed to the engine with the buffer.
     */
    private int       pointCount     = 0;
	
    // limits
    public int    maxTotalPoints = 1024; // max number of points, including separator (-1, 0) / end of strokes (-1, -1)
    /**
     * A gesture needs more than this many real points, and fewer than maxTotalPoints, to be
     * recognized or registered.
     */
    public int    minTotalPoints = 10;
    /**
     * Side in pixels of the square canvas createImage draws on before scaling down to 100 by 100.
     */
    public int    imageSize      = 220;
    public int    maxStrokes     = 10;  // max number of strokes
    /**
     * register refuses, and file loading stops at, any stroke with this many points or more.
     */
    public int    maxStrokePoints= 1000;  // max number of points in a stroke
	
    // variables
    private SPenGestureEngineJni engine      = null;
    private String        filePath    = null;
    /**
     * Rebuilt from the file on each load, so list order is file order and a list index is the
     * gesture index callers see.
     */
    private ArrayList   templates   = null; // template library
    /**
     * Set from the file's first line on load and changed by register, remove and clear; the save
     * and clear loops use it as their bound.
     */
    public  int         count       = 0;
    
    /**
     * Scaled strokes from the last recognize or register call; register stores them in the new
     * template.
     */
    private PointF[][] lastStrokes = null;
	
    // constructor
    public GestureTemplateManager()
    {
    }
    
    /*
     * open gesture template manager
     * toolboxPath  : path where the toolbox data is stored
     */
    public boolean open(String toolboxPath)
    {   	
        boolean result = false;
    	// A null or empty path fails before any state is created.
    	if (toolboxPath == null || toolboxPath.compareTo("") == 0)
            return result;
        // The file name is appended with no separator, so the toolbox path must end with one for
        // the file to sit inside it.
        this.filePath  = toolboxPath + "TCCUI.txt";
        this.templates = new ArrayList();
        // Two bytes per point, one per axis: with the default 1024 points the buffer is 2048
        // bytes.
        this.pointBuffer = new byte[2 * this.maxTotalPoints];
        boolean opened = false;
        try
        {
            // An exception while creating or opening the engine makes open return false.
            engine = new SPenGestureEngineJni();
	    opened = engine.jni_TCC_OpenSPenGestureEngine(toolboxPath);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return result;
        }

        if ( ! opened )
            return result;
        
        // load template file
        this.loadFromFile(filePath);
        result = true;
        return result;
    }


    /**
     * Closes the native engine only; the template list and file stay as they are.
     */
    public boolean close()
    {
    	boolean res = engine.jni_TCC_CloseSPenGestureEngine();
        return res;
    }

    
    /*
     * Recognize
     */
    public ArrayList recognize(PointF stroke[][])
    {
        // Scaling is in place, so the caller's points change even when recognition is refused
        // below.
        this.scaleStrokes(stroke);
        if (this.count < 1) // no template exists in library
            return null;

        this.lastStrokes = stroke;
        ArrayList list = null;
  
        // check number of points in strokes
        int totalPoints = 0;
        for (int i = 0; i < stroke.length; i++)
        	totalPoints += stroke[i].length;
        // The sum counts only real points; the per-stroke separators and the end marker must fit
        // in the buffer too.
        if (totalPoints >= this.maxTotalPoints || totalPoints <= this.minTotalPoints
        ||  totalPoints + stroke.length + 1 > this.pointBuffer.length / 2)
            return null;
        
        // build buffer
        this.pointCount = 0;
        // Each coordinate is rounded and kept as one byte; values above 127 keep their low eight
        // bits, so 180 becomes -76. Example: strokes of 3 and 2 points give 3+1+2+1+1 = 8 pairs.
        for (int i = 0; i < stroke.length; i++) // strokes
        {
            for (int j = 0; j < stroke[i].length; j++) // points
            {
            	this.pointBuffer[this.pointCount * 2]     = (byte)(int)(stroke[i][j].x + 0.5f);
            	this.pointBuffer[this.pointCount * 2 + 1] = (byte)(int)(stroke[i][j].y + 0.5f);
                this.pointCount++;
            }
            this.pointBuffer[this.pointCount * 2]     = (byte)-1; // separator
            this.pointBuffer[this.pointCount * 2 + 1] = (byte)0;
            this.pointCount++;
        }
        this.pointBuffer[this.pointCount * 2]     = (byte)-1; // end of all strokes
        this.pointBuffer[this.pointCount * 2 + 1] = (byte)-1;
        this.pointCount++;
		
        // recognize
        int resultCount = 10;
        // The engine fills up to ten (id, distance) pairs; an id of -1 marks an empty slot.
        int[] input = new int[2 * resultCount];
    	engine.jni_TCC_RecognizeSPenGesture(this.pointBuffer, this.pointCount, input);

		// collect results
		int found = 0;
		int[] output = new int[2 * resultCount];
		for (int i = 0; i < resultCount; i++)
		{
			if (input[2 * i] != -1)
			{
				found++;
				// indexOfId rereads the file; an id it does not hold gives -1.
				output[2*i] = this.indexOfId(input[2*i]); // convert to index
				// Distance 0 maps to 100 and 20000 to 0; for example 5000 gives
				// (20000-5000)*100/20000 = 75, and distances above 20000 give negative scores.
				output[2*i + 1] = (20000 - input[2*i + 1]) * 100 / 20000;	// convert to 0~100 score
			}
		}	
        if (found == 0)
        	return null;
		
		// build ArrayList<SPenGestureInfo> to return
		list = new ArrayList();
        // Each result gets its template's name and a 100 by 100 image of its stored strokes; an
        // index of -1 yields a null name and image.
        for (int i = 0; i < found; i++)
        {
            SPenGestureInfo info = new SPenGestureInfo();
            info.mIndex = output[i * 2];
            info.mScore = output[i * 2 + 1];
            info.mName  = this.getName(info.mIndex);
            info.mImage = this.createImage(this.getStrokes(info.mIndex));
            list.add(info);
        }
        return list;
    }
 
    /*
     * Creates image for gesture
     */
    public Bitmap createImage(PointF[][] stroke)
    {
        if (stroke == null)
            return null;
        // Strokes scaled by scaleStrokes lie between 40 and 180 on each axis, so they fit this
        // 220-pixel canvas with a margin.
        Bitmap bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(0xff68e23a); // 녹색
       
        paint.setStrokeWidth(4);
        // The start dot uses the first point of the first stroke; an empty gesture gets none.
        if (stroke.length > 0 && stroke[0].length > 0)
            canvas.drawCircle(stroke[0][0].x, stroke[0][0].y, 6f, paint);
        // Consecutive points within a stroke are joined by lines; separate strokes are not joined,
        // and a one-point stroke draws no line.
        for (int i = 0; i < stroke.length; i++) // strokes
            for (int j = 1; j < stroke[i].length; j++) // (points - 1)
        	canvas.drawLine(stroke[i][j-1].x, stroke[i][j-1].y, stroke[i][j].x, stroke[i][j].y, paint);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The returned image is 100 by 100 whatever imageSize is, with filtering on for the
        // downscale.
        return Bitmap.createScaledBitmap(bitmap, 100, 100, true);
    }

    /*
     * register gesture
     */
    public boolean register(String gestureName, PointF stroke[][])
    {
        boolean result = false;
        // A null or empty name, null strokes, or more than maxStrokes strokes fails before the
        // strokes are touched.
        if (gestureName == null || gestureName.compareTo("") == 0
        ||  stroke      == null || stroke.length > this.maxStrokes)
        	return result;
        // The stroke limit is checked before scaling; after it, each stroke must stay under the
        // per-stroke point limit that loading the file keeps.
        this.scaleStrokes(stroke);

        this.lastStrokes = stroke;
        int totalPoints = 0;
        for (int i = 0; i < stroke.length; i++)
        {
           	// Any stroke with maxStrokePoints or more points ends registration, after scaling has
           	// already changed the input.
           	totalPoints += stroke[i].length;
           	if (stroke[i].length >= this.maxStrokePoints)
           		return result;
        }
        // Separators and the end marker must fit in the buffer beside the points.
        if (totalPoints >= this.maxTotalPoints || totalPoints <= this.minTotalPoints
        ||  totalPoints + stroke.length + 1 > this.pointBuffer.length / 2)
            return result;
        
        // build buffer
        this.pointCount = 0;
        // Same packing as in recognize: rounded byte pairs, (-1, 0) after each stroke and (-1, -1)
        // at the end.
        for (int i = 0; i < stroke.length; i++) // strokes
        {
            for (int j = 0; j < stroke[i].length; j++) // points
            {
            	this.pointBuffer[this.pointCount * 2]     = (byte)(int)(stroke[i][j].x + 0.5f);
            	this.pointBuffer[this.pointCount * 2 + 1] = (byte)(int)(stroke[i][j].y + 0.5f);
                this.pointCount++;
            }
            this.pointBuffer[this.pointCount * 2]     = (byte)-1; // separator
            this.pointBuffer[this.pointCount * 2 + 1] = (byte)0;
            this.pointCount++;
        }
        this.pointBuffer[this.pointCount * 2]     = (byte)-1; // end of all strokes
        this.pointBuffer[this.pointCount * 2 + 1] = (byte)-1;
        this.pointCount++;
        
        // register
        int gestureId = engine.jni_TCC_RegisterSPenGesture(this.pointBuffer, this.pointCount);
        // On -1 nothing is added to the list or written to the file.
        if (gestureId == -1)
        	return result;
        
        // success, now add this new gesture template into library
        GestureTemplate template = new GestureTemplate(this);
        template.name            = gestureName;
        template.id              = gestureId;
        template.strokes         = this.lastStrokes;
        // Reloading right before the append makes the saved file hold every stored template plus
        // the new one; it also resets count from the file before the increment.
        this.loadFromFile(this.filePath);
        this.templates.add(template);
        this.count++;
        this.saveToFile(this.filePath);
        result = true;
        return result;
    }
    
    /*
     * Getters
     */
    public int getId(int index)
    {
        // Rereading the file means the result reflects templates written by earlier calls; indexes
        // outside 0 to count-1 give -1.
        this.loadFromFile(this.filePath);
        // A negative index, such as recognize gives an id the file does not hold, is rejected too.
        if (this.count < 1 || this.count <= index || index < 0)
            return -1;
        else
            return ((GestureTemplate)this.templates.get(index)).id;
    }
    public String getName(int index)
    {
        this.loadFromFile(this.filePath);
        if (this.count < 1 || this.count <= index || index < 0)
            return null;
        else
            return ((GestureTemplate)this.templates.get(index)).name;
    }
    /**
     * Returns the stored array itself; points read from the file are whole numbers.
     */
    public PointF[][] getStrokes(int index)
    {
        this.loadFromFile(this.filePath);
        if (this.count < 1 || this.count <= index || index < 0)
            return null;
        else
            return ((GestureTemplate)this.templates.get(index)).strokes;
    }
 
    /**
     * Scales in place into the recognition box and returns the same array object it was given.
     */
    public PointF[][] normalize(PointF stroke[][])
    {
       this.scaleStrokes(stroke);
       return stroke;
    }
    
    /*
     * Number of templates in library
     */
    public int getSize()
    {
        // Counts the templates actually parsed, which can be fewer than the count in the file's
        // header if loading stopped early.
        this.loadFromFile(this.filePath);
        return this.templates.size();
    }
    
    /*
     * A list containing all infos
     */
    public ArrayList getAllInfos()
    {
        // Each entry's index is its list position and its score is -1, as no recognition took
        // place.
        this.loadFromFile(this.filePath);
        ArrayList list = new ArrayList();
        for (int i = 0; i < this.templates.size(); i++)
        {
            SPenGestureInfo info = new SPenGestureInfo();
            info.mIndex = i;
            info.mScore = -1;
            info.mName = this.getName(info.mIndex);
            info.mImage = this.createImage(this.getStrokes(info.mIndex));
            list.add(info);
        }
        return list;
    }
    
    //////////////////////////////////////////////////   private methods   ////////////////////////////////////////////////////////////
    /*
     * Search index given gesture id
     */
    private int indexOfId(int id)
    {
        // Linear search over the reloaded list; an id not in the file gives -1.
        this.loadFromFile(this.filePath);
        for (int i = 0; i < this.templates.size(); i++)
        {
            if (((GestureTemplate)this.templates.get(i)).id == id)
                return i;
        }
        return -1;
    }

    /*
     * Save the templates into a file
     */
    private void saveToFile(String namePath)
    {
        // delete old file
        File oldFile = new File(namePath);
        // If the old file cannot be deleted, nothing is written and the previous contents remain.
        if (oldFile.exists())
        {
            boolean result = oldFile.delete();
            if (result == false)
                return;
        }
        
        // create new file
        File newFile = new File(namePath);
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(newFile);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));
            
            // number of templates to write
            String line = Integer.toString(this.count) + "\r\n";
            writer.write(line);
            // Writes the first count templates, so count must not exceed the list size.
            for (int i = 0; i < this.count; i++)
            {
                // write name, id, stroke count
                line = "";
                line += ((GestureTemplate)this.templates.get(i)).name                  + "\r\n"
                              + ((GestureTemplate)this.templates.get(i)).id                    + "\r\n" 
                              + ((GestureTemplate)this.templates.get(i)).strokes.length  + "\r\n";
                writer.write(line.toCharArray(), 0, line.length());
                
                // write strokes
                for (int j = 0; j < ((GestureTemplate)this.templates.get(i)).strokes.length; j++)
                {
                    // write point count
                    line = ((GestureTemplate)this.templates.get(i)).strokes[j].length + "\r\n";
                    writer.write(line.toCharArray(), 0, line.length());
                    
                    // write points
                    for (int k = 0; k < ((GestureTemplate)this.templates.get(i)).strokes[j].length; k++)
                    {
                        // Coordinates are truncated to int; after scaling they already hold whole
                        // numbers.
                        line = (int)((GestureTemplate)this.templates.get(i)).strokes[j][k].x + "\r\n";
                        line += (int)((GestureTemplate)this.templates.get(i)).strokes[j][k].y + "\r\n";
                        writer.write(line.toCharArray(), 0, line.length());
                    }
                }
            }
            
            writer.close();
            out.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing again here releases the stream when writing throws before the closes above.
            try
            {
                if (out != null)
                    out.close();
            }
            catch (Exception e)
            {	
                e.printStackTrace();
            }
        }
    }
    
    /*
     * Load templates from file
     */
    private void loadFromFile(String namePath)
    {
        // The list is emptied first, so any failure below leaves only the templates read so far.
        this.templates.clear();
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(namePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            
            // read count
            String line = reader.readLine();
            // An empty file leaves count unchanged.
            if (line == null)
            {
                reader.close();
                in.close();
                return;
            }
            // count takes the header value even if fewer templates follow.
            this.count = Integer.parseInt(line);
            
            for (int i = 0; i < this.count; i++)
            {
                GestureTemplate gestureItem = new GestureTemplate(this);
                
                // read name
                line = reader.readLine();
                // A missing name or id line ends loading, dropping that template and all later
                // ones.
                if (line == null)
                    break;
                gestureItem.name = line;
                
                // read id
                line = reader.readLine();
                if (line == null)
                    break;
                gestureItem.id = Integer.parseInt(line);
                
                // read stroke count
                line = reader.readLine();
                // A missing line makes parseInt throw; the catch below ends loading with the
                // templates already added.
                int numStroke = Integer.parseInt(line);
                // A template with too many strokes stops loading; it and every later template are
                // dropped.
                if (numStroke > this.maxStrokes)
                    break;
                gestureItem.strokes = new PointF[numStroke][];
                for (int j = 0; j < numStroke; j++)
                {
                    // read point count
                    line = reader.readLine();
                    int numPoint = Integer.parseInt(line);
                    // At maxStrokePoints or more points the stroke loop stops, leaving this and
                    // later stroke entries null, and the template is still added below.
                    if (numPoint >= this.maxStrokePoints)
                    	break;
                    gestureItem.strokes[j] = new PointF[numPoint];
                    for (int k = 0; k < numPoint; k++)
                    {
                        gestureItem.strokes[j][k] = new PointF();
                        line = reader.readLine();
                        gestureItem.strokes[j][k].x = Integer.parseInt(line);
                        line = reader.readLine();
                        gestureItem.strokes[j][k].y = Integer.parseInt(line);
                    }
                }
                this.templates.add(gestureItem);
            }
            reader.close();
            in.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();	
        }
        finally
        {
            try
            {
                if (in != null)
                    in.close();
            }
            catch (Exception e)
            {	
                e.printStackTrace();
            }
        }
    }
    
    /*
     * Scale strokes into a 140 x 140 area centered with a 40 offset
     */
    private void scaleStrokes(PointF[][] stroke)
    {
        if (stroke == null)
            return;
        // Each bound is kept as an int truncated from the float coordinate.
        int iMaxX = -1, iMaxY = -1, iMinX = 10000, iMinY = 10000;
        for (int i = 0; i < stroke.length; i++)
            for (int j = 0; j < stroke[i].length; j++)
            {
                iMaxX = (stroke[i][j].x > iMaxX) ? (int)stroke[i][j].x : iMaxX;
                iMinX = (stroke[i][j].x < iMinX) ? (int)stroke[i][j].x : iMinX;
                iMaxY = (stroke[i][j].y > iMaxY) ? (int)stroke[i][j].y : iMaxY;
                iMinY = (stroke[i][j].y < iMinY) ? (int)stroke[i][j].y : iMinY;
        }
        float scale = 0;
        // The longer side of the bounding box becomes 140 pixels, so the aspect ratio is kept.
        boolean isWidthBiggerThanHeight = ((iMaxX - iMinX) > (iMaxY - iMinY)) ? true : false;
        if (isWidthBiggerThanHeight)
        	scale = (float)140 / (iMaxX - iMinX);
        else
        	scale = (float)140 / (iMaxY - iMinY);
        // Half the scaled width and height, used to centre the shape on 110, the middle of the 40
        // to 180 box. Example: a box 100 wide and 50 high gives scale 1.4, x from 40 to 180 and y
        // from 75 to 145.
        int newMaxX = (int)((iMaxX - iMinX) * scale / 2);
        int newMaxY = (int)((iMaxY - iMinY) * scale / 2);
        for (int i = 0; i < stroke.length; i++)
            for (int j = 0; j < stroke[i].length; j++)
            {
            	stroke[i][j].x = ((int)((stroke[i][j].x - iMinX) * scale) + 40 + (70 - newMaxX));
            	stroke[i][j].y = ((int)((stroke[i][j].y - iMinY) * scale) + 40 + (70 - newMaxY));
            }
    }
     
    /*
     * Remove template at position index.
     */
    public boolean remove(int index)
    {
        boolean result = false;
        // An index at or past count fails; a negative one goes on to getId, which returns -1.
        if (this.count < 1 || this.count <= index)// safety
            return result;
    	// getId reloads the list, so the search below runs over the file's current contents.
    	int id = this.getId(index);
        int i;
        // search and remove from the list containing templates
        for (i = 0; i < this.count; i++)
        {
            if (((GestureTemplate)this.templates.get(i)).id == id)
            {
                this.templates.remove(i);
                break;
            }
        }
        // i equals count only when no template had the id; then nothing is saved or deleted.
        if (i != this.count)
        {
            this.count--;
            this.saveToFile(this.filePath);	
            // The file is rewritten before the engine drops the gesture.
            engine.jni_TCC_DeleteSPenGesture(id);
        }
        // Returns true once the index check passes, whether or not a template was removed.
        return true;
    }

    /*
     * Removes all templates from library.
     */
    public boolean clear()
    {
        boolean result = false;
        // An empty library returns false without touching the engine or the file.
        if (this.count < 1) // safety
            return result;
        // Uses the list as last loaded; clear does not reload the file first.
        for (int i = 0; i <this.count; i++)
            engine.jni_TCC_DeleteSPenGesture(((GestureTemplate)this.templates.get(i)).id);
        this.templates.clear();
        this.count = 0;
        // The written file then holds only the count 0.
        this.saveToFile(this.filePath);
        result = true;
        return result;
    }

    /*
     * Load SPG file
     */
    public boolean loadUserData(String pathFile)
    {
        boolean result = false;
        if (pathFile == null || pathFile.compareTo("") == 0)
            return result;
        // Only the engine reads this path; the template list and file are unchanged.
        result = engine.jni_TCC_LoadUserSPenGestureData(pathFile);
        return result;
    }

    public boolean loadDefaultData()
    {
    	boolean result = false;
        // Returns the engine's result directly; the template list and file are not touched.
        result = engine.jni_TCC_LoadDefaultSPenGestureData();
    	return result;
    }
    
    /*
     * Save SPG file
     */
    public boolean saveUserData(String pathFile)
    {
        boolean result = false;
        if (pathFile == null || pathFile.compareTo("") == 0)
            return result;

        // Only the engine writes this path; the template file is saved separately by register,
        // remove and clear.
        result = engine.jni_TCC_SaveUserSPenGestureData(pathFile);
        return result;
    }
}
