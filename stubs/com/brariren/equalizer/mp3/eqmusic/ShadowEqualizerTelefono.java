package com.brariren.equalizer.mp3.eqmusic;

import android.media.audiofx.Equalizer;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

/**
 * Stand-in for the phone's equalizer effect, which the Robolectric host lacks: five bands with a
 * -1500..1500 mB range, their centre frequencies in milliHertz and a few built-in presets. Band
 * levels are kept per audio session, so a new Equalizer on the same session sees them, as on a phone.
 * Registered in robolectric.properties; Robolectric resets no static state of a shadow of the project's
 * own, so tests call reiniciar() first.
 */
@Implements(Equalizer.class)
public class ShadowEqualizerTelefono extends ShadowAudioEffect {
	static final short[] RANGO={-1500, 1500};
	static final int[] CENTROS={60000, 230000, 910000, 3600000, 14000000};
	static final String[] NOMBRES={"Normal", "Clásico", "Pop", "Rock", "Jazz"};
	static final short[][] NIVELES={{300, 0, 0, 0, 300}, {500, 300, -200, 400, 400},
			{-100, 200, 500, 100, -200}, {500, 300, -100, 300, 500}, {400, 200, -200, 200, 500}};
	static final Map<Integer, short[]> sesiones=new HashMap<Integer, short[]>();
	short[] niveles;

	public static void reiniciar() {
		sesiones.clear();
	}

	@Implementation
	protected void __constructor__(int priority, int audioSession) {
		niveles=sesiones.computeIfAbsent(audioSession, sesion -> new short[CENTROS.length]);
	}

	@Implementation
	protected short[] getBandLevelRange() {
		return RANGO.clone();
	}

	@Implementation
	protected int getCenterFreq(short band) {
		return CENTROS[band];
	}

	@Implementation
	protected short getBandLevel(short band) {
		return niveles[band];
	}

	@Implementation
	protected void setBandLevel(short band, short level) {
		if(level<RANGO[0] || level>RANGO[1]){
			throw new IllegalArgumentException("level "+level);
		}
		niveles[band]=level;
	}

	@Implementation
	protected short getNumberOfPresets() {
		return (short) NOMBRES.length;
	}

	@Implementation
	protected String getPresetName(short preset) {
		return NOMBRES[preset];
	}

	@Implementation
	protected void usePreset(short preset) {
		System.arraycopy(NIVELES[preset], 0, niveles, 0, niveles.length);
	}
}
