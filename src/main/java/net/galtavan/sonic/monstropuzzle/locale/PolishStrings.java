/*
 * Gives all twelve BaseStrings labels Polish literals, so no English default remains in this
 * locale. Polish letters in the literals need the compiler's source encoding to match the file's.
 * A new BaseStrings label shows in English here until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class PolishStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Tak";
	}

	@Override
	public String noText()
	{
		return "Nie";
	}

	@Override
	public String mainMenuText()
	{
		return "Menu główne";
	}

	@Override
	public String resumeText()
	{
		return "Wznawianie";
	}

	@Override
	public String rateAppText()
	{
		return "Oceń aplikację";
	}

	@Override
	public String confirmText()
	{
		return "Jesteś pewny?";
	}

	@Override
	public String gameModeText()
	{
		return "Tryb gry";
	}

	@Override
	public String classicText()
	{
		return "Klasyczny";
	}

	@Override
	public String threeInRowText()
	{
		return "3 w rzędzie";
	}

	@Override
	public String noMovesText()
	{
		return "Nie zostały żadne ruchy";
	}

	/**
	 * Lowercase, like the base back text.
	 */
	@Override
	public String backText()
	{
		return "nazad";
	}

	@Override
	public String selectBoardText()
	{
		return "Wybierz planszę";
	}
}
