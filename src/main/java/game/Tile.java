package game;

/** A numbered tile at column x, row y of the 2048 board. */
public class Tile {
    public final int x;
    public final int y;
    public final int value;

    public Tile(int x, int y, int value) {
        this.x = x;
        this.y = y;
        this.value = value;
    }
}
