/*
 * Feeds a list of Details into a RecyclerView and turns a tap on a cell into a launch of
 * FullScreenActivity. Each cell shows its heading, icon and gradient. On a tap, the cell's
 * position indexes three parallel collections (background images, audio resources and button
 * strings), and their values travel to the new screen as intent extras. Those collections must
 * line up with the Details list entry for entry.
 */
package com.bradanor.meditation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradanor.meditation.DashboardActivity;
import com.bradanor.meditation.FullScreenActivity;
import com.bradanor.meditation.R;
import com.bradanor.meditation.dto.Details;
import com.bradanor.meditation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Utils lets the extra keys such as _MUSIC be written without a class prefix.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements Utils {
    final Activity activity;
    final String[] button;
    final ArrayList<Integer> listActivitybackground;
    final ArrayList<Integer> listActivityMusic;
    private List<Details> list;

    /**
     * Keeps the caller's list object rather than a copy, so entries the caller adds later are
     * counted by getItemCount. Each of the three parallel collections needs at least as many
     * entries as the list, or tapping a later cell throws an index error.
     */
    public RecyclerAdapter(Activity activity, List<Details> arrayList, ArrayList<Integer> listActivitybackground, ArrayList<Integer> listActivityMusic, String[] button) {
        this.activity = activity;
        this.list = arrayList;
        this.listActivitybackground = listActivitybackground;
        this.listActivityMusic = listActivityMusic;
        this.button = button;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The click listener below captures this position, and each rebind installs a fresh
        // listener for the holder's new position.
        final Details mylist = list.get(position);

        holder.textView.setText(mylist.getHeading());
        holder.imageView.setImageResource(mylist.getPhoto_id());
        holder.relativeLayout.setBackgroundResource(mylist.getGradiant());


        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashboardActivity.showAd();
                // Example: tapping position 1 sends the second background, the second audio
                // resource, that item's heading and button[1].
                Intent intent = new Intent(activity, FullScreenActivity.class);

                // FullScreenActivity reads these extras under the same Utils names.
                intent.putExtra(_IMAGEBG, listActivitybackground.get(position));
                intent.putExtra(_MUSIC, listActivityMusic.get(position));
                intent.putExtra(_TEXT, mylist.getHeading());
                intent.putExtra(_EXTRA_SOUND, button[position]);
                activity.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the Details list alone; the parallel collections are never
        // consulted here.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public TextView textView;
        public RelativeLayout relativeLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
            relativeLayout=itemView.findViewById(R.id.relativelayout);

        }
    }
}
