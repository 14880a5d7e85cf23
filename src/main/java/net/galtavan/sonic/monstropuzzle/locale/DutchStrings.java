/*
 * Overrides all twelve BaseStrings labels with Dutch literals. Every literal is plain ASCII, so
 * this class does not depend on the source encoding. Labels added to BaseStrings later show in
 * English here until they are overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class DutchStrings extends  BaseStrings
{
	@Override
	public String yesText()
	{
		return "Ja";
	}

	@Override
	public String noText()
	{
		return "Nee";
	}

	@Override
	public String mainMenuText()
	{
		return "Hoofdmenu";
	}

	@Override
	public String resumeText()
	{
		return "Hervatten";
	}

	@Override
	public String rateAppText()
	{
		return "Beoordeel app";
	}

	@Override
	public String confirmText()
	{
		return "Weet je het zeker?";
	}

	@Override
	public String gameModeText()
	{
		return "Spelmodus";
	}

	@Override
	public String classicText()
	{
		return "Klassiek";
	}

	@Override
	public String threeInRowText()
	{
		return "3 in rij";
	}

	@Override
	public String noMovesText()
	{
		return "Geen zetten meer over";
	}

	/**
	 * Lowercase first letter, matching the base back text.
	 */
	@Override
	public String backText()
	{
		return "terug";
	}

	@Override
	public String selectBoardText()
	{
		return "Selecteer bord";
	}
}
