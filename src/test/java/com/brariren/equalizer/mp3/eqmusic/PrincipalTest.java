package com.brariren.equalizer.mp3.eqmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
	Principal principal=Robolectric.setupActivity(Principal.class);
	FragmentoEcualizador ecualizador=principal.fragmentoEcualizador;

	static void Tocar(View vista, float x, float y){
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void arrancaConCincoBandasYSuRango() {
		assertEquals("60 Hz", ecualizador.tit1.getText().toString());
		assertEquals("14000 Hz", ecualizador.tit5.getText().toString());
		assertEquals("-15 dB", ecualizador.nivelBajo.getText().toString());
		assertEquals("15 dB", ecualizador.nivelAlto.getText().toString());
		assertEquals(1500, ecualizador.seekbar3.getProgress());
		assertEquals("0", ecualizador.txt3.getText().toString());
	}

	@Test
	public void moverUnaBarraFijaSuBandaYMarcaPersonalizado() {
		VerticalSeekBar barra=ecualizador.seekbar3;
		Tocar(barra, barra.getWidth()/2f, barra.getHeight()/4f);
		assertEquals(2250, barra.getProgress());
		assertEquals(750, principal.equalizer.getBandLevel((short)2));
		assertEquals("7", ecualizador.txt3.getText().toString());
		assertEquals("Personalizado", principal.getActionBar().getSubtitle());
	}

	@Test
	public void losBotonesCambianDePantalla() {
		principal.findViewById(R.id.botonvolumen).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(principal.fragmentoEcualizador.isHidden());
		assertFalse(principal.fragmentoVolumen.isHidden());
		principal.findViewById(R.id.botonecualizador).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(principal.fragmentoEcualizador.isHidden());
		assertTrue(principal.fragmentoVolumen.isHidden());
	}
}
