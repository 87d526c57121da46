/*
 * Lists the cities held in one CityModel response, one row per entry of its getStates() list, each
 * row showing the entry's numeric id and its city name. The row count and every bind read that
 * same list, so the list must be present before the RecyclerView asks for the count.
 */
package com.obrizo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.R;
import com.obrizo.apimodel.CityModel;

public class CitynameAdapter extends RecyclerView.Adapter<CitynameAdapter.MyViewHolder> {
    private Context mcontext;
    private CityModel items;
    public CitynameAdapter (Context mcontext, CityModel items){
        this.mcontext = mcontext;
        this.items = items;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mcontext.getApplicationContext())
                .inflate(R.layout.cityname_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The id is converted to a String first, because passing an int straight to setText would
        // look it up as a string resource id.
        holder.txt_city_id.setText(String.valueOf(items.getStates().get(position).getId()));
        holder.txt_city_name.setText(items.getStates().get(position).getCityName());
        
    }

    @Override
    public int getItemCount() {
        return items.getStates().size();
    }

    public class MyViewHolder extends  RecyclerView.ViewHolder{
        private TextView txt_city_id, txt_city_name;
        public MyViewHolder(View view) {
            super(view);
           txt_city_id = view.findViewById(R.id.txt_city_id);
           txt_city_name = view.findViewById(R.id.txt_city_name);

        }
    }
}
