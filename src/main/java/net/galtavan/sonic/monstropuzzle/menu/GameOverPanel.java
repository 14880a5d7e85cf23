/*
 * Builds a full-screen game-over overlay on a 1080×1920 layout: a tinted background, logo, title,
 * menu and play buttons, and a score plate with the score from game.tileSpawner. show fades the
 * overlay in and sets ready when the background fade ends. hide fades the background, logo and
 * menu button out and runs a callback once the background fade is done. dispose must be called to
 * free the background's pixmap and texture.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.assets.Colors;

public class GameOverPanel extends Group implements Disposable {
    
    /**
     * Shared length in seconds of every fade and the play button's slide.
     */
    private final float fadeDuration = 0.3f;
    
    /**
     * Owned by this panel and released in dispose.
     */
    private Pixmap pixmap;
    private Texture texture;
    
    private Image background;
    private Image logo;
    private FitLabel titleLabel;
    private SkinButton menuButton;
    private SkinButton playButton;
    private Image scoreBackground;
    private FitLabel scoreLabel;
    
    private MonstroGame game;
    
    /**
     * Becomes true only after the background fade started by show has finished.
     */
    private boolean ready;
    
    public GameOverPanel(MonstroGame game) {
        this.game = game;
        // A one-pixel texture in the background colour, which the Image stretches to the whole
        // 1080×1920 screen.
        pixmap = new Pixmap(1, 1, Pixmap.Format.RGB888);
        pixmap.setColor(Colors.BACKGROUND);
        pixmap.drawPixel(0, 0);
        texture = new Texture(pixmap);
        background = new Image(texture);
        background.setSize(1080, 1920);
        // Starts fully transparent so that show can fade it in.
        background.addAction(alpha(0f));
        
        logo = new Image(game.skins.getUiSkin().getDrawable("menu_logo_top"));
        logo.setTouchable(Touchable.disabled);
        logo.setPosition(108, 1520);
        
        titleLabel = new FitLabel(game.strings.noMovesText(), game.styles.getTitleLabelStyle(), false);
        titleLabel.setBounds(108, 1325, 864, 216);
        titleLabel.setAlignment(Align.center);
        // Fitted while the bounds are already set, then hidden until show fades it in.
        titleLabel.fitTextToWidth();
        titleLabel.setVisible(false);
        
        menuButton = new SkinButton(game.skins.getUiSkin(), "button_menu");
        menuButton.setPosition(54, 1758);
        
        playButton = new SkinButton(game.skins.getUiSkin(), "button_gameover_play");
        // The slide starts in the constructor, not in show: the button moves from below the bottom
        // edge (y -108) to (396, 400) over fadeDuration.
        playButton.setPosition(594, -108);
        playButton.addAction(moveTo(396, 400, fadeDuration));
        playButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Restarts the music; listeners added through addPlayListener run as well on the
                // same click.
                GameOverPanel.this.game.sounds.playMusic();
            }
        });
        
        scoreBackground = new Image(game.skins.getUiSkin().getDrawable("image_gameover_score"));
        scoreBackground.setPosition(252, 825);
        
        // The score is read once here; updateScore must be called for later changes.
        scoreLabel = new FitLabel(String.valueOf(game.tileSpawner.score), game.styles.getRegularLabelStyle(), false);
        scoreLabel.setBounds(108, 700, 864, 216);
        scoreLabel.setAlignment(Align.center);
        scoreLabel.fitTextToWidth();
        
        // The order of this list sets the draw order, so scoreLabel is drawn on top of
        // scoreBackground.
        getChildren().addAll(
            background,
            logo,
            titleLabel,
            playButton,
            menuButton,
            scoreBackground,
            scoreLabel
        );
    }
    
    public void show() {
        // Alpha is reset to 0 before the label is made visible so it never flashes at full
        // opacity, and it stops at 0.25.
        titleLabel.addAction(sequence(
            alpha(0),
            visible(true),
            alpha(0.25f, fadeDuration)
        ));
        
        logo.addAction(fadeIn(fadeDuration));
        background.addAction(sequence(
            alpha(0.93f, fadeDuration),
            run(new Runnable() {

                @Override
                public void run() {
                    ready = true;
                }
            })
        ));
    }
    
    public void addPlayListener(ClickListener listener) {
        playButton.addListener(listener);
    }
    
    /**
     * Only the background, logo and menu button fade; the runnable runs when the background fade
     * ends, so about 0.3 s after the call.
     */
    public void hide(Runnable runnable) {
        menuButton.addAction(sequence(
            fadeOut(fadeDuration),
            visible(false)
        ));
        logo.addAction(fadeOut(fadeDuration));
        background.addAction(sequence(
            fadeOut(fadeDuration),
            run(runnable)
        ));
    }
    
    public void updateScore() {
        // Only the text is replaced; the font scale set by fitTextToWidth in the constructor stays
        // as it was.
        scoreLabel.setText(String.valueOf(game.tileSpawner.score));
    }
    
    public void addMenuListener(ClickListener listener) {
        menuButton.addListener(listener);
    }

    @Override
    public void dispose() {
        // The background Image still points at this texture, so the panel must not be drawn after
        // dispose.
        pixmap.dispose();
        texture.dispose();
    }
}
