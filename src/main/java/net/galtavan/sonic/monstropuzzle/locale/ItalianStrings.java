/*
 * Overrides all twelve BaseStrings labels with Italian literals. Accented letters such as ì and à
 * need the compiler's source encoding to match the file's. Labels added to BaseStrings later
 * appear in English here until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class ItalianStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Sì";
	}

	/**
	 * Same text as the base class but overridden, so editing BaseStrings.noText will not change
	 * Italian output.
	 */
	@Override
	public String noText()
	{
		return "No";
	}

	@Override
	public String mainMenuText()
	{
		return "Menu principale";
	}

	@Override
	public String resumeText()
	{
		return "Ricominciare";
	}

	@Override
	public String rateAppText()
	{
		return "Valuta l'app";
	}

	@Override
	public String confirmText()
	{
		return "Sei sicuro?";
	}

	@Override
	public String gameModeText()
	{
		return "Modalità di gioco";
	}

	@Override
	public String classicText()
	{
		return "Classico";
	}

	@Override
	public String threeInRowText()
	{
		return "3 in fila";
	}

	@Override
	public String noMovesText()
	{
		return "Nessuna mossa a sinistra";
	}

	@Override
	public String backText()
	{
		return "indietro";
	}

	@Override
	public String selectBoardText()
	{
		return "Seleziona la scheda";
	}
}
