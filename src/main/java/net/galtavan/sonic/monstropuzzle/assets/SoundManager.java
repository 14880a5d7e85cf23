/*
 * Fetches sound effects and looping music from game.assets, which must already hold them, and
 * plays them on request. Each play method checks game.config first: isSoundOn for effects and
 * isMusicOn for music. A toggle therefore takes effect on the next call without reloading. load
 * must run before any play or dispose, since the fields stay null until then. dispose releases
 * every sound and the music.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;

import net.galtavan.sonic.monstropuzzle.MonstroGame;

public class SoundManager extends Asset {
    private Sound dragSound;
    private Sound putSound;
    private Sound wrongSound;
    private Sound endSound;
    private Sound crushSound;
    private Sound clickSound;
    private Music music;
    private final int dropSoundCount = 6;
    private Sound[] dropSounds = new Sound[dropSoundCount];
    private Sound[] bombSounds = new Sound[4];
    private MonstroGame game;

    public SoundManager(MonstroGame game) {
        this.game = game;
    }

    public void load() {
        crushSound = game.assets.get("crush.mp3", Sound.class);
        dragSound = game.assets.get("drag.mp3", Sound.class);
        putSound = game.assets.get("put.mp3", Sound.class);
        wrongSound = game.assets.get("wrong.mp3", Sound.class);
        endSound = game.assets.get("end.mp3", Sound.class);
        clickSound = game.assets.get("click.mp3", Sound.class);
        music = game.assets.get("music.mp3", Music.class);
        // Music plays at half volume and repeats until stopMusic is called.
        music.setVolume(0.5f);
        music.setLooping(true);
        // Drop sounds come from d0.mp3 to d5.mp3, filling slots 0 to dropSoundCount-1.
        for (int i = 0; i < dropSoundCount; i++)
            dropSounds[i] = game.assets.get("d" + String.valueOf(i) + ".mp3", Sound.class);
        // Files bomb01 to bomb04 go into slots 0 to 3, hence i - 1.
        for (int i = 1; i < 5; i++)
            bombSounds[i - 1] = game.assets.get("bomb0" + String.valueOf(i) + ".mp3", Sound.class);
        this.loaded = true;
    }

    /**
     * Maps bonus values 48 to 51 to bomb sounds: 48 plays slot 2, 49 slot 1, 50 slot 3 and 51 slot
     * 0. Any other value plays nothing.
     */
    public void playBomb(int bonus) {
        if (game.config.isSoundOn()) {
            if (bonus == 48) bombSounds[2].play();
            if (bonus == 49) bombSounds[1].play();
            if (bonus == 50) bombSounds[3].play();
            if (bonus == 51) bombSounds[0].play();
        }
    }

    public void playDrop() {
        // MathUtils.random(int,int) includes both ends, so any of the six drop sounds can be
        // picked.
        if (game.config.isSoundOn()) dropSounds[MathUtils.random(0, dropSoundCount - 1)].play();
    }

    public void playClick() {
        if (game.config.isSoundOn()) clickSound.play();
    }

    public void playEnd() {
        if (game.config.isSoundOn()) endSound.play();
    }

    @Override
    public void dispose() {
        endSound.dispose();
        crushSound.dispose();
        dragSound.dispose();
        putSound.dispose();
        wrongSound.dispose();
        clickSound.dispose();
        music.dispose();
        for (int i = 0; i < 4; i++) bombSounds[i].dispose();
        for (int i = 0; i < dropSoundCount; i++) dropSounds[i].dispose();
    }

    public void playDrag() {
        if (game.config.isSoundOn()) dragSound.play();
    }

    public void playPut() {
        if (game.config.isSoundOn()) putSound.play();
    }

    public void playWrong() {
        if (game.config.isSoundOn()) wrongSound.play();
    }

    public void playMusic() {
        if (game.config.isMusicOn()) {
            music.play();
        }
    }

    /**
     * Plays the music when it is enabled and stops it when not.
     */
    public void updateMusic() {
        if (game.config.isMusicOn()) playMusic();
        else stopMusic();
    }

    public void stopMusic() {
        // Stops without checking config, so updateMusic can silence music after it has been
        // switched off.
        music.stop();
    }


}
