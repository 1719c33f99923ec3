/*
 * Runs one meditation session screen. It reads a title, a looped main track, a background image
 * and a dash-separated list of ambient sound icons from the launching intent, and plays the main
 * track at once. Tapping a shown icon toggles its own looped ambient sound, held in one of three
 * shared MediaPlayer fields. The play and pause buttons, the lifecycle methods and the countdown
 * then act on the main track plus whichever of those fields are non-null. A dialog starts a
 * MyCounter countdown that can be paused and resumed, and that pauses every player and closes the
 * screen when it ends. A seek bar sets the system music volume, and tapping the background hides
 * or shows the controls together with a banner ad.
 */
package com.bradanor.meditation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bradanor.meditation.utils.ShowLogToast;
import com.bradanor.meditation.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Acts as the click listener for the play, pause, timer, timer-stop and background views, and
 * dispatches on view identity in onClick. It implements Utils to reach the intent extra keys used
 * in onCreate and showIcons.
 */
public class FullScreenActivity extends AppCompatActivity implements View.OnClickListener, Utils {

    Toolbar toolbar;
    ImageView iv_pause, iv_play, iv_time, iv_back, iv_time_start;
    FrameLayout frameLayout;
    FrameLayout fl_secondry;
    String button;
    String[] buttonIds;
    TextView tv_display, tv_timer_text;
    /**
     * Holds the looped main track built from the "music" extra. It is the player that onClick,
     * onPause, onResume and MyCounter.onFinish call without a null check; only iv_back and
     * onDestroy release it and set it to null.
     */
    MediaPlayer mediaPlayer;
    private SeekBar sb_volume = null;
    private AudioManager audioManager = null;
    ImageView iv_bird_icon, iv_rain_icon, iv_wind_icon, iv_stream_icon, iv_rainsound_icon, iv_wooden_icon, iv_crow_icon, iv_deer_icon, iv_bell_icon, iv_congas_icon, iv_flute_icon, iv_fire_icon, iv_monk_icon, iv_sitar_icon, iv_music_icon;
    /**
     * Each flag is true from the tap that starts its sound until the next tap on the same icon, so
     * it decides whether that icon's listener creates a player or releases one.
     */
    Boolean birdBoolean = false, streamBoolean = false, rainBoolean = false, rainsoundBoolean = false, windBoolean = false, woodenBoolean = false, crowBoolean = false, deerBoolean = false, bellBoolean = false,
            congasBoolean = false, fluteBoolean = false, fireBoolean = false, monkBoolean = false, sitarBoolean = false, musicBoolean = false;

    /**
     * The countdown currently shown. It is null until a duration is picked in the dialog and again
     * after the timer-stop view is tapped. MyCounter.resume replaces it with a new counter.
     */
    MyCounter timer;
    /**
     * Tracks whether fl_secondry and the ad are shown; it starts true to match their initial
     * state, and each background tap flips it.
     */
    Boolean visible = true;
    ImageView iv_bell;
    MediaPlayer mediaPlayer1 = null;
    MediaPlayer mediaPlayer2 = null;
    MediaPlayer mediaPlayer3 = null;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware volume keys now change STREAM_MUSIC, the same stream the sb_volume seek bar
        // sets in initControls, so both controls act on one system volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_second);
        // Hides the status bar and keeps the screen on for as long as this window is shown, so a
        // long countdown is not cut short by the screen timing out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initwidgets must run first, because every later call uses the view fields it fills.
        // showIcons comes after icononClick, so icons become visible with their listeners already
        // attached.
        try {
            initwidgets();
            setOnClick();
            icononClick();
            initControls();
            initAdMob();
            showIcons();

            setSupportActionBar(toolbar);
            tv_display.setText(getIntent().getStringExtra(_TEXT));

            // Expected extras are "text" (the title), "music" (a raw resource id for the looped
            // main track), "imagebg" (a drawable id for the background) and "button"
            // (dash-separated icon ids, read in showIcons).
            int jingle = getIntent().getExtras().getInt(_MUSIC);

            // MediaPlayer.create returns an already prepared player, so start can follow at once.
            // Setting looping right after start still applies to the playback in progress. If
            // create fails and returns null, the next call throws, and the catch then also skips
            // the background image.
            mediaPlayer = MediaPlayer.create(getApplicationContext(), jingle);
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
            frameLayout.setBackgroundResource(getIntent().getExtras().getInt(_IMAGEBG));
        } catch (Exception e) {
            // Any failure in the setup chain ends the chain at that point and only passes the
            // message to ShowLogToast.ShowLog; the screen is still shown with whatever was set up
            // before the failure.
            ShowLogToast.ShowLog(e.getMessage());
        }
    }

    /**
     * Starts ads initialization with an empty completion callback and loads the banner straight
     * away without waiting for that callback. The same mAdView is later hidden and shown by
     * background taps in onClick.
     */
    private void initAdMob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows only the ambient icons whose ids appear in the "button" extra. The icons still get
     * their click listeners from icononClick even when they stay hidden.
     */
    private void showIcons() {
        button = getIntent().getStringExtra(_EXTRA_SOUND);
        // With no "button" extra this throws. onCreate's catch then skips the action bar, title,
        // main track and background that follow showIcons().
        buttonIds = button.split("-");
        // Each part is trimmed before matching, so "1 - 3 - 12" and "1-3-12" both show the bird,
        // rain and fire icons. Ids outside "1" to "15" are ignored, and a repeated id only sets
        // VISIBLE again.
        for (String id : buttonIds) {
            if (id.trim().equals("1"))
                iv_bird_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("2"))
                iv_stream_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("3"))
                iv_rain_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("4"))
                iv_rainsound_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("5"))
                iv_wind_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("6"))
                iv_wooden_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("7"))
                iv_crow_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("8"))
                iv_deer_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("9"))
                iv_bell_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("10"))
                iv_congas_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("11"))
                iv_flute_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("12"))
                iv_fire_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("13"))
                iv_monk_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("14"))
                iv_sitar_icon.setVisibility(View.VISIBLE);
            if (id.trim().equals("15"))
                iv_music_icon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each icon toggles one looped sound and tracks it in its own Boolean, but the players are
     * shared. mediaPlayer1 serves bird, rain, rainsound, crow, bell, congas, fire, sitar and
     * music; mediaPlayer2 serves stream, wind, deer, flute and monk; mediaPlayer3 serves wooden
     * only. Each field refers to the sound started most recently in its group, and play, pause,
     * onPause, onResume, onFinish and onDestroy reach only that one. Switching a sound off releases
     * its player and sets the field to null, so those calls skip it.
     */
    private void icononClick() {
        iv_bird_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!birdBoolean) {
                    // Toggle pattern shared by every icon below: the first tap creates, starts and
                    // loops the sound and sets the flag; the next tap releases whatever the shared
                    // field holds at that moment, nulls it and clears the flag.
                    mediaPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.birds_around);
                    mediaPlayer1.start();
                    mediaPlayer1.setLooping(true);
                    birdBoolean = true;
                } else {
                    mediaPlayer1.release();
                    mediaPlayer1 = null;
                    birdBoolean = false;
                }
            }
        });
        iv_stream_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!streamBoolean) {
                    mediaPlayer2 = MediaPlayer.create(getApplicationContext(), R.raw.small_stream);
                    mediaPlayer2.start();
                    mediaPlayer2.setLooping(true);
                    streamBoolean = true;
                } else {
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                    streamBoolean = false;
                }
            }
        });
        iv_rain_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rainBoolean) {
                    mediaPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.thunder_music);
                    mediaPlayer1.start();
                    mediaPlayer1.setLooping(true);
                    rainBoolean = true;
                } else {
                    mediaPlayer1.release();
                    mediaPlayer1 = null;
                    rainBoolean = false;
                }
            }
        });
        iv_rainsound_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rainsoundBoolean) {
                    mediaPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.in_rain);
                    mediaPlayer1.start();
                    mediaPlayer1.setLooping(true);
                    rainsoundBoolean = true;
                } else {
                    mediaPlayer1.release();
                    mediaPlayer1 = null;
                    rainsoundBoolean = false;
                }
            }
        });
        iv_wind_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!windBoolean) {
                    mediaPlayer2 = MediaPlayer.create(getApplicationContext(), R.raw.in_wind);
                    mediaPlayer2.start();
                    mediaPlayer2.setLooping(true);
                    windBoolean = true;
                } else {
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                    windBoolean = false;
                }
            }
        });
        iv_wooden_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!woodenBoolean) {
                    // mediaPlayer3 is written by this icon alone, so its field always holds the
                    // wooden sound while woodenBoolean is true.
                    mediaPlayer3 = MediaPlayer.create(getApplicationContext(), R.raw.chirping_in_the_woods);
                    mediaPlayer3.start();
                    mediaPlayer3.setLooping(true);
                    woodenBoolean = true;
                } else {
                    mediaPlayer3.release();
                    mediaPlayer3 = null;
                    woodenBoolean = false;
                }
            }
        });
        iv_crow_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!crowBoolean) {
                    mediaPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.crows);
                    mediaPlayer1.start();
                    mediaPlayer1.setLooping(true);
                    crowBoolean = true;
                } else {
                    mediaPlayer1.release();
                    mediaPlayer1 = null;
                    crowBoolean = false;
                }
            }
        });

        iv_deer_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!deerBoolean) {
                    mediaPlayer2 = MediaPlayer.create(getApplicationContext(), R.raw.deer);
                    mediaPlayer2.start();
                    mediaPlayer2.setLooping(true);
                    deerBoolean = true;
                } else {
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                    deerBoolean = false;
                }
            }
        });

        iv_bell_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bellBoolean) {
                    mediaPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.bell);
                    mediaPlayer1.start();
                    mediaPlayer1.setLooping(true);
                    bellBoolean = true;
                } else {
                    mediaPlayer1.release();
                    mediaPlayer1 = null;
                    bellBoolean = false;
                }
            }
        });
        iv_congas_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!congasBoolean) {
                    mediaPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.congas);
                    mediaPlayer1.start();
                    mediaPlayer1.setLooping(true);
                    congasBoolean = true;
                } else {
                    mediaPlayer1.release();
                    mediaPlayer1 = null;
                    congasBoolean = false;
                }
            }
        });

        iv_flute_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fluteBoolean) {
                    mediaPlayer2 = MediaPlayer.create(getApplicationContext(), R.raw.flute);
                    mediaPlayer2.start();
                    mediaPlayer2.setLooping(true);
                    fluteBoolean = true;
                } else {
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                    fluteBoolean = false;
                }
            }
        });

        iv_fire_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fireBoolean) {
                    mediaPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.fire);
                    mediaPlayer1.start();
                    mediaPlayer1.setLooping(true);
                    fireBoolean = true;
                } else {
                    mediaPlayer1.release();
                    mediaPlayer1 = null;
                    fireBoolean = false;
                }
            }
        });

        iv_monk_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!monkBoolean) {
                    mediaPlayer2 = MediaPlayer.create(getApplicationContext(), R.raw.monk);
                    mediaPlayer2.start();
                    mediaPlayer2.setLooping(true);
                    monkBoolean = true;
                } else {
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                    monkBoolean = false;
                }
            }
        });

        iv_sitar_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sitarBoolean) {
                    mediaPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.it_sitar);
                    mediaPlayer1.start();
                    mediaPlayer1.setLooping(true);
                    sitarBoolean = true;
                } else {
                    mediaPlayer1.release();
                    mediaPlayer1 = null;
                    sitarBoolean = false;
                }
            }
        });

        iv_music_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!musicBoolean) {
                    mediaPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.music_icon_bg);
                    mediaPlayer1.start();
                    mediaPlayer1.setLooping(true);
                    musicBoolean = true;
                } else {
                    mediaPlayer1.release();
                    mediaPlayer1 = null;
                    musicBoolean = false;
                }
            }
        });
    }

    /**
     * Maps the seek bar onto the device's music volume range. Its maximum is the stream's maximum
     * step count and its start position is the current step; on a device reporting a maximum of 15
     * at step 7, for example, the bar runs 0 to 15 and starts at 7.
     */
    private void initControls() {
        try {
            sb_volume = findViewById(R.id.sb_volume);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            sb_volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            sb_volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            sb_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar arg0) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar arg0) {
                }

                @Override
                public void onProgressChanged(SeekBar arg0, int progress,
                                              boolean arg2) {
                    // Every change, whether dragged by the user or set from code, is written
                    // straight to STREAM_MUSIC. The flags value 0 asks the system to show no
                    // volume panel and to play no sound for the change.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The back view releases all four players before closing, each guarded by a null check, so
        // sounds already turned off are skipped. finish() sits outside the try, so the screen
        // closes even when a release throws.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if (mediaPlayer1 != null) {
                        mediaPlayer1.release();
                        mediaPlayer1 = null;
                    }

                    if (mediaPlayer2 != null) {
                        mediaPlayer2.release();
                        mediaPlayer2 = null;
                    }

                    if (mediaPlayer3 != null) {
                        mediaPlayer3.release();
                        mediaPlayer3 = null;

                    }

                } catch (Exception e) {
                    ShowLogToast.ShowLog(e.getMessage());
                }
                finish();
            }
        });
    }

    /**
     * Wires the shared onClick to the main control views. Setting a listener replaces any earlier
     * one, so the repeated iv_play lines and the earlier registration in initwidgets leave one and
     * the same listener in place.
     */
    private void setOnClick() {
        iv_play.setOnClickListener(this);
        iv_pause.setOnClickListener(this);
        iv_time.setOnClickListener(this);
        iv_time_start.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
    }

    /**
     * Looks up every view by id from activity_second. Each field below stays null if the layout
     * has no view with that id, and then the later setup calls in onCreate throw into its catch.
     */
    private void initwidgets() {
        toolbar = findViewById(R.id.toolbar);
        tv_display = findViewById(R.id.tv_display);
        sb_volume = findViewById(R.id.sb_volume);
        frameLayout = findViewById(R.id.frameLayout);
        fl_secondry = findViewById(R.id.fl_secondry);
        iv_pause = findViewById(R.id.iv_pause);
        iv_play = findViewById(R.id.iv_play);
        iv_time = findViewById(R.id.iv_time);
        iv_back = findViewById(R.id.iv_back);
        iv_time_start = findViewById(R.id.iv_time_start);
        iv_bell = findViewById(R.id.iv_bell);
        tv_timer_text = findViewById(R.id.tv_timer_text);
        iv_bird_icon = findViewById(R.id.iv_bird_icon);
        iv_rain_icon = findViewById(R.id.iv_rain_icon);
        iv_wind_icon = findViewById(R.id.iv_wind_icon);
        iv_stream_icon = findViewById(R.id.iv_stream_icon);
        iv_rainsound_icon = findViewById(R.id.iv_rainsound_icon);
        iv_wooden_icon = findViewById(R.id.iv_wooden_icon);
        iv_crow_icon = findViewById(R.id.iv_crow_icon);
        iv_deer_icon = findViewById(R.id.iv_deer_icon);
        iv_bell_icon = findViewById(R.id.iv_bell_icon);
        iv_congas_icon = findViewById(R.id.iv_congas_icon);
        iv_flute_icon = findViewById(R.id.iv_flute_icon);
        iv_fire_icon = findViewById(R.id.iv_fire_icon);
        iv_monk_icon = findViewById(R.id.iv_monk_icon);
        iv_sitar_icon = findViewById(R.id.iv_sitar_icon);
        iv_music_icon = findViewById(R.id.iv_music_icon);


        iv_play.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Play swaps the play view for the pause view. Its visibility is what onResume later
        // checks to tell a user pause from a lifecycle pause.
        if (v == iv_play) {
            iv_play.setVisibility(View.GONE);
            iv_pause.setVisibility(View.VISIBLE);
            // The main track is started outside the try, so it plays even when an ambient player
            // call below throws. The countdown and the players that exist are resumed.
            mediaPlayer.start();
            try {
                if (timer != null) timer.resume();
                if (mediaPlayer1 != null) mediaPlayer1.start();
                if (mediaPlayer2 != null) mediaPlayer2.start();
                if (mediaPlayer3 != null) mediaPlayer3.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (v == iv_pause) {
            iv_pause.setVisibility(View.GONE);
            iv_play.setVisibility(View.VISIBLE);
            // Pause stops the main track first, then cancels the countdown. cancel keeps the
            // counter's millisUntilFinished from its last tick, which is what resume restarts
            // from. For example, a pause while 02:14 is shown lets resume start a new counter of
            // about 134000 ms.
            mediaPlayer.pause();
            try {
                if (timer != null) timer.cancel();
                if (mediaPlayer1 != null) mediaPlayer1.pause();
                if (mediaPlayer2 != null) mediaPlayer2.pause();
                if (mediaPlayer3 != null) mediaPlayer3.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            iv_pause.setVisibility(View.GONE);
            iv_play.setVisibility(View.VISIBLE);
            mediaPlayer.pause();
        }

        // The timer view opens a dialog of preset durations. Each choice below dismisses it,
        // assigns a new MyCounter with a one-second tick to timer and starts it. The duration is
        // in milliseconds: 180000 is 3 × 60 × 1000 for three minutes, and 28800000 is 8 × 3600 ×
        // 1000 for eight hours.
        if (v == iv_time) {
            Dialog dialog = new Dialog(FullScreenActivity.this);
            dialog.setContentView(R.layout.dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.show();
            // The no-time option only closes the dialog and leaves timer and any running countdown
            // as they are.
            RadioButton radioButton = dialog.findViewById(R.id.rb_notime);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            RadioButton rb_thirtySec = dialog.findViewById(R.id.rb_30sec);
            rb_thirtySec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(30000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_oneminute = dialog.findViewById(R.id.rb_1minute);
            rb_oneminute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(60000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_three = dialog.findViewById(R.id.rb_3minute);
            rb_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(180000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_five = dialog.findViewById(R.id.rb_5minute);
            rb_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(300000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_ten = dialog.findViewById(R.id.rb_10minute);
            rb_ten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(600000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_fifteen = dialog.findViewById(R.id.rb_15minute);
            rb_fifteen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(900000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_Twenty = dialog.findViewById(R.id.rb_20minute);
            rb_Twenty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(1200000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_Thirty = dialog.findViewById(R.id.rb_30minute);
            rb_Thirty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(1800000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_FourtyMin = dialog.findViewById(R.id.rb_40minute);
            rb_FourtyMin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(2400000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_oneHour = dialog.findViewById(R.id.rb_1hour);
            rb_oneHour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(3600000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_FourHour = dialog.findViewById(R.id.rb_4hour);
            rb_FourHour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(14400000, 1000);
                    timer.start();
                }
            });

            RadioButton rb_Eighthour = dialog.findViewById(R.id.rb_8hour);
            rb_Eighthour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    timer = new MyCounter(28800000, 1000);
                    timer.start();
                }
            });
        }

        // Stopping cancels the countdown, so a later play doesn't resume it, and restores the
        // timer icon. The players keep their current state.
        if (v == iv_time_start) {
            iv_time_start.setVisibility(View.GONE);
            tv_timer_text.setVisibility(View.GONE);
            timer.cancel();
            timer = null;
            iv_time.setVisibility(View.VISIBLE);
        }

        // A tap anywhere on the background frame hides or shows the secondary controls and the
        // banner ad together, using the visible flag as the current state.
        if (v == frameLayout) {
            if (!visible) {
                fl_secondry.setVisibility(View.VISIBLE);
                mAdView.setVisibility(View.VISIBLE);
                visible = true;
            } else {
                fl_secondry.setVisibility(View.GONE);
                mAdView.setVisibility(View.GONE);
                visible = false;
            }
        }
    }

    /**
     * Counts down by one-second ticks and mirrors the time left into tv_timer_text. It keeps the
     * last tick's values in its fields so resume can start a new counter from the same point.
     */
    private class MyCounter extends CountDownTimer {

        long millisUntilFinished;
        int hour, min, sec;

        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick swaps the timer view for the timer-stop view and shows the text, so the
            // running state of the UI is driven by the ticks themselves.
            iv_time.setVisibility(View.GONE);
            iv_time_start.setVisibility(View.VISIBLE);
            tv_timer_text.setVisibility(View.VISIBLE);
            // min holds total minutes and is reduced with % 60 only for display. For example,
            // 3725000 ms gives lsec 3725, hour 1, min 62 and sec 5, shown as "01:02:05".
            long lsec = millisUntilFinished / 1000;
            hour = (int) (lsec / 3600);
            min = (int) (lsec / 60);
            sec = (int) (lsec % 60);
            NumberFormat formatter = new DecimalFormat("00");
            tv_timer_text.setText(formatter.format(hour) + ":" + formatter.format(min % 60) + ":" + formatter.format(sec));
            this.millisUntilFinished = millisUntilFinished;
        }

        // Restarts the countdown from the time left at the last tick
        public void resume() {
            // The new counter is written to the outer timer field, so later pause, stop and resume
            // calls act on it rather than on this one. It starts with zeroed fields until its own
            // first tick.
            timer = new MyCounter(millisUntilFinished, 1000);
            timer.start();
            // All three values are zero only when the last tick had less than one second left
            // (lsec 0), and then the session is ended at once through onFinish on the new counter.
            if (sec == 0 && min == 0 && hour == 0) {
                timer.onFinish();
            }
        }

        @Override
        public void onFinish() {
            // Ending the countdown shows the finish text and pauses every player that is playing.
            // If the main track is null the first check throws, and the catch logs it, leaving the
            // ambient players untouched.
            tv_timer_text.setVisibility(View.VISIBLE);
            tv_timer_text.setText(R.string.finish);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
                    mediaPlayer1.pause();
                }
                if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                    mediaPlayer2.pause();
                }
                if (mediaPlayer3 != null && mediaPlayer3.isPlaying()) {
                    mediaPlayer3.pause();
                }
            } catch (Exception e) {
                ShowLogToast.ShowLog(e.getMessage());
            }
            iv_pause.setVisibility(View.GONE);
            iv_play.setVisibility(View.VISIBLE);
            // Disables play and the timer controls so nothing restarts while the activity is
            // closing through onBackPressed.
            iv_play.setEnabled(false);
            tv_timer_text.setEnabled(false);
            iv_time_start.setEnabled(false);
            onBackPressed();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

            if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
                mediaPlayer1.pause();
            }
            if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                mediaPlayer2.pause();
            }
            if (mediaPlayer3 != null && mediaPlayer3.isPlaying()) {
                mediaPlayer3.pause();
            }
        } catch (Exception e) {
            ShowLogToast.ShowLog(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if (mediaPlayer1 != null) {
                mediaPlayer1.release();
                mediaPlayer1 = null;
            }

            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
                mediaPlayer2 = null;
            }

            if (mediaPlayer3 != null) {
                mediaPlayer3.release();
                mediaPlayer3 = null;

            }

        } catch (Exception e) {
            ShowLogToast.ShowLog(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the main track started there is started
        // again; start() on a playing player keeps it playing. It also restarts every non-null
        // player after onPause paused it, unless the pause button paused the session: then play
        // resumes it.
        if (iv_play.getVisibility() == View.VISIBLE) return;
        // Starts the main track with no null check, so this runs only while onCreate's player
        // exists; the ambient players are started only when their fields are non-null.
        mediaPlayer.start();
        if (mediaPlayer1 != null)
            mediaPlayer1.start();

        if (mediaPlayer2 != null)
            mediaPlayer2.start();

        if (mediaPlayer3 != null)
            mediaPlayer3.start();
    }
}
