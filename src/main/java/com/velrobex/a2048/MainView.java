/*
 * Draws a 2048 board and turns swipes into moves on the MainGame it creates with itself and the
 * given listener. Each draw lays the grid out as a centred square and scales tiles by the game's
 * animation grid. When the game is over, the draw covers the board with the win or loss text.
 * While that animation is active, each draw schedules another frame. Setting forceRedraw makes the
 * next draw push the score, high score and undo visibility to a hosting Play2048Activity.
 */
package com.velrobex.a2048;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.velrobex.a2048.activity.Play2048Activity;
import com.velrobex.francecalendar.R;

import game.GameListener;
import game.MainGame;
import game.Tile;

/**
 * Draws the 2048 board (a square of cells, each tile a filled square with its number) and turns
 * swipes into moves. In a Play2048Activity it also keeps the screen's score, high score and undo
 * item up to date.
 */
public class MainView extends View {
    /**
     * Entry k is the colour for value 2^(k+1); tileColor clamps larger values to the last entry.
     */
    private static final int[] TILE_COLORS = {
            0xFFEEE4DA, 0xFFEDE0C8, 0xFFF2B179, 0xFFF59563, 0xFFF67C5F, 0xFFF65E3B,
            0xFFEDCF72, 0xFFEDCC61, 0xFFEDC850, 0xFFEDC53F, 0xFFEDC22E, 0xFF3C3A32};
    private static final int BOARD_COLOR = 0xFFBBADA0;
    private static final int EMPTY_COLOR = 0xFFCDC1B4;
    private static final int DARK_TEXT = 0xFF776E65;
    private static final float SWIPE_MIN_DP = 24f;

    public final MainGame game;
    /** Set when the state was changed from outside a move; the next draw refreshes the host views. */
    public boolean forceRedraw = true;

    /**
     * One Paint serves every shape and text, so each step sets its colour or size before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Touch position from ACTION_DOWN, compared with the ACTION_UP position to find the swipe.
     */
    private float downX;
    private float downY;

    public MainView(Context context, GameListener listener) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        game = new MainGame(this, listener);
        // Starts a game so the first draw already has a board.
        game.newGame();
    }

    public void release() {
        game.release();
    }

    /** Shows the score, the high score and the undo item of the hosting screen. */
    public void updateHost() {
        // Only this host has score views; any other context is left untouched.
        if (!(getContext() instanceof Play2048Activity)) {
            return;
        }
        Play2048Activity host = (Play2048Activity) getContext();
        if (host.scoreView != null) {
            host.scoreView.setScore(game.score);
        }
        if (host.highScoreView != null) {
            String high = String.valueOf(game.highScore);
            if (!high.contentEquals(host.highScoreView.getText())) {
                host.highScoreView.setText(high);
            }
        }
        if (host.undoItem != null) {
            // Once the game is over, the undo item stays hidden even if an undo is left.
            host.undoItem.setVisible(game.canUndo && !game.isGameOver());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (forceRedraw) {
            // Cleared before updateHost so the host is refreshed once per forced redraw, not on
            // every frame.
            forceRedraw = false;
            updateHost();
        }
        Tile[][] field = game.grid.field;
        int n = field.length;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        float gap = size * 0.025f;
        // E.g. a 1000x800 view gives size 800, left 100, top 0, gap 20, and with n = 4, cell =
        // (800 - 100) / 4 = 175.
        float cell = (size - gap * (n + 1)) / n;

        paint.setColor(BOARD_COLOR);
        rect.set(left, top, left + size, top + size);
        canvas.drawRoundRect(rect, gap, gap, paint);
        for (int x = 0; x < n; x++) {
            for (int y = 0; y < n; y++) {
                float cx = left + gap + x * (cell + gap) + cell / 2f;
                float cy = top + gap + y * (cell + gap) + cell / 2f;
                Tile tile = field[x][y];
                // Empty cells stay full size; a tile's half side follows its animation scale.
                float half = cell / 2f * (tile == null ? 1f : game.animationGrid.scaleAt(x, y));
                paint.setColor(tile == null ? EMPTY_COLOR : tileColor(tile.value));
                rect.set(cx - half, cy - half, cx + half, cy + half);
                canvas.drawRoundRect(rect, gap / 2f, gap / 2f, paint);
                if (tile != null) {
                    String text = String.valueOf(tile.value);
                    // Values 2 and 4 get dark text on their light tiles.
                    paint.setColor(tile.value <= 4 ? DARK_TEXT : Color.WHITE);
                    // With half 87.5: "8" is 87.5, "128" is 70, "2048" is 52.5.
                    paint.setTextSize(half * (text.length() <= 2 ? 1f : text.length() == 3 ? 0.8f : 0.6f));
                    // Ascent is negative, so this moves the baseline to centre the digits
                    // vertically on cy.
                    canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
                }
            }
        }
        if (game.isGameOver()) {
            paint.setColor(0xAAFFFFFF);
            rect.set(left, top, left + size, top + size);
            canvas.drawRect(rect, paint);
            paint.setColor(DARK_TEXT);
            paint.setTextSize(size / 9f);
            String text = getContext().getString(
                    game.gameState == MainGame.GAME_WIN ? R.string.game_2048_won : R.string.game_2048_lost);
            canvas.drawText(text, left + size / 2f, top + size / 2f, paint);
        }
        if (game.animationGrid.isActive()) {
            // Once the animation ends, frames stop until something invalidates the view again.
            postInvalidateOnAnimation();
        }
    }

    private static int tileColor(int value) {
        // 2 gives index 0, 2048 gives 10; the clamp keeps odd values in range.
        int index = Integer.numberOfTrailingZeros(value) - 1;
        return TILE_COLORS[Math.max(0, Math.min(index, TILE_COLORS.length - 1))];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // E.g. at density 2.0 a swipe needs 48 px.
            float min = SWIPE_MIN_DP * getResources().getDisplayMetrics().density;
            if (Math.max(Math.abs(dx), Math.abs(dy)) < min) {
                performClick();
            } else if (Math.abs(dx) > Math.abs(dy)) {
                game.move(dx > 0 ? 1 : 3);
            } else {
                // Screen y grows downward, so a downward swipe moves 2 and an upward one 0.
                game.move(dy > 0 ? 2 : 0);
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
