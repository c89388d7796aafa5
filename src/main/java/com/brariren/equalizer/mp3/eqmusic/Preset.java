package com.brariren.equalizer.mp3.eqmusic;

/**
 * A named preset: a built-in preset number, or the five saved bar progress values.
 */
public class Preset {
	String nombre;
	short numero;
	int[] valores;

	public Preset(String nombre, short numero) {
		this.nombre=nombre;
		this.numero=numero;
	}

	public Preset(String nombre, int[] valores) {
		this.nombre=nombre;
		this.valores=valores;
	}
}
