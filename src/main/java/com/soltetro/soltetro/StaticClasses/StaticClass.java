package com.soltetro.soltetro.StaticClasses;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.soltetro.soltetro.R;

public class StaticClass {
    Context context;

    public StaticClass(Context context) {
        this.context = context;
    }

    public void toastShort(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void toastLong(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * The colour resource id for 0, 1 or 2.
     */
    public int colorSelector(int i) {
        return new int[]{R.color.blue, R.color.green, R.color.red}[i];
    }

    /**
     * Animation 14 brings a row in from below (scrolling down), 15 from above (scrolling up); only
     * those two ship.
     */
    public Animation getOneInAll(int i) {
        return AnimationUtils.loadAnimation(context, i == 14 ? R.anim.from_bottom : R.anim.from_top);
    }
}
