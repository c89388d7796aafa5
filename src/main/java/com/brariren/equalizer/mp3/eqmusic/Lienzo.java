/*
 * A SurfaceView that draws on a HiloLienzo thread, which lives only while the surface exists: it
 * is created and started in surfaceCreated and stopped in surfaceDestroyed.
 */
package com.brariren.equalizer.mp3.eqmusic;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface drawn by a HiloLienzo while the surface exists.
 */
public class Lienzo extends SurfaceView implements SurfaceHolder.Callback {
	HiloLienzo hilo;

	public Lienzo(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made each time because a Java thread can be started only once.
		hilo=new HiloLienzo(this);
		hilo.setRunning(true);
		hilo.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hilo.setRunning(false);
		try{
			// Waits for the drawing thread to end before the surface is released.
			hilo.join();
		}catch(InterruptedException e){}
	}

	@Override
	protected void onDraw(Canvas canvas) {
	}
}
