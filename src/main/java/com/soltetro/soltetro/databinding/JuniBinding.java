// View binding of layout juni, by hand in the generated form (no Android
// Gradle plugin runs here), with only the members the app calls.
package com.soltetro.soltetro.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.soltetro.R;

/**
 * Holds the views of layout juni, each looked up once at inflate time; the root DrawerLayout
 * serves as both rootView and drawerLay.
 */
public final class JuniBinding {
  private final DrawerLayout rootView;
  public final DrawerLayout drawerLay;
  public final TextView navIcon;
  public final LinearLayout navLay;
  public final TextView openPrivacyPolicy;
  public final TextView openShareApp;
  public final RecyclerView recycler;

  /**
   * findViewById yields null for an id the layout lacks, so a field would then be null rather than
   * the constructor failing.
   */
  private JuniBinding(@NonNull DrawerLayout rootView) {
    this.rootView = rootView;
    this.drawerLay = rootView;
    this.navIcon = rootView.findViewById(R.id.navIcon);
    this.navLay = rootView.findViewById(R.id.navLay);
    this.openPrivacyPolicy = rootView.findViewById(R.id.openPrivacyPolicy);
    this.openShareApp = rootView.findViewById(R.id.openShareApp);
    this.recycler = rootView.findViewById(R.id.recycler);
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuniBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; the cast
    // fails unless the layout's root is a DrawerLayout.
    return new JuniBinding((DrawerLayout) inflater.inflate(R.layout.juni, null, false));
  }
}
