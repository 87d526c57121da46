/*
 * Shows the posts of one FilterPostmodel response, one row per element of getData(), each with a
 * name, a formatted date and a photo. A loader spinner stays visible while Glide fetches the photo
 * and is hidden whether the load succeeds or fails. Tapping a row starts
 * FilteringPostMessageFormateActivity with the post's fields copied into intent extras under fixed
 * string keys.
 */
package com.obrizo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obrizo.R;
import com.obrizo.acitivity.FilteringPostMessageFormateActivity;
import com.obrizo.apimodel.Datum;
import com.obrizo.apimodel.FilterPostmodel;
import com.obrizo.utils.StaticItem;
import com.tuyenmonkey.mkloader.MKLoader;

public class FilterpostAdapter extends RecyclerView.Adapter<FilterpostAdapter.MyViewHolder> {

    private Context mcontext;
    private FilterPostmodel items;
    public FilterpostAdapter (Context mcontext, FilterPostmodel items){
        this.mcontext = mcontext;
        this.items = items;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mcontext.getApplicationContext())
                .inflate(R.layout.filter_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_name.setText(items.getData().get(position).getName());
        // The raw date-time string is reformatted by StaticItem.parseDateToddMMyyyy for display
        // only; the click handler passes the unformatted value on.
        holder.txt_date.setText(StaticItem.parseDateToddMMyyyy(items.getData().get(position).getDateTime()));
        // The spinner is shown again on every bind, because holders are reused and an earlier load
        // in this row may have hidden it.
        holder.mk_photo_loader.setVisibility(View.VISIBLE);
        Glide.with(mcontext).load(items.getData().get(position).getPhotoPath())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                       holder.mk_photo_loader.setVisibility(View.GONE);
                        // Returning false lets Glide go on to put the drawable into the ImageView
                        // itself; returning true would mark the result as handled and leave the
                        // view unset.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves error handling to Glide.
                        holder.mk_photo_loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.imv_photo);

        // A new listener is set on each bind, so a reused row opens the post it now shows, read
        // from the list at the position captured when it was bound.
        holder.rel_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the name, photo path, date-time, notice, address, both phone
                // numbers, the vineet and family names and the template id, each read from the
                // same post.
                Intent intent = new Intent(mcontext, FilteringPostMessageFormateActivity.class);
                intent.putExtra("name", items.getData().get(position).getName());
                intent.putExtra("photo", items.getData().get(position).getPhotoPath());
                intent.putExtra("datetime",items.getData().get(position).getDateTime());
                intent.putExtra("notice", items.getData().get(position).getNotice());
                intent.putExtra("address", items.getData().get(position).getAddress());
                intent.putExtra("phone", items.getData().get(position).getPhone());
                intent.putExtra("alternatephone", items.getData().get(position).getAlternateNo());
                intent.putExtra("vinitname", items.getData().get(position).getVineetName());
                intent.putExtra("familyname", items.getData().get(position).getFamilyName());
                intent.putExtra("templateid",items.getData().get(position).getTemplateId());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.getData().size();
    }

    /**
     * Looks up the row's views once when the holder is created; the clickable container is the
     * view with id lin.
     */
    public class MyViewHolder extends  RecyclerView.ViewHolder{
        private TextView txt_date, txt_name;
        private RelativeLayout rel_post;
        private ImageView imv_photo;
        private MKLoader mk_photo_loader;
        public MyViewHolder(View view) {
            super(view);
           txt_date = view.findViewById(R.id.txt_date);
           txt_name = view.findViewById(R.id.txt_name);
           imv_photo = view.findViewById(R.id.imv_photo);
           mk_photo_loader = view.findViewById(R.id.mk_photo_loader);
           rel_post = view.findViewById(R.id.lin);

        }
    }
}
