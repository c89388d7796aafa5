/*
 * Robolectric tests of the main screen with ShadowEqualizerTelefono's bands. They cover the
 * start-up labels, moving a bar, switching screens, turning the volume knob and opening an audio
 * file. Each test clears the shadow's sessions and sets the music volume to 7 before the activity
 * starts, because both are read at start-up.
 */
package com.brariren.equalizer.mp3.eqmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
	AudioManager audio=(AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
	Principal principal;
	FragmentoEcualizador ecualizador;

	@Before
	public void Arrancar() {
		ShadowEqualizerTelefono.reiniciar();
		// 7 of 15 steps, 7*100/15 truncated, gives the 46% checked later.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		principal=Robolectric.setupActivity(Principal.class);
		ecualizador=principal.fragmentoEcualizador;
	}

	static void Tocar(View vista, float x, float y){
		// A single ACTION_DOWN at x,y in the view's own coordinates.
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void arrancaConCincoBandasYSuRango() {
		// Centre frequencies come in milliHertz, so 60000 reads as 60 Hz.
		assertEquals("60 Hz", ecualizador.tit1.getText().toString());
		assertEquals("14000 Hz", ecualizador.tit5.getText().toString());
		// The -1500..1500 mB range reads as -15 to 15 dB.
		assertEquals("-15 dB", ecualizador.nivelBajo.getText().toString());
		assertEquals("15 dB", ecualizador.nivelAlto.getText().toString());
		// Level 0 sits in the middle of the range, at progress 1500.
		assertEquals(1500, ecualizador.seekbar3.getProgress());
		assertEquals("0", ecualizador.txt3.getText().toString());
		assertFalse(principal.fromdata);
	}

	static void MoverBarra3(FragmentoEcualizador ecualizador){
		VerticalSeekBar barra=ecualizador.seekbar3;
		// A touch a quarter of the way down is three quarters of the range: progress 2250, band
		// level 750.
		Tocar(barra, barra.getWidth()/2f, barra.getHeight()/4f);
	}

	@Test
	public void moverUnaBarraFijaSuBandaYMarcaPersonalizado() {
		MoverBarra3(ecualizador);
		assertEquals(2250, ecualizador.seekbar3.getProgress());
		assertEquals(750, principal.equalizer.getBandLevel((short)2));
		// Without audio data the equalizer works on session 0.
		assertEquals(750, new Equalizer(0, 0).getBandLevel((short)2));
		assertEquals("7", ecualizador.txt3.getText().toString());
		// Moving a bar by hand marks the preset as custom.
		assertEquals("Personalizado", principal.getActionBar().getSubtitle());
	}

	@Test
	public void losBotonesCambianDePantalla() {
		// The tab image fills its button's width from the first layout on.
		ImageView boton=(ImageView) principal.findViewById(R.id.botonvolumen);
		assertEquals(boton.getWidth(), boton.getImageMatrix().mapRadius(boton.getDrawable().getIntrinsicWidth()), 1);
		principal.findViewById(R.id.botonvolumen).performClick();
		// Fragment transactions commit asynchronously, so the looper is run before checking which
		// fragment is hidden.
		ShadowLooper.idleMainLooper();
		assertTrue(principal.fragmentoEcualizador.isHidden());
		assertFalse(principal.fragmentoVolumen.isHidden());
		principal.findViewById(R.id.botonecualizador).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(principal.fragmentoEcualizador.isHidden());
		assertTrue(principal.fragmentoVolumen.isHidden());
	}

	@Test
	public void laPerillaFijaElVolumenYSuEtiqueta() {
		FragmentoVolumen volumen=principal.fragmentoVolumen;
		assertEquals("Volumen 46%", volumen.txtprogress.getText().toString());
		principal.findViewById(R.id.botonvolumen).performClick();
		ShadowLooper.idleMainLooper();
		View perilla=volumen.layoutVolumen.getChildAt(0);
		// A quarter turn from the bottom is 90 of 330 degrees.
		Tocar(perilla, 0, perilla.getHeight()/2f);
		assertEquals("Volumen 27%", volumen.txtprogress.getText().toString());
		// 27% of the music stream is step 4 of 15.
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Just short of a full turn stays at the end.
		Tocar(perilla, perilla.getWidth()/2f+1, perilla.getHeight());
		assertEquals("Volumen 100%", volumen.txtprogress.getText().toString());
		assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// A phone whose music stream has 30 steps: step 15 is half, and the end sets 30.
		shadowOf(audio).setStreamMaxVolume(30);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
		// A new activity, so that start-up reads the 30-step maximum and level 15.
		principal=Robolectric.setupActivity(Principal.class);
		volumen=principal.fragmentoVolumen;
		assertEquals("Volumen 50%", volumen.txtprogress.getText().toString());
		principal.findViewById(R.id.botonvolumen).performClick();
		ShadowLooper.idleMainLooper();
		perilla=volumen.layoutVolumen.getChildAt(0);
		Tocar(perilla, perilla.getWidth()/2f+1, perilla.getHeight());
		assertEquals(30, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void abrirUnAudioLoTocaEnLaSesionDelEcualizador() {
		Uri cancion=Uri.parse("file:///sdcard/cancion.mp3");
		// Gives ShadowMediaPlayer a 60000 ms track with no preparation delay for this URI, so
		// MediaPlayer.create can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(principal, cancion), new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Starting with ACTION_VIEW data makes onCreate create and start the player.
		Principal abierto=Robolectric.buildActivity(Principal.class, new Intent(Intent.ACTION_VIEW, cancion)).setup().get();
		assertTrue(abierto.fromdata);
		assertTrue(abierto.mPlayer.isPlaying());
		MoverBarra3(abierto.fragmentoEcualizador);
		// An Equalizer on the player's session sees the moved bar, while session 0 stays at 0.
		assertEquals(750, new Equalizer(0, abierto.mPlayer.getAudioSessionId()).getBandLevel((short)2));
		assertEquals(0, new Equalizer(0, 0).getBandLevel((short)2));
	}
}
