/*
 * Walks the menus from loading onward: the loading screen and logo slide, the main menu's toggles
 * and navigation, the quit question, mode choice, board select and the language list. start builds
 * a harness with a mocked ad controller and reminder, so their calls can be counted; passing a
 * prefsDir restarts the game on the same saved settings. tap and key wait for the expected screen,
 * then half a second for its entry to settle. scroll drags a pane in ten steps, as a finger would.
 */
package net.galtavan.sonic.monstropuzzle.screens;

import static com.badlogic.gdx.Input.Keys.BACK;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.BufferUtils;

import net.galtavan.sonic.monstropuzzle.GameHarness;
import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.assets.Colors;
import net.galtavan.sonic.monstropuzzle.assets.GameMode;
import net.galtavan.sonic.monstropuzzle.assets.ParticleManager;
import net.galtavan.sonic.monstropuzzle.contract.Lifecycle;
import net.galtavan.sonic.monstropuzzle.contract.Refreshable;
import net.galtavan.sonic.monstropuzzle.locale.*;
import net.galtavan.sonic.monstropuzzle.menu.SnapScrollPane;
import net.galtavan.sonic.monstropuzzle.menu.TileGrid;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Method;

/** The screens from loading to play, driven frame by frame and tapped through the game's input. */
public class ScreensTest {
    /**
     * Shared across restarts within a test, so call counts add up over every start.
     */
    private final Lifecycle ads = mock(Lifecycle.class);
    private final Refreshable reminder = mock(Refreshable.class);
    private GameHarness h;
    private MonstroGame g;

    @After
    public void close() {
        if (h != null) h.close();
    }

    /** Starts the game (sharing saved settings with prefsDir unless null) with mock ads and reminder. */
    private void start(String prefsDir) throws Exception {
        // Any earlier harness is closed first, so only one game runs at a time.
        if (h != null) h.close();
        h = prefsDir == null ? new GameHarness() : new GameHarness(prefsDir);
        g = h.game;
        // setAdController is not public, so it is called through reflection.
        Method setAds = MonstroGame.class.getDeclaredMethod("setAdController", Lifecycle.class);
        setAds.setAccessible(true);
        setAds.invoke(g, ads);
        g.setScheduler(reminder);
    }

    private void menu(String prefsDir) throws Exception {
        start(prefsDir);
        h.toMainMenu();
    }

    private Group stage() {
        return ((BaseScreen) g.getScreen()).stage.getRoot();
    }

    private ImageButton button(String image) {
        // Matched by the identity of the up image, so after a toggle the button is found under its
        // new image.
        return GameHarness.find(stage(), ImageButton.class,
                b -> b.getStyle().imageUp == g.skins.getUiSkin().getDrawable(image));
    }

    private TextButton text(String text) {
        return GameHarness.find(stage(), TextButton.class, b -> b.getText().toString().equals(text));
    }

    private Label centred() {
        // A list's centred row is the label coloured Colors.HIGHLIGHT.
        return GameHarness.find(stage(), Label.class, l -> l.getColor().equals(Colors.HIGHLIGHT));
    }

    private void tap(Actor actor, Screen next) {
        h.tap(actor);
        reach(next);
    }

    private void key(Screen next) {
        h.key(BACK);
        reach(next);
    }

    private void reach(Screen next) {
        // Up to two seconds for the screen, then half a second before actors are read.
        h.until(() -> g.getScreen() == next, 2);
        h.seconds(0.5f);
    }

    /** The main menu shows next, its logo already at rest. */
    private void assertNoSlide() {
        h.until(() -> g.getScreen() == g.optionsScreen, 2);
        // 1542 is the logo's resting y; finding it there the moment the screen shows means no
        // slide ran.
        assertEquals(1542, g.optionsScreen.logo.getY(), 0);
        h.seconds(0.5f);
    }

    /** Drags a scroll pane's content up by dy (down when negative) with the finger at x, y. */
    private void scroll(float x, float y, float dy) {
        h.touchDown(x, y);
        // Ten steps of dy / 10 with a frame each give a steady drag; after release a second lets
        // the pane snap.
        for (int i = 1; i <= 10; i++) {
            h.drag(x, y + dy * i / 10);
            h.frames(1);
        }
        h.touchUp(x, y + dy);
        h.seconds(1);
    }

    @Test
    public void loadingLoadsAllThenSlidesInTheMenuAndAsksForAnAdEverySecondStart() throws Exception {
        start(null);
        assertTrue(g.getScreen() instanceof LoadingScreen);
        h.until(() -> g.assets.getProgress() > 0, 5);
        // Progress between 0 and 1 shows loading spans several frames.
        assertTrue(g.assets.getProgress() < 1);

        h.until(() -> g.getScreen() == g.optionsScreen, 20);
        assertEquals(1, g.assets.getProgress(), 0);
        assertTrue(g.sounds.isLoaded() && g.skins.isLoaded() && g.styles.isLoaded());
        h.run(() -> {
            for (ParticleManager particles : g.particles) particles.spawnEffect(0, 0);
        });
        // After loading, the logo slides from 1920 to 1542 in half a second, and the first start
        // asks for no interstitial.
        assertEquals(1920, g.optionsScreen.logo.getY(), 0);
        h.seconds(0.5f);
        assertEquals(1542, g.optionsScreen.logo.getY(), 0);
        verify(ads, never()).showInterstitial();

        String prefs = h.prefsDir;
        // The second start on the same settings asks for an interstitial and the third does not,
        // so the count stays at one.
        menu(prefs);
        verify(ads).showInterstitial();
        menu(prefs);
        verify(ads).showInterstitial();
    }

    @Test
    public void mainMenuOpensItsScreensAndTogglesSoundAndMusic() throws Exception {
        menu(null);
        Music music = g.assets.get("music.mp3", Music.class);
        verify(music).play();

        h.tap(button("button_sound_on"));
        assertFalse(g.config.isSoundOn());
        // After a toggle the button shows its off image, and its pressed image is the on image.
        assertSame(g.skins.getUiSkin().getDrawable("button_sound_on"), button("button_sound_off").getStyle().imageDown);
        h.tap(button("button_music_on"));
        assertFalse(g.config.isMusicOn());
        verify(music).stop();
        assertSame(g.skins.getUiSkin().getDrawable("button_music_on"), button("button_music_off").getStyle().imageDown);
        h.tap(button("button_music_off"));
        assertTrue(g.config.isMusicOn());
        verify(music, times(2)).play();
        h.tap(button("button_sound_off"));
        assertTrue(g.config.isSoundOn());
        assertNotNull(button("button_sound_on"));

        tap(button("button_play_up"), g.gameModeScreen);
        key(g.optionsScreen);
        tap(button("button_lang_up"), g.languageScreen);
        key(g.optionsScreen);
        tap(button("button_exit_up"), g.mainMenuScreen);
        key(g.optionsScreen);
        // Measured around the second trip to mainMenuScreen only, which must free every native
        // buffer it allocates.
        long buffers = BufferUtils.getAllocatedBytesUnsafe();
        tap(button("button_exit_up"), g.mainMenuScreen);
        key(g.optionsScreen);
        assertEquals(buffers, BufferUtils.getAllocatedBytesUnsafe());
        verify(ads).showInterstitial();
        key(g.mainMenuScreen);
        // Five banners and five reminder refreshes by the final back into mainMenuScreen.
        verify(ads, times(5)).showBanner();
        verify(reminder, times(5)).refresh();
    }

    @Test
    public void quitConfirmationReturnsToTheMenuWithoutSlideOrExits() throws Exception {
        menu(null);
        // Back on the options screen opens mainMenuScreen with the quit question; no, and back,
        // both return without a slide.
        key(g.mainMenuScreen);
        h.tap(text(g.strings.noText()));
        assertNoSlide();
        key(g.mainMenuScreen);
        h.key(BACK);
        assertNoSlide();
        key(g.mainMenuScreen);
        h.tap(text(g.strings.yesText()));
        h.seconds(0.5f);
        // yes ends the game; disposal is polled for up to five seconds of wall time.
        for (long end = System.currentTimeMillis() + 5000; !h.disposed && System.currentTimeMillis() < end; )
            Thread.onSpinWait();
        assertTrue(h.disposed);
    }

    @Test
    public void gameModeButtonsAndIconsSetTheModeAndOpenBoardSelect() throws Exception {
        menu(null);
        tap(button("button_play_up"), g.gameModeScreen);
        Object[][] choices = {
                {text(g.strings.classicText()), GameMode.CLASSIC},
                {button("button_game_mode_3inrow_up"), GameMode.THREE_IN_ROW},
                {button("button_game_mode_classic_up"), GameMode.CLASSIC},
                {text(g.strings.threeInRowText()), GameMode.THREE_IN_ROW}};
        for (Object[] choice : choices) {
            // The mode is cleared before each tap, so the check proves that tap set it; each
            // mode's text and icon are both tried.
            h.run(() -> g.tileSpawner.setMode(null));
            tap((Actor) choice[0], g.levelSelectScreen);
            assertEquals(choice[1], g.tileSpawner.getMode());
            key(g.gameModeScreen);
        }
        h.tap(text(g.strings.backText()));
        assertNoSlide();
    }

    @Test
    public void boardSelectShowsTheBoardsAndPicksTheTappedOne() throws Exception {
        menu(null);
        tap(button("button_play_up"), g.gameModeScreen);
        tap(text(g.strings.classicText()), g.levelSelectScreen);
        // Boards are separated by blank lines, rows listed top first, '#' marking a blocked cell.
        String[] boards = Gdx.files.internal("boards.txt").readString("UTF-8").split("\\R\\R");
        Object blocked = g.skins.getBlockSkin().getDrawable("-1");
        for (int n = 0; n < 39; n++) {
            int index = n;
            TileGrid grid = GameHarness.find(stage(), TileGrid.class, t -> t.getIndex() == index);
            String[] rows = boards[n].split("\\R");
            for (Actor cell : ((Group) grid.getChild(0)).getChildren()) {
                // Preview cells are 20.8 units apart and y counts up from the bottom, so text row
                // 9 - y matches.
                int x = (int) (cell.getX() / 20.8f), y = (int) (cell.getY() / 20.8f);
                assertEquals("board " + n, rows[9 - y].charAt(x) == '#', ((Image) cell).getDrawable() == blocked);
            }
        }

        SnapScrollPane pane = GameHarness.find(stage(), SnapScrollPane.class, p -> true);
        // A 900 unit drag settles the pane at 840, bringing boards 10 to 12 into reach.
        scroll(540, 700, 900);
        assertEquals(840, pane.getScrollY(), 0);
        for (int pick = 1; pick <= 3; pick++) {
            // Boards 10, 11 and 12 are opened in turn; only the third pick asks for an
            // interstitial.
            verify(ads, never()).showInterstitial();
            int index = 9 + pick;
            tap(GameHarness.find(stage(), TileGrid.class, t -> t.getIndex() == index), g.gameScreen);
            assertEquals(index, g.tileSpawner.getBoardIndex());
            h.run(() -> g.setScreen(g.levelSelectScreen));
            h.seconds(0.5f);
            scroll(540, 700, 900);
        }
        verify(ads).showInterstitial();
        tap(text(g.strings.backText()), g.gameModeScreen);
    }

    @Test
    public void languageListSwitchesTheLanguageOfTheCentredRow() throws Exception {
        menu(null);
        tap(button("button_lang_up"), g.languageScreen);
        assertEquals("English", centred().getText().toString());
        // Rows are 200 units apart: 600 up moves three rows, English to Russian, and switches the
        // strings at once.
        scroll(540, 700, 600);
        assertEquals("ru", g.config.getLanguage());
        assertTrue(g.strings instanceof RussianStrings);
        assertNotNull(text(g.strings.backText()));
        tap(centred(), g.optionsScreen);
        key(g.mainMenuScreen);
        assertNotNull(GameHarness.find(stage(), Label.class,
                l -> l.getText().toString().equals(new RussianStrings().confirmText())));
        key(g.optionsScreen);

        tap(button("button_lang_up"), g.languageScreen);
        assertEquals("Русский", centred().getText().toString());
        // -800 moves four rows back, Russian to German, with German text already shown.
        scroll(540, 700, -800);
        assertEquals("de", g.config.getLanguage());
        tap(text(new GermanStrings().backText()), g.optionsScreen);
        tap(button("button_play_up"), g.gameModeScreen);
        assertNotNull(text(new GermanStrings().classicText()));
    }

    @Test
    public void everyLanguageRowSwitchesToItsStringsAndReopensOnIt() throws Exception {
        menu(null);
        tap(button("button_lang_up"), g.languageScreen);
        // A 2000 drag down reaches the first row.
        scroll(540, 700, -2000);
        Object[][] rows = {{"Filipino", FilipinoStrings.class}, {"Dansk", DanishStrings.class},
                {"Nederlands", DutchStrings.class}, {"Čeština", CzechStrings.class},
                {"Slovenský", SlovakStrings.class}, {"Română", RomanianStrings.class},
                {"Українська", UkrainianStrings.class}, {"Türkçe", TurkishStrings.class},
                {"Français", FrenchStrings.class}, {"Deutsch", GermanStrings.class},
                {"English", EnglishStrings.class}, {"Español", SpanishStrings.class},
                {"Português", PortugueseStrings.class}, {"Русский", RussianStrings.class},
                {"Italiano", ItalianStrings.class}, {"Polski", PolishStrings.class},
                {"Magyar", HungarianStrings.class}, {"Svenska", SwedishStrings.class}};
        // Each row must be centred with its strings active, be the row the list reopens on, and
        // move to the next on a 200 drag.
        for (Object[] row : rows) {
            assertEquals(row[0], centred().getText().toString());
            assertEquals(row[1], g.strings.getClass());
            key(g.optionsScreen);
            tap(button("button_lang_up"), g.languageScreen);
            assertEquals(row[0], centred().getText().toString());
            scroll(540, 700, 200);
        }
        // The last drag goes past the end and leaves Svenska centred.
        assertEquals("Svenska", centred().getText().toString());
    }

    @Test
    public void soundMusicAndLanguageSurviveARestart() throws Exception {
        menu(null);
        h.tap(button("button_sound_on"));
        h.tap(button("button_music_on"));
        tap(button("button_lang_up"), g.languageScreen);
        // From English, -800 moves four rows back to Ukrainian.
        scroll(540, 700, -800);
        key(g.optionsScreen);

        menu(h.prefsDir);
        assertNotNull(button("button_sound_off"));
        assertNotNull(button("button_music_off"));
        // With music saved off, a restart never plays it.
        verify(g.assets.get("music.mp3", Music.class), never()).play();
        assertTrue(g.strings instanceof UkrainianStrings);
        tap(button("button_lang_up"), g.languageScreen);
        assertEquals("Українська", centred().getText().toString());
    }
}
