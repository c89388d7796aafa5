/*
 * Shows drawer rows from a list it shares with its caller and turns taps into calls on a
 * FuncionesDrawer. The caller changes that list in place and then calls notifyDataSetChanged,
 * because the adapter keeps the reference and makes no copy.
 */
package com.brariren.equalizer.mp3.eqmusic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Drawer rows: tipo 0 is a preset row, tipo 1 the label of section tipoetiqueta (0 built-in, 1 saved).
 * Taps and long presses go to FuncionesDrawer.
 */
public class AdaptadorDrawer extends BaseAdapter {
	ArrayList<ItemDrawer> items;

	/**
	 * Attaches itself to lista and installs both listeners, so creating the adapter is all the
	 * wiring the list needs.
	 */
	public AdaptadorDrawer(ListView lista, ArrayList<ItemDrawer> items, final FuncionesDrawer funciones) {
		this.items=items;
		lista.setAdapter(this);
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemDrawer item=getItem(position);
				if(item.getTipo()==1){
					// 1-tiporeplegado toggles the fold state: an open label (0) asks for 1 and a
					// folded one asks for 0.
					funciones.Replegado(item.getTipoetiqueta(), 1-item.getTiporeplegado());
				}else{
					funciones.EventoItems(item.getTipoetiqueta(), item.getPreset(), position);
				}
			}
		});
		lista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				ItemDrawer item=getItem(position);
				// Labels and built-in rows return false and leave the press unhandled, so only
				// saved rows can be deleted.
				if(item.getTipo()==1 || item.getTipoetiqueta()==0){
					return false;
				}
				funciones.EliminarPreset(item.getTipoetiqueta(), item.getTitulo(), item.getIndexpreset());
				return true;
			}
		});
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ItemDrawer getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			// Every row uses one layout, and title and icon are both set below each time, so a
			// recycled view keeps nothing from its old row.
			convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer, parent, false);
		}
		ItemDrawer item=getItem(position);
		((TextView) convertView.findViewById(R.id.titulo)).setText(item.getTitulo());
		((ImageView) convertView.findViewById(R.id.icono)).setImageDrawable(item.getTipo()==1 ? item.getIcoupdown() : item.getImagen());
		return convertView;
	}
}
