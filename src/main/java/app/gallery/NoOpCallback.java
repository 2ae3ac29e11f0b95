package app.gallery;

import c.a.b.p;
import c.a.b.t;

import com.torritec.developer.statusapp.Category;

/**
 * Errors are ignored and the constructor argument is discarded.
 */
public class NoOpCallback implements p.a_2 {
    public NoOpCallback(Category.PageFetcher category) {
    }

    @Override
    public void a(t error) {

    }
}
