/*
 * Declares three void callbacks an implementer must supply, taking section, preset and position
 * arguments.
 */
package com.brariren.equalizer.mp3.eqmusic;

public interface FuncionesDrawer {
	public void EliminarPreset(int seccion,String texto,int presetActual);
	public void EventoItems(int id,Preset p,int posicion);
	public void Replegado(int seccion,int replegar);
	
}
