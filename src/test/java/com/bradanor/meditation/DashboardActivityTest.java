/*
 * Robolectric tests of the dashboard. One walks the five pager pages and checks each tab title,
 * the two-column grid, the tile count and the first and last headings. The other taps a melodies
 * tile and checks the player screen that opens. Screens.showPage and Screens.tapTile switch pages
 * and tap; heading reads a tile's text without scrolling the grid.
 */
package com.bradanor.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerTabStrip;

import com.bradanor.meditation.adapter.RecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void showsFiveTabsEachWithItsGridOfTiles() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        PagerTabStrip tabs = dashboard.findViewById(R.id.tabStrip);
        // Parallel arrays indexed by page, in the pager's order.
        String[] titles = {"Start the Day", "Relax Melodies Sounds", "Relax Rain Sounds", "Relax Spa Sounds", "Relax Nature Sounds"};
        int[] grids = {R.id.startday_recyclerView, R.id.melodies_recyclerView, R.id.rain_recyclerView, R.id.spa_recyclerView, R.id.nature_recyclerView};
        int[] counts = {6, 12, 6, 6, 6};
        String[][] firstAndLast = {{"om", "Positive energy"}, {"Soft Piano", "Mystic Temple"}, {"rain in the forest", "Bungalow in the forest"},
                {"Flute", "Music clam"}, {"Chirping in the woods", "Woods at sunset"}};
        for (int page = 0; page < titles.length; page++) {
            RecyclerView grid = Screens.showPage(dashboard, page, grids[page]);
            // A PagerTabStrip holds the previous, current and next titles in that order, so child
            // 1 is the current page's title.
            assertEquals(titles[page], ((TextView) tabs.getChildAt(1)).getText().toString());
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            RecyclerAdapter tiles = (RecyclerAdapter) grid.getAdapter();
            assertEquals(counts[page], tiles.getItemCount());
            assertEquals(firstAndLast[page][0], heading(grid, tiles, 0));
            // The last position is count minus one, for example 12 - 1 = 11 on the melodies page.
            assertEquals(firstAndLast[page][1], heading(grid, tiles, counts[page] - 1));
        }
    }

    private static String heading(RecyclerView grid, RecyclerAdapter tiles, int position) {
        // Binding onto a freshly created holder reads any position, including tiles that the grid
        // has not laid out on screen.
        RecyclerAdapter.MyViewHolder holder = tiles.onCreateViewHolder(grid, 0);
        tiles.onBindViewHolder(holder, position);
        return holder.textView.getText().toString();
    }

    @Test
    public void tileTapOpensThePlayerWithItsTitleBackgroundTrackAndAmbientIcons() {
        // Melodies tile 6, "Inspiration", lists the icons "4-5-6": rain sound, wind and wooden.
        FullScreenActivity player = Screens.tapTile(1, R.id.melodies_recyclerView, 6).get();
        assertEquals("Inspiration", player.tv_display.getText().toString());
        assertEquals(R.drawable.inspiration_background, shadowOf(player.frameLayout.getBackground()).getCreatedFromResId());
        assertTrue(player.mediaPlayer.isPlaying());
        assertTrue(player.mediaPlayer.isLooping());
        // The track is matched as an android.resource URI built from the package name and the raw
        // resource id.
        assertEquals(DataSource.toDataSource(player, Uri.parse("android.resource://com.bradanor.meditation/" + R.raw.inspiration)),
                shadowOf(player.mediaPlayer).getDataSource());
        View[] icons = {player.iv_bird_icon, player.iv_stream_icon, player.iv_rain_icon, player.iv_rainsound_icon, player.iv_wind_icon,
                player.iv_wooden_icon, player.iv_crow_icon, player.iv_deer_icon, player.iv_bell_icon, player.iv_congas_icon,
                player.iv_flute_icon, player.iv_fire_icon, player.iv_monk_icon, player.iv_sitar_icon, player.iv_music_icon};
        // Icons are numbered 1 to 15 in array order. Only 4 to 6 may be visible, matching the
        // tile's list; for example, id 4 is icons[3], rain sound.
        for (int id = 1; id <= icons.length; id++) {
            assertEquals("icon " + id, id >= 4 && id <= 6 ? View.VISIBLE : View.GONE, icons[id - 1].getVisibility());
        }
    }
}
