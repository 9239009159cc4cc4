/*
 * Passes setting-view changes on to the wrapper's stroke, text and filling setting listeners. Each
 * handler does nothing while the matching listener is null. Most values go through unchanged. Pen
 * type, text type and text alignment are first converted through ObjectInfoConverter, and an alpha
 * change is reported as an alpha value and a combined color read back from the wrapper's pen
 * settings. Clear-all, eraser width and the beautify parameters all go to the stroke listener.
 */
package com.samsung.spen.canvaswrapper;

import android.text.Layout;

import com.samsung.sdraw.AbstractSettingView;
import com.samsung.sdraw.PenSettingInfo;

class SettingChangeListener implements AbstractSettingView.OnSettingChangedListener {

    final CanvasViewWrapper canvasWrapper;
    SettingChangeListener(CanvasViewWrapper cw) {
        this.canvasWrapper = cw;
    }

    @Override
    public void onClearAll(boolean undo) {
        // Clear-all is reported only to the stroke listener, never to the text or filling
        // listener.
        if(this.canvasWrapper.strokeSettingListener != null) {
            this.canvasWrapper.strokeSettingListener.onClearAll(undo);
        }
    }

    @Override
    public void onEraserWidthChanged(int width) {
        // Eraser width reaches the stroke listener through its own callback, separate from pen
        // width.
        if(this.canvasWrapper.strokeSettingListener != null) {
            this.canvasWrapper.strokeSettingListener.onEraserWidthChanged(width);
        }
    }

    @Override
    public void onPenAlphaChanged(int alpha) {
        // The alpha argument is not read; alpha and color both come from getPenSettingViewInfo,
        // and nothing is sent when that returns null.
        if(this.canvasWrapper.strokeSettingListener != null) {
            PenSettingInfo pinfo = this.canvasWrapper.getPenSettingViewInfo();
            if(pinfo != null) {
                int clr = pinfo.getPenColor();
                int a = pinfo.getPenAlpha();
                // Alpha is reported before the color built from it.
                this.canvasWrapper.strokeSettingListener.onStrokeAlphaChanged(a);
                // Worked number: a = 0x80 and clr = 0x00112233 give (0x80 << 24) | clr =
                // 0x80112233. Because OR only sets bits, any alpha bits already present in clr
                // stay set in the result.
                this.canvasWrapper.strokeSettingListener.onStrokeColorChanged((a << 24) | clr);
            }
        }
    }

    @Override
    public void onPenTypeChanged(int type) {
        if(this.canvasWrapper.strokeSettingListener != null) {
            // The listener receives the converted stroke style, never the setting view's raw type
            // value.
            int style = ObjectInfoConverter.toStrokeStyle(type);
            this.canvasWrapper.strokeSettingListener.onStrokeStyleChanged(style);
        }
    }

    @Override
    public void onPenWidthChanged(int width) {
        if(this.canvasWrapper.strokeSettingListener != null) {
            this.canvasWrapper.strokeSettingListener.onStrokeWidthChanged(width);
        }
    }

    @Override
    public void onPenColorChanged(int color) {
        if(this.canvasWrapper.strokeSettingListener != null) {
            this.canvasWrapper.strokeSettingListener.onStrokeColorChanged(color);
        }
    }

    @Override
    public void onTextColorChanged(int color) {
        if(this.canvasWrapper.textSettingListener != null) {
            this.canvasWrapper.textSettingListener.onTextColorChanged(color);
        }
    }

    @Override
    public void onTextFontChanged(String font) {
        if(this.canvasWrapper.textSettingListener != null) {
            this.canvasWrapper.textSettingListener.onTextFontChanged(font);
        }
    }

    @Override
    public void onTextSizeChanged(int size) {
        if(this.canvasWrapper.textSettingListener != null) {
            this.canvasWrapper.textSettingListener.onTextSizeChanged(size);
        }
    }

    @Override
    public void onTextTypeChanged(int type) {
        if(this.canvasWrapper.textSettingListener != null) {
            // The text type is converted to a text style before forwarding, in the same way as pen
            // type.
            int style = ObjectInfoConverter.toTextStyle(type);
            this.canvasWrapper.textSettingListener.onTextStyleChanged(style);
        }
    }

    @Override
    public void onTextAlignmentChanged(Layout.Alignment alignment) {
        if(this.canvasWrapper.textSettingListener != null) {
            // The Layout.Alignment value is turned into an int before it reaches the listener.
            int align = ObjectInfoConverter.toTextAlignment(alignment);
            this.canvasWrapper.textSettingListener.onTextAlignmentChanged(align);
        }
    }

    @Override
    public void onFillingColorChanged(int color) {
        if(this.canvasWrapper.fillingSettingListener != null) {
            this.canvasWrapper.fillingSettingListener.onFillingColorChanged(color);
        }
    }

    @Override
    public void onCursiveChanged(int radian) {
        if(this.canvasWrapper.strokeSettingListener != null) {
            // The value passed in as radian goes through unchanged as the cursive parameter.
            this.canvasWrapper.strokeSettingListener.onBeautifyPenStyleParameterCursiveChanged(radian);
        }
    }

    @Override
    public void onDummyChanged(int dummy) {
        if(this.canvasWrapper.strokeSettingListener != null) {
            this.canvasWrapper.strokeSettingListener.onBeautifyPenStyleParameterDummyChanged(dummy);
        }
    }

    @Override
    public void onModulationChanged(int modulation) {
        if(this.canvasWrapper.strokeSettingListener != null) {
            this.canvasWrapper.strokeSettingListener.onBeautifyPenStyleParameterModulationChanged(modulation);
        }
    }

    @Override
    public void onSustenanceChanged(int sustenance) {
        if(this.canvasWrapper.strokeSettingListener != null) {
            this.canvasWrapper.strokeSettingListener.onBeautifyPenStyleParameterSustenanceChanged(sustenance);
        }
    }

    @Override
    public void onBeautifyStyleChanged(int style) {
        if(this.canvasWrapper.strokeSettingListener != null) {
            this.canvasWrapper.strokeSettingListener.onBeautifyPenStyleParameterBeautifyStyleIDChanged(style);
        }
    }

    @Override
    public void OnBeautifyFillStyleChanged(int style) {
        if(this.canvasWrapper.strokeSettingListener != null) {
            this.canvasWrapper.strokeSettingListener.onBeautifyPenStyleParameterFillStyleChanged(style);
        }
    }
}
