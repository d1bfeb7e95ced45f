/*
 * Central list of string keys: the region names that sprites such as PackerSprite look up by name,
 * and the paths of the gfx XML files, which are gathered into one array.
 */
package com.orange.fruitroll.res;

/**
 * Holds only constants, and each key is a plain string, so changing a value here changes which
 * region a sprite asks for by name.
 */
public class Regions {

	public static final String LOGO = "logo";

	public static final String BUTTON_START = "button_start";

	public static final String NUM = "num";

	public static final String BUTTON_RETURN_COIN = "button_return_coin";

	public static final String BUTTON_RECHARGE = "button_recharge";

	public static final String SHUIGUO_LOGO = "shuiguo_logo";

	public static final String COIN_MIDDLE = "coin_middle";

	public static final String COIN_SMALL = "coin_small";

	public static final String BUTTON_WATERMELON = "button_watermelon";

	public static final String BUTTON_APPLE = "button_apple";

	public static final String BUTTON_ORANGE = "button_orange";

	public static final String BUTTON_OLIVE = "button_olive";

	public static final String BUTTON_ALARM = "button_alarm";

	public static final String BUTTON_BAR = "button_bar";

	public static final String BUTTON_STAR = "button_star";

	public static final String SCROLL_BOX_RED = "scroll_box_red";

	public static final String SCROLL_BOX_RED_BG = "scroll_box_red_bg";

	public static final String GAME_BG = "game_bg";

	public static final String OP_BG = "op_bg";

	public static final String OP_START = "op_start";

	public static final String OP_SOUND = "op_sound";
	
	public static final String OP_HELP = "op_help";
	
	public static final String HELP = "help";

	public static final String BUTTON_HELP_BACK = "button_help_back";

	public static final String BLACKBOARD = "blackboard";

	public static final String COIN_SINGLE = "coin_single";

	public static final String LIGHT = "light";

	public static final String BUY = "buy";

	public static final String RECHARGE_BAR = "recharge_bar";

	public static final String RECHARGE_PRICE = "recharge_price";

	public static final String BLACKBOARD_BOX = "blackboard_box";

	public static final String RECHARGE_BOX = "recharge_box";

	public static final String RECHARGE_EXIT = "recharge_exit";

	public static final String TIP_BG = "tip_bg";

	public static final String AIYOUXI_LOGO = "aiyouxi_logo";
	/**
	 * AIYOUXI_LOGO2 is the variant that AiyouxiLogoScene passes to PackerSprite as its background.
	 */
	public static final String AIYOUXI_LOGO2 = "aiyouxi_logo2";

	public static final String BUTTON_CHOOSE_BIG = "button_choose_big";

	public static final String BUTTON_CHOOSE_SMALL = "button_choose_small";

	public static final String BUTTON777 = "button777";

	/**
	 * The XML_GFX_ constants are relative file paths rather than region names, and all of them are
	 * grouped in ALL_XML below.
	 */
	public static final String XML_GFX_BG1 = "gfx/bg1.xml";

	public static final String XML_GFX_BG2 = "gfx/bg2.xml";

	public static final String XML_GFX_GAME = "gfx/game.xml";
	
	public static final String XML_GFX_LOGO = "gfx/logo.xml";
	
	public static final String XML_GFX_SHUBIAO ="gfx/shubiao.xml";
	

	/**
	 * ALL_XML lists the five XML paths in a fixed order: bg1, bg2, game, logo, shubiao. A new XML
	 * constant is only part of this array if it is added here as well.
	 */
	public static final String[] ALL_XML = { XML_GFX_BG1,
			XML_GFX_BG2 ,XML_GFX_GAME,XML_GFX_LOGO,XML_GFX_SHUBIAO};
}
