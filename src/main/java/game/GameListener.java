package game;

/** What the 2048 screen is told by the game. */
public interface GameListener {

    /** The restart card should be lit up (true, the game is over) or plain (false). */
    void onRestartStateChanged(boolean canShowRestartState);

    /** The game state changed: the game was won or lost. */
    void onGameStateChanged();
}
