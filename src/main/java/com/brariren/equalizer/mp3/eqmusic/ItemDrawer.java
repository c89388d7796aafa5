/*
 * Holds the data of one list entry: a numeric id and string identifier, a kind code, an image and
 * title, an up/down icon, label and collapse codes, and an attached Preset with an index. Each
 * field has a plain getter and setter with no checks. The integer codes default to 0, and the
 * drawables and title to null. Callers give the codes their meaning.
 */
package com.brariren.equalizer.mp3.eqmusic;

import android.graphics.drawable.Drawable;

public class ItemDrawer {
	protected int id;
	protected String identificador;
	protected int tipo=0;
	protected Drawable imagen=null;
	protected String titulo=null;
	Drawable icoupdown=null;
	protected int tipoetiqueta=0;
	protected int tiporeplegado=0;
			
	/**
	 * The preset and indexpreset are set separately, and nothing here keeps the index in step with
	 * the preset.
	 */
	protected Preset preset;
	
	protected int indexpreset;
	

	
	public int getTiporeplegado() {
		return tiporeplegado;
	}

	public void setTiporeplegado(int tiporeplegado) {
		this.tiporeplegado = tiporeplegado;
	}

	public int getIndexpreset() {
		return indexpreset;
	}

	public void setIndexpreset(int indexpreset) {
		this.indexpreset = indexpreset;
	}

	public Drawable getIcoupdown() {
		return icoupdown;
	}

	public void setIcoupdown(Drawable icoupdown) {
		this.icoupdown = icoupdown;
	}

	public int getTipoetiqueta() {
		return tipoetiqueta;
	}
	public void setTipoetiqueta(int tipoetiqueta) {
		this.tipoetiqueta = tipoetiqueta;
	}
	public Preset getPreset() {
		return preset;
	}
	public void setPreset(Preset preset) {
		this.preset = preset;
	}
	public Drawable getImagen() {
		return imagen;
	}
	public int getTipo() {
		return tipo;
	}
	public String getTitulo() {
		return titulo;
	}
	public void setImagen(Drawable imagen) {
		this.imagen = imagen;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	public int getId() {
		return id;
	}
	public String getIdentificador() {
		return identificador;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}
	
	
}
