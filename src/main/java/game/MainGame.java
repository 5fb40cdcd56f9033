/*
 * Runs the game on grid.field, a 4x4 array of tiles indexed [x][y], with y = 0 on the upward side.
 * move reads each row or column through cellX and cellY, merges its values in a small int array
 * and writes back only the cells that changed. A changed board is saved to grid.undoField, gets a
 * tile from addRandomTile and is redrawn through view. The listener is called only when a move
 * ends the game.
 */
package game;

import com.velrobex.a2048.MainView;

import grid.AnimationGrid;
import grid.TileMatrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The 2048 game on a 4x4 board: a move slides all tiles one way, two equal tiles that meet merge
 * into one of twice the value (added to the score), and a move that changed the board places a
 * new 2 (one time in ten a 4). Reaching 2048 wins; a full board with no merge left loses. The
 * board, score and state before the last move are kept for one undo.
 */
public class MainGame {
    public static final int GAME_LOST = -1;
    public static final int GAME_NORMAL = 0;
    public static final int GAME_WIN = 1;
    public static final int SIZE = 4;
    public static final int WIN_VALUE = 2048;

    public final MainView view;
    public final TileMatrix grid = new TileMatrix(SIZE);
    public final AnimationGrid animationGrid = new AnimationGrid();
    /**
     * highScore only ever rises and newGame does not reset it. undoScore and undoGameState hold
     * the values from before the last move that changed the board.
     */
    public long score;
    public long highScore;
    public long undoScore;
    public boolean canUndo;
    public int gameState = GAME_NORMAL;
    public int undoGameState = GAME_NORMAL;

    private GameListener listener;
    private final Random random = new Random();

    public MainGame(MainView view, GameListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * With the listener cleared, a later game-ending move makes no callback, because move checks
     * the listener for null.
     */
    public void release() {
        animationGrid.cancelAnimations();
        listener = null;
    }

    /**
     * Keeps highScore but drops any undo; the board starts with two spawned tiles.
     */
    public void newGame() {
        animationGrid.cancelAnimations();
        grid.clear();
        score = 0;
        undoScore = 0;
        canUndo = false;
        gameState = GAME_NORMAL;
        undoGameState = GAME_NORMAL;
        addRandomTile();
        addRandomTile();
        view.updateHost();
        view.invalidate();
    }

    public boolean isGameOver() {
        return gameState != GAME_NORMAL;
    }

    /** Moves the tiles: 0 up, 1 right, 2 down, 3 left. */
    public void move(int direction) {
        // A finished game ignores every move until newGame, whether it was won or lost.
        if (isGameOver()) {
            return;
        }
        animationGrid.cancelAnimations();
        Tile[][] field = grid.field;
        Tile[][] before = new Tile[SIZE][SIZE];
        // The board is copied before any line changes and is kept for undo only if the move turns
        // out to change something.
        TileMatrix.copy(field, before);
        long scoreBefore = score;
        boolean moved = false;
        boolean won = false;

        // k = 0 is the cell at the edge the tiles move toward, so merged fills from that edge and
        // its unused tail stays 0, which means empty.
        for (int line = 0; line < SIZE; line++) {
            // the line's values, read from the side the tiles move towards, merged pairwise
            int[] merged = new int[SIZE];
            int count = 0;
            boolean lastMerged = false;
            for (int k = 0; k < SIZE; k++) {
                Tile tile = field[cellX(direction, line, k)][cellY(direction, line, k)];
                if (tile == null) {
                    continue;
                }
                // lastMerged stops a tile made by a merge from merging again in the same move. The
                // values [2,2,4,4] give [4,8,0,0] and add 12 to the score; without the check they
                // would give [8,4,0,0].
                if (count > 0 && !lastMerged && merged[count - 1] == tile.value) {
                    merged[count - 1] *= 2;
                    score += merged[count - 1];
                    won |= merged[count - 1] >= WIN_VALUE;
                    lastMerged = true;
                } else {
                    merged[count++] = tile.value;
                    lastMerged = false;
                }
            }
            for (int k = 0; k < SIZE; k++) {
                int x = cellX(direction, line, k);
                int y = cellY(direction, line, k);
                int old = field[x][y] == null ? 0 : field[x][y].value;
                // Only cells whose value changed get a new Tile or null, and any such change marks
                // the move as real. A line that is already packed and has no equal pair leaves
                // moved false.
                if (old != merged[k]) {
                    moved = true;
                    field[x][y] = merged[k] == 0 ? null : new Tile(x, y, merged[k]);
                }
            }
        }

        // A move that changes nothing spawns no tile and leaves the undo state alone. The score is
        // untouched too, since no merge took place.
        if (!moved) {
            return;
        }
        TileMatrix.copy(before, grid.undoField);
        undoScore = scoreBefore;
        undoGameState = gameState;
        canUndo = true;
        // The spawn comes before the loss check, so the new tile can fill the last empty cell and
        // end the game.
        addRandomTile();
        if (score > highScore) {
            highScore = score;
        }
        // The win is checked first, so a 2048 made on a board with no moves left still counts as a
        // win.
        if (won) {
            gameState = GAME_WIN;
        } else if (!movesAvailable()) {
            gameState = GAME_LOST;
        }
        view.updateHost();
        view.invalidate();
        if (isGameOver() && listener != null) {
            listener.onGameStateChanged();
            listener.onRestartStateChanged(true);
        }
    }

    private static int cellX(int direction, int line, int k) {
        switch (direction) {
            case 1: return SIZE - 1 - k;
            case 3: return k;
            default: return line;
        }
    }

    private static int cellY(int direction, int line, int k) {
        switch (direction) {
            case 0: return k;
            case 2: return SIZE - 1 - k;
            default: return line;
        }
    }

    /**
     * The board is still playable if some cell is empty or equals its right or lower neighbour.
     * Checking only x+1 and y+1 covers every adjacent pair once.
     */
    private boolean movesAvailable() {
        Tile[][] field = grid.field;
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                if (field[x][y] == null) {
                    return true;
                }
                if (x + 1 < SIZE && field[x + 1][y] != null && field[x + 1][y].value == field[x][y].value) {
                    return true;
                }
                if (y + 1 < SIZE && field[x][y + 1] != null && field[x][y + 1].value == field[x][y].value) {
                    return true;
                }
            }
        }
        return false;
    }

    private void addRandomTile() {
        List<int[]> empty = new ArrayList<>();
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                if (grid.field[x][y] == null) {
                    empty.add(new int[]{x, y});
                }
            }
        }
        if (empty.isEmpty()) {
            return;
        }
        // Each empty cell is equally likely to be picked, and the spawn animation starts on the
        // same cell.
        int[] cell = empty.get(random.nextInt(empty.size()));
        grid.field[cell[0]][cell[1]] = new Tile(cell[0], cell[1], random.nextInt(10) == 0 ? 4 : 2);
        animationGrid.startSpawn(cell[0], cell[1]);
    }
}
