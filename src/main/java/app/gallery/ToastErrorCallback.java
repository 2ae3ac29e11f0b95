/*
 * Volley error listener for the pictures list: on any request failure it closes the owner's
 * progress dialog and shows a long toast asking the user to try again, without inspecting the
 * error itself.
 */
package app.gallery;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.torritec.developer.statusapp.Pictureslist;

public class ToastErrorCallback implements Response.ErrorListener {
    public final Pictureslist.PictureLoadTask owner;

    public ToastErrorCallback(Pictureslist.PictureLoadTask ownerTask)    {
        owner = ownerTask;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.pictureslist.progressDialog.dismiss();
        Toast.makeText(owner.pictureslist.getApplicationContext(), "Something went wrong...Please try again!!!",Toast.LENGTH_LONG).show();
    }
}
