/*
 * Overrides all twelve BaseStrings labels with Cyrillic literals, so the compiler's source
 * encoding must match the file's. The threeInRowText and backText literals equal those in
 * UkrainianStrings but are kept separately, so editing one class leaves the other unchanged.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class RussianStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Да";
	}

	@Override
	public String noText()
	{
		return "Нет";
	}

	@Override
	public String mainMenuText()
	{
		return "Главное меню";
	}

	@Override
	public String resumeText()
	{
		return "Продолжить";
	}

	@Override
	public String rateAppText()
	{
		return "Оценить приложение";
	}

	@Override
	public String confirmText()
	{
		return "Вы уверены?";
	}

	@Override
	public String gameModeText()
	{
		return "Режим игры";
	}

	@Override
	public String classicText()
	{
		return "Классический";
	}

	@Override
	public String threeInRowText()
	{
		return "3 в ряд";
	}

	@Override
	public String noMovesText()
	{
		return "Ходов больше нет";
	}

	/**
	 * Lowercase, like the base back text.
	 */
	@Override
	public String backText()
	{
		return "назад";
	}

	@Override
	public String selectBoardText()
	{
		return "Выберите доску";
	}
}
