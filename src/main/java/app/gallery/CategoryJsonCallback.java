package app.gallery;

import c.a.b.p;

import com.torritec.developer.statusapp.Category;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryJsonCallback implements p.b_2 {
    public final Category.PageFetcher owner;

    public CategoryJsonCallback(Category.PageFetcher ownerCategory)  {
        owner = ownerCategory;
        // Parsed items go to owner.category.items, not to this list.
        ArrayList<ImageItem> items=new ArrayList<ImageItem>();

    }
    @Override
    public void a(Object response) {
        try {
            // Each element needs string keys "image" and "id"; a missing key throws JSONException,
            // which skips all the image loads below.
            JSONArray array = new JSONArray((String) response);
            for(int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                String imageURL = item.getString("image");
                String number = item.getString("id");
                ImageItem imageItem = new ImageItem(imageURL, number);
                // add to the arraylist
                owner.category.items.add(imageItem);
            }
            // Index to view mapping is fixed by position in the array. Fewer than fifteen items
            // throws IndexOutOfBoundsException, which the JSONException handler does not catch.
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(0).imageUrl)
                    .t(owner.category.loveImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(1).imageUrl)
                    .t(owner.category.lifeImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(2).imageUrl)
                    .t(owner.category.attitudeImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(3).imageUrl)
                    .t(owner.category.friendshipImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(4).imageUrl)
                    .t(owner.category.funnyImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(5).imageUrl)
                    .t(owner.category.familyImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(6).imageUrl)
                    .t(owner.category.cuteImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(7).imageUrl)
                    .t(owner.category.festivalImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(8).imageUrl)
                    .t(owner.category.girlsImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(9).imageUrl)
                    .t(owner.category.motivationalImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(10).imageUrl)
                    .t(owner.category.greetingsImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(11).imageUrl)
                    .t(owner.category.otherImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(12).imageUrl)
                    .t(owner.category.gnImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(13).imageUrl)
                    .t(owner.category.sadImage);
            c.b.a.b_2.d(owner.category.getApplicationContext())
                    .j(owner.category.items.get(14).imageUrl)
                    .t(owner.category.extraImage);
        } catch(JSONException e) {
            // Parse failures are only printed; the category views keep whatever they showed.
            e.printStackTrace();
        }
    }
}
