/*
 * Builds the label and text-button styles the UI shares, using fonts already loaded through the
 * game's Assets. load fetches the five fonts by file name, so it must run after the asset manager
 * has finished; until then every getter returns null. load sets the inherited loaded flag when
 * done, and dispose releases the five fonts.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;

import net.galtavan.sonic.monstropuzzle.MonstroGame;

public class Styles extends Asset
{
	private BitmapFont regular112Font, regular80Font;
	private BitmapFont light80Font, light60Font, light40Font;
	
	private LabelStyle regularLabelStyle, titleLabelStyle, 
	lightLabelStyle, smallLightLabelStyle;
	
	private TextButton.TextButtonStyle buttonStyle;
	private TextButton.TextButtonStyle lightButtonStyle;
	private TextButton.TextButtonStyle smallButtonStyle;
	
	private MonstroGame game;
	
	public Styles (MonstroGame g)
	{
		game = g;
	}
	
	@Override
	public void load ()
	{
		regular112Font = game.assets.get("regular-112.fnt", BitmapFont.class);
		regular80Font = game.assets.get("regular-80.fnt", BitmapFont.class);
		light80Font = game.assets.get("light-80.fnt", BitmapFont.class);
		light60Font = game.assets.get("light-60.fnt", BitmapFont.class);
		light40Font = game.assets.get("light-40.fnt", BitmapFont.class);
		
		// The three button styles share white text that turns to the highlight color while
		// pressed. They differ only in font: regular 80, light 80 and light 60.
		buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = regular80Font;
		buttonStyle.fontColor = Colors.WHITE;
		buttonStyle.downFontColor = Colors.HIGHLIGHT;
		buttonStyle.checked = null;
		
		lightButtonStyle = new TextButton.TextButtonStyle();
		lightButtonStyle.font = light80Font;
		lightButtonStyle.fontColor = Colors.WHITE;
		lightButtonStyle.downFontColor = Colors.HIGHLIGHT;
		lightButtonStyle.checked = null;
		
		smallButtonStyle = new TextButton.TextButtonStyle();
		smallButtonStyle.font = light60Font;
		smallButtonStyle.fontColor = Colors.WHITE;
		smallButtonStyle.downFontColor = Colors.HIGHLIGHT;
		smallButtonStyle.checked = null;
		
		// Each label style holds one font: regular uses regular 80, title uses regular 112, light
		// uses light 80 and small light uses light 60.
		regularLabelStyle = new LabelStyle();
		regularLabelStyle.font = regular80Font;
		titleLabelStyle = new LabelStyle();
		titleLabelStyle.font = regular112Font;
		lightLabelStyle = new LabelStyle();
		lightLabelStyle.font = light80Font;
		smallLightLabelStyle = new LabelStyle();
		smallLightLabelStyle.font = light60Font;
		
		// Set last, once every style exists.
		loaded = true;
	}
	
	public TextButtonStyle getSmallButtonStyle()
	{
		return smallButtonStyle;
	}
	
	public TextButtonStyle getButtonStyle()
	{
		return buttonStyle;
	}
	
	public TextButtonStyle getLightButtonStyle()
	{
		return lightButtonStyle;
	}
	
	@Override
	public void dispose()
	{
		// These are the fonts fetched in load, so load must have run first or the first call meets
		// a null field.
		regular112Font.dispose();
		regular80Font.dispose();
		light80Font.dispose();
		light60Font.dispose();
		light40Font.dispose();
	}
	
	public LabelStyle getRegularLabelStyle()
	{
		return regularLabelStyle;
	}
	
	public LabelStyle getLightLabelStyle()
	{
		return lightLabelStyle;
	}
	
	public LabelStyle getTitleLabelStyle()
	{
		return titleLabelStyle;
	}
	
	/**
	 * Returns the light 80 font itself, not a style.
	 */
	public BitmapFont getLightFont ()
	{
		return light80Font;
	}
	
	public LabelStyle getSmallLightLabelStyle()
	{
		return smallLightLabelStyle;
	}
}
