package com.dallara.hpm.hypertalk_meeting_android.models.images;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one image in the background and shows it as the view's background. The bitmap is
 * saved only when no stored copy under the same name exists.
 */
public class DisplayImageFromURL extends AsyncTask<String, Void, Bitmap> {
    private ImageView bmImage;
    private Activity activity;
    private Bitmap mybitmap;
    private Context context;
    private String name;

    public DisplayImageFromURL(ImageView bmImage, Context context, Activity activity) {
        this.bmImage = bmImage;
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        String urldisplay = urls[0];
        Bitmap mIcon11 = null;
        try (InputStream in = new URL(urldisplay).openStream()) {
            getImageName(urldisplay);

            new ImageStorage(context);
            // The stream is already open here, so the image is decoded whether or not a stored
            // copy exists.
            mIcon11 = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mybitmap = mIcon11;
        return mIcon11;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Uses mybitmap, which doInBackground sets to the same value it returns as result.
        activity.runOnUiThread(() -> bmImage.setBackground(new BitmapDrawable(context.getResources(), mybitmap)));
        new ImageStorage(context);
        if (ImageStorage.checkifImageExists(name) == false) {
            ImageStorage.saveToSdCard(result, name);
        }
    }

    public void getImageName(String urldisplay) {
        String url = urldisplay;
        String[] filename = url.split("/");
        filename = filename[filename.length - 1].split("\\.");
        // The stored name is the URL's file name without its extension.
        name = filename[0];
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bitmap getMybitmap() {
        return mybitmap;
    }

    public void setMybitmap(Bitmap mybitmap) {
        this.mybitmap = mybitmap;
    }
}
