/*
 * Shows a splash while game.assets loads. show builds a separate stage from loading.atlas and
 * bg.png and starts loadAll. Each frame, render calls update and eases a displayed progress value
 * toward the reported one. Once loading has finished and the eased value is within 0.05 of the
 * reported progress, the bow and text slide off and the face fades. The run action then loads
 * sounds, skins, styles and particles and switches to the options screen. Its own resources are
 * freed on the following frame.
 */
package net.galtavan.sonic.monstropuzzle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.assets.Colors;

public class LoadingScreen implements Screen {
    private float progress = 0f;
    private Stage stage;
    private Skin skin;
    private TextureAtlas atlas;
    private Texture background;

    private Image face;
    private Image bow;
    private Image text;

    private boolean transitioning;

    private MonstroGame game;
    public LoadingScreen(MonstroGame game) {
        this.game = game;
    }

    /**
     * Frees only what show created here; game.assets is left loaded for the other screens.
     */
    @Override
    public void dispose() {
        skin.dispose();
        atlas.dispose();
        background.dispose();
        stage.dispose();
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(Colors.BACKGROUND.r, Colors.BACKGROUND.g, Colors.BACKGROUND.b, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();

        // Moves 10% of the remaining gap each frame. Example: from 0.5 toward 1.0 it reads 0.55,
        // then 0.595, and after 22 frames the gap is about 0.049.
        progress = MathUtils.lerp(progress, game.assets.getProgress(), .1f);

        // update() returns true once every queued asset is loaded, and transitioning makes sure
        // the exit actions are added only once.
        if (game.assets.update() && progress >= game.assets.getProgress() - .05f && !transitioning) {
            transitioning = true;
            // After a 0.6 s pause, bow and text move below the bottom edge over 0.3 s, while the
            // face fades over the same span.
            bow.addAction(Actions.sequence(Actions.delay(.6f), Actions.moveTo(405, -395, .3f)));
            text.addAction(Actions.sequence(Actions.delay(.6f), Actions.moveTo(162, -588, .3f)));
            face.addAction(Actions.sequence(Actions.delay(.6f), Actions.fadeOut(.3f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    game.sounds.load();
                    game.skins.load();
                    game.styles.load();
                    for (int i = 0; i < 10; i++)
                        game.particles[i].load();
                    // Set before setScreen so the options screen's show sees it.
                    game.optionsScreen.animateIn = true;
                    if (game.config.isAdTurn())
                        game.showInterstitial();
                    // The flag flips on each pass through here, so the interstitial shows on every
                    // other load.
                    game.config.setAdTurn(!game.config.isAdTurn());
                    game.setScreen(game.optionsScreen);
                    // This runs inside stage.act(), and render still draws the stage after it,
                    // so the resources are freed only before the next frame.
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            dispose();
                        }
                    });
                }
            })));
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void resume() {

    }

    @Override
    public void show() {
        stage = new Stage(game.viewport);

        background = new Texture(Gdx.files.internal("bg.png"));
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image bg = new Image(background);
        bg.addAction(Actions.alpha(.75f));

        atlas = new TextureAtlas(Gdx.files.internal("loading.atlas"));
        skin = new Skin(atlas);

        face = new Image(skin.getDrawable("face"));
        face.setPosition(162, 850);
        bow = new Image(skin.getDrawable("bow"));
        bow.setPosition(405, 600);
        text = new Image(skin.getDrawable("text"));
        text.setPosition(162, 111);

        stage.getActors().addAll(bg, face, bow, text);

        // Loading proceeds through update() calls in render; render checks its result to decide
        // when to leave.
        game.assets.loadAll();
    }
}
