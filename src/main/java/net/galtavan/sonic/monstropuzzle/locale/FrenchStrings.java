/*
 * Supplies French literals for all twelve BaseStrings labels, so none of the English defaults
 * reach this locale. Accented capitals such as É and Ê appear in the literals, so the compiler's
 * source encoding must match the file's. New BaseStrings labels would show in English until
 * overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class FrenchStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Oui";
	}

	@Override
	public String noText()
	{
		return "Non";
	}

	@Override
	public String mainMenuText()
	{
		return "Menu principal";
	}

	@Override
	public String resumeText()
	{
		return "Reprendre";
	}

	@Override
	public String rateAppText()
	{
		return "Évaluez notre application";
	}

	@Override
	public String confirmText()
	{
		return "Êtes-vous sûr?";
	}

	@Override
	public String gameModeText()
	{
		return "Mode de jeu";
	}

	@Override
	public String classicText()
	{
		return "Classique";
	}

	@Override
	public String threeInRowText()
	{
		return "3 en rangée";
	}

	@Override
	public String noMovesText()
	{
		return "Pas de mouvement";
	}

	/**
	 * Lowercase, like the base back text.
	 */
	@Override
	public String backText()
	{
		return "arrière";
	}

	@Override
	public String selectBoardText()
	{
		return "Sélectionnez le conseil";
	}
}
