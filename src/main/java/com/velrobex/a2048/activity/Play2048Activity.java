/*
 * Hosts a 2048 game view inside an ads-enabled screen and wires the toolbar, a score card, a
 * restart button, an undo menu item and the directional pad to the game held by MainView. Game
 * state lives in mainView.game and its grid. The activity writes that state to shared preferences
 * on pause and on instance-state save, and reads it back on resume and, when the saved bundle says
 * so, during creation. The game reports back through gameListener, which updates the restart card
 * and the undo item. Back navigation may route through an interstitial ad, and that ad's dismissal
 * finishes the activity.
 */
package com.velrobex.a2048.activity;

import account.ShareUtils;

import app.ads.InterstitialAdCallback;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.j90;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.a2048.MainView;
import com.velrobex.a2048.widget.ScoreView;
import com.velrobex.auth.YunoUser;
import com.velrobex.francecalendar.R;
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsNonMvvmActivity;

import game.GameListener;
import game.Tile;

import grid.TileMatrix;

import prefs.PreferenceStore;

public class Play2048Activity extends BaseAuthAdsNonMvvmActivity {
    /**
     * Set only when a back press hands off to an interstitial, so that onAdsDismissed finishes the
     * activity rather than leaving the user on this screen.
     */
    public boolean exitPending = false;
    /**
     * When true, each game state change reopens the info dialog; both restart paths reset it to
     * false.
     */
    public boolean showInfoOnGameOver = false;
    /**
     * Counts restarts modulo 3: each restart increments it and wraps 3 back to 0, so it runs 0, 1,
     * 2, 0.
     */
    public int cycle = 0;
    public static final int INITIAL_STATE = 0;
    public LinearLayout highScoreLayout;
    public FrameLayout gameContainer;
    public TextView highScoreView;
    /**
     * Null until onCreateOptionsMenu runs, which is why every use checks for null first.
     */
    public MenuItem undoItem;
    public Menu optionsMenu;
    public ScoreView scoreView;
    public IconTextView restartView;
    public AlertDialog infoDialog;
    public MainView mainView;
    /**
     * A finished game restarts at once, while a game still in progress first asks for
     * confirmation; the negative button only closes the dialog.
     */
    public View.OnClickListener restartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // a running game is only reset after confirmation
            if (!mainView.game.isGameOver()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mainView.getContext());
                builder.setPositiveButton(R.string.reset, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        long score = mainView.game.score;
                        // After a restart the undo item is hidden and the restart card drops back
                        // to its plain background.
                        mainView.game.newGame();
                        cycle++;
                        if (cycle >= 3) {
                            cycle = 0;
                        }
                        restartView.setBackgroundResource(R.drawable.bg_score_card);
                        if (undoItem != null)
                            undoItem.setVisible(false);
                        showInfoOnGameOver = false;
                    }
                });
                builder.setNegativeButton(R.string.continue_game, null);
                builder.setTitle(R.string.reset_dialog_title);
                builder.setMessage(R.string.reset_dialog_message);
                builder.show();
            } else {
                // Same reset steps as the confirmed branch, run without asking because the game
                // has already ended.
                long score = mainView.game.score;
                mainView.game.newGame();
                cycle++;
                if (cycle >= 3) {
                    cycle = 0;
                }
                restartView.setBackgroundResource(R.drawable.bg_score_card);
                if (undoItem != null)
                    undoItem.setVisible(false);
                showInfoOnGameOver = false;
            }
        }
    };
    /**
     * Receives callbacks from the game: the restart card lights up when the game asks for it, and
     * the undo item is hidden once the game is over.
     */
    public GameListener gameListener = new GameListener() {
        @Override
        public final void onRestartStateChanged(boolean canShowRestartState) {
            if (canShowRestartState) {
                restartView.setBackgroundResource(R.drawable.bg_score_card_light_up);
            } else {
                restartView.setBackgroundResource(R.drawable.bg_score_card);
            }
        }

        @Override
        public final void onGameStateChanged() {
            if (mainView.game.isGameOver()) {
                if (undoItem != null) undoItem.setVisible(false);
            }
            if (showInfoOnGameOver) {
                showInfoDialog();
            }
        }
    };

    @Override
    public final void onUserChanged(YunoUser user) {

    }

    @Override
    public final void prepareAds() {

    }

    /**
     * Called after an interstitial closes; it finishes the activity only when the ad was shown
     * from a back press.
     */
    @Override
    public final void onAdsDismissed() {
        if (exitPending) finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play2048);

        // The view is created before any state load because loadGameState writes straight into
        // mainView.game.
        mainView = new MainView(this, gameListener);
        // the stored flag is read, but the state is restored regardless of it
        PreferenceStore.getPreferences(this).getBoolean("save_state", false);
        // Restores only when onSaveInstanceState stored the hasState marker; onResume loads the
        // saved state again afterwards in either case.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("hasState")) {
                loadGameState();
            }
        }
        scoreView = findViewById(R.id.square_score_view);
        highScoreView = findViewById(R.id.text_view_high_score);
        restartView = findViewById(R.id.icon_text_view_restart);
        restartView.setOnClickListener(restartClickListener);
        highScoreLayout = findViewById(R.id.linear_layout_high_score);
        gameContainer = findViewById(R.id.frame_layout);
        gameContainer.addView(mainView);

        j90.p(this, "Play 2048 Screen", null);
        showAds(findViewById(R.id.frame_layout_adview), getString(R.string.game_2048_banner_ad_unit_id));
        // Preloads the interstitial that onBackPressed may show later under the same ad unit id.
        getAdsManager().loadInterstitial(this, getString(R.string.game_2048_interstitial_ad_unit_id), new InterstitialAdCallback(this));

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.game_2048);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the saved board each time the screen returns, so the player sees the state that
        // onPause wrote.
        loadGameState();
    }

    @Override
    public final void onPause() {
        // Saves before the superclass call, so the board is persisted before the activity finishes
        // pausing.
        saveGameState();
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the bundle so onCreate knows to restore from preferences; the board itself goes to
        // preferences, not into the bundle.
        outState.putBoolean("hasState", true);

        saveGameState();
    }

    @Override
    public final void onDestroy() {
        if (mainView != null)
            mainView.release();
        // The info dialog is dismissed only when it is still showing and the activity is not
        // finishing.
        if (infoDialog != null && infoDialog.isShowing() && !isFinishing()) {
            infoDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // When an interstitial is due, the back press is deferred: exitPending makes
        // onAdsDismissed finish the activity once the ad closes.
        if (getAdsManager().shouldShowInterstitialAd()) {
            exitPending = true;
            getAdsManager().showInterstitial(this, getString(R.string.game_2048_interstitial_ad_unit_id), false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_2048, menu);
        optionsMenu = menu;
        // Hidden at inflation; the undo handler sets its visibility from canUndo afterwards.
        undoItem = menu.findItem(R.id.menu_undo);
        undoItem.setIcon(new IconDrawable(this, MaterialCommunityIcons.mdi_undo_variant).actionBarSize().color(Color.WHITE));
        undoItem.setVisible(false);

        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 82) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            mainView.game.move(2);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            mainView.game.move(0);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            mainView.game.move(3);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            mainView.game.move(1);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_undo) {
            // do undos
            if (mainView.game.canUndo) {
                // Cleared before restoring, so only one step can be undone; a second tap finds
                // canUndo false and just hides the item.
                mainView.game.canUndo = false;

                // stop running animations, then restore the grid kept for undo
                mainView.game.animationGrid.cancelAnimations();
                // Copies undoField into field cell by cell, building a new Tile at each x, y from
                // the stored value instead of sharing the undo tiles, and clearing cells that were
                // empty.
                for (int x = 0; x < ((Tile[][]) mainView.game.grid.undoField).length; x++) {
                    for (int y = 0; y < ((Tile[][]) mainView.game.grid.undoField)[0].length; y++) {
                        if (((Tile[][]) mainView.game.grid.undoField)[x][y] == null) {
                            ((Tile[][]) mainView.game.grid.field)[x][y] = null;
                        } else {
                            ((Tile[][]) mainView.game.grid.field)[x][y] = new Tile(x, y, ((Tile[][]) mainView.game.grid.undoField)[x][y].value);
                        }
                    }
                }

                mainView.game.score = mainView.game.undoScore;
                mainView.game.gameState = mainView.game.undoGameState;

                // Setting forceRedraw together with invalidate makes the view repaint the restored
                // board.
                mainView.game.view.forceRedraw = true;
                mainView.game.view.invalidate();
            }
            // After an undo canUndo is false, so this hides the item.
            if (undoItem != null)
                undoItem.setVisible(mainView.game.canUndo);
            return true;
        }

        if (item.getItemId() == R.id.menu_info) {
            showInfoDialog();
            return true;
        }

        // The toolbar's up arrow goes through onBackPressed, so it can also trigger the
        // interstitial.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the info dialog once and keeps it in infoDialog; later calls only reshow it if it is
     * hidden, and nothing is shown while the activity is finishing.
     */
    public final void showInfoDialog() {
        if (!isFinishing()) {
            if (infoDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.game_2048_info_dialog_title);
                builder.setMessage(R.string.game_2048_info_dialog_message);
                builder.setPositiveButton(R.string.game_2048_info_dialog_view_install_now, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Opens the store page for the package id given here.
                        ShareUtils.openPlayStore(Play2048Activity.this, "com.velrobex.game2048");
                    }
                });
                builder.setNegativeButton(R.string.game_2048_info_dialog_nevermind, null);
                infoDialog = builder.show();
            } else {
                if (!infoDialog.isShowing()) {
                    infoDialog.show();
                }
            }
        }
    }

    /**
     * Reads the board saved by saveGameState into the current grid, after cancelling any running
     * tile animations.
     */
    public final void loadGameState() {
        mainView.game.animationGrid.cancelAnimations();

        android.content.SharedPreferences prefs = PreferenceStore.getPreferences(this);

        for (int x = 0; x < ((Tile[][]) mainView.game.grid.field).length; x++) {
            for (int y = 0; y < ((Tile[][]) mainView.game.grid.field)[0].length; y++) {
                // A missing key yields -1 and leaves the cell unchanged, 0 empties it, and a
                // positive value places a tile; for example, key "1 2" holding 4 puts a tile of
                // value 4 at x=1, y=2.
                int value = prefs.getInt(x + " " + y, -1);
                if (value > 0) {
                    ((Tile[][]) mainView.game.grid.field)[x][y] = new Tile(x, y, value);
                } else if (value == 0) {
                    ((Tile[][]) mainView.game.grid.field)[x][y] = null;
                }

                // Undo cells follow the same rule under keys prefixed with undo, such as "undo1
                // 2".
                int value2 = prefs.getInt("undo" + x + " " + y, -1);
                if (value2 > 0) {
                    ((Tile[][]) mainView.game.grid.undoField)[x][y] = new Tile(x, y, value2);
                } else if (value2 == 0) {
                    ((Tile[][]) mainView.game.grid.undoField)[x][y] = null;
                }
            }
        }

        // Each scalar falls back to the game's current value when its key is absent, so a first
        // run keeps the game's own values.
        mainView.game.score = prefs.getLong("score", mainView.game.score);
        mainView.game.highScore = prefs.getLong("high score temp", mainView.game.highScore);
        mainView.game.undoScore = prefs.getLong("undo score", mainView.game.undoScore);
        mainView.game.canUndo = prefs.getBoolean("can undo", mainView.game.canUndo);
        mainView.game.gameState = prefs.getInt("game state", mainView.game.gameState);
        mainView.game.undoGameState = prefs.getInt("undo game state", mainView.game.undoGameState);
    }

    /**
     * Writes the board, the undo board, the scores, the undo flag and both game states in one
     * editor; empty cells are written as 0 so loadGameState clears them.
     */
    public final void saveGameState() {
        android.content.SharedPreferences.Editor editor = PreferenceStore.getPreferences(this).edit();
        TileMatrix h = mainView.game.grid;
        Tile[][] field = (Tile[][]) h.field;
        Tile[][] UndoField = (Tile[][]) h.undoField;

        editor.putInt("width", field.length);
        editor.putInt("height", field.length);

        // Iterates over the same x-then-y grid and the same "x y" key format that loadGameState
        // reads back.
        for (int xx = 0; xx < field.length; xx++) {
            for (int yy = 0; yy < field[0].length; yy++) {
                if (field[xx][yy] != null) {
                    editor.putInt(xx + " " + yy, field[xx][yy].value);
                } else {
                    editor.putInt(xx + " " + yy, 0);
                }

                if (UndoField[xx][yy] != null) {
                    editor.putInt("undo" + xx + " " + yy, UndoField[xx][yy].value);
                } else {
                    editor.putInt("undo" + xx + " " + yy, 0);
                }
            }
        }

        editor.putLong("score", mainView.game.score);
        editor.putLong("high score temp", mainView.game.highScore);
        editor.putLong("undo score", mainView.game.undoScore);
        editor.putBoolean("can undo", mainView.game.canUndo);
        editor.putInt("game state", mainView.game.gameState);
        editor.putInt("undo game state", mainView.game.undoGameState);
        // commit writes synchronously, so the data is stored before onPause or onSaveInstanceState
        // returns.
        editor.commit();
    }
}
