package app.gallery;

import android.widget.Toast;

import c.a.b.p;
import c.a.b.t;

import com.torritec.developer.statusapp.Pictureslist;

public class ToastErrorCallback implements p.a_2 {
    public final Pictureslist.PictureLoadTask owner;

    public ToastErrorCallback(Pictureslist.PictureLoadTask ownerTask)    {
        owner = ownerTask;
    }

    @Override
    public void a(t error) {
        // Every failure gives the same long toast; the error details are not shown or logged.
        Toast.makeText(owner.pictureslist.getApplicationContext(), "Something went wrong...Please try again!!!",Toast.LENGTH_LONG).show();
    }
}
