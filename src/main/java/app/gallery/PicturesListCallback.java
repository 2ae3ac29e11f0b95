/*
 * Parses a JSON array response into ImageItem entries appended to the owning task's pictures list,
 * then closes the progress dialog and sets a new ImagesAdapter over that list on the recycler
 * view. Each element needs the fields "image" and "id"; only JSONException is caught, and the
 * finally block runs after it.
 */
package app.gallery;

import com.android.volley.Response;

import com.torritec.developer.statusapp.Pictureslist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicturesListCallback implements Response.Listener<String> {
    public final Pictureslist.PictureLoadTask owner;

    public PicturesListCallback(Pictureslist.PictureLoadTask ownerTask) {
        owner = ownerTask;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray((String) response);
            for(int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                String imageURL = item.getString("image");
                String number = item.getString("id");
                ImageItem imageItem = new ImageItem(imageURL, number);
                // add to the arraylist
                owner.pictureslist.pictures.add(imageItem);
            }
        } catch(JSONException e) {
            e.printStackTrace();
        } finally {
            // Also for an empty array or a bad item: the dialog closes and the items read so far show.
            owner.pictureslist.progressDialog.dismiss();
            // A new adapter is built on each response over the same list object, so items appended
            // by earlier responses show as well.
            ImagesAdapter adapter =
                    new ImagesAdapter(owner.pictureslist.pictures, owner.pictureslist.getApplicationContext());
            owner.pictureslist.recyclerView.setAdapter(adapter);
        }
    }
}
