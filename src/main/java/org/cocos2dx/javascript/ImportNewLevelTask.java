/*
 * Downloads a level bundle as a zip from the base URL in resources and unpacks it into a folder
 * named after the bundle under the activity's assets directory. doInBackground runs off the main
 * thread and returns true only after every entry is written. A non-200 response or any exception
 * gives false. onPostExecute then runs on the main thread and reports the name to the activity as
 * downloaded or failed. bundleName is written in the background and read afterwards, and an
 * AsyncTask runs once, so each download needs a new instance.
 */
package org.cocos2dx.javascript;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ImportNewLevelTask extends AsyncTask<String, Void, Boolean> {

    private static final String TAG = "ImportNewLevelTask";
    private final AppActivity activity;
    private final String bundleBaseUrl;
    private String bundleName;

    public ImportNewLevelTask(AppActivity activity) {
        this.activity = activity;
        this.bundleBaseUrl = activity.getString(R.string.bundle_base_url);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        bundleName = params[0];
        try {
            // The URL is base plus name plus ".zip", so the base must end with its own separator.
            // For example, "level1" becomes .../level1.zip.
            HttpURLConnection connection = (HttpURLConnection) new URL(bundleBaseUrl + bundleName + ".zip").openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.d(TAG, "bundle " + bundleName + " - HTTP " + connection.getResponseCode());
                    return false;
                }
                File bundleDirectory = new File(activity.assetsDirectoryPath, bundleName);
                try (ZipInputStream zip = new ZipInputStream(connection.getInputStream())) {
                    ZipEntry entry;
                    byte[] buffer = new byte[8192];
                    while ((entry = zip.getNextEntry()) != null) {
                        // Nested names such as art/tile.txt resolve to subfolders of the bundle
                        // directory.
                        File file = new File(bundleDirectory, entry.getName());
                        if (entry.isDirectory()) {
                            file.mkdirs();
                            continue;
                        }
                        // Zips may list a file without a separate entry for its folder, so parents
                        // are created before writing.
                        file.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(file)) {
                            int read;
                            // read returns -1 at the end of the current entry, not the whole
                            // stream, so this loop copies exactly one file.
                            while ((read = zip.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                    }
                }
                return true;
            } finally {
                // Runs on every return path, including the non-200 and exception cases.
                connection.disconnect();
            }
        } catch (Exception ex) {
            Log.d(TAG, "Exception downloading bundle " + bundleName + " - " + ex);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        if (downloaded) {
            activity.bundleDownloaded(bundleName);
        } else {
            activity.bundleDownloadFail(bundleName);
        }
    }
}
