/*
 * Shows the installed app version, the Android release and the device model, and offers a store
 * link when the published version differs from the installed one. onCreate fetches the store
 * version through VersionChecker before the screen is first drawn, compares it case-insensitively
 * with the build's version name, and reveals the update button and message only on a mismatch.
 */
package mobile.en.com.educationalnetworksmobile.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.ExecutionException;

import mobile.en.com.educationalnetworksmobile.BuildConfig;
import mobile.en.com.educationalnetworksmobile.R;
import mobile.en.com.educationalnetworksmobile.helpers.VersionChecker;

public class AppDetailsActivity extends BaseActivity {
    TextView mtext_message;
    Button button_update;
    private Toolbar toolbar;
    private TextView mtext_app_version, mtext_os_version, mtext_manufacturer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        mtext_app_version = findViewById(R.id.text_app_version);
        mtext_os_version = findViewById(R.id.text_os_version);
        mtext_manufacturer = findViewById(R.id.text_manufacturer);
        button_update = findViewById(R.id.button_update);
        mtext_message = findViewById(R.id.text_message);
        mtext_os_version.setText(Build.VERSION.RELEASE);
        // Only the part before the first hyphen is displayed, so "3.0.6.050721-paynearea" shows as
        // "3.0.6.050721".
        mtext_app_version.setText(BuildConfig.VERSION_NAME.split("-")[0]);
        mtext_manufacturer.setText(Build.MODEL);

        final String appPackageName = getPackageName();

        VersionChecker versionChecker = new VersionChecker();
        String storeVersion = null;

        // Strip a debug suffix before comparing with the store version
        String gplaystoreVersion = BuildConfig.VERSION_NAME.replace("-debug", "");

        // If the fetch is interrupted or fails, storeVersion stays null and the update controls
        // stay hidden.
        try {
            // Blocks until the store version has been fetched
            storeVersion = versionChecker.execute().get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        // An unknown store version is treated as up to date
        boolean storeVersionsMatch = storeVersion == null || storeVersion.equalsIgnoreCase(gplaystoreVersion);



        // The comparison uses the full version name, including the flavor suffix, so a store value
        // of "3.0.6.050721" would not match "3.0.6.050721-paynearea".
        if (!storeVersionsMatch) {
            button_update.setVisibility(View.VISIBLE);
            mtext_message.setVisibility(View.VISIBLE);
            button_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The market scheme opens the store app; when no activity handles it,
                    // ActivityNotFoundException switches to the web page for the same package.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });

        } else {
            button_update.setVisibility(View.GONE);
            mtext_message.setVisibility(View.GONE);
        }
    }

}
