/*
 * Lists saved text snippets newest first and lets the user view, copy, share or delete each one.
 * The "copied" preference store maps each text to its date string. getAll rebuilds the "show"
 * store as the inverse, date to text, collects and sorts the dates, and hands that list to a new
 * MyAdapter, whose row taps come back through clickListener to showSingleItem. onResume rebuilds
 * when "copied" holds more entries than "show"; while the item dialog is open it only sets
 * resumeMe, and refresh runs the deferred rebuild when that dialog is shared from, cancelled or
 * deleted from. A side drawer opens the privacy page or shares an app link.
 */
package com.soltetro.soltetro.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltetro.soltetro.Adapter.MyAdapter;
import com.soltetro.soltetro.Listeners.ClickListener;
import com.soltetro.soltetro.R;
import com.soltetro.soltetro.ServiceCenter.ClipboardMonitorService;
import com.soltetro.soltetro.StaticClasses.SharedPreference;
import com.soltetro.soltetro.StaticClasses.StaticClass;
import com.soltetro.soltetro.databinding.ItemViewLayoutBinding;
import com.soltetro.soltetro.databinding.JuniBinding;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    private static final int ShareCode = 10;
    /**
     * Static, so the pending-rebuild flag belongs to the class rather than one activity instance;
     * onResume sets it while the dialog is open and refresh clears it.
     */
    private static boolean resumeMe = false;
    AlertDialog alertDialog;
    JuniBinding juniBinding;
    StaticClass st;
    MyAdapter myAdapter;
    ClickListener clickListener;
    SharedPreference sp, sp_show, first_time;
    ArrayList<String> index = new ArrayList<>();
    /**
     * Date strings shown as rows; the same list object is passed to MyAdapter, so the adapter's
     * deletions also remove entries here.
     */
    ArrayList<String> dates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        juniBinding = JuniBinding.inflate(getLayoutInflater());
        setContentView(juniBinding.getRoot());


        st = new StaticClass(this);

        sp = new SharedPreference(this, "copied");

        first_time = new SharedPreference(this, "first_time");


        // The "done" key records that seeding has run, so the four welcome strings go into
        // "copied" only on the first launch.
        if (!first_time.containKey("done")) {
            String s = getResources().getString(R.string.welcome_text);
            String s1 = getResources().getString(R.string.welcome_text1);
            String s2 = getResources().getString(R.string.welcome_text3);
            String s3 = getResources().getString(R.string.welcome_text4);


            first_time.saveValue("done", "done");


            // Seed dates follow the pattern sortDateWise parses: on the 12-hour clock "12:00:06
            // PM" is noon, so this entry sorts first, then the others at 10, 3 and 2 seconds past
            // midnight.
            sp.saveValue(s, "1998-01-04 12:00:06 PM");
            sp.saveValue(s1, "1998-01-04 12:00:10 AM");
            sp.saveValue(s2, "1998-01-04 12:00:03 AM");
            sp.saveValue(s3, "1998-01-04 12:00:02 AM");


        }


        sp_show = new SharedPreference(this, "show");

        juniBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        startService(new Intent(this, ClipboardMonitorService.class));


        juniBinding.navIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                juniBinding.drawerLay.openDrawer(juniBinding.navLay);
            }
        });


        // clickListener must exist before getAll, because getAll passes it to the new adapter.
        initListener();


        getAll();


        juniBinding.openPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(
                        new Intent(MainActivity.this, Combo.class)
                                .putExtra("type", "privacy")
                );
                // Closes the drawer so it is shut when the user comes back from the privacy page.
                juniBinding.drawerLay.closeDrawers();
            }
        });

        juniBinding.openShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareText("https://play.google.com/store/apps/details?id=com.soltetro.soltetro", "Share App Using...");
                juniBinding.drawerLay.closeDrawers();
            }
        });
    }

    /**
     * Row taps arrive with the row's date and adapter position and open the detail dialog for that
     * entry.
     */
    private void initListener() {
        clickListener = new ClickListener() {
            @Override
            public void getClick(String date, int index) {
                showSingleItem(date, index);
            }
        };
    }

    /**
     * date is the key into "show"; position is the adapter position that delete uses.
     */
    private void showSingleItem(String date, int position) {

        try {

            // The text is looked up by date in "show", so it relies on getAll having filled "show"
            // for this date.
            String copiedText = sp_show.getStringValue(date);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            ItemViewLayoutBinding itemViewLayoutBinding = ItemViewLayoutBinding.inflate(getLayoutInflater());
            itemViewLayoutBinding.copiedText.setText(copiedText);
            itemViewLayoutBinding.copiedText.setMovementMethod(new ScrollingMovementMethod());
            builder.setView(itemViewLayoutBinding.getRoot());
            alertDialog = builder.create();
            alertDialog.setCancelable(true);


            // Clears the default dialog window background so only the inflated layout's own
            // drawing shows.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();


            itemViewLayoutBinding.shareBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.this.shareText(copiedText, "Share Text Using...");
                    // dismiss does not fire the cancel listener, so refresh is called here to
                    // apply any rebuild deferred while the dialog was open.
                    alertDialog.dismiss();
                    refresh();
                }
            });


            // Back press or an outside tap (allowed by setCancelable(true)) also applies a
            // deferred rebuild.
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    refresh();
                }
            });


            itemViewLayoutBinding.deleteBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The confirmation cannot be cancelled, so the user must pick Sure or No.
                    new AlertDialog.Builder(MainActivity.this)
                            .setCancelable(false)
                            .setMessage("Are you sure to delete?")
                            .setPositiveButton("Sure", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Removes the entry from both stores and from the shared dates
                                    // list, using the position captured when the row was bound.
                                    myAdapter.deleteItem(position);
                                    dialogInterface.dismiss();
                                    // Closes the item dialog as well, since the entry it shows is
                                    // gone.
                                    MainActivity.this.alertDialog.dismiss();
                                    refresh();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();


                }
            });

            itemViewLayoutBinding.dateText.setText(date);

            itemViewLayoutBinding.copyBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyText(copiedText);
                }
            });


            // Date and text each get a colour from st.colorSelector with an independent random
            // argument of 0, 1 or 2.
            itemViewLayoutBinding.dateText.setTextColor(getResources().getColor(st.colorSelector(new Random().nextInt(3))));
            itemViewLayoutBinding.copiedText.setTextColor(getResources().getColor(st.colorSelector(new Random().nextInt(3))));


        } catch (Exception ignored) {

        }
    }

    public void test(View view) {
        Toast.makeText(this, "", Toast.LENGTH_LONG);
    }

    private void copyText(String copiedText) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", copiedText);
        clipboard.setPrimaryClip(clip);

        st.toastShort("Copy!!!");

    }

    /**
     * Sends plain text through ACTION_SEND inside a chooser headed by title; used for both item
     * text and the store link.
     */
    public void shareText(String shareText, String title) {
        st.toastLong("Wait a second...");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // More entries in "copied" than in "show" means some text has no "show" entry yet. getAll
        // would replace myAdapter and reorder the list while the dialog still holds an old
        // position, so the rebuild is deferred to refresh.
        if (sp.getSp().getAll().size() > sp_show.getSp().getAll().size()) {
            if (alertDialog != null && alertDialog.isShowing()) {
                resumeMe = true;
            } else {
                getAll();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void refresh() {
        // Rebuilds only when onResume deferred a rebuild; otherwise the current list stays.
        if (resumeMe) {
            getAll();
            resumeMe = false;
        }
    }

    private void getAll() {

        // Clearing first drops dates of texts that are no longer in "copied".
        sp_show.clearAll();
        dates.clear();

        for (String v : sp.getSp().getAll().keySet()) {

            dates.add(sp.getStringValue(v));

            // "show" stores the inverse mapping so rows and the dialog can find a text from its
            // date.
            sp_show.saveValue(sp.getStringValue(v), v);
        }

        sortDateWise();

        // A new adapter takes the freshly sorted list and starts its animation position at zero.
        myAdapter = new MyAdapter(this, dates, clickListener);
        juniBinding.recycler.setAdapter(myAdapter);
    }

    // Newest dates first
    private void sortDateWise() {

        Collections.sort(dates, new Comparator<String>() {
            // The pattern and its English AM/PM must match the stored dates. "hh" with "a" is the
            // 12-hour clock, so "12:00:10 AM" is ten seconds past midnight.
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH);

            @Override
            public int compare(String o1, String o2) {
                try {
                    // Comparing o2 to o1 reverses the natural order, giving newest first; a date
                    // that fails to parse is reported in a toast and compared as equal.
                    return f.parse(o2).compareTo(f.parse(o1));
                } catch (ParseException e) {
                    e.printStackTrace();
                    st.toastShort(e.getMessage());
                }
                return 0;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is shut.
        if (juniBinding.drawerLay.isDrawerOpen(juniBinding.navLay)) {
            juniBinding.drawerLay.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
