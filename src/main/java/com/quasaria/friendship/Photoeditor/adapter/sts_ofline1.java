/*
 * Maps one run of adapter positions onto two lists, stickers and ads. getItemCount,
 * getItemViewType and onBindViewHolder all go through adCount, isAd and stickerIndex, so these
 * must change together. Every eleventh position is an ad row while ads last, and the other
 * positions show stickers in list order.
 */
package com.quasaria.friendship.Photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.quasaria.friendship.Photoeditor.R;
import com.quasaria.friendship.Photoeditor.model.newMovie1;

import java.util.List;

/**
 * The editors' sticker grid: one cell per sticker (newMovie1). A tap reports the sticker's drawable
 * id and its place in the list. Loaded native ads, if any, take a full-width row after every
 * AD_EVERY stickers.
 */
public class sts_ofline1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int id, int position);
    }

    private static final int AD_EVERY = 10;
    private static final int STICKER = 0, AD = 1;

    private final Context context;
    private final List<Object> items;
    private final List<NativeAd> nativeAds;
    private OnRecyclerViewItemClickListener listener;

    public sts_ofline1(Context context, List<Object> items, List<NativeAd> nativeAds) {
        this.context = context;
        this.items = items;
        this.nativeAds = nativeAds;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Allows no more ads than there are full groups of ten stickers, and none when the ad list is
     * null: 25 stickers with 3 ads give min(3, 2) = 2.
     */
    private int adCount() {
        return Math.min(nativeAds == null ? 0 : nativeAds.size(), items.size() / AD_EVERY);
    }

    /** Place in the adapter of the n-th ad row (0-based): after the (n+1)*AD_EVERY-th sticker. */
    private boolean isAd(int position) {
        int slot = position + 1;
        // With 2 ads, the ad rows sit at positions 10 and 21. Position 32 also has slot 33 = 3 *
        // 11, but 3 > 2, so it is a sticker.
        return slot % (AD_EVERY + 1) == 0 && slot / (AD_EVERY + 1) <= adCount();
    }

    private int stickerIndex(int position) {
        // Subtracts the ad rows placed before this position: position 26 with 2 ads gives 26 -
        // min(2, 2) = 24, the 25th sticker, and position 11 gives 10.
        return position - Math.min(position / (AD_EVERY + 1), adCount());
    }

    @Override
    public int getItemCount() {
        return items.size() + adCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD : STICKER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD) {
            TemplateView template = new TemplateView(context);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full span makes the ad row cover every column. These params belong to the staggered
            // grid, so the list needs a StaggeredGridLayoutManager.
            params.setFullSpan(true);
            template.setLayoutParams(params);
            return new RecyclerView.ViewHolder(template) {
            };
        }
        View cell = LayoutInflater.from(context).inflate(R.layout.sticker_cell, parent, false);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The ad for position p is number (p + 1) / 11 - 1, so position 10 shows ad 0 and position
        // 21 shows ad 1.
        if (isAd(position)) {
            ((TemplateView) holder.itemView).setNativeAd(nativeAds.get((position + 1) / (AD_EVERY + 1) - 1));
            return;
        }
        final int index = stickerIndex(position);
        final newMovie1 sticker = (newMovie1) items.get(index);
        ((ImageView) holder.itemView.findViewById(R.id.sticker_image)).setImageResource(sticker.getCover());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setOnItemClickListener are ignored. index is the place in items, not
                // the adapter position, which also counts ad rows.
                if (listener != null) {
                    listener.onItemClick(view, sticker.getCat_id(), index);
                }
            }
        });
    }
}
