/*
 * Shows twelve melody tracks as cards in a two-column grid. onViewCreated fills two index-aligned
 * lists of full-screen backgrounds and audio resources. It then builds a RecyclerAdapter over
 * those lists, the Details list and the melody button strings, and fills the Details list that the
 * adapter already holds. Entry i of every collection must describe the same track, because the
 * adapter reads all of them by the tapped position. Reordering one list without the others pairs
 * the wrong sound or image with a card.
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

public class MelodiesSounds extends Fragment implements Utils {

    /**
     * This list is shared by reference with the adapter, and only loadRecyclerViewItem writes to
     * it.
     */
    final List<Details> details = new ArrayList<>();
    RecyclerView melodies_recyclerView;
    private RecyclerAdapter recyclerAdapter;

    private ArrayList<Integer> listActivitybackground=new ArrayList<>();
    private ArrayList<Integer> listActivityMusic=new ArrayList<>();

    @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent and attachToRoot false, so the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.activity_melodies,null,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        melodies_recyclerView=view.findViewById(R.id.melodies_recyclerView);

        // These fields outlive the view, so onViewCreated can run again on the same instance.
        // Clearing first keeps each list at twelve entries instead of growing it to 24.
        listActivitybackground.clear();
        listActivitybackground.add(R.drawable.soft_piano_background);
        listActivitybackground.add(R.drawable.peaceful_lake_background);
        listActivitybackground.add(R.drawable.morning_background);
        listActivitybackground.add(R.drawable.sunrise_background);
        listActivitybackground.add(R.drawable.heaven_background);
        listActivitybackground.add(R.drawable.perfect_rain_background_converted);
        listActivitybackground.add(R.drawable.inspiration_background);
        listActivitybackground.add(R.drawable.automn_forest_background);
        listActivitybackground.add(R.drawable.convent_background);
        listActivitybackground.add(R.drawable.seaside_ralaxation_background);
        listActivitybackground.add(R.drawable.temple_in_the_hilss_background);
        listActivitybackground.add(R.drawable.temple_music_background);

        // The order must match the backgrounds and the Details entries. For example, index 1 pairs
        // peaceful_lake_background, peacefull_lake and the "Peaceful Lake" card.
        listActivityMusic.clear();
        listActivityMusic.add(R.raw.soft_piano_main);
        listActivityMusic.add(R.raw.peacefull_lake);
        listActivityMusic.add(R.raw.genttle_morning);
        listActivityMusic.add(R.raw.sunrise);
        listActivityMusic.add(R.raw.heaven);
        listActivityMusic.add(R.raw.perfect_rain);
        listActivityMusic.add(R.raw.inspiration);
        listActivityMusic.add(R.raw.autumn_forest);
        listActivityMusic.add(R.raw.convent);
        listActivityMusic.add(R.raw.seaside_main);
        listActivityMusic.add(R.raw.temple_hill);
        listActivityMusic.add(R.raw.mystic_temple);

        // The adapter indexes this array by position, so it needs at least twelve entries.
        final String[] buttons = Utils._PATTERN_MELODIES;
        // A span count of 2 lays the twelve cards out as six rows of two.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        melodies_recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new RecyclerAdapter(getActivity(), details, listActivitybackground, listActivityMusic, buttons);
        melodies_recyclerView.setAdapter(recyclerAdapter);
        // Declares that the RecyclerView's own size does not depend on its contents, so item
        // changes do not force the list itself to be measured again.
        melodies_recyclerView.setHasFixedSize(true);
        // This runs after setAdapter. Because the adapter holds this same list object, the entries
        // added here are the ones it binds.
        loadRecyclerViewItem();

    }

    /**
     * Rebuilds the twelve cards in track order. Clearing first means repeated calls replace the
     * entries instead of appending duplicates that would outrun the parallel lists.
     */
    private void loadRecyclerViewItem() {
        details.clear();
        //Soft piano
        final Details soft = new Details(R.drawable.grad_softpiano, R.mipmap.soft_piano, "Soft Piano");
        details.add(soft);

        //Peaceful Lake
        final Details peacefulLake = new Details(R.drawable.grad_pacefullake, R.mipmap.paceful_lake, "Peaceful Lake");
        details.add(peacefulLake);


        //Gentle Morning
        final Details gentleMorning = new Details(R.drawable.grad_genttlemorning, R.mipmap.genttle_morning, "Gentle Morning");
        details.add(gentleMorning);

        //Sunrise
        final Details sunrise = new Details(R.drawable.grad_sunrise, R.mipmap.sunrise, "Sunrise");
        details.add(sunrise);

        //Heaven
        final Details heaven = new Details(R.drawable.grad_heaven, R.mipmap.heaven, "Heaven");
        details.add(heaven);

        //Perfect Rain
        final Details perfectRain = new Details(R.drawable.grad_perfectrain, R.mipmap.perfect_rain, "Perfect rain");
        details.add(perfectRain);

        //Inspiration
       final Details inspiration = new Details(R.drawable.grad_inspiration, R.mipmap.inspiration, "Inspiration");
        details.add(inspiration);

        //Autumn Forest
        final Details autumnForest = new Details(R.drawable.grad_autumnforest, R.mipmap.autumn_forest, "Autumn Forest");
        details.add(autumnForest);

        //Convent
        final Details convent = new Details(R.drawable.grad_convent, R.mipmap.convent, "Convent");
        details.add(convent);

        //Seaside Relaxation
        final Details seasideRelaxation = new Details(R.drawable.grad_seaside, R.mipmap.seaside_relaxation, "Seaside Relaxation");
        details.add(seasideRelaxation);

        //Temple in the Hills
        final Details templeHill = new Details(R.drawable.grad_templehill, R.mipmap.temple_in_the_hills, "Temple in the Hills");
        details.add(templeHill);

        //Mystic Temple
        final Details mysticTemple = new Details(R.drawable.grad_mystic, R.mipmap.music_temple, "Mystic Temple");
        details.add(mysticTemple);

    }
}
