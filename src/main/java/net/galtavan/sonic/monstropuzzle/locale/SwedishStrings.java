/*
 * Overrides all twelve BaseStrings labels with Swedish literals, so none of the English defaults
 * show. Letters such as ä and å need the compiler's source encoding to match the file's. Labels
 * added to BaseStrings later appear in English here until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class SwedishStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Ja";
	}

	@Override
	public String noText()
	{
		return "Nej";
	}

	@Override
	public String mainMenuText()
	{
		return "Huvudmeny";
	}

	@Override
	public String resumeText()
	{
		return "Fortsätt";
	}

	@Override
	public String rateAppText()
	{
		return "Betygsätt app";
	}

	@Override
	public String confirmText()
	{
		return "Är du säker?";
	}

	@Override
	public String gameModeText()
	{
		return "Spelläge";
	}

	@Override
	public String classicText()
	{
		return "Klassisk";
	}

	@Override
	public String threeInRowText()
	{
		return "3 i rad";
	}

	@Override
	public String noMovesText()
	{
		return "Inga flyttningar kvar";
	}

	/**
	 * Lowercase, as in the base class.
	 */
	@Override
	public String backText()
	{
		return "tillbaka";
	}

	@Override
	public String selectBoardText()
	{
		return "Välj bräda";
	}
}
