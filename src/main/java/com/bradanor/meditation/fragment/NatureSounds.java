/*
 * Shows six nature tracks as cards in a two-column grid. onViewCreated loads a background list and
 * an audio list in matching order, then hands them, the shared Details list and the nature button
 * strings to a RecyclerAdapter. The Details list is filled only after the adapter is attached, and
 * that works because the adapter keeps the same list object. Index i of every collection is one
 * track, so any change to the order must be made in all four places.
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

public class NatureSounds extends Fragment implements Utils {

    /**
     * This list is passed to the adapter by reference and filled afterwards by
     * loadRecyclerViewItem.
     */
    private List<Details> details = new ArrayList<>();

    RecyclerView nature_recyclerView;
    private RecyclerAdapter recyclerAdapter;

    private ArrayList<Integer> listActivitybackground=new ArrayList<>();
    private ArrayList<Integer> listActivityMusic=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null parent with attachToRoot false leaves attaching the view to the fragment
        // manager.
        return inflater.inflate(R.layout.activity_nature,null,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nature_recyclerView=view.findViewById(R.id.nature_recyclerView);

        // The lists are instance fields that survive view recreation, so clearing them keeps them
        // at six entries each time this runs.
        listActivitybackground.clear();
        listActivitybackground.add(R.drawable.chirping_in_the_woods_bg);
        listActivitybackground.add(R.drawable.brook_in_autumn_bg);
        listActivitybackground.add(R.drawable.brook_in_the_forest_bg);
        listActivitybackground.add(R.drawable.lodge_on_the_pond_bg);
        listActivitybackground.add(R.drawable.creek_in_the_forest_bg);
        listActivitybackground.add(R.drawable.woods_at_sunset_bg);

        // Same order as the backgrounds. For example, index 2 pairs brook_in_the_forest_bg with
        // brook_in_forest.
        listActivityMusic.clear();
        listActivityMusic.add(R.raw.chirping_in_the_woods);
        listActivityMusic.add(R.raw.brook_in_autumn);
        listActivityMusic.add(R.raw.brook_in_forest);
        listActivityMusic.add(R.raw.lodge_on_the_pond);
        listActivityMusic.add(R.raw.creek_in_the_forest);
        listActivityMusic.add(R.raw.woods_at_sunset);


        // Indexed by the tapped position, so this array needs at least six entries.
        final String[] buttons = Utils._PATTERN_NATURE;
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        nature_recyclerView.setLayoutManager(layoutManager);
        // The adapter gets empty Details here, and loadRecyclerViewItem fills that same list
        // below.
        recyclerAdapter = new RecyclerAdapter(getActivity(), details, listActivitybackground, listActivityMusic, buttons);
        nature_recyclerView.setAdapter(recyclerAdapter);
        nature_recyclerView.setHasFixedSize(true);
        // Populates the list the adapter already references, so its item count becomes six.
        loadRecyclerViewItem();

    }

    /**
     * Adds the six cards in the same order as the background and audio lists. The clear at the top
     * keeps repeated calls from doubling the entries.
     */
    private void loadRecyclerViewItem() {
        details.clear();
        //Chirping in the woods
        final Details chirping = new Details(R.drawable.grad_chirping, R.mipmap.chirping_in_the_woods_icon, "Chirping in the woods");
        details.add(chirping);

        //Brook in autumn
        final Details brookautumn = new Details(R.drawable.grad_brookautumn, R.mipmap.brook_in_autumn_icon, "Brook in autumn");
        details.add(brookautumn);


        //brook in the forest
        final Details brookforest = new Details(R.drawable.grad_brookforest, R.mipmap.brook_in_the_forest_icon, "brook in the forest");
        details.add(brookforest);

        //Lodge on the pond
        final Details lodge = new Details(R.drawable.grad_lodge, R.mipmap.lodge_on_the_pond_icon, "Lodge on the pond");
        details.add(lodge);

        //Creek in the forest
        final Details creekforest = new Details(R.drawable.grad_creekforest, R.mipmap.creek_in_the_forest_icon, "Creek in the forest");
        details.add(creekforest);

        //Woods at sunset
        final Details woodsSunset = new Details(R.drawable.grad_woodsunset, R.mipmap.woods_at_sunset_icon, "Woods at sunset");
        details.add(woodsSunset);

    }
}
