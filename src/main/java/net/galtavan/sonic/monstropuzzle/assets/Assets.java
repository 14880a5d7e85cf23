/*
 * Wraps a libGDX AssetManager that queues every font, atlas, texture, sound and the music track
 * the game uses, then loads them over several frames. Callers run loadAll once, call update each
 * frame until it returns true (getProgress gives the 0–1 fraction for a loading bar), and only
 * then fetch assets with get. dispose releases everything the manager holds.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable
{
    /**
     * Owns every loaded asset, so objects returned by get are freed when this manager is disposed.
     */
    private AssetManager manager;
    
    public Assets()
    {
    	manager = new AssetManager();
    }
    
    /**
     * libGDX throws a runtime exception if the file has not finished loading, so call this only
     * after update has returned true.
     */
    public <T> T get ( String fileName, Class<T> type )
    {
    	return manager.get(fileName, type);
    }
    
    /**
     * Does one slice of loading work and returns true once the queue is empty, so it is called
     * every frame until then.
     */
    public boolean update ()
    {
    	return manager.update();
    }
    
    public float getProgress ()
    {
    	return manager.getProgress();
    }
    
    public void loadAll ()
    {
		// The linear filters apply only to the PNG textures queued below, which are the only loads
		// passed this parameter. Fonts and atlases use their loaders' defaults.
		TextureLoader.TextureParameter parameter = new TextureLoader.TextureParameter();
	    parameter.magFilter = Texture.TextureFilter.Linear;
	    parameter.minFilter = Texture.TextureFilter.Linear;
	    
    	manager.load("regular-112.fnt", BitmapFont.class);
    	manager.load("regular-80.fnt", BitmapFont.class);
    	manager.load("light-80.fnt", BitmapFont.class);
    	manager.load("light-60.fnt", BitmapFont.class);
    	manager.load("light-40.fnt", BitmapFont.class);
    	
    	manager.load("ui.atlas", TextureAtlas.class);
    	
    	manager.load("particles.atlas", TextureAtlas.class);
    	
    	manager.load("star.atlas", TextureAtlas.class);
    	
	    manager.load("menu_button.atlas", TextureAtlas.class);
	    
    	// Queues four atlases, bonus_48 through bonus_51.
    	for (int i = 48; i <= 51; i++)
    	{
    		manager.load("bonus_" + String.valueOf(i) + ".atlas", TextureAtlas.class);
    	}
	    
	    // Queues thirteen atlases, monster_-1 through monster_11. The first name keeps the minus
	    // sign, as in monster_-1.atlas.
	    for (int i = -1; i <= 11; i++)
	    {
			manager.load("monster_" + String.valueOf(i) + ".atlas", TextureAtlas.class);
	    }
	    manager.load("bg.png", Texture.class, parameter);
	    manager.load("regular-80.png", Texture.class, parameter);
	    manager.load("regular-112.png", Texture.class, parameter);
	    manager.load("light-80.png", Texture.class, parameter);
	    manager.load("light-60.png", Texture.class, parameter);
	    manager.load("light-40.png", Texture.class, parameter);
	    
	    // Queues six sounds, d0.mp3 through d5.mp3.
	    for (int i = 0; i <= 5; i++)
	    {
	    	manager.load("d" + String.valueOf(i) + ".mp3", Sound.class);
	    }
	    
	    manager.load("crush.mp3", Sound.class);
	    manager.load("drag.mp3", Sound.class);
	    manager.load("put.mp3", Sound.class);
	    manager.load("wrong.mp3", Sound.class);
	    manager.load("end.mp3", Sound.class);
	    manager.load("click.mp3", Sound.class);
	    // This is the only Music entry. Music streams from its file, unlike the Sound clips around
	    // it.
	    manager.load("music.mp3", Music.class);
	    
	    manager.load("bomb01.mp3", Sound.class);
	    manager.load("bomb02.mp3", Sound.class);
	    manager.load("bomb03.mp3", Sound.class);
	    manager.load("bomb04.mp3", Sound.class);
	    
	    manager.load("blocks.atlas", TextureAtlas.class);
    }
    
    @Override
    public void dispose()
    {
    	manager.dispose();
    }
}
