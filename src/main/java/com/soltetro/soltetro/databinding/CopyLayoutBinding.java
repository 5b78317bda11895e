// View binding of layout copy_layout, by hand in the generated form (no Android
// Gradle plugin runs here), with only the members the app calls.
package com.soltetro.soltetro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.soltetro.soltetro.R;

public final class CopyLayoutBinding {
  private final MaterialCardView rootView;
  public final TextView date;
  public final MaterialCardView parentLay;
  public final TextView text;

  private CopyLayoutBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    this.date = rootView.findViewById(R.id.date);
    this.parentLay = rootView;
    this.text = rootView.findViewById(R.id.text);
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    CopyLayoutBinding binding = new CopyLayoutBinding(
        (MaterialCardView) inflater.inflate(R.layout.copy_layout, parent, false));
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
