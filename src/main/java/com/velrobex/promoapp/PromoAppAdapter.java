/*
 * RecyclerView adapter for the promo list. Rows are inflated from listitem_promoapp and wrapped in
 * PromoAppViewHolder, which looks up the row layout, name text and logo image once. Binding fills
 * in the name, loads the logo URL with Glide and attaches a PromoAppClickListener that carries the
 * row's PromoApp and the activity's listener.
 */
package com.velrobex.promoapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.francecalendar.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public final class PromoAppAdapter extends RecyclerView.Adapter {

    public ArrayList<PromoApp> apps;
    public PromoAppListener listener;

    public PromoAppAdapter(ArrayList apps, PromoAppActivity.PromoAppActivityItemListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        ArrayList<PromoApp> promoApps = this.apps;
        // A null list shows as zero rows instead of throwing.
        return promoApps == null ? 0 : promoApps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromoAppViewHolder promoAppViewHolder = (PromoAppViewHolder) holder;
        PromoApp promoApp = this.apps.get(position);

        // A new click listener is made on each bind, so a recycled holder opens the app now shown
        // in that row, not the one it showed before.
        promoAppViewHolder.relativeLayout.setOnClickListener(new PromoAppClickListener(this.listener, promoApp));
        promoAppViewHolder.nameText.setText(promoApp.getName());

        Glide.with(promoAppViewHolder.context).load(promoApp.getImageUrl()).into(promoAppViewHolder.logoImage);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int holderType = PromoAppViewHolder.VIEW_TYPE;
        // The row is inflated with no parent, so its root layout params from XML are not applied
        // against the RecyclerView.
        return new PromoAppViewHolder(context, LayoutInflater.from(context).inflate(R.layout.listitem_promoapp, null));
    }

    public interface PromoAppListener {
    }

    /**
     * Caches the row's views so that binding does not repeat findViewById; the context is kept for
     * Glide.
     */
    public static final class PromoAppViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public TextView nameText;
        public ImageView logoImage;
        public RelativeLayout relativeLayout;

        public static final int VIEW_TYPE = 0;

        public PromoAppViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            this.relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_layout_promp_app);
            this.nameText = (TextView) view.findViewById(R.id.text_view_name);
            this.logoImage = (ImageView) view.findViewById(R.id.image_view_logo);
        }
    }
}
