/*
 * A knob that follows the finger. Each touch works out the angle from the view's centre, stores it
 * for the next draw and reports it to the RotacionRueda as a percentage.
 */
package com.brariren.equalizer.mp3.eqmusic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.view.MotionEvent;

/**
 * Knob drawn from a bitmap turned by its angle, 0 to 330 degrees clockwise from the bottom.
 */
public class Wheel extends Lienzo {
	RotacionRueda rotacion;
	Bitmap imagen;
	int grados=0;
	Matrix matriz=new Matrix();

	public Wheel(Context context, RotacionRueda rotacion, Bitmap imagen) {
		super(context);
		this.rotacion=rotacion;
		this.imagen=imagen;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Sized to the bitmap, whatever the parent offers.
		setMeasuredDimension(imagen.getWidth(), imagen.getHeight());
	}

	public void RotarRueda(int grados){
		this.grados=grados;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Clears the previous frame so the turned bitmap leaves no trail.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		matriz.setRotate(grados, imagen.getWidth()/2f, imagen.getHeight()/2f);
		canvas.drawBitmap(imagen, matriz, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN || event.getAction()==MotionEvent.ACTION_MOVE){
			// Measured clockwise from the bottom: a touch straight below the centre gives 0, left
			// gives 90, above gives 180, and right gives -90, which becomes 270.
			double angulo=Math.toDegrees(Math.atan2(getWidth()/2f-event.getX(), event.getY()-getHeight()/2f));
			// Angles past 330 stop at 330; 90 degrees reports 90*100/330=27.
			RotarRueda((int)Math.min((angulo+360)%360, 330));
			rotacion.onRodarPerilla(grados*100/330);
		}
		return true;
	}
}
