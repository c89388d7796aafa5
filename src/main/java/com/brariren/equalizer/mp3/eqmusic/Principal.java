/*
 * Wires the screen together. onCreate plays any audio from the intent, builds the drawer adapter
 * on the shared items list and adds both fragments, and onPostCreate fills the drawer once the
 * equalizer exists. Drawer taps come back through the FuncionesDrawer methods, which apply a
 * preset to the equalizer fragment or change the stored presets or the fold state. Each of those
 * changes then rebuilds items with ListarPresets, which reads the presets SharedPreferences afresh
 * every time.
 */
package com.brariren.equalizer.mp3.eqmusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Launcher: the equalizer and volume screens, switched by the two tab buttons, and the preset drawer,
 * shown and hidden by the action bar's home button. Started with audio data, it plays it, and the
 * equalizer works on the player's audio session.
 */
public class Principal extends Activity implements FuncionesDrawer {
	Equalizer equalizer;
	MediaPlayer mPlayer;
	boolean fromdata=false;
	FragmentoEcualizador fragmentoEcualizador=new FragmentoEcualizador();
	FragmentoVolumen fragmentoVolumen;
	ListView listaDrawer;
	ArrayList<ItemDrawer> items=new ArrayList<ItemDrawer>();
	AdaptadorDrawer adaptador;
	// Saved presets: name -> the five bar progress values, separated by commas.
	SharedPreferences presets;
	// Fold state of each drawer section: 0 built-in, 1 saved.
	int[] replegado=new int[2];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.principal);
		if(getIntent().getData()!=null){
			mPlayer=MediaPlayer.create(this, getIntent().getData());
			mPlayer.start();
			fromdata=true;
		}
		getActionBar().setDisplayHomeAsUpEnabled(true);
		presets=getSharedPreferences("presets", MODE_PRIVATE);
		listaDrawer=(ListView) findViewById(R.id.listadrawer);
		adaptador=new AdaptadorDrawer(listaDrawer, items, this);

		// Gets mPlayer even when it is null, which happens when the intent carried no audio.
		fragmentoVolumen=new FragmentoVolumen(mPlayer);
		DisplayMetrics pantalla=getResources().getDisplayMetrics();
		fragmentoVolumen.setDisplay(pantalla.widthPixels, pantalla.heightPixels);
		// Both fragments share the container, and the volume one is hidden in the same
		// transaction, so the equalizer screen is the first one shown.
		getFragmentManager().beginTransaction().add(R.id.contenedor, fragmentoEcualizador)
				.add(R.id.contenedor, fragmentoVolumen).hide(fragmentoVolumen).commit();

		findViewById(R.id.botonecualizador).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MostrarPantalla(fragmentoEcualizador, fragmentoVolumen);
			}
		});
		findViewById(R.id.botonvolumen).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MostrarPantalla(fragmentoVolumen, fragmentoEcualizador);
			}
		});
	}

	/**
	 * The fragments' views, and so the equalizer, exist from onStart on.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		ListarPresets();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mPlayer!=null){
			mPlayer.release();
		}
	}

	void MostrarPantalla(Fragment mostrar, Fragment ocultar){
		// commit only schedules the change, so both fragments switch together on a later
		// main-thread pass.
		getFragmentManager().beginTransaction().show(mostrar).hide(ocultar).commit();
	}

	public void Personalizado(){
		getActionBar().setSubtitle(R.string.personalizado);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.principal, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()==android.R.id.home){
			// GONE rather than INVISIBLE, so the closed drawer takes no space.
			listaDrawer.setVisibility(listaDrawer.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		}
		if(item.getItemId()==R.id.guardar){
			GuardarPreset();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	void GuardarPreset(){
		final EditText nombre=new EditText(this);
		new AlertDialog.Builder(this).setTitle(R.string.guardar).setView(nombre)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String texto=nombre.getText().toString().trim();
						// A blank or all-space name shows a toast and saves nothing, and the
						// dialog still closes.
						if(texto.isEmpty()){
							Toast.makeText(Principal.this, R.string.nombre_vacio, Toast.LENGTH_SHORT).show();
							return;
						}
						// putString replaces any preset already saved under the same name, and the
						// rebuild makes the new row appear at once.
						presets.edit().putString(texto, TextUtils.join(",", fragmentoEcualizador.ValoresPresetActual())).apply();
						ListarPresets();
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	/**
	 * Fills the drawer: each section's label, then its presets unless the section is folded.
	 */
	void ListarPresets(){
		items.clear();
		AgregarItem(1, 0, getString(R.string.predeterminados), null, 0);
		// The fold check sits in the loop condition, so a folded section adds no rows; i is both
		// the preset number and the row's index.
		for(short i=0;replegado[0]==0 && i<equalizer.getNumberOfPresets();i++){
			String nombre=equalizer.getPresetName(i);
			AgregarItem(0, 0, nombre, new Preset(nombre, i), i);
		}
		AgregarItem(1, 1, getString(R.string.guardados), null, 0);
		int i=0;
		// TreeSet sorts the saved names in String order. With five built-ins, nothing folded and
		// one saved preset, the rows are the label at 0, built-ins at 1 to 5, the second label at
		// 6 and the saved row at 7 with index 0.
		for(String nombre:new TreeSet<String>(presets.getAll().keySet())){
			if(replegado[1]==1){
				break;
			}
			// Each stored value must hold at least five comma-separated integers, since parseInt
			// throws on any other text.
			String[] texto=presets.getString(nombre, "").split(",");
			int[] valores=new int[5];
			for(int j=0;j<5;j++){
				valores[j]=Integer.parseInt(texto[j]);
			}
			AgregarItem(0, 1, nombre, new Preset(nombre, valores), i++);
		}
		// items is the adapter's own list, so this notification is what redraws the drawer.
		adaptador.notifyDataSetChanged();
	}

	void AgregarItem(int tipo, int seccion, String titulo, Preset preset, int indice){
		ItemDrawer item=new ItemDrawer();
		item.setTipo(tipo);
		item.setTipoetiqueta(seccion);
		// The row keeps its section's fold state so that a tap on a label can send back the
		// opposite state.
		item.setTiporeplegado(replegado[seccion]);
		item.setTitulo(titulo);
		item.setPreset(preset);
		item.setIndexpreset(indice);
		if(tipo==1){
			// A folded section shows ico_abajo and an open one shows ico_arriba.
			item.setIcoupdown(getDrawable(replegado[seccion]==1 ? R.drawable.ico_abajo : R.drawable.ico_arriba));
		}else{
			item.setImagen(getDrawable(R.drawable.ico_preset));
		}
		items.add(item);
	}

	/**
	 * id is the row's section: 0 built-in, 1 saved. The name is shown after the bars move, since
	 * moving them marks the preset as custom.
	 */
	@Override
	public void EventoItems(int id, Preset p, int posicion) {
		if(id==0){
			fragmentoEcualizador.EstablecerPresetPredeterminado(p.numero);
		}else{
			fragmentoEcualizador.EstablecerPresetPersonalizado(p.valores[0], p.valores[1], p.valores[2], p.valores[3], p.valores[4]);
		}
		getActionBar().setSubtitle(p.nombre);
	}

	@Override
	public void EliminarPreset(int seccion, String texto, int presetActual) {
		// Only the name is used here, and the rebuild drops the deleted row.
		presets.edit().remove(texto).apply();
		ListarPresets();
	}

	@Override
	public void Replegado(int seccion, int replegar) {
		replegado[seccion]=replegar;
		ListarPresets();
	}
}
