package grid;

import game.Tile;

/** The board as field[x][y] (null = empty cell) and the board before the last move (undoField). */
public class TileMatrix {
    public final Tile[][] field;
    public final Tile[][] undoField;

    public TileMatrix(int size) {
        field = new Tile[size][size];
        undoField = new Tile[size][size];
    }

    /** Copies the cells of [from] into [to]; tiles are never changed once made, so they are shared. */
    public static void copy(Tile[][] from, Tile[][] to) {
        for (int x = 0; x < from.length; x++) {
            System.arraycopy(from[x], 0, to[x], 0, from[x].length);
        }
    }

    /** Empties the board and its undo copy. */
    public void clear() {
        for (int x = 0; x < field.length; x++) {
            for (int y = 0; y < field[x].length; y++) {
                field[x][y] = null;
                undoField[x][y] = null;
            }
        }
    }
}
