/*
 * Shows a list of template images in a RecyclerView, one ImageView per row inflated from the
 * template row layout, and binding loads the matching item's image into that view through Glide.
 * The adapter holds the caller's list itself, so the row count and the bound images follow that
 * list as it stands.
 */
package com.obrizo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrizo.R;
import com.obrizo.model.TampImageModel;

import java.util.List;

public class ChooseTemplateAdapter extends RecyclerView.Adapter<ChooseTemplateAdapter.MyViewHolder> {

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private View v;
        public ImageView imv_timage;
        public MyViewHolder(View v) {
            super(v);
            this.v = v;
           imv_timage = v.findViewById(R.id.imv_timage);
        }

    }

    public List<TampImageModel> items;
    private Context mcontext;
   public ChooseTemplateAdapter(Context mcontext, List<TampImageModel> items ) {
        this.items = items;
        this.mcontext = mcontext;
    }
    @Override
    public void  onBindViewHolder(MyViewHolder holder, int position) {


        // The model's int goes to Glide's load overload for integers, which treats the value as an
        // Android resource id.
        Glide.with(mcontext).load(items.get(position).gettImage()).into(holder.imv_timage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowitem_template, parent, false);
        return new ChooseTemplateAdapter.MyViewHolder(view);
    }

}
