// View binding of layout item_view_layout, by hand in the generated form (no Android
// Gradle plugin runs here), with only the members the app calls.
package com.soltetro.soltetro.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltetro.soltetro.R;

public final class ItemViewLayoutBinding {
  private final LinearLayout rootView;
  public final TextView copiedText;
  public final Button copyBTN;
  public final TextView dateText;
  public final Button deleteBTN;
  public final Button shareBTN;

  private ItemViewLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.copiedText = rootView.findViewById(R.id.copiedText);
    this.copyBTN = rootView.findViewById(R.id.copyBTN);
    this.dateText = rootView.findViewById(R.id.dateText);
    this.deleteBTN = rootView.findViewById(R.id.deleteBTN);
    this.shareBTN = rootView.findViewById(R.id.shareBTN);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return new ItemViewLayoutBinding((LinearLayout) inflater.inflate(R.layout.item_view_layout, null, false));
  }
}
