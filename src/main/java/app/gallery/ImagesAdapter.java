/*
 * Binds a list of ImageItem entries to RecyclerView rows that show the image and its id, and opens
 * FullImage with the item's URL when a row is tapped. A click counter shared by all rows is
 * compared with adThreshold. Once it reaches the threshold and interstitialAd.a() is true, the row
 * calls interstitialAd.f() and defers opening FullImage to the listener's onAdClosed, which also
 * resets the counter; otherwise FullImage opens at once.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.b.a.k;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.torritec.developer.statusapp.FullImage;
import com.torritec.developer.statusapp.R;

import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {
    public Context context;
    public k interstitialAd;
    public int adThreshold = 3;
    /**
     * Counts taps across all rows and is reset only in onAdClosed, so taps that open the image
     * directly keep raising it.
     */
    public int clickCount = 0;
    /**
     * The list is held by reference; code that changes it must notify the adapter for rows to
     * update.
     */
    public ArrayList<ImageItem> items;

    public ImagesAdapter(ArrayList<ImageItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);

        // Runs on every holder creation, so each new holder replaces the shared interstitialAd
        // field and the click listeners of earlier holders then use the latest instance.
        interstitialAd = new k(context);
        interstitialAd.d("YOUR_AD_UNIT_ID");
        interstitialAd.b(new AdRequest.Builder().build());
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        ImageItem item = items.get(position);
        Glide.with(context)
                .load(items.get(position).imageUrl)
                .into(holder.imageView);
        holder.numberText.setText(item.id);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView numberText;

        public ImageViewHolder(View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(R.id.rowimage);
            numberText = itemView.findViewById(R.id.imagenumber);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With adThreshold at 3, the first two taps open the image directly and the
                    // third takes the deferred path if a() is also true; while a() is false the
                    // counter keeps growing and the first later tap where it is true takes that
                    // path.
                    clickCount++;
                    if ((interstitialAd.a())
                            && (clickCount >= adThreshold)) {
                        interstitialAd.f();
                        interstitialAd.c(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent i = new Intent(context, FullImage.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The position is read only when onAdClosed runs, so it is the
                                // holder's adapter position at that moment, not at the tap.
                                i.putExtra("i", items.get(ImageViewHolder.this.getAdapterPosition()).imageUrl);
                                context.startActivity(i);
                                clickCount = 0;
                            }
                        });
                    } else {
                        // The adapter's context can be the application context, as
                        // PicturesListCallback passes, and starting an activity from a
                        // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                        Intent i = new Intent(context, FullImage.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("i", items.get(getAdapterPosition()).imageUrl);
                        context.startActivity(i);
                        // Repeats the b call made in onCreateViewHolder with a fresh AdRequest
                        // after each direct open.
                        interstitialAd.b(new AdRequest.Builder().build());
                    }
                }
            });
        }
    }
}
