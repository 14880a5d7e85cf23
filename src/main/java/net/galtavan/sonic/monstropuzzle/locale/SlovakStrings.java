/*
 * Gives every BaseStrings label a Slovak literal, leaving no English default in this locale.
 * Letters such as á, ť and ä need the compiler's source encoding to match the file's. New
 * BaseStrings labels would show in English here until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class SlovakStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Áno";
	}

	@Override
	public String noText()
	{
		return "Nie";
	}

	@Override
	public String mainMenuText()
	{
		return "Hlavné menu";
	}

	@Override
	public String resumeText()
	{
		return "Pokračovať";
	}

	@Override
	public String rateAppText()
	{
		return "Hodnotiť aplikáciu";
	}

	@Override
	public String confirmText()
	{
		return "Si si istý?";
	}

	@Override
	public String gameModeText()
	{
		return "Hrací mód";
	}

	@Override
	public String classicText()
	{
		return "Klasický";
	}

	@Override
	public String threeInRowText()
	{
		return "3 v riadku";
	}

	@Override
	public String noMovesText()
	{
		return "Nezostali žiadne ťahy";
	}

	/**
	 * Lowercase first letter, matching the base back text.
	 */
	@Override
	public String backText()
	{
		return "späť";
	}

	@Override
	public String selectBoardText()
	{
		return "Vybrať dosku";
	}
}
