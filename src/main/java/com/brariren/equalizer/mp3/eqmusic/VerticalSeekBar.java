/*
 * A horizontal SeekBar turned a quarter turn. Sizes are swapped when it is measured and laid out,
 * the canvas is rotated to draw it, and touches are mapped from height to progress.
 */
package com.brariren.equalizer.mp3.eqmusic;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar drawn and touched vertically: the maximum is at the top.
 */
public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.rotate(-90);
		// After rotating by -90 degrees the bar would lie above the view; shifting by the height
		// brings it back, with its start at the bottom.
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(!isEnabled()){
			return false;
		}
		if(event.getAction()!=MotionEvent.ACTION_CANCEL){
			// The top gives max and the bottom gives 0: with a max of 3000, a touch a quarter of
			// the way down gives 3000-750=2250.
			setProgressAndThumb(getMax()-(int)(getMax()*event.getY()/getHeight()));
		}
		return true;
	}

	/**
	 * Sets the progress and lays the thumb out again at it.
	 */
	public void setProgressAndThumb(int progress){
		setProgress(progress);
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}
}
