/*
 * Shows the start-of-day sounds as a two-column grid of six cards. When the view is created, it
 * fills two parallel lists: one of background drawables and one of raw audio tracks. It then
 * builds the RecyclerAdapter from those lists, the shared details list and the _PATTERN_STARTDAY
 * button labels, and finally fills details with one card entry per sound. All three lists are
 * filled in the same order, so position 0 pairs the om background, the om track and the "om" card,
 * and so on up to position 5.
 */
package com.bradanor.meditation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradanor.meditation.R;
import com.bradanor.meditation.adapter.RecyclerAdapter;
import com.bradanor.meditation.dto.Details;
import com.bradanor.meditation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StartDaySounds extends Fragment implements Utils{
  RecyclerView startday_recyclerView;

    private List<Details> details = new ArrayList<>();
    private RecyclerAdapter recyclerAdapter;

    private ArrayList<Integer> listActivitybackground =new ArrayList<>();
    private ArrayList<Integer> listActivityMusic=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null root inflates the layout without parent layout params; the fragment
        // manager attaches the returned view itself.
        return inflater.inflate(R.layout.activity_start_day,null,false);
    }  @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        startday_recyclerView=view.findViewById(R.id.startday_recyclerView);

        // These lists are fields and outlive the view, while onViewCreated runs again each time
        // the fragment's view is recreated, so clearing first keeps each list at six entries
        // instead of growing by six on every pass.
        listActivitybackground.clear();
        listActivitybackground.add(R.drawable.om);
        listActivitybackground.add(R.drawable.mashal);
        listActivitybackground.add(R.drawable.indian_music);
        listActivitybackground.add(R.drawable.shiva);
        listActivitybackground.add(R.drawable.medititation_bg);
        listActivitybackground.add(R.drawable.morning_background);


        listActivityMusic.clear();
        listActivityMusic.add(R.raw.om);
        listActivityMusic.add(R.raw.gayatri_mantra_meditation);
        listActivityMusic.add(R.raw.indian_music);
        listActivityMusic.add(R.raw.maha_mrityunjaya_mantra);
        listActivityMusic.add(R.raw.deep_meditation);
        listActivityMusic.add(R.raw.positive_energy);

        String[] buttons = _PATTERN_STARTDAY;


        // Two columns, so the six entries lay out as three rows of two.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        startday_recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new RecyclerAdapter( getActivity(), details, listActivitybackground,listActivityMusic,buttons);
        startday_recyclerView.setAdapter(recyclerAdapter);
        startday_recyclerView.setHasFixedSize(true);

        loadRecyclerViewItem();

    }
    /**
     * Rebuilds the card entries from scratch, each with a gradient background, an icon and a
     * title. The order matches the background and music lists in onViewCreated, and entries
     * correspond only by position, so adding, removing or reordering a card here needs the same
     * change in both of those lists.
     */
    private void loadRecyclerViewItem() {
        details.clear();
        Details Om = new Details(R.drawable.grad_mystic, R.drawable.om, "om");
        details.add(Om);

        Details gayatriMantra = new Details(R.drawable.grad_bungalow, R.drawable.mashal, "Gayatri mantra meditation");
        details.add(gayatriMantra);

        Details indian_Music = new Details(R.drawable.grad_birdaround, R.drawable.indian_music, "Indian music");
        details.add(indian_Music);

        Details maha_mrityunjaya = new Details(R.drawable.grad_relaxation, R.drawable.shiva, "Maha mrityunjaya mantra");
        details.add(maha_mrityunjaya);

        Details deep_Meditation = new Details(R.drawable.grad_medititation, R.mipmap.medititation_icon, "Deep meditation");
        details.add(deep_Meditation);

        Details positive_Energy = new Details(R.drawable.grad_sunrise, R.mipmap.genttle_morning, "Positive energy");
        details.add(positive_Energy);

    }
}
