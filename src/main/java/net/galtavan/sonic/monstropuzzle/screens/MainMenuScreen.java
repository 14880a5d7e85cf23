package net.galtavan.sonic.monstropuzzle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.FitLabel;
import net.galtavan.sonic.monstropuzzle.menu.FitTextButton;

public class MainMenuScreen extends BaseScreen {
    private FitLabel title;
    private FitTextButton yesButton;
    private FitTextButton noButton;

    /**
     * No slides right to x 1080 and yes slides left to -432, both fully off screen. The
     * runnable fires only after the title's 0.15 s fade, which is the same length as the slides.
     */
    private void slideOut(final Runnable runnable) {
        noButton.addAction(Actions.moveTo(1080, 702, .15f));
        yesButton.addAction(Actions.moveTo(-432, 702, .15f));
        title.addAction(Actions.sequence(Actions.fadeOut(.15f),
                Actions.run(runnable)));
    }

    private void goBack() {
        game.sounds.playClick();
        // Makes the next screen show without its entry slide. LoadingScreen sets this to true
        // instead.
        game.optionsScreen.animateIn = false;
        slideOut(new Runnable() {
            @Override
            public void run() {
                game.setScreen(game.optionsScreen);
            }
        });
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back or Escape here goes back, as No does, rather than quitting. Returning false lets the
        // back-key handler and the stage still get the key.
        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK)
            goBack();
        return false;
    }

    public MainMenuScreen(MonstroGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        game.sounds.playMusic();

        Image logo = new Image(game.skins.getUiSkin()
                .getDrawable("menu_logo_top"));
        // This is the spot where LogoScreen rests its logo, so the switch shows no jump.
        logo.setPosition(108, 1542);


        title = new FitLabel(game.strings.confirmText(), game.styles.getTitleLabelStyle(), false);
        title.setBounds(108, 918, 864, 216);
        title.fitTextToWidth();
        title.setAlignment(Align.center);
        // Kept hidden until its action sets alpha 0, so the first frame does not flash at full
        // opacity.
        title.setVisible(false);
        title.addAction(Actions.sequence(Actions.alpha(0),
                Actions.visible(true),
                Actions.fadeIn(.15f)));

        yesButton = new FitTextButton(game.strings.yesText(), game.styles.getButtonStyle(), false);
        // Starts one button-width off the left edge. After sliding, yes spans x 108–540 and no
        // spans 540–972.
        yesButton.setBounds(-432, 702, 432, 216);
        yesButton.fitTextToWidth();
        yesButton.addAction(Actions.moveTo(108, 702, .15f));
        yesButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.sounds.playClick();
                slideOut(new Runnable() {
                    @Override
                    public void run() {
                        Gdx.app.exit();
                    }
                });
            }
        });

        noButton = new FitTextButton(game.strings.noText(), game.styles.getButtonStyle(), false);
        noButton.setBounds(1080, 702, 432, 216);
        noButton.fitTextToWidth();
        noButton.addAction(Actions.moveTo(540, 702, .15f));
        noButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goBack();
            }
        });

        // Order here is draw order, so the title draws on top.
        stage.getActors().addAll(logo,
                noButton,
                yesButton,
                title);
    }
}
