/*
 * Static pixel sizes for padding, buttons, popups, bars, switches, row labels, arrows and the
 * progress view. init computes them from fixed design values through SizeCtrl's width and height
 * conversions. Every field stays 0 until init runs. Each value reflects whatever scale SizeCtrl
 * applies at that moment, so init must run again for the values to follow a change.
 */
package com.talbetec.BRClass.common;

import com.talbetec.BRClass.util.SizeCtrl;

public class BRSizeDefine 
{
	static public int Padding;
	static public int Padding2;
	
	static public int BtnImgSize;
	static public int BtnImgSize2;
	static public int BtnImgSize3;
	static public int BtnImgSize4;
	
	static public int PopupWidth;
	static public int PopupWidth2;
	static public int PopupTopHeight;
	static public int PopupCloseSize;
	static public int PopupBotHeight;
	static public int PopupPadding;
	static public int PopupBtnWidth;
	static public int PopupBtnWidth2;
	static public int PopupBtnHeight;
	
	static public int BarCircle;
	static public int BarHeight;
	
	static public int ComboCellHeight;
	
	static public int SwitchBackBG;
	static public int SwitchBGHeight;
	static public int SwitchBGWidth;
	
	static public int RowLabelDE;
	static public int RowLabelCW;
	static public int RowLabelCW2;
	
	static public int HArrowWidth;
	static public int HArrowHeight;
	
	static public int ProgressWidth;
	static public int ProgressSize;

	static public void init()
	{
		// Plain padding scales on the width axis, while most sizes below use the height-based
		// ForCheck conversion.
		Padding 			= SizeCtrl.transWidth(5);
		Padding2 			= SizeCtrl.transWidth(10);
		
		BtnImgSize 			= SizeCtrl.transHeightForCheck(30);	
		BtnImgSize2 		= SizeCtrl.transHeightForCheck(60);	
		BtnImgSize3 		= SizeCtrl.transHeightForCheck(54);
		BtnImgSize4 		= SizeCtrl.transHeightForCheck(42);
		
		// Only PopupWidth uses transWidthForCheckReal, and PopupWidth2 uses transWidthForCheck, so
		// the two popup widths may scale differently.
		PopupWidth 			= SizeCtrl.transWidthForCheckReal(620);
		PopupWidth2 		= SizeCtrl.transWidthForCheck(580);
		PopupTopHeight 		= SizeCtrl.transHeightForCheck(80);
		PopupCloseSize 		= SizeCtrl.transHeightForCheck(68);
		PopupBotHeight 		= SizeCtrl.transHeightForCheck(90);	
		PopupPadding 		= SizeCtrl.transHeightForCheck(30);	
		PopupBtnWidth 		= SizeCtrl.transWidthForCheck(210);	
		PopupBtnWidth2 		= SizeCtrl.transWidthForCheck(175);	
		PopupBtnHeight 		= SizeCtrl.transHeightForCheck(70);	
		
		ComboCellHeight 	= SizeCtrl.transHeightForCheck(80);
		
		BarHeight 		= SizeCtrl.transHeightForCheck(8);
		BarCircle 		= SizeCtrl.transHeightForCheck(50);
		
		// The switch width is converted on the height axis, so it keeps the 2:1 ratio with
		// SwitchBGHeight (128 to 64).
		SwitchBGWidth   = SizeCtrl.transHeightForCheck(128);
		SwitchBGHeight  = SizeCtrl.transHeightForCheck(64);
		SwitchBackBG    = SizeCtrl.transHeightForCheck(50);
		
		// The arrow sizes use plain transHeight, not the ForCheck variant used by the neighbouring
		// sizes.
		HArrowWidth		= SizeCtrl.transHeight(13);
		HArrowHeight	= SizeCtrl.transHeight(14);
		
		ProgressSize 	= SizeCtrl.transHeightForCheck(100);
		ProgressWidth 	= SizeCtrl.transHeightForCheck(520);
		
		// The two row label widths scale horizontally, and RowLabelDE scales vertically.
		RowLabelCW    	= SizeCtrl.transWidthForCheck(120);  
		RowLabelCW2    	= SizeCtrl.transWidthForCheck(150);  
		RowLabelDE   	= SizeCtrl.transHeightForCheck(54);  
	}
}
