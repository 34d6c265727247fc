package com.quasaria.friendship.Photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Grid of the saved photos on MyHome's Photos tab: one cell per photoMovie, showing the image file
 * decoded at about the width of one of the two columns.
 */
public class photo_ofline extends RecyclerView.Adapter<photo_ofline.PhotoViewHolder> {

    private final Context context;
    private final List<Object> items;
    private final int cellWidth;

    /**
     * The list is kept as given, not copied, so MyHome's later changes to it show here. The
     * native ads are not placed in this grid; MyHome hands the same ad list to every adapter.
     */
    public photo_ofline(Context context, List<Object> items, List<UnifiedNativeAd> nativeAds) {
        this.context = context;
        this.items = items;
        // Two columns, so a cell is half the screen wide.
        this.cellWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_cell, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        Object item = items.get(position);
        // Anything else in the list (an ad object) and a file that is not an image get an empty
        // cell, which has no height.
        Bitmap bitmap = null;
        String name = null;
        if (item instanceof photoMovie) {
            bitmap = decodeScaled(((photoMovie) item).getPath());
            name = ((photoMovie) item).getName();
        }
        if (bitmap != null) {
            holder.image.setImageBitmap(bitmap);
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.image.setContentDescription(name);
    }

    /**
     * Decodes the file with the largest power-of-two reduction that keeps it at least a cell wide.
     * Returns null when the file cannot be decoded.
     */
    private Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= cellWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        PhotoViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.photo_cell_image);
        }
    }

}
