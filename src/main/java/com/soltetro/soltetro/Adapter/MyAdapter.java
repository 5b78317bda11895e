/*
 * Binds a list of date strings to rows that show each date and the text stored for it in "show",
 * animating each row by scroll direction. Row taps pass the date and position to the
 * ClickListener. deleteItem removes an entry from "copied", "show" and the shared list, then
 * redraws every row.
 */
package com.soltetro.soltetro.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.soltetro.Listeners.ClickListener;
import com.soltetro.soltetro.StaticClasses.SharedPreference;
import com.soltetro.soltetro.StaticClasses.StaticClass;
import com.soltetro.soltetro.databinding.CopyLayoutBinding;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyAdapterVH> {

    Context context;
    SharedPreference sp, sp_show;
    StaticClass st;
    /**
     * Date strings, the same list object the caller sorted; removals here also change the caller's
     * list.
     */
    ArrayList<String> indexes;
    ClickListener clickListener;
    /**
     * Binding a higher position uses animation 14, otherwise 15, so the scroll direction picks the
     * effect.
     */
    private int lastPosition = 0;

    public MyAdapter(Context context, ArrayList<String> indexes, ClickListener clickListener) {
        this.context = context;
        sp = new SharedPreference(context, "copied");
        sp_show = new SharedPreference(context, "show");
        this.indexes = indexes;
        this.clickListener = clickListener;
        st = new StaticClass(context);
    }

    @NonNull
    @Override
    public MyAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CopyLayoutBinding copyLayoutBinding = CopyLayoutBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );

        return new MyAdapterVH(copyLayoutBinding);
    }

    public void deleteItem(int index) {
        // The text must be read from "show" before that entry is removed, because "copied" is
        // keyed by the text itself.
        sp.removeValue(sp_show.getStringValue(indexes.get(index)));
        sp_show.removeValue(indexes.get(index));

        indexes.remove(index);
        // A full refresh rebinds every row, so each click listener captures its shifted position;
        // otherwise rows after the removed one would report stale positions.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapterVH holder, int position) {
        if (position > lastPosition) {
            lastPosition = position;
            holder.parentLay.setAnimation(st.getOneInAll(14));
        } else {
            lastPosition = position;
            holder.parentLay.setAnimation(st.getOneInAll(15));
        }

        holder.text.setText(sp_show.getStringValue(indexes.get(position)));

        holder.parentLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position from this bind, which stays current because deletions
                // rebind all rows.
                clickListener.getClick(indexes.get(position), position);
            }
        });
        holder.date.setText(indexes.get(position));

    }

    @Override
    public int getItemCount() {
        return indexes.size();
    }


    class MyAdapterVH extends RecyclerView.ViewHolder {

        TextView text;
        MaterialCardView parentLay;
        TextView date;

        public MyAdapterVH(@NonNull CopyLayoutBinding copyLayoutBinding) {
            super(copyLayoutBinding.getRoot());
            text = copyLayoutBinding.text;
            parentLay = copyLayoutBinding.parentLay;
            date = copyLayoutBinding.date;
        }

    }
}
