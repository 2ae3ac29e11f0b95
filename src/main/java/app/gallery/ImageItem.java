/*
 * Holds one picture's URL and id as parsed from a JSON response.
 */
package app.gallery;

public class ImageItem {
    public String imageUrl;
    public String id;

    public ImageItem(String url, String id)
    {
        this.imageUrl = url;
        this.id = id;
    }
}
