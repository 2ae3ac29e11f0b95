/*
 * Parses a JSON array response into ImageItem entries appended to the owning fetcher's category
 * list, then loads the first fifteen image URLs of that list into fixed image views on the
 * category screen. Each array element must carry the fields "image" and "id". A parse error or a
 * short list is caught and only printed, so items added before the failure stay in the list.
 */
package app.gallery;

import com.android.volley.Response;
import com.bumptech.glide.Glide;

import com.torritec.developer.statusapp.Category;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley success listener for the category page; within this class it reaches the screen's item
 * list and image views only through owner.category.
 */
public class CategoryJsonCallback implements Response.Listener<String> {
    public final Category.PageFetcher owner;

    public CategoryJsonCallback(Category.PageFetcher ownerCategory)  {
        owner = ownerCategory;
        ArrayList<ImageItem> items=new ArrayList<ImageItem>();

    }
    @Override
    public void onResponse(String response) {
        try {
            // The whole body must be a top-level JSON array; an object or malformed text throws
            // JSONException before any item is added.
            JSONArray array = new JSONArray((String) response);
            for(int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                // A missing "image" or "id" key throws JSONException and ends the loop, leaving
                // the earlier elements already appended.
                String imageURL = item.getString("image");
                String number = item.getString("id");
                // Items are appended and never cleared here, so after a second response the list
                // holds both batches and indices 0 to 14 below still read the first batch.
                ImageItem imageItem = new ImageItem(imageURL, number);
                // add to the arraylist
                owner.category.items.add(imageItem);
            }
            // Index to view mapping is fixed by position in the array. With fewer than fifteen
            // items the loads stop at the first missing index, and the later views keep theirs.
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(0).imageUrl)
                    .into(owner.category.loveImage);
            // Each load uses the application context, so Glide ties the request to the
            // application's lifecycle rather than the screen's; a new load on a view replaces any
            // earlier request on that view.
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(1).imageUrl)
                    .into(owner.category.lifeImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(2).imageUrl)
                    .into(owner.category.attitudeImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(3).imageUrl)
                    .into(owner.category.friendshipImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(4).imageUrl)
                    .into(owner.category.funnyImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(5).imageUrl)
                    .into(owner.category.familyImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(6).imageUrl)
                    .into(owner.category.cuteImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(7).imageUrl)
                    .into(owner.category.festivalImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(8).imageUrl)
                    .into(owner.category.girlsImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(9).imageUrl)
                    .into(owner.category.motivationalImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(10).imageUrl)
                    .into(owner.category.greetingsImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(11).imageUrl)
                    .into(owner.category.gmImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(12).imageUrl)
                    .into(owner.category.gnImage);
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(13).imageUrl)
                    .into(owner.category.sadImage);
            // Index 14 is the last one read; elements past the fifteenth stay in the list but get
            // no view here.
            Glide.with(owner.category.getApplicationContext())
                    .load(owner.category.items.get(14).imageUrl)
                    .into(owner.category.featuredImage);
        } catch(JSONException | IndexOutOfBoundsException e) {
            // Both parse failures and a short list end here with a printed stack trace only;
            // nothing is shown to the user.
            e.printStackTrace();
        }
    }
}
