/*
 * Shows a five-band equalizer panel. On view creation it replaces the host activity's Equalizer
 * with a fresh one, maps each band's millibel range onto a vertical bar, and labels the centre
 * frequencies and levels. Moving a bar writes minEQLevel+progress to its band and calls the
 * activity's Personalizado. The two preset methods swap the equalizer again and push levels into
 * the bars, and ValoresPresetActual reads the bar positions back. The host must be a Principal,
 * and the preset methods need onCreateView to have run first, since they use the bars it looks up.
 */
package com.brariren.equalizer.mp3.eqmusic;

import android.app.Activity;
import android.app.Fragment;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

public class FragmentoEcualizador extends Fragment{
	TextView nivelAlto;
	TextView nivelBajo;
	TextView txt1;
	TextView txt2;
	TextView txt3;
	TextView txt4;
	TextView txt5;
	TextView tit1;
	TextView tit2;
	TextView tit3;
	TextView tit4;
	TextView tit5;
	VerticalSeekBar  seekbar1;
	VerticalSeekBar  seekbar2;
	VerticalSeekBar  seekbar3;
	VerticalSeekBar  seekbar4;
	VerticalSeekBar  seekbar5;
	/**
	 * Lowest band level in millibels from getBandLevelRange; bar progress p stands for level
	 * minEQLevel+p, so it must be set before any bar listener fires.
	 */
	short minEQLevel;
	short maxEQLevel;
	
	/**
	 * Activity kept from onAttach; the bar listeners call Personalizado through it, while they
	 * reach the equalizer through getActivity().
	 */
	Activity actividad;
	
	public FragmentoEcualizador(Equalizer equalizer) {

	}
	public FragmentoEcualizador() {

	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		actividad=activity;
	}
	
	
		
	@Override
	public void onDestroy() {
		super.onDestroy();
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragmento_ecualizador, container,false);

		 tit1= (TextView) rootView.findViewById(R.id.titulo1);
		 tit2= (TextView) rootView.findViewById(R.id.titulo2);
		 tit3= (TextView) rootView.findViewById(R.id.titulo3);
		 tit4= (TextView) rootView.findViewById(R.id.titulo4);
		 tit5= (TextView) rootView.findViewById(R.id.titulo5);
		 txt1= (TextView) rootView.findViewById(R.id.texto1);
		 txt2= (TextView) rootView.findViewById(R.id.texto2);
		 txt3= (TextView) rootView.findViewById(R.id.texto3);
		 txt4= (TextView) rootView.findViewById(R.id.texto4);
		 txt5= (TextView) rootView.findViewById(R.id.texto5);
		 nivelAlto= (TextView) rootView.findViewById(R.id.nivelalto);
		 nivelBajo= (TextView) rootView.findViewById(R.id.nivelbajo);
		 seekbar1= (VerticalSeekBar) rootView.findViewById(R.id.SeekBar01);
		 seekbar2= (VerticalSeekBar) rootView.findViewById(R.id.SeekBar02);
		 seekbar3= (VerticalSeekBar) rootView.findViewById(R.id.SeekBar03);
		 seekbar4= (VerticalSeekBar) rootView.findViewById(R.id.SeekBar04);
		 seekbar5= (VerticalSeekBar) rootView.findViewById(R.id.SeekBar05);
		 
		 
		 // Each call replaces the activity's equalizer at priority 100, and then releases the one it
		 // replaced. It uses the player's audio session when fromdata is set, and audio session 0 otherwise.
		 Equalizer anterior=((Principal)getActivity()).equalizer;
		 if(((Principal)getActivity()).fromdata){
			 ((Principal)getActivity()).equalizer=new Equalizer(100,((Principal)getActivity()).mPlayer.getAudioSessionId());
		  }else{
			  ((Principal)getActivity()).equalizer =new Equalizer(100,0);
		  }
		 // anterior is null when the activity holds no equalizer yet, and then no release happens.
		 if(anterior!=null){
			 anterior.release();
		 }
		 
		 ((Principal)getActivity()).equalizer.setEnabled(true);
		 
		 // For example, a range of -1500..1500 millibels gives every bar a max of 3000.
		 minEQLevel      = ((Principal)getActivity()).equalizer.getBandLevelRange()[0];//En millibel
		 maxEQLevel      = ((Principal)getActivity()).equalizer.getBandLevelRange()[1];
		 // Bar progress runs from 0 to max-min, so progress 0 is the lowest level the equalizer
		 // allows.
		 seekbar1.setMax(maxEQLevel-minEQLevel);
		 seekbar2.setMax(maxEQLevel-minEQLevel);
		 seekbar3.setMax(maxEQLevel-minEQLevel);
		 seekbar4.setMax(maxEQLevel-minEQLevel);
		 seekbar5.setMax(maxEQLevel-minEQLevel);
		 
		 
		 
		 // The bars are tied to band indices 0 to 4, so the equalizer must have at least five
		 // bands. getCenterFreq returns milliHertz, so 60000 shows as "60 Hz".
		 tit1.setText(((Principal)getActivity()).equalizer.getCenterFreq((short)0)/1000+" Hz");//Hrz 
		 tit2.setText(((Principal)getActivity()).equalizer.getCenterFreq((short)1)/1000+" Hz");
		 tit3.setText(((Principal)getActivity()).equalizer.getCenterFreq((short)2)/1000+" Hz");
		 tit4.setText(((Principal)getActivity()).equalizer.getCenterFreq((short)3)/1000+" Hz");
		 tit5.setText(((Principal)getActivity()).equalizer.getCenterFreq((short)4)/1000+" Hz");
		 // Integer division truncates toward zero, so -1500 millibels shows as "-15 dB".
		 nivelBajo.setText(minEQLevel/100+" dB");
	     nivelAlto.setText(maxEQLevel/100+" dB");
	     
	     // The bars are set here, before any listener is attached, so this initial sync neither
	     // writes back to the equalizer nor calls Personalizado. For example, level 0 with min
	     // -1500 gives progress 1500, mid-bar.
	     seekbar1.setProgress(((Principal)getActivity()).equalizer.getBandLevel((short)0)-minEQLevel);
		 seekbar2.setProgress(((Principal)getActivity()).equalizer.getBandLevel((short)1)-minEQLevel);
		 seekbar3.setProgress(((Principal)getActivity()).equalizer.getBandLevel((short)2)-minEQLevel);
		 seekbar4.setProgress(((Principal)getActivity()).equalizer.getBandLevel((short)3)-minEQLevel);
		 seekbar5.setProgress(((Principal)getActivity()).equalizer.getBandLevel((short)4)-minEQLevel);
	 
		 // getBandLevel/100 is integer division, so rint gets an already truncated value: -750
		 // shows as -7.
		 txt1.setText(String.valueOf((int)Math.rint(((Principal)getActivity()).equalizer.getBandLevel((short)0)/100)));
		 txt2.setText(String.valueOf((int)Math.rint(((Principal)getActivity()).equalizer.getBandLevel((short)1)/100)));
		 txt3.setText(String.valueOf((int)Math.rint(((Principal)getActivity()).equalizer.getBandLevel((short)2)/100)));
		 txt4.setText(String.valueOf((int)Math.rint(((Principal)getActivity()).equalizer.getBandLevel((short)3)/100)));
		 txt5.setText(String.valueOf((int)Math.rint(((Principal)getActivity()).equalizer.getBandLevel((short)4)/100)));
		 
		 
		 // fromUser is not checked, so any change that fires this listener writes band 0 and marks
		 // the preset as custom. For example, progress 2250 with min -1500 sets 750 millibels.
		 seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			// Any exception from setBandLevel or Personalizado is swallowed, so the label below is
			// still updated even when the level was not applied.
			try{	
			((Principal)getActivity()).equalizer.setBandLevel((short)0,(short)(minEQLevel+progress));
			((Principal)actividad).Personalizado();//Marcar el preset como PERSONALIZADO
			}catch(Exception e){}
			
			
			
			// Shows the level in dB: 750 millibels shows as 7.
			txt1.setText(String.valueOf((int)Math.rint((minEQLevel+progress)/100)));
			}
		});
		 
		 // Same as the first bar, but for band 1.
		 seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					try{
					((Principal)getActivity()).equalizer.setBandLevel((short)1,(short)(minEQLevel+progress));
					((Principal)actividad).Personalizado();
					}catch(Exception e){}
				txt2.setText(String.valueOf((int)Math.rint((minEQLevel+progress)/100)));
				}
			});
		 
		 
		 // Same as the first bar, but for band 2.
		 seekbar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					try{
					((Principal)getActivity()).equalizer.setBandLevel((short)2,(short)(minEQLevel+progress));
					((Principal)actividad).Personalizado();
					}catch(Exception e){}
				txt3.setText(String.valueOf((int)Math.rint((minEQLevel+progress)/100)));
				}
			});
		 
		 
		 // Same as the first bar, but for band 3.
		 seekbar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					try{
					((Principal)getActivity()).equalizer.setBandLevel((short)3,(short)(minEQLevel+progress));
					((Principal)actividad).Personalizado();
					}catch(Exception e){}
				txt4.setText(String.valueOf((int)Math.rint((minEQLevel+progress)/100)));
				}
			});
		 
		 
		 // Same as the first bar, but for band 4.
		 seekbar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					try{
					((Principal)getActivity()).equalizer.setBandLevel((short)4,(short)(minEQLevel+progress));
					((Principal)actividad).Personalizado();
					}catch(Exception e){}
				txt5.setText(String.valueOf((int)Math.rint((minEQLevel+progress)/100)));
				}
			});
		 
		
		return rootView;
	}
	
	/**
	 * Swaps in a new equalizer as onCreateView does, applies the built-in preset number given,
	 * then moves the bars and labels to that preset's levels. The previous equalizer must be
	 * non-null here, since it is released without a check.
	 */
	public void EstablecerPresetPredeterminado(short preset){
		Equalizer anterior=((Principal)getActivity()).equalizer;
		if(((Principal)getActivity()).fromdata){
			 ((Principal)getActivity()).equalizer=new Equalizer(100,((Principal)getActivity()).mPlayer.getAudioSessionId());
		  }else{
			  ((Principal)getActivity()).equalizer =new Equalizer(100,0);
		  }
		anterior.release();
		
		 ((Principal)getActivity()).equalizer.setEnabled(true);
		 // The range is read again from the new equalizer so that the bar offsets below match it.
		 minEQLevel      = ((Principal)getActivity()).equalizer.getBandLevelRange()[0];//En millibel
		 maxEQLevel      = ((Principal)getActivity()).equalizer.getBandLevelRange()[1];
		 ((Principal)getActivity()).equalizer.usePreset(preset);
		 // Each bar is set to its band level minus minEQLevel, the same mapping onCreateView uses.
		 seekbar1.setProgressAndThumb(((Principal)getActivity()).equalizer.getBandLevel((short)0)-minEQLevel);
		 seekbar2.setProgressAndThumb(((Principal)getActivity()).equalizer.getBandLevel((short)1)-minEQLevel);
		 seekbar3.setProgressAndThumb(((Principal)getActivity()).equalizer.getBandLevel((short)2)-minEQLevel);
		 seekbar4.setProgressAndThumb(((Principal)getActivity()).equalizer.getBandLevel((short)3)-minEQLevel);
		 seekbar5.setProgressAndThumb(((Principal)getActivity()).equalizer.getBandLevel((short)4)-minEQLevel);
		 
		 txt1.setText(String.valueOf((int)Math.rint(((Principal)getActivity()).equalizer.getBandLevel((short)0)/100)));
		 txt2.setText(String.valueOf((int)Math.rint(((Principal)getActivity()).equalizer.getBandLevel((short)1)/100)));
		 txt3.setText(String.valueOf((int)Math.rint(((Principal)getActivity()).equalizer.getBandLevel((short)2)/100)));
		 txt4.setText(String.valueOf((int)Math.rint(((Principal)getActivity()).equalizer.getBandLevel((short)3)/100)));
		 txt5.setText(String.valueOf((int)Math.rint(((Principal)getActivity()).equalizer.getBandLevel((short)4)/100)));
		
		
	}


	/**
	 * b1..b5 are bar progress values (offsets from minEQLevel, as ValoresPresetActual returns
	 * them), not millibels. This method calls no setBandLevel itself, so band levels change only
	 * through the bar listeners. It keeps minEQLevel from the last onCreateView or built-in preset
	 * call.
	 */
	public void EstablecerPresetPersonalizado(int b1,int b2,int b3,int b4,int b5){
		Equalizer anterior=((Principal)getActivity()).equalizer;
		if(((Principal)getActivity()).fromdata){
			 ((Principal)getActivity()).equalizer=new Equalizer(100,((Principal)getActivity()).mPlayer.getAudioSessionId());
		  }else{
			  ((Principal)getActivity()).equalizer =new Equalizer(100,0);
		  }
		anterior.release();
		 ((Principal)getActivity()).equalizer.setEnabled(true);
		
		seekbar1.setProgressAndThumb(b1);
		seekbar2.setProgressAndThumb(b2);
		seekbar3.setProgressAndThumb(b3);
		seekbar4.setProgressAndThumb(b4);
		seekbar5.setProgressAndThumb(b5);
		
		// The labels are read back from the new equalizer, not worked out from b1..b5.
		txt1.setText(String.valueOf((int)Math.rint((((Principal)getActivity()).equalizer.getBandLevel((short)0)/100))));
		 txt2.setText(String.valueOf((int)Math.rint((((Principal)getActivity()).equalizer.getBandLevel((short)1)/100))));
		 txt3.setText(String.valueOf((int)Math.rint((((Principal)getActivity()).equalizer.getBandLevel((short)2)/100))));
		 txt4.setText(String.valueOf((int)Math.rint((((Principal)getActivity()).equalizer.getBandLevel((short)3)/100))));
		 txt5.setText(String.valueOf((int)Math.rint((((Principal)getActivity()).equalizer.getBandLevel((short)4)/100))));
	    
	    
	}
	
	
	/**
	 * Returns the five bar positions in band order 0 to 4, as offsets from minEQLevel, the form
	 * EstablecerPresetPersonalizado takes.
	 */
	public ArrayList<Integer> ValoresPresetActual(){
		ArrayList<Integer> destino=new ArrayList<Integer>();
		destino.add(seekbar1.getProgress());
		destino.add(seekbar2.getProgress());
		destino.add(seekbar3.getProgress());
		destino.add(seekbar4.getProgress());
		destino.add(seekbar5.getProgress());
		
		
		return destino;
	}
	
	
}
