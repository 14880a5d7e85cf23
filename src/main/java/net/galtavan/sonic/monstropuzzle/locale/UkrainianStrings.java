/*
 * Overrides all twelve BaseStrings labels with Cyrillic literals, so the compiler's source
 * encoding must match the file's. The threeInRowText and backText literals equal those in
 * RussianStrings, but each class holds its own copy, so a change in one does not reach the other.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class UkrainianStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Так";
	}

	@Override
	public String noText()
	{
		return "Ні";
	}

	@Override
	public String mainMenuText()
	{
		return "Головне меню";
	}

	@Override
	public String resumeText()
	{
		return "Продовжити";
	}

	@Override
	public String rateAppText()
	{
		return "Оцініть додаток";
	}

	@Override
	public String confirmText()
	{
		return "Ви впевнені?";
	}

	@Override
	public String gameModeText()
	{
		return "Режим гри";
	}

	@Override
	public String classicText()
	{
		return "Класичний";
	}

	@Override
	public String threeInRowText()
	{
		return "3 в ряд";
	}

	@Override
	public String noMovesText()
	{
		return "Ходів більше немає";
	}

	/**
	 * Lowercase, matching the base back text.
	 */
	@Override
	public String backText()
	{
		return "назад";
	}

	@Override
	public String selectBoardText()
	{
		return "Оберіть дошку";
	}
}
