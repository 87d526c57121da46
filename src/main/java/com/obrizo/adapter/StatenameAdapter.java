/*
 * Lists state names from one StateModel response, one text row per entry of getStates(), with the
 * row count taken from the size of that same list.
 */
package com.obrizo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.R;
import com.obrizo.apimodel.StateModel;

public class StatenameAdapter extends RecyclerView.Adapter<StatenameAdapter.MyViewHolder> {
    private Context mcontext;
    private StateModel items;
    public StatenameAdapter (Context mcontext, StateModel items){
        this.mcontext = mcontext;
        this.items = items;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mcontext.getApplicationContext())
                .inflate(R.layout.statename_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Unlike the city list there is no id here; each list element is itself the name that is
        // displayed.
        holder.txt_statename.setText(items.getStates().get(position));
    }

    @Override
    public int getItemCount() {
        return items.getStates().size();
    }

    public class MyViewHolder extends  RecyclerView.ViewHolder{
        private TextView txt_statename;
        public MyViewHolder(View view) {
            super(view);
           txt_statename = view.findViewById(R.id.txt_state_name);
        }
    }
}
