/*
 * Overrides all twelve BaseStrings labels with Portuguese literals, so none of the English
 * defaults are used. Letters such as ã, í and á in the literals need the compiler's source
 * encoding to match the file's. Labels added to BaseStrings later would show in English until
 * overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class PortugueseStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Sim";
	}

	@Override
	public String noText()
	{
		return "Não";
	}

	@Override
	public String mainMenuText()
	{
		return "Menu principal";
	}

	@Override
	public String resumeText()
	{
		return "Currículo";
	}

	@Override
	public String rateAppText()
	{
		return "Avaliar aplicativo";
	}

	@Override
	public String confirmText()
	{
		return "Você tem certeza?";
	}

	@Override
	public String gameModeText()
	{
		return "Modo de jogo";
	}

	@Override
	public String classicText()
	{
		return "Clássico";
	}

	@Override
	public String threeInRowText()
	{
		return "3 em linha";
	}

	@Override
	public String noMovesText()
	{
		return "Não há movimentos para a esquerda";
	}

	/**
	 * Lowercase first letter, as in the base class.
	 */
	@Override
	public String backText()
	{
		return "costas";
	}

	@Override
	public String selectBoardText()
	{
		return "Selecione o quadro";
	}
}
