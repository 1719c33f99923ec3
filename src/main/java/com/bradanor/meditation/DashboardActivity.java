package com.bradanor.meditation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bradanor.meditation.fragment.MelodiesSounds;
import com.bradanor.meditation.fragment.NatureSounds;
import com.bradanor.meditation.fragment.RainSounds;
import com.bradanor.meditation.fragment.SpaSounds;
import com.bradanor.meditation.fragment.StartDaySounds;
import com.bradanor.meditation.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The five sound tabs, in the order of _ACTIVITY_NAME. A notification opens it on the page its
 * "vpPosition" extra names, with its "title" extra as the toolbar title.
 */
public class DashboardActivity extends AppCompatActivity implements Utils {

    private static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getIntent().getStringExtra(_TITLE) != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra(_TITLE));
        }

        final Fragment[] pages = {new StartDaySounds(), new MelodiesSounds(), new RainSounds(), new SpaSounds(), new NatureSounds()};
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return _ACTIVITY_NAME[position];
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(_VP_POSITION, 0));

        // Google's public test unit id for interstitials. After each close the next ad is loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial when one has loaded; otherwise the tap goes straight on.
     */
    public static void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
