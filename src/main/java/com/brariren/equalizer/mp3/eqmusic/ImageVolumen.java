package com.brariren.equalizer.mp3.eqmusic;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageButton;

//Esta clase se usa para redimensionar la imagen al ancho del boton
public class ImageVolumen extends ImageButton {
    public ImageVolumen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ImageVolumen(Context context) {
        super(context);
    }
    /**
     * Scales the drawable so its width matches the view width, anchored top-left. Height uses the
     * same factor: 400 px into 200 px gives 0.5.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Matrix matrix = getImageMatrix();

//        Calcula el coeficiente de escala
        float scaleFactor = (float) (r - l) / (float) getDrawable().getIntrinsicWidth();

        matrix.setScale(scaleFactor, scaleFactor, 0, 0);
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }
}
