/*
 * Robolectric tests of the preset drawer, driven through Principal's listeners with
 * ShadowEqualizerTelefono's five bands and built-in presets. Helpers find a row by title, tap it,
 * long-press it, or save the current bars under a name.
 */
package com.brariren.equalizer.mp3.eqmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
	Principal principal;
	FragmentoEcualizador ecualizador;

	@Before
	public void Arrancar() {
		// The shadow's session levels are static, so they are cleared before each activity starts.
		ShadowEqualizerTelefono.reiniciar();
		principal=Robolectric.setupActivity(Principal.class);
		ecualizador=principal.fragmentoEcualizador;
	}

	int Fila(String titulo){
		for(int i=0;i<principal.items.size();i++){
			if(principal.items.get(i).getTitulo().equals(titulo)){
				return i;
			}
		}
		// -1 marks a title that has no row, as after a deletion or a fold.
		return -1;
	}

	void Tocar(String titulo){
		principal.listaDrawer.performItemClick(null, Fila(titulo), 0);
	}

	boolean Mantener(String titulo){
		// Calls the long-click listener directly and returns whether it handled the press.
		return principal.listaDrawer.getOnItemLongClickListener().onItemLongClick(principal.listaDrawer, null, Fila(titulo), 0);
	}

	void Guardar(String nombre){
		shadowOf(principal).clickMenuItem(R.id.guardar);
		AlertDialog dialogo=ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialogo).getView()).setText(nombre);
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs queued main-thread work before the caller checks results.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void unPresetPredeterminadoMueveLasBarras() {
		shadowOf(principal).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, principal.listaDrawer.getVisibility());
		Tocar("Pop");
		// Pop sets band 2 to 500 in the shadow; the bar shows this as 2000 and the label as 5.
		assertEquals(2000, ecualizador.seekbar3.getProgress());
		assertEquals("5", ecualizador.txt3.getText().toString());
		assertEquals(500, principal.equalizer.getBandLevel((short)2));
		assertEquals("Pop", principal.getActionBar().getSubtitle());
	}

	@Test
	public void guardarYAplicarUnPresetPersonalizado() {
		// A single space trims to empty, so only the toast appears and no row is added.
		Guardar(" ");
		assertEquals("Escribe un nombre", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, Fila(" "));
		PrincipalTest.MoverBarra3(ecualizador);
		Guardar("Mío");
		// Normal puts band 2 back to 0, so the next tap proves that the saved values are restored.
		Tocar("Normal");
		assertEquals(1500, ecualizador.seekbar3.getProgress());
		Tocar("Mío");
		assertEquals(2250, ecualizador.seekbar3.getProgress());
		assertEquals("7", ecualizador.txt3.getText().toString());
		assertEquals(750, principal.equalizer.getBandLevel((short)2));
		assertEquals("Mío", principal.getActionBar().getSubtitle());
	}

	@Test
	public void mantenerPulsadoBorraSoloUnPresetGuardado() {
		Guardar("Mío");
		// A built-in row is not deleted, and the press stays unhandled.
		assertFalse(Mantener("Pop"));
		assertTrue(Mantener("Mío"));
		assertEquals(-1, Fila("Mío"));
		assertTrue(principal.presets.getAll().isEmpty());
		assertTrue(Fila("Pop")>0);
	}

	@Test
	public void tocarUnaEtiquetaPliegaYDespliegaSuSeccion() {
		Guardar("Mío");
		Tocar("Predeterminados");
		assertEquals(-1, Fila("Pop"));
		assertTrue(Fila("Mío")>0);
		// Row 0 is the built-in section's label.
		assertEquals(R.drawable.ico_abajo, shadowOf(principal.items.get(0).getIcoupdown()).getCreatedFromResId());
		Tocar("Predeterminados");
		assertTrue(Fila("Pop")>0);
		assertEquals(R.drawable.ico_arriba, shadowOf(principal.items.get(0).getIcoupdown()).getCreatedFromResId());
	}
}
