/*
 * Sets up each screen built on it. Every show disposes the last stage, builds a new one on the
 * game's shared viewport and puts bg.png in as its first actor. Input goes first to the screen
 * itself, then to a BackKeyHandler, then to the stage. render clears to Colors.BACKGROUND and then
 * acts and draws the stage, and resize passes the new size to the viewport. Subclasses call
 * super.show() before adding their own actors.
 */
package net.galtavan.sonic.monstropuzzle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.assets.BackKeyHandler;
import net.galtavan.sonic.monstropuzzle.assets.Colors;

public abstract class BaseScreen extends InputAdapter implements Screen {

    protected MonstroGame game;
    protected Stage stage;
    protected Image background;
    /**
     * Set by show and left alone by hide, so it tells whether the screen has been shown at least
     * once.
     */
    private boolean shown = false;

    public boolean isShown() {
        return shown;
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    public BaseScreen(MonstroGame game) {
        this.game = game;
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
        // A new stage is created on every show, including repeat shows of the same screen, and
        // the one of the last show is disposed.
        if (stage != null)
            stage.dispose();
        stage = new Stage(game.viewport);
        // On Android this keeps the system from acting on the back key, so the processors below
        // receive Input.Keys.BACK.
        Gdx.input.setCatchBackKey(true);
        BackKeyHandler backKeyHandler = new BackKeyHandler();
        // Processors are tried in this order, and one that returns true stops the rest, so a
        // subclass's keyDown and touch overrides see each event before the stage does.
        InputMultiplexer inputMultiplexer = new InputMultiplexer(this, backKeyHandler, stage);
        Gdx.input.setInputProcessor(inputMultiplexer);

        background = new Image(game.assets.get("bg.png", Texture.class));
        // Added first, so it draws behind every actor a subclass adds after super.show().
        stage.getActors().addAll(background);

        shown = true;
    }
}
