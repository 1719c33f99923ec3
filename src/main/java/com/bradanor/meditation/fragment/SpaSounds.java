/*
 * Shows six spa tracks as cards in a two-column grid, following the same steps as the other sound
 * fragments. onViewCreated fills matching background and audio lists, hands them with the Details
 * list and the spa button strings to a RecyclerAdapter, then fills the Details list. The adapter
 * looks up every collection by the tapped position, so each index must name one track across all
 * four.
 */
package com.bradanor.meditation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradanor.meditation.R;
import com.bradanor.meditation.adapter.RecyclerAdapter;
import com.bradanor.meditation.dto.Details;
import com.bradanor.meditation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SpaSounds extends Fragment implements Utils {

    /**
     * Shared with the adapter by reference and written only by loadRecyclerViewItem.
     */
    private List<Details> details = new ArrayList<>();
    RecyclerView spa_recyclerView;
    private RecyclerAdapter recyclerAdapter;

    private ArrayList<Integer> listActivitybackground=new ArrayList<>();
    private ArrayList<Integer> listActivityMusic=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent and attachToRoot false, so the returned view is attached by the fragment
        // manager.
        return inflater.inflate(R.layout.activixty_spa,null,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spa_recyclerView=view.findViewById(R.id.spa_recyclerView);

        // Instance fields persist across view recreation; clearing keeps exactly six backgrounds.
        listActivitybackground.clear();
        listActivitybackground.add(R.drawable.flute_bg);
        listActivitybackground.add(R.drawable.blue_sky_bg);
        listActivitybackground.add(R.drawable.birds_around_bg);
        listActivitybackground.add(R.drawable.relaxation_bg);
        listActivitybackground.add(R.drawable.medititation_bg);
        listActivitybackground.add(R.drawable.music_calm_bg);

        // Must follow the background order: index 4 pairs medititation_bg with medititation.
        listActivityMusic.clear();
        listActivityMusic.add(R.raw.flute);
        listActivityMusic.add(R.raw.blue_sky);
        listActivityMusic.add(R.raw.birds_around);
        listActivityMusic.add(R.raw.relaxation);
        listActivityMusic.add(R.raw.medititation);
        listActivityMusic.add(R.raw.music_clam);


        // Indexed by position when a card is tapped, so this array needs at least six entries.
        final String[] buttons = Utils._PATTERN_SPA;
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        spa_recyclerView.setLayoutManager(layoutManager);
        // The Details list is still empty at this point and is filled in place below.
        recyclerAdapter = new RecyclerAdapter(getActivity(), details, listActivitybackground, listActivityMusic, buttons);
        spa_recyclerView.setAdapter(recyclerAdapter);
        spa_recyclerView.setHasFixedSize(true);
        loadRecyclerViewItem();

    }

    /**
     * Adds the six cards in track order after clearing, so the adapter's count stays aligned with
     * the six-entry background and audio lists.
     */
    private void loadRecyclerViewItem() {
        details.clear();

        //Flute
        final Details flute = new Details(R.drawable.grad_flute, R.mipmap.flute_icon, "Flute");
        details.add(flute);

        //Blue sky
        final Details bluesky = new Details(R.drawable.grad_bluesky, R.mipmap.blue_sky_icon, "Blue sky");
        details.add(bluesky);

        //Birds around
        final Details birdsAround = new Details(R.drawable.grad_birdaround, R.mipmap.birds_around_icon, "Birds around");
        details.add(birdsAround);

        //Relaxation
        final Details relaxation = new Details(R.drawable.grad_relaxation, R.mipmap.relaxation_icon, "Relaxation");
        details.add(relaxation);

        //Medititation
        final Details medititation = new Details(R.drawable.grad_medititation, R.mipmap.medititation_icon, "Medititation");
        details.add(medititation);

        //Music clam
        final Details musicclam= new Details(R.drawable.grad_musicclam, R.mipmap.music_calm_icon, "Music clam");
        details.add(musicclam);


    }
}
