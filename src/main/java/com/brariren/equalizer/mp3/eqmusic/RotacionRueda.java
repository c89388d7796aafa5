package com.brariren.equalizer.mp3.eqmusic;

/**
 * Called when a knob is turned; valor is a percentage from 0 to 100.
 */
public interface RotacionRueda {
	public void onRodarPerilla(int valor);
}
