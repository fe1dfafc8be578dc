/*
 * Downloads this app's store page on a background thread and returns the text of the span that
 * directly follows a div whose own text contains "Current Version".
 */
package mobile.en.com.educationalnetworksmobile.helpers;

import android.os.AsyncTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;

import mobile.en.com.educationalnetworksmobile.BuildConfig;

/** Fetches the version that the store lists for this app, or null. */
public class VersionChecker extends AsyncTask<String, String, String> {
    @Override
    protected String doInBackground(String... params) {
        // The store.url system property overrides the base URL, and the application id is appended
        // to it as is.
        String url = System.getProperty("store.url", "https://play.google.com/store/apps/details?id=");
        try {
            Element version = Jsoup.connect(url + BuildConfig.APPLICATION_ID).get()
                    .selectFirst("div:containsOwn(Current Version) + span");
            // Null means either that no matching element exists or that the download failed.
            return version == null ? null : version.text();
        } catch (IOException e) {
            return null;
        }
    }
}
