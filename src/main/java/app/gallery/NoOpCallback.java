/*
 * Volley error listener that ignores every error; the fetcher passed to its constructor is neither
 * stored nor used.
 */
package app.gallery;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.torritec.developer.statusapp.Category;

public class NoOpCallback implements Response.ErrorListener {
    public NoOpCallback(Category.PageFetcher category) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
