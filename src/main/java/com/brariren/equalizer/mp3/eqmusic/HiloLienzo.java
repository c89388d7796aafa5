/*
 * Thread that redraws a Lienzo surface at about 10 frames per second while running is true. Each
 * pass locks the canvas, draws while holding the holder's lock, posts the canvas, then sleeps out
 * the rest of the 100 ms frame: a 30 ms draw leaves 70 ms, and an overrun sleeps 10 ms.
 * setRunning(false) ends the loop after the current pass.
 */
package com.brariren.equalizer.mp3.eqmusic;

import android.annotation.SuppressLint;
import android.graphics.Canvas;

public class HiloLienzo extends Thread {
	
	private volatile boolean running = false;
	Lienzo lienzo=null;
	static final long FPS = 10;
	
	public HiloLienzo(Lienzo lienzo) {
		this.lienzo=lienzo;
	}
	
	public void setRunning(boolean run) {
		running = run;
	}

	@SuppressLint("WrongCall")
	@Override
	public void run() {
		
		 long ticksPS = 1000 / FPS;
	        long startTime;
	        long sleepTime;
			
			while (running) {
				Canvas c = null;
				startTime = System.currentTimeMillis();

				try {
					c = lienzo.getHolder().lockCanvas();
					synchronized (lienzo.getHolder()) {
						lienzo.onDraw(c);
					}

				} finally {
					// The canvas is posted only if one was actually locked.
					if (c != null) {
						lienzo.getHolder().unlockCanvasAndPost(c);
					}
				}
				sleepTime = ticksPS-(System.currentTimeMillis() - startTime);
				try {
					if (sleepTime > 0)
						sleep(sleepTime);
					else
						sleep(10);
				} catch (Exception e) {}
			}
	}
}
