package com.dallara.hpm.hypertalk_meeting_android.models.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Static helpers over a WebMeeting folder in app-internal storage. The constructor only sets the
 * shared static context, so one must be built before any static call.
 */
public class ImageStorage {
    private static final String TAG = "ImageStorage";
    private static Context context;

    public ImageStorage(Context context) {
        ImageStorage.context = context;
    }

    //to save the image as a PNG in the app's WebMeeting folder.
    public static String saveToSdCard(Bitmap bitmap, String filename) {

        String stored = null;

        File path1
                = context.getFilesDir();
        File sd = new File(path1, "WebMeeting");
        if (!sd.exists()) {
            sd.mkdir();
        }
        File file = new File(sd.getPath(), filename + ".png");
        // An existing file is never overwritten. Null is returned for that case and for a failed
        // write, "success" otherwise.
        if (file.exists()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            stored = "success";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stored;
    }

    /*to get the image file from the app's WebMeeting folder given the image name.*/
    public static File getImage(String imagename) {
        File mediaImage = null;
        try {
            String state = context.getFilesDir().getPath();
            File mediaStorage = new File(state);
            if (!mediaStorage.exists()) {
                return null;
            }
            // No separator is added, so callers pass a name starting with "/", as
            // checkifImageExists does: "/img1.png" gives files/WebMeeting/img1.png.
            mediaImage = new File(mediaStorage.getPath() + "/WebMeeting" + imagename);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());

        }
        return mediaImage;
    }

    /* a method to check if the image exists already in the app's storage. If it exists then there is no need for redownloading it.*/
    public static boolean checkifImageExists(String imagename) {
        Bitmap b = null;
        File file = ImageStorage.getImage("/" + imagename + ".png");
        String path = file.getAbsolutePath();

        if (path != null)
            b = BitmapFactory.decodeFile(path);

        // An image counts as present only if its file decodes to a bitmap, so a missing or
        // unreadable file reads as absent.
        return b != null && !b.equals("");
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        ImageStorage.context = context;
    }
}
