/*
 * Persists settings, per-board saved rounds and the best score in one libGDX Preferences store,
 * and reads board templates from a text asset. Every setter, save and clear writes through at
 * once, and each reader falls back to a default when its key is absent. Saved-round keys take the
 * board index from game.tileSpawner at call time. That index must already name the intended board
 * before getGrid, saveGame, getSlotPieces, getSavedScore or clearSavedGame run. Templates are
 * parsed once, cached, and handed out as copies.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.locale.*;

/**
 * Settings, saved rounds and the board templates. Everything is kept in one Preferences file and
 * flushed on each change, so it survives a restart. A saved round belongs to the board picked
 * in game.tileSpawner.
 */
public class ConfigLoader {
    private final MonstroGame game;
    private final Preferences prefs;
    private final Json json = new Json();
    private int[][][] levels;

    public ConfigLoader(MonstroGame game) {
        this.game = game;
        prefs = Gdx.app.getPreferences("monstropuzzle");
    }

    /**
     * Builds a new strings object on every call from the stored code, and any code not listed, the
     * default "en" included, gets English.
     */
    public BaseStrings getStrings() {
        switch (getLanguage()) {
            case "sv": return new SwedishStrings();
            case "hu": return new HungarianStrings();
            case "pl": return new PolishStrings();
            case "it": return new ItalianStrings();
            case "ru": return new RussianStrings();
            case "pt": return new PortugueseStrings();
            case "es": return new SpanishStrings();
            case "de": return new GermanStrings();
            case "fr": return new FrenchStrings();
            case "tr": return new TurkishStrings();
            case "uk": return new UkrainianStrings();
            case "ro": return new RomanianStrings();
            case "sk": return new SlovakStrings();
            case "cs": return new CzechStrings();
            case "nl": return new DutchStrings();
            case "da": return new DanishStrings();
            case "fil": return new FilipinoStrings();
            default: return new EnglishStrings();
        }
    }

    public String getLanguage() {
        return prefs.getString("language", "en");
    }

    public void setLanguage(String code) {
        prefs.putString("language", code).flush();
    }

    public boolean isSoundOn() {
        return prefs.getBoolean("sound", true);
    }

    public void setSoundOn(boolean on) {
        prefs.putBoolean("sound", on).flush();
    }

    public boolean isMusicOn() {
        return prefs.getBoolean("music", true);
    }

    public void setMusicOn(boolean on) {
        prefs.putBoolean("music", on).flush();
    }

    public boolean isAdTurn() {
        return prefs.getBoolean("adTurn", false);
    }

    public void setAdTurn(boolean adTurn) {
        prefs.putBoolean("adTurn", adTurn).flush();
    }

    /**
     * Template n from boards.txt: ten lines of ten cells each, '#' blocked (-1) and anything else
     * open (0), the first line being the top row. Indexed [x][y] with y counted from the bottom.
     */
    public int[][] getLevelState(int n) {
        // Parsed on first use only, and later calls reuse the cache.
        if (levels == null) {
            String[] lines = Gdx.files.internal("boards.txt").readString("UTF-8").split("\\r?\\n");
            // Each board takes ten row lines plus one separator line, so a file of two boards has
            // 21 lines and (21 + 1) / 11 gives 2. split drops trailing empty strings, so a final
            // newline does not change the count.
            levels = new int[(lines.length + 1) / 11][10][10];
            // 9 - row turns a board's first text line into y 9, so a '#' at column 3 of that line
            // sets [3][9] to -1.
            for (int b = 0; b < levels.length; b++)
                for (int row = 0; row < 10; row++)
                    for (int x = 0; x < 10; x++)
                        levels[b][x][9 - row] = lines[b * 11 + row].charAt(x) == '#' ? -1 : 0;
        }
        // Each column is cloned, so callers can write into the result without altering the cache.
        // An n past the last board throws ArrayIndexOutOfBoundsException.
        int[][] copy = new int[10][];
        for (int x = 0; x < 10; x++)
            copy[x] = levels[n][x].clone();
        return copy;
    }

    private String saveKey(String name) {
        // Appends the board index, so board 2 saves under "board2", "slots2" and "score2".
        return name + game.tileSpawner.getBoardIndex();
    }

    /**
     * The saved cells of the picked board, unless generateNew is set or it has no save; then a
     * fresh copy of its template.
     */
    public int[][] getGrid(boolean generateNew) {
        // A stored grid is read back from JSON in whatever shape was saved, and the template is
        // not consulted.
        if (!generateNew && prefs.contains(saveKey("board")))
            return json.fromJson(int[][].class, prefs.getString(saveKey("board")));
        return getLevelState(game.tileSpawner.getBoardIndex());
    }

    public void saveGame(String boardJson, String slotsJson) {
        prefs.putString(saveKey("board"), boardJson);
        prefs.putString(saveKey("slots"), slotsJson);
        prefs.putLong(saveKey("score"), game.tileSpawner.score);
        // One flush after all three writes.
        prefs.flush();
    }

    /**
     * One row a slot, its type id first; a row starting with -1 is an empty slot, as are all
     * three when there is no save.
     */
    public int[][] getSlotPieces() {
        if (prefs.contains(saveKey("slots")))
            return json.fromJson(int[][].class, prefs.getString(saveKey("slots")));
        // Three slots of eight ints each, with every other entry left 0.
        int[][] empty = new int[3][8];
        for (int[] row : empty)
            row[0] = -1;
        return empty;
    }

    public long getSavedScore() {
        return prefs.getLong(saveKey("score"), 0);
    }

    public void clearSavedGame() {
        prefs.remove(saveKey("board"));
        prefs.remove(saveKey("slots"));
        prefs.remove(saveKey("score"));
        prefs.flush();
    }

    public void onGameOver() {
        // Only a strictly higher score is written. The top score is not keyed by board, so all
        // boards share it.
        if (game.tileSpawner.score > getTopScore())
            prefs.putLong("topScore", game.tileSpawner.score).flush();
    }

    public long getTopScore() {
        return prefs.getLong("topScore", 0);
    }

    public String getTopScoreText() {
        return String.valueOf(getTopScore());
    }
}
