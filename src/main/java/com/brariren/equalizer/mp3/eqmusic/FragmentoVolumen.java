/*
 * Builds a panel of three rotary knob views. On view creation it reads the music stream's current
 * and maximum volume, turns them into a percent and a knob angle, and shows the volume knob at
 * that angle. Turning the volume knob updates the percent label and sets the stream volume, scaled
 * back to steps; the other two knobs have empty handlers. Call setDisplay before onCreateView: the
 * stored width and height choose the knob images, and if they are unset both stay 0, which picks
 * the smaller v2 images. The activity kept in onAttach supplies the audio service and resources.
 */
package com.brariren.equalizer.mp3.eqmusic;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentoVolumen extends Fragment {
	Activity activity;
	MediaPlayer mp;
	TextView txtprogress;
	LinearLayout layoutVolumen;
	LinearLayout layoutBass;
	LinearLayout layoutVirtu;
	
	int mancho;
	int malto;
	/**
	 * Number of volume steps of the music stream, read in onCreateView; the volume knob handler
	 * scales percents by it.
	 */
	int maxvolumen;
	
	
	public FragmentoVolumen(MediaPlayer mp) {
		this.mp=mp;
	}
	public FragmentoVolumen() {
	}
	
	@Override
	public void onAttach(Activity activity) {
		this.activity=activity;
		super.onAttach(activity);
	}
	
	

	/**
	 * Stores the width and height that onCreateView compares against 400 and 600 to choose the
	 * knob bitmaps.
	 */
	public void setDisplay(int ancho,int alto) {
		this.mancho=ancho;
		this.malto=alto;
	}



	/**
	 * j is a stream step, not a percent; flags 0 asks for no system volume UI.
	 */
	private void ModificarVolumen(int j){
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE); 
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,j,0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragmento_volumen, container,false);
		
		
		
		txtprogress=(TextView) rootView.findViewById(R.id.txtprogress);
		 layoutVolumen= (LinearLayout) rootView.findViewById(R.id.layout1);
		 layoutBass= (LinearLayout) rootView.findViewById(R.id.layout2);
		 layoutVirtu= (LinearLayout) rootView.findViewById(R.id.layout3);
		
		RotacionRueda rotacionVolumen=new RotacionRueda() {
			
			@Override
			public void onRodarPerilla(int valor) {
				txtprogress.setText(getString(R.string.eti_vol)+" "+String.valueOf(valor)+"%");
				// Percent back to steps with truncating integer math: 50% of 15 steps gives
				// 750/100 = 7.
				ModificarVolumen(valor*maxvolumen/100);
			}
		};
		RotacionRueda rotacionBass=new RotacionRueda() {
			
			@Override
			public void onRodarPerilla(int valor) {
				
			}
		};
		RotacionRueda rotacionVirtu=new RotacionRueda() {
			
			@Override
			public void onRodarPerilla(int valor) {
				
			}
		};
		
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE); //se obtiene el manejador del audio Manager del telefono
		int j=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //se obtiene el volumen actual
		maxvolumen=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Step to percent and knob angle: of 15 steps, step 7 gives 46%, and 46.67 × 330 / 100 gives 154
		// degrees. 100% maps to 330 degrees.
		int por=(int) (j*100/(double)maxvolumen);
		int ang=(int) (j*100/(double)maxvolumen*330/100.0);
		Bitmap ruedaVol;
		
		Log.d("ancho",String.valueOf(mancho));
		Log.d("alto",String.valueOf(malto));

		// The v2 images are used only when both dimensions are under the limits; a 0×0 display
		// that was never set also lands here.
		if(mancho<400 && malto<600){ /*Parametro para seleccionar imagenes de mayor o menor resolucion*/
			ruedaVol=BitmapFactory.decodeResource(activity.getResources(), R.drawable.perillav2);
		}else{
			ruedaVol=BitmapFactory.decodeResource(activity.getResources(), R.drawable.perilla);
		}
		final Wheel lienzo=new Wheel(getActivity(),rotacionVolumen,ruedaVol);
		// The knob is turned and the label set before the view is added, so the starting display
		// matches the current stream volume.
		lienzo.RotarRueda(ang);
		txtprogress.setText(getString(R.string.eti_vol)+" "+String.valueOf(por)+"%");
		layoutVolumen.addView(lienzo);
		
		Bitmap ruedaBass;
		if(mancho<400 && malto<600){ /*Parametro para seleccionar imagenes de mayor o menor resolucion*/
			ruedaBass=BitmapFactory.decodeResource(activity.getResources(), R.drawable.perilla_chicav2);
			Log.d("Seleccion","V2");
		}else{
			ruedaBass=BitmapFactory.decodeResource(activity.getResources(), R.drawable.perilla_chica);
			Log.d("Seleccion","V");
		}
		final Wheel lienzoBass=new Wheel(getActivity(),rotacionBass,ruedaBass);
		
		layoutBass.addView(lienzoBass);
		
		// The third knob reuses the bitmap decoded for the bass knob.
		final Wheel lienzoVirtu=new Wheel(getActivity(),rotacionVirtu,ruedaBass);
		layoutVirtu.addView(lienzoVirtu);
		
		return rootView;
	}

}
