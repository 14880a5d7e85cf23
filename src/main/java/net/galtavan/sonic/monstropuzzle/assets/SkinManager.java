/*
 * Builds Skins from texture atlases that game.assets must already hold: four single skins, twelve
 * numbered monster skins plus one for value -1, and four bonus skins. load fills them all and sets
 * loaded. The getters map game values to array slots. dispose releases every skin, so it needs
 * load to have run first.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.galtavan.sonic.monstropuzzle.MonstroGame;

public class SkinManager extends Asset {
    private Skin blockSkin;
    private Skin starSkin;
    private Skin uiSkin;
    private Skin menuButtonSkin;
    /**
     * Slots 0 to 11 hold monster values 0 to 11, and slot 12 holds value -1.
     */
    private Skin[] monsterSkins = new Skin[13];
    private Skin[] bonusSkins = new Skin[4];
    private MonstroGame game;

    public SkinManager(MonstroGame game){
        this.game = game;
    }

    public Skin getBonusSkin(int index) {
        // Bonus values 48 to 51 map to slots 0 to 3, so 50 gives slot 2; any other value throws
        // ArrayIndexOutOfBoundsException.
        return bonusSkins[index - 48];
    }

    public void load() {
        blockSkin = new Skin(game.assets.get("blocks.atlas", TextureAtlas.class));
        starSkin = new Skin(game.assets.get("star.atlas", TextureAtlas.class));
        uiSkin = new Skin(game.assets.get("ui.atlas", TextureAtlas.class));
        menuButtonSkin = new Skin(game.assets.get("menu_button.atlas", TextureAtlas.class));
        for (int i = 0; i <= 11; i++) {
            monsterSkins[i] = new Skin(game.assets.get("monster_" + String.valueOf(i) + ".atlas", TextureAtlas.class));
        }
        for (int i = 0; i <= 3; i++) {
            bonusSkins[i] = new Skin(game.assets.get("bonus_" + String.valueOf(i + 48) + ".atlas", TextureAtlas.class));
        }
        // Value -1 has its own atlas and is stored after the numbered monsters.
        monsterSkins[12] = new Skin(game.assets.get("monster_-1.atlas", TextureAtlas.class));
        this.loaded = true;
    }


    public Skin getBlockSkin() {
        return blockSkin;
    }

    public Skin getMonsterSkin(int monsterColor) {
        // -1 is redirected to slot 12 and other values index directly, so valid input is -1 or 0
        // to 11.
        if (monsterColor == -1) return monsterSkins[12];
        return monsterSkins[monsterColor];
    }


    public Skin getUiSkin() {
        return uiSkin;
    }

    public Skin getMenuButtonSkin() {
        return menuButtonSkin;
    }

    @Override
    public void dispose(){
        blockSkin.dispose();
        uiSkin.dispose();
        starSkin.dispose();
        menuButtonSkin.dispose();
        // The bound of 12 includes the -1 skin in slot 12.
        for (int i = 0; i <= 12; i++) monsterSkins[i].dispose();
        for (int i = 0; i <= 3; i++) bonusSkins[i].dispose();
    }

    public Skin getStarSkin() {
        return starSkin;
    }
}
