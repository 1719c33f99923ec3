/*
 * Shows six rain tracks as cards in a two-column grid. onViewCreated fills parallel lists of
 * full-screen backgrounds and audio resources, builds a RecyclerAdapter over them, the Details
 * list and the rain button strings, and then loads the Details list. All four collections are read
 * by the same position when a card is tapped, so their orders must stay aligned. For example,
 * position 3 opens thunders_and_music_bg with thunder_music under the "Thunders and Music"
 * heading.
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

public class RainSounds extends Fragment implements Utils {

    RecyclerView rain_recyclerView;
    private RecyclerAdapter recyclerAdapter;
    /**
     * The adapter holds this same list object, so filling it after construction still reaches the
     * grid.
     */
    private List<Details> details = new ArrayList<>();

    private ArrayList<Integer> listActivitybackground=new ArrayList<>();
    private ArrayList<Integer> listActivityMusic=new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates detached from any parent; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.activity_rain,null,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rain_recyclerView=view.findViewById(R.id.rain_recyclerView);

        // Clearing first keeps a re-run on the same fragment instance from appending a second set
        // of six.
        listActivitybackground.clear();
        listActivitybackground.add(R.drawable.rain_in_the_forest_bg);
        listActivitybackground.add(R.drawable.rain_on_the_street_bg);
        listActivitybackground.add(R.drawable.strong_thunderstorm_bg);
        listActivitybackground.add(R.drawable.thunders_and_music_bg);
        listActivitybackground.add(R.drawable.rain_in_the_park_bg);
        listActivitybackground.add(R.drawable.bungalow_in_the_forest_bg);

        // Index order here must match the backgrounds: index 0 is rain_in_forest with
        // rain_in_the_forest_bg.
        listActivityMusic.clear();
        listActivityMusic.add(R.raw.rain_in_forest);
        listActivityMusic.add(R.raw.rain_street);
        listActivityMusic.add(R.raw.strong_thunderston);
        listActivityMusic.add(R.raw.thunder_music);
        listActivityMusic.add(R.raw.rain_park);
        listActivityMusic.add(R.raw.rain_forest_bungalow);


        // Read by the adapter with the card's position, so this array needs at least six entries.
        final String[] buttons = Utils._PATTERN_RAIN;
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Two columns give three rows for the six cards.
        rain_recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new RecyclerAdapter(getActivity(), details, listActivitybackground, listActivityMusic, buttons);
        rain_recyclerView.setAdapter(recyclerAdapter);
        rain_recyclerView.setHasFixedSize(true);
        // This runs after the adapter is attached, and the entries it adds are what getItemCount
        // reports.
        loadRecyclerViewItem();

    }

    /**
     * Fills the six cards in the fixed track order, clearing first so the count stays six across
     * calls.
     */
    private void loadRecyclerViewItem() {
        details.clear();

        //rain in the forest
        final Details rainForest = new Details(R.drawable.grad_rainforest,R.mipmap.rain_in_the_forest_icon, "rain in the forest");
        details.add(rainForest);

        //rain on the street
        final Details rainstreet = new Details(R.drawable.grad_rainstreet, R.mipmap.rain_on_the_street_icon, "rain on the street");
        details.add(rainstreet);


        //Strong thunderstorm
        final Details strong = new Details(R.drawable.grad_strong, R.mipmap.strong_thunderstorm_icon, "Strong thunderstorn");
        details.add(strong);

        //Thunders and Music
        final Details thundersmusic = new Details(R.drawable.grad_thunders, R.mipmap.thunders_and_music_icon, "Thunders and Music");
        details.add(thundersmusic);

        //Rain in the park
        final Details rainpark = new Details(R.drawable.grad_rainpark, R.mipmap.rain_in_the_park_icon, "rain in the park");
        details.add(rainpark);

        //Bungalow in the forest
        final Details bungalow = new Details(R.drawable.grad_bungalow, R.mipmap.bungalow_in_the_forest_icon, "Bungalow in the forest");
        details.add(bungalow);

    }
}
