/*
 * Overrides all twelve BaseStrings labels with German literals. The umlauts in them come out
 * intact only if the compiler's source encoding matches the file's. A label added to BaseStrings
 * later would appear in English here until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class GermanStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Ja";
	}

	@Override
	public String noText()
	{
		return "Nein";
	}

	@Override
	public String mainMenuText()
	{
		return "Hauptmenü";
	}

	@Override
	public String resumeText()
	{
		return "Fortsetzen";
	}

	@Override
	public String rateAppText()
	{
		return "Bewertungs App";
	}

	@Override
	public String confirmText()
	{
		return "Bist du sicher?";
	}

	@Override
	public String gameModeText()
	{
		return "Spielmodus";
	}

	@Override
	public String classicText()
	{
		return "Klassisch";
	}

	@Override
	public String threeInRowText()
	{
		return "3 in Reihe";
	}

	@Override
	public String noMovesText()
	{
		return "Keine Bewegungen nach links";
	}

	/**
	 * Lowercase first letter, as in the base class.
	 */
	@Override
	public String backText()
	{
		return "zurück";
	}

	@Override
	public String selectBoardText()
	{
		return "Board auswählen";
	}
}
