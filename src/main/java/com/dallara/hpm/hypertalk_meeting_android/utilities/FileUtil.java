/*
 * Resolves an Android Uri to a local file path string, and separately names and types files for
 * saving. getFilePathFromUri branches first on whether the Uri is a document Uri, another content
 * Uri or a file Uri, then on the provider authority. It builds paths directly for primary external
 * storage and raw download ids, and reads the DATA column from the media or downloads provider.
 * For the listed cloud-storage authorities it copies the content into the app cache directory and
 * returns that copy's path. Callers can get a path, an empty string when nothing resolved, or the
 * literal "error" from the cache-copy route.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Returns "" for a null context or uri. Document Uris are checked before the scheme because
     * they also use the content scheme and would otherwise fall into the generic content-Uri
     * query.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = "";
        if (context == null || uri == null)
            return filePath;

        if (isDocumentUri(context, uri)) {
            String wholeID = DocumentsContract.getDocumentId(uri);
            String uriAuthority = uri.getAuthority();
            // Split at colon, use second item in the array
            if (isExternalDoc(uriAuthority)) {
                String[] splits = wholeID.split(":");
                // A well-formed id has exactly two parts: "primary:Documents/a.pdf" becomes the
                // external storage directory + "/Documents/a.pdf". Ids of other volumes, or ids
                // with a second colon (three parts), leave the path empty.
                if (splits.length == 2) {
                    String type = splits[0];
                    String id = splits[1];
                    if ("primary".equalsIgnoreCase(type)) {
                        filePath = Environment.getExternalStorageDirectory() + "/" + id;
                    }
                }
            } else if (isDownloadDoc(uriAuthority)) {
                filePath = getPathForDownload(context, uri, wholeID);
            } else if (isMediaDoc(uriAuthority)) {
                String[] splits = wholeID.split(":");
                if (splits.length == 2) {
                    String type = splits[0];
                    String id = splits[1];
                    // Starts as the images table, so a type other than image, video or audio is
                    // still looked up among images.
                    Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    if ("image".equalsIgnoreCase(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equalsIgnoreCase(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equalsIgnoreCase(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // The part after the colon becomes the row filter: "image:42" gives the
                    // selection "_id = 42" against the chosen table, and only the first matching
                    // row's DATA value is used.
                    String selection = MediaStore.Images.Media._ID + " = " + id;
                    filePath = getImageRealPath(context.getContentResolver(), contentUri, selection);
                }
            } else if (isGoogleDriveDoc(uriAuthority) || isOneDriveDoc(uriAuthority) || isBoxDocument(uriAuthority)) {
                // These providers are not resolved to a file path, so the content is copied into
                // the cache; the result is the copy's path or "error".
                filePath = getFileFromUri(context, uri);
            }
        } else if (isContentUri(uri)) {
            String uriAuthority = uri.getAuthority();
            // Content Uris from the listed photo and cloud-storage authorities are copied to the
            // cache; any other content Uri is queried directly for its DATA column.
            if (isGooglePhotoDoc(uriAuthority) || isGoogleDriveDocLegacy(uriAuthority) ||
                    isOneDriveDocContent(uriAuthority) || isDropBoxDoc(uriAuthority) || isBoxFile(uriAuthority) ||
                    isAmazonFile(uriAuthority)) {
                filePath = getFileFromUri(context, uri);
            } else {
                filePath = getImageRealPath(context.getContentResolver(), uri, null);
            }
        } else if (isFileUri(uri)) {
            filePath = uri.getPath();
        } else {
            // Any other scheme is still offered to the content resolver and the DATA column of the
            // first row is read; the cursor is closed even if reading throws.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst())
                        filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                } finally {
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    private static boolean isDocumentUri(Context context, Uri uri) {
        if (context == null || uri == null)
            return false;
        return DocumentsContract.isDocumentUri(context, uri);
    }

    private static boolean isContentUri(Uri uri) {
        if (uri == null)
            return false;
        String uriSchema = uri.getScheme();
        return "content".equalsIgnoreCase(uriSchema);
    }

    private static boolean isFileUri(Uri uri) {
        if (uri == null)
            return false;
        String uriSchema = uri.getScheme();
        return "file".equalsIgnoreCase(uriSchema);
    }

    /**
     * Each authority check compares case-insensitively and is false for a null authority, because
     * equalsIgnoreCase(null) returns false.
     */
    private static boolean isExternalDoc(String uriAuthority) {
        return "com.android.externalstorage.documents".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isDownloadDoc(String uriAuthority) {
        return "com.android.providers.downloads.documents".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isMediaDoc(String uriAuthority) {
        return "com.android.providers.media.documents".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isGooglePhotoDoc(String uriAuthority) {
        return "com.google.android.apps.photos.contentprovider".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isGoogleDriveDoc(String uriAuthority) {
        return "com.google.android.apps.docs.storage".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isGoogleDriveDocLegacy(String uriAuthority) {
        return "com.google.android.apps.docs.storage.legacy".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isOneDriveDoc(String uriAuthority) {
        return "com.microsoft.skydrive.content.StorageAccessProvider".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isOneDriveDocContent(String uriAuthority) {
        return "com.microsoft.skydrive.content.external".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isDropBoxDoc(String uriAuthority) {
        return "com.dropbox.android.FileCache".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isBoxFile(String uriAuthority) {
        return "com.box.android.fileprovider".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isBoxDocument(String uriAuthority) {
        return "com.box.android.documents".equalsIgnoreCase(uriAuthority);
    }

    private static boolean isAmazonFile(String uriAuthority) {
        return "com.amazon.drive.fileprovider".equalsIgnoreCase(uriAuthority);
    }

    /**
     * "raw:" ids carry the absolute path after the colon: "raw:/storage/emulated/0/Download/a.pdf"
     * gives "/storage/emulated/0/Download/a.pdf". Any other id is looked up as a long; an id that
     * does not parse falls back to the cache copy.
     */
    private static String getPathForDownload(Context context, Uri uri, String wholeID) {
        String filePath = "";
        // An id without a colon keeps its whole text in splits[0], so a plain numeric id such as
        // "1234" goes to the lookup branch below.
        String[] splits = wholeID.split(":");
        String schema = splits[0];
        if ("raw".equalsIgnoreCase(schema)) {
            filePath = splits[1];
        } else {
            String[] contentUriPrefixesToTry = new String[]{
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads"
            };
            // The public downloads table is tried before my_downloads, with the whole id parsed as
            // the row number; the first non-null _data value is returned. A non-numeric id or a
            // failing query for one prefix is swallowed and the next prefix is tried.
            for (String contentUriPrefix : contentUriPrefixesToTry) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(wholeID));
                    String path = getDataColumn(context.getContentResolver(), contentUri);
                    if (path != null) {
                        return path;
                    }
                } catch (Exception e) {
                }
            }
            // Reached only when neither prefix produced a path, so the download is copied into the
            // cache instead.
            if (filePath.isEmpty())
                filePath = getFileFromUri(context, uri);
        }
        return filePath;
    }

    /**
     * Queries uri with the optional where clause and returns the first row's DATA column. The
     * result stays "" when the query gives no cursor, no row or no DATA column, or throws; the
     * cursor is closed in every case.
     */
    private static String getImageRealPath(ContentResolver contentResolver, Uri uri, String whereClause) {
        String filePath = "";
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, whereClause, null, null);
            if (cursor == null) {
                return filePath;
            }
            if (cursor.moveToFirst()) {
                Uri contentUri = uri;
                if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                final int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx != -1) {
                    filePath = cursor.getString(idx);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error to load file path from cursor");
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return filePath;
    }

    /**
     * Returns null rather than "" on any failure, which is what the download lookup tests before
     * trying its next prefix. A missing _data column makes getColumnIndexOrThrow throw, which is
     * logged and also yields null.
     */
    private static String getDataColumn(ContentResolver contentResolver, Uri uri) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = contentResolver.query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error to load file path from cursor");
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Copies the Uri's content to the cache directory under the provider's display name and
     * returns that path. Any failure, from naming to copying, returns the literal "error", never
     * null; a cache file with the same name is overwritten because FileOutputStream truncates it.
     */
    private static String getFileFromUri(Context context, Uri uri) {
        try {
            File f = new File(context.getCacheDir().toString());
            String path = "";
            String file_name = getFileName(context, uri);
            path = f + "/" + file_name;
            // The name comes from the provider, so the joined path is checked after
            // canonicalisation: a display name like "../shared_prefs/x.xml" resolves outside the
            // cache directory and is refused.
            if (!(file_name.equals("error")) && isInsideDirectory(f, new File(path))) {
                if (saveFileOnCache(path, context, uri)) {
                    return path;
                } else {
                    return "error";
                }
            } else {
                return "error";
            }
        } catch (Exception e) {
            return "error";
        }
    }

    /**
     * The separator is appended so a sibling folder sharing the prefix does not pass: with dir
     * "/data/cache", "/data/cache2/a" fails while "/data/cache/a" passes. The directory itself
     * also fails.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        return file.getCanonicalPath().startsWith(dirPath + File.separator);
    }

    /**
     * Returns the DISPLAY_NAME of the first row, or "error" when the query gives no cursor or no
     * row. If the column is absent, getColumnIndexOrThrow throws, and getFileFromUri turns that
     * into "error" as well.
     */
    private static String getFileName(Context context, Uri uri) {
        Cursor returnCursor =
                context.getContentResolver().query(uri, null, null, null, null);
        try {
            if (returnCursor != null && returnCursor.moveToFirst()) {
                return returnCursor.getString(returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            } else {
                return "error";
            }
        } finally {
            if (returnCursor != null)
                returnCursor.close();
        }
    }

    /**
     * A virtual document has no byte stream of its own and must be opened through a type the
     * provider can convert it to. The flag is queried only from API level N; lower levels always
     * report false.
     */
    private static boolean isVirtualFile(Context context, Uri uri) {
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return false;
        }
        Cursor cursor = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cursor = context.getContentResolver().query(uri,
                        new String[]{DocumentsContract.Document.COLUMN_FLAGS}, null, null, null);

                int flags = 0;
                if (cursor != null && cursor.moveToFirst()) {
                    flags = cursor.getInt(0);
                }

                return (flags & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
            } else {
                return false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static InputStream getInputStreamForVirtualFile(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String[] openableMimeTypes = resolver.getStreamTypes(uri, getMimeType(context, uri));
        if (openableMimeTypes == null || openableMimeTypes.length < 1) {
            throw new FileNotFoundException();
        }
        return resolver.openTypedAssetFileDescriptor(uri, openableMimeTypes[0], null).createInputStream();
    }

    /**
     * Streams the Uri's bytes into path in 1024-byte chunks and returns true only if the whole
     * copy, including the final flush, succeeded. Any exception, including a null stream from
     * openInputStream, gives false; both streams are closed in the finally block either way.
     */
    private static boolean saveFileOnCache(String path, Context _context, Uri uri) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            if (isVirtualFile(_context, uri)) {
                inputStream = getInputStreamForVirtualFile(_context, uri);
            } else {
                inputStream = _context.getContentResolver().openInputStream(uri);
            }
            outputStream = new BufferedOutputStream(new FileOutputStream(path));
            int read = 0;
            byte[] bytes = new byte[1024];
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            // Closing here flushes the buffered bytes inside the try, so a failing flush is
            // reported as false instead of being swallowed by closeQuietly.
            outputStream.close();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Called from finally blocks, so a close failure never replaces the method's result; null is
     * accepted for a stream that was never opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    /**
     * Returns a name not yet present in Constants.HYPERTALK_FILE_FOLDER by adding a counter before
     * the extension: if "report.pdf" and "report(1).pdf" exist, the result is "report(2).pdf". The
     * counter is always applied to the original name, so suffixes never stack, and a name with no
     * clash comes back unchanged.
     */
    public static String checkFileExist(String fileName) {
        String newFileName = fileName;
        File f = new File(Constants.HYPERTALK_FILE_FOLDER + "/" + newFileName);
        int count = 0;
        while (f.exists()) {
            count++;
            // The lookahead splits only at the last dot: "a.tar.gz" gives "a.tar" and "gz", while
            // "notes" has no dot and becomes "notes(1)".
            String[] splits = fileName.split("\\.(?=[^\\.]+$)");
            newFileName = splits[0] + "(" + count + ")";
            if (splits.length > 1)
                newFileName += "." + splits[1];
            f = new File(Constants.HYPERTALK_FILE_FOLDER + "/" + newFileName);
        }
        return newFileName;
    }

    public static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());

        String result = null;
        if (extension != null) {
            result = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (result == null)
            result = "*/*";
        return result;
    }

    private static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (fileExtension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            }
        }
        if (mimeType == null)
            mimeType = "*/*";
        return mimeType;
    }
}
