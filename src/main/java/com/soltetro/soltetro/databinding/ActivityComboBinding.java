// View binding of layout activity_combo, by hand in the generated form (no Android
// Gradle plugin runs here), with only the members the app calls.
package com.soltetro.soltetro.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.soltetro.soltetro.R;

public final class ActivityComboBinding {
  private final WebView rootView;
  public final WebView webView;

  private ActivityComboBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
    this.webView = rootView;
  }

  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComboBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityComboBinding((WebView) inflater.inflate(R.layout.activity_combo, null, false));
  }
}
