package com.soltetro.soltetro.ServiceCenter;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;

import com.soltetro.soltetro.StaticClasses.SharedPreference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores every text copied anywhere in "copied": key the text, value the date in the pattern that
 * MainActivity sorts by, with English AM/PM. A clip with no text is skipped.
 */
public class ClipboardMonitorService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreference sp = new SharedPreference(this, "copied");
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                ClipData clip = clipboard.getPrimaryClip();
                CharSequence text = clip == null ? null : clip.getItemAt(0).getText();
                if (text != null) {
                    sp.saveValue(text.toString(), new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH).format(new Date()));
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
