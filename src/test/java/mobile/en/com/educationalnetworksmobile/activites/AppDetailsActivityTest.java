/*
 * Robolectric tests that start AppDetailsActivity against a local store server and check the
 * version, OS and device fields, the up arrow, and when the update prompt appears. The StoreStub
 * is created before the activity starts because its constructor sets store.url.
 */
package mobile.en.com.educationalnetworksmobile.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobile.en.com.educationalnetworksmobile.R;
import stubs.StoreStub;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {
    /**
     * The server is stopped right after setup, so the assertions see whatever the activity fetched
     * during setupActivity, and any later fetch fails.
     */
    private AppDetailsActivity open(StoreStub store) {
        AppDetailsActivity activity = Robolectric.setupActivity(AppDetailsActivity.class);
        store.stop();
        return activity;
    }

    @Test
    public void showsDetailsAndUpArrowCloses() throws Exception {
        AppDetailsActivity activity = open(new StoreStub("3.0.6.050721-PAYNEAREA"));
        // The listed 3.0.6.050721-PAYNEAREA must be shown as 3.0.6.050721, with everything from
        // the hyphen dropped.
        assertEquals("3.0.6.050721", ((TextView) activity.findViewById(R.id.text_app_version)).getText());
        assertEquals(Build.VERSION.RELEASE, ((TextView) activity.findViewById(R.id.text_os_version)).getText());
        assertEquals(Build.MODEL, ((TextView) activity.findViewById(R.id.text_manufacturer)).getText());
        assertFalse(activity.button_update.isShown());
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's ImageButton children are clicked because the up arrow has no id, and that
        // click must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offersUpdateOnlyForAnotherListedVersion() throws Exception {
        // This listed version differs from the one in the first test, so both the message and the
        // update button must show.
        StoreStub store = new StoreStub("3.0.7-paynearea");
        AppDetailsActivity activity = open(store);
        assertTrue(activity.mtext_message.isShown() && activity.button_update.isShown());
        activity.button_update.performClick();
        assertEquals("market://details?id=mobile.en.com.educationalnetworksmobile.paynearea",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The same stub is already stopped here, so the second activity's fetch fails and no
        // message may appear.
        assertFalse(open(store).mtext_message.isShown());
    }
}
