/*
 * Drives MainActivity end to end under Robolectric: launches it, reads the visible rows through
 * Start.rows, taps rows and buttons, and checks the dialogs, toasts, clipboard, started intents
 * and the "copied" and "show" preference files. launchWithService also creates the clipboard
 * service, and openRow lays the list out before clicking. Each test starts from a fresh
 * application, so stored items are shared only among the launches within one test.
 */
package com.soltetro.soltetro;

import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.soltetro.Activities.Combo;
import com.soltetro.soltetro.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The test's application; preferences read through it are the same files the activity and
     * service write.
     */
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Expected list on first launch, newest first by the stored date: 12:00:06 PM is noon, later
     * than the three times just after midnight, so it leads, then 12:00:10, 12:00:03 and 12:00:02
     * AM.
     */
    private List<String> welcomeRows() {
        return Arrays.asList(
                app.getString(R.string.welcome_text) + " | 1998-01-04 12:00:06 PM",
                app.getString(R.string.welcome_text1) + " | 1998-01-04 12:00:10 AM",
                app.getString(R.string.welcome_text3) + " | 1998-01-04 12:00:03 AM",
                app.getString(R.string.welcome_text4) + " | 1998-01-04 12:00:02 AM");
    }

    /**
     * setup runs create, start and resume, so the list is built before the caller looks at it.
     */
    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches MainActivity and runs the service from the Intent it sent, as Android would. */
    private ActivityController<MainActivity> launchWithService() throws Exception {
        // MainActivity must have started a service during setup; its Intent is taken from the
        // app's queue and resolved through the manifest to the class to create.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = shadowOf(app).getNextStartedService();
        String name = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        // create runs the service's onCreate, which for ClipboardMonitorService registers the
        // clipboard listener; no onStartCommand is needed for that.
        Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
        return controller;
    }

    private void copy(ClipData clip) {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(clip);
    }

    /**
     * Start.rows lays the list out first, because a RecyclerView that was never laid out has no
     * child views to click; row is an index among the laid-out children, top first.
     */
    private Dialog openRow(MainActivity activity, int row) {
        Start.rows(activity);
        ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void assertChooser(Intent chooser, String title, String text) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void launchListsWelcomeTextsNewestFirst() {
        assertEquals(welcomeRows(), Start.rows(launch()));
    }

    @Test
    @Config(qualifiers = "ja") // dates keep English AM/PM on a non-English device
    public void copiedTextIsStoredAndShowsOnTopAfterResume() throws Exception {
        ActivityController<MainActivity> controller = launchWithService();
        // A raw URI clip has no text, so the service skips it; only the next plain-text copy is
        // stored, giving four welcome items plus one, five in all.
        copy(ClipData.newRawUri("", Uri.parse("content://x/1")));
        copy(ClipData.newPlainText("", "copied elsewhere"));
        Map<String, ?> copied = app.getSharedPreferences("copied", 0).getAll();
        assertEquals(5, copied.size());
        String date = (String) copied.get("copied elsewhere");
        // The pattern passes only with English AM or PM, even under the Japanese locale set above.
        assertTrue(date, date.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d [AP]M"));

        // Pausing and resuming makes the activity rebuild from storage; the new item leads because
        // its current date sorts after every 1998 one.
        controller.pause().resume();
        List<String> rows = Start.rows(controller.get());
        assertEquals("copied elsewhere | " + date, rows.get(0));
        assertEquals(welcomeRows(), rows.subList(1, 5));
    }

    @Test
    public void rebuildWaitsWhileItemDialogIsOpen() throws Exception {
        ActivityController<MainActivity> controller = launchWithService();
        // With an item dialog open, the resume below must leave the list as it was.
        Dialog dialog = openRow(controller.get(), 0);
        copy(ClipData.newPlainText("", "copied elsewhere"));
        controller.pause().resume();
        assertEquals(welcomeRows(), Start.rows(controller.get()));

        // Cancelling the dialog is what lets the held rebuild happen, putting the new copy on top.
        dialog.cancel();
        assertTrue(Start.rows(controller.get()).get(0).startsWith("copied elsewhere | "));
    }

    @Test
    public void itemDialogShowsTextAndDateAndCopiesTheText() {
        // Row 1 is the second-newest welcome item, so its date is 12:00:10 AM.
        Dialog dialog = openRow(launch(), 1);
        TextView date = dialog.findViewById(R.id.dateText);
        TextView text = dialog.findViewById(R.id.copiedText);
        assertEquals("1998-01-04 12:00:10 AM", date.getText().toString());
        assertEquals(app.getString(R.string.welcome_text1), text.getText().toString());
        // Each colour need only be one of the three that colorSelector can return, so the check
        // holds whichever index the dialog picked.
        List<Integer> colors = Arrays.asList(app.getColor(R.color.blue), app.getColor(R.color.green), app.getColor(R.color.red));
        assertTrue(colors.contains(date.getCurrentTextColor()));
        assertTrue(colors.contains(text.getCurrentTextColor()));

        dialog.findViewById(R.id.copyBTN).performClick();
        ClipData clip = app.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals(app.getString(R.string.welcome_text1), clip.getItemAt(0).getText().toString());
        assertEquals("Copy!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheItemAndClosesTheDialog() {
        MainActivity activity = launch();
        // Row 2 holds welcome_text3, which the chooser's SEND intent must carry.
        Dialog dialog = openRow(activity, 2);
        dialog.findViewById(R.id.shareBTN).performClick();
        assertChooser(shadowOf(activity).getNextStartedActivity(), "Share Text Using...", app.getString(R.string.welcome_text3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteAsksFirstAndRemovesOnlyThatItemForGood() {
        MainActivity activity = launch();
        openRow(activity, 0).findViewById(R.id.deleteBTN).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(welcomeRows(), Start.rows(activity));

        openRow(activity, 0).findViewById(R.id.deleteBTN).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing the top row leaves the other three in their order.
        List<String> rest = welcomeRows().subList(1, 4);
        assertEquals(rest, Start.rows(activity));
        // The item goes from both stores: from "copied" under its text and from "show" under its
        // date.
        assertFalse(app.getSharedPreferences("copied", 0).contains(app.getString(R.string.welcome_text)));
        assertFalse(app.getSharedPreferences("show", 0).contains("1998-01-04 12:00:06 PM"));
        // A new launch rebuilds the list from "copied" and seeds no welcome text again.
        assertEquals(rest, Start.rows(launch()));
    }

    /** Runs the drawer's slide to its end: its drag helper moves it in computeScroll, which
     * drawing calls and Robolectric does not. */
    private void settle(DrawerLayout drawer) {
        // Advancing the clock first lets the drawer's slide animation see its full time as elapsed
        // before computeScroll moves it; the last idle runs what the settle posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void navIconOpensDrawerAndBackClosesItBeforeTheActivity() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLay);
        activity.findViewById(R.id.navIcon).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.navLay)));

        // The first back press only closes the open drawer; the activity must still be running.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.navLay)));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPolicyOpensComboWithThePage() {
        MainActivity activity = launch();
        activity.findViewById(R.id.openPrivacyPolicy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Combo.class.getName(), intent.getComponent().getClassName());

        // Builds Combo from the very Intent MainActivity sent, so any extras it carries reach it.
        Combo combo = Robolectric.buildActivity(Combo.class, intent).setup().get();
        WebView webView = combo.findViewById(R.id.webView);
        assertEquals("Wait A Second", ShadowToast.getTextOfLatestToast());
        // Robolectric's WebView shadow records the last URL instead of fetching it, so loading is
        // checked without a network.
        assertEquals("https://app-privacy.example/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        MainActivity activity = launch();
        activity.findViewById(R.id.openShareApp).performClick();
        // The shared text is the store page for the app's own package id.
        assertChooser(shadowOf(activity).getNextStartedActivity(), "Share App Using...",
                "https://play.google.com/store/apps/details?id=com.soltetro.soltetro");
    }
}
