/*
 * Draws a North-style diamond horoscope chart as an Android View. The constructor picks one
 * AstroData set from GlobalVariables.astro, based on CHART_TYPE and the matching flags. It then
 * fills twelve per-box string lists with an ascendant label and short planet names. onMeasure
 * records the width and height. onDraw paints the background, the frame and diagonals
 * (drawNorthKundli), and then the text for each of the twelve boxes (printPlanetsInRasi). The box
 * lists are filled only in the constructor, so every redraw shows the same labels.
 */
package com.norbetix.cow.kundali;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.norbetix.mygaumataapp.R;

import java.util.ArrayList;
import java.util.List;

public class NorthChartView extends View {
	private Context _context;
	/**
	 * Set at the start of each onDraw and used by the drawing helpers, which take no canvas
	 * parameter.
	 */
	private Canvas _canvas;
	/**
	 * Chart width and height in pixels, taken from the measure specs; they are 0 until the first
	 * onMeasure call.
	 */
	private float w, h;
	/**
	 * The chart data this view shows, chosen once in the constructor; a chartType value missing
	 * from both branches leaves it null.
	 */
	private AstroData aD = null;
	private Astro astro = null;
	/**
	 * Copied from GlobalVariables.CHART_TYPE at construction, so a later change to the global does
	 * not affect this view.
	 */
	private int chartType = 0;
	
	/**
	 * One list per box: box index i (0–11) reads and writes strList(i+1), matched by the identical
	 * if-chains in MakeHouseData and printPlanetsInRasi.
	 */
	private List<String> strList1 = new ArrayList<String>();	
	private List<String> strList2 = new ArrayList<String>();	
	private List<String> strList3 = new ArrayList<String>();	
	private List<String> strList4 = new ArrayList<String>();	
	private List<String> strList5 = new ArrayList<String>();	
	private List<String> strList6 = new ArrayList<String>();	
	private List<String> strList7 = new ArrayList<String>();	
	private List<String> strList8 = new ArrayList<String>();	
	private List<String> strList9 = new ArrayList<String>();	
	private List<String> strList10 = new ArrayList<String>();	
	private List<String> strList11 = new ArrayList<String>();	
	private List<String> strList12 = new ArrayList<String>();
	
	public NorthChartView(Context context) {
		super(context);
		_context = context;
		astro = GlobalVariables.astro;
		chartType = GlobalVariables.CHART_TYPE;
		// In girl-matching mode, every listed type except 12 reads femaleData, while 12 reads
		// trData; this branch goes through GlobalVariables.astro directly, which is the same
		// object assigned to astro above.
		if(GlobalVariables.IS_MATCHING && GlobalVariables.IS_MATCHING_GIRL) {
			if(chartType == 0) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 8) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 9) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 10) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 11) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 12) {
				aD = GlobalVariables.astro.trData;
			}
			else if(chartType == 14) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 15) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 16) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 17) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 18) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 19) {
				aD = GlobalVariables.astro.femaleData;
			}
			else if(chartType == 20) {
				aD = GlobalVariables.astro.femaleData;
			}
		}
		else { // Not Matching case
			// Types 0, 8–11 and 14–20 use astData; 1 and 12 use trData; 2, 3, 4 and 13 each select
			// their own data set.
			if(chartType == 0) {
				aD = astro.astData;
			}
			else if(chartType == 1) {
				aD = astro.trData;
			}
			else if(chartType == 2) {
				aD = astro.mvData;
			}
			else if(chartType == 3) {
				aD = astro.rotData;
			}
			else if(chartType == 4) {
				aD = astro.progData;
			}
			else if(chartType == 8) {
				aD = astro.astData;
			}
			else if(chartType == 9) {
				aD = astro.astData;
			}
			else if(chartType == 10) {
				aD = astro.astData;
			}
			else if(chartType == 11) {
				aD = astro.astData;
			}
			else if(chartType == 12) {
				aD = astro.trData;
			}
			else if(chartType == 13) {
				aD = astro.vpData;
			}
			else if(chartType == 14) {
				aD = astro.astData;
			}
			else if(chartType == 15) {
				aD = astro.astData;
			}
			else if(chartType == 16) {
				aD = astro.astData;
			}
			else if(chartType == 17) {
				aD = astro.astData;
			}
			else if(chartType == 18) {
				aD = astro.astData;
			}
			else if(chartType == 19) {
				aD = astro.astData;
			}
			else if(chartType == 20) {
				aD = astro.astData;
			}
		}
		// Each call appends to its box list and nothing clears them, so this must run exactly once
		// per view instance; onDraw only reads the results.
		for(int i=0; i<12; i++) {
			MakeHouseData(i, aD);
		}
		
	}
	
	// box - 0,1,2,3.......10,11
	private void MakeHouseData(int box, AstroData aD) {
		// Appends the labels for one box: the box list is picked by index, then every planet whose
		// Sign equals the box's sign is added.
		String str = "";
		List<String> strList = null;
		// Box values outside 0–11 leave strList null.
		if(box == 0) {
			strList = strList1;
		}
		else if(box == 1) {
			strList = strList2;
		}
		else if(box == 2) {
			strList = strList3;
		}
		else if(box == 3) {
			strList = strList4;
		}
		else if(box == 4) {
			strList = strList5;
		}
		else if(box == 5) {
			strList = strList6;
		}
		else if(box == 6) {
			strList = strList7;
		}
		else if(box == 7) {
			strList = strList8;
		}
		else if(box == 8) {
			strList = strList9;
		}
		else if(box == 9) {
			strList = strList10;
		}
		else if(box == 10) {
			strList = strList11;
		}
		else if(box == 11) {
			strList = strList12;
		}
		// Match box with signs
			int bxSign = GlobalVariables.astro.GetSign(aD.cusps[0].MiddleDegree) + box;
			// Logged with an empty tag before wrapping, so logged values can be 12 or more.
			Log.d("", "bxSign: " + bxSign);
			if(bxSign >= 12) bxSign -= 12;
			// The ascendant label goes only into box 0 and comes before any planets, so it takes
			// position 0 in that box's line layout.
			if(box == 0) {
				str = _context.getString(R.string.ascendant_str);
				strList.add(str);
			}
			// Only planet indices 0–8 are checked, in index order, so the fortuna and muntha names
			// in getPlanetNameShort are never produced here.
			for(int i=0; i<9; i++) {
				if(aD.planets[i].Sign == bxSign) {
					str = getPlanetNameShort(i);
					strList.add(str);
				}
			}
		
	}
	
	
	/**
	 * The frame is the rectangle offset by HKUNDLISpace/VKUNDLISpace, both corner-to-corner
	 * diagonals, and four lines forming a diamond. The diamond's top and bottom vertices are at
	 * x=(w+HKUNDLISpace)/2, and its side vertices are at y=(h+VKUNDLISpace)/2.
	 */
	private void drawNorthKundli() {
		// Whether this rectangle is outlined or filled depends on the style of the kundliLineColor
		// paint.
		_canvas.drawRect(GlobalVariables.HKUNDLISpace, GlobalVariables.VKUNDLISpace, 
				w+GlobalVariables.HKUNDLISpace, h+GlobalVariables.VKUNDLISpace, GlobalVariables.kundliLineColor);
		// Main Diagonals
		_canvas.drawLine(GlobalVariables.HKUNDLISpace, GlobalVariables.VKUNDLISpace, 
				w+GlobalVariables.HKUNDLISpace, h+GlobalVariables.VKUNDLISpace, GlobalVariables.kundliLineColor);
		_canvas.drawLine(w+GlobalVariables.HKUNDLISpace, GlobalVariables.VKUNDLISpace,
				GlobalVariables.HKUNDLISpace, h+GlobalVariables.VKUNDLISpace, GlobalVariables.kundliLineColor);
		// 4 diamond lines
		// 1
		_canvas.drawLine((w+GlobalVariables.HKUNDLISpace)/2, GlobalVariables.VKUNDLISpace,
				GlobalVariables.HKUNDLISpace, (h+GlobalVariables.VKUNDLISpace)/2, GlobalVariables.kundliLineColor);
		// 2
		_canvas.drawLine((w+GlobalVariables.HKUNDLISpace)/2, GlobalVariables.VKUNDLISpace,
				w+GlobalVariables.HKUNDLISpace, (h+GlobalVariables.VKUNDLISpace)/2, GlobalVariables.kundliLineColor);
		// 3
		_canvas.drawLine((w+GlobalVariables.HKUNDLISpace)/2, h+GlobalVariables.VKUNDLISpace,
				GlobalVariables.HKUNDLISpace, (h+GlobalVariables.VKUNDLISpace)/2, GlobalVariables.kundliLineColor);
		// 4
		_canvas.drawLine((w+GlobalVariables.HKUNDLISpace)/2, h+GlobalVariables.VKUNDLISpace,
				w+GlobalVariables.HKUNDLISpace, (h+GlobalVariables.VKUNDLISpace)/2, GlobalVariables.kundliLineColor);
	}
	
	/**
	 * Maps indices 0–10 to short name resources; any other index yields an empty string.
	 */
	private String getPlanetNameShort(int index) {
		String str = "";
		switch(index) {
			case 0:
				str = _context.getString(R.string.sun_str_short);
				break;
			case 1:
				str = _context.getString(R.string.moon_str_short);
				break;
			case 2:
				str = _context.getString(R.string.mars_str_short);
				break;
			case 3:
				str = _context.getString(R.string.mercury_str_short);
				break;
			case 4:
				str = _context.getString(R.string.jupiter_str_short);
				break;
			case 5:
				str = _context.getString(R.string.venus_str_short);
				break;
			case 6:
				str = _context.getString(R.string.saturn_str_short);
				break;
			case 7:
				str = _context.getString(R.string.rahu_str_short);
				break;
			case 8:
				str = _context.getString(R.string.ketu_str_short);
				break;
			case 9:
				str = _context.getString(R.string.fortuna_str_short);
				break;
			case 10:
				str = _context.getString(R.string.muntha_short_str);
				break;
		}
		// Only indices 0–6 are checked against planets[index].Dir, and an "R" is appended when Dir
		// is false; indices 7 and above never get the suffix.
		if(index < 7) {
			if(aD.planets[index].Dir != true) {
				str = str+"R";
			}
		}
		return str;
	}
	
	// Have to get data for the particular box (0,1,2.....11) 
	private void printPlanetsInRasi(int box) {
		// Splits the box's labels into three text lines and draws them with the box's sign number.
		// Positions depend on the box, and the vertical spacing is one font text size per line.
		String Str1 = "";
		String Str2 = "";
		String Str3 = "";
		List<String> strList = null;
		if(box == 0) {
			strList = strList1;
		}
		else if(box == 1) {
			strList = strList2;
		}
		else if(box == 2) {
			strList = strList3;
		}
		else if(box == 3) {
			strList = strList4;
		}
		else if(box == 4) {
			strList = strList5;
		}
		else if(box == 5) {
			strList = strList6;
		}
		else if(box == 6) {
			strList = strList7;
		}
		else if(box == 7) {
			strList = strList8;
		}
		else if(box == 8) {
			strList = strList9;
		}
		else if(box == 9) {
			strList = strList10;
		}
		else if(box == 10) {
			strList = strList11;
		}
		else if(box == 11) {
			strList = strList12;
		}
		// Boxes 0, 3, 6, 9 and 2, 4, 8, 10 share one split rule; boxes 1, 5, 7, 11 allow one more
		// label on each of the first two lines.
		for(int i=0; i< strList.size(); i++) {
			String tStr = strList.get(i);
			// Items 0–2 go space-separated into Str1 and items 3–4 into Str2. Item 5 starts Str3
			// with no leading space, and later items are appended with a space. For example,
			// [A,B,C,D,E,F,G] gives "A B C", "D E" and "F G".
			if(box == 0 || box == 3 || box == 6 || box == 9) {
				if(i == 0 || i == 1 || i == 2) {
					if(i > 0) {
						Str1 = Str1 + " ";
					}
					Str1 = Str1 + tStr;
				}
				else if(i == 3 || i == 4) {
					if(i == 4) {
						Str2 = Str2 + " ";
					}
					Str2 = Str2 + tStr;
				}
				else if(i > 5) {
					Str3 = Str3 + " ";
					Str3 = Str3 + tStr;
				}
				else {
					Str3 = Str3 + tStr;
				}
			}
			
			else if(box == 1 || box == 11 || box == 5 || box == 7) {
				// Items 0–3 go into Str1, items 4–6 into Str2, item 7 starts Str3 without a space,
				// and items from 8 on are added with a space. For example, nine labels give 4, 3
				// and 2 per line.
				if(i == 0 || i == 1 || i == 2 || i == 3) {
					if(i > 0) {
						Str1 = Str1 + " ";
					}
					Str1 = Str1 + tStr;
				}
				else if(i == 4 || i == 5 || i == 6) {
					if(i > 4) {
						Str2 = Str2 + " ";
					}
					Str2 = Str2 + tStr;
				}
				else if(i > 7) {
					Str3 = Str3 + " ";
					Str3 = Str3 + tStr;
				}
				else {
					Str3 = Str3 + tStr;
				}
			}
			
			else if(box == 2 || box == 4 || box == 8 || box == 10){
				if(i == 0 || i == 1 || i == 2) {
					if(i > 0) {
						Str1 = Str1 + " ";
					}
					Str1 = Str1 + tStr;
				}
				else if(i == 3 || i == 4) {
					if(i == 4) {
						Str2 = Str2 + " ";
					}
					Str2 = Str2 + tStr;
				}
				else if(i > 5) {
					Str3 = Str3 + " ";
					Str3 = Str3 + tStr;
				}
				else {
					Str3 = Str3 + tStr;
				}
			}
		}
		// A one-based sign number from the first cusp's Sign, e.g. Sign 9 and box 4 give 14, shown
		// as 2. This differs from MakeHouseData, which derives the zero-based sign from
		// MiddleDegree.
		int signNumber = aD.cusps[0].Sign+1+box;
		if(signNumber > 12) {
			signNumber = signNumber - 12;
		}
		
		String bx = String.format("%d", signNumber);

		// Box 0 is the top central diamond: the text is centered at x=(w+HKUNDLISpace)/2, with
		// Str2 one text size above and Str3 one below the quarter-height line. The sign number
		// sits one text size above the vertical middle.
		if(box == 0) {
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/2, ((h+GlobalVariables.VKUNDLISpace)/2)-GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str1, (w+GlobalVariables.HKUNDLISpace)/2, ((h+GlobalVariables.VKUNDLISpace)/4), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str2, (w+GlobalVariables.HKUNDLISpace)/2, ((h+GlobalVariables.VKUNDLISpace)/4)-GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str3, (w+GlobalVariables.HKUNDLISpace)/2, ((h+GlobalVariables.VKUNDLISpace)/4)+GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
		}
		else if(box == 1) {
			// Box 1 is the top-left triangle: the lines stack downward from the top edge at one,
			// two and three text sizes, and the number sits above the quarter-height line.
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/4, ((h+GlobalVariables.VKUNDLISpace)/4)-GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str1, (w+GlobalVariables.HKUNDLISpace)/4, (GlobalVariables.VKUNDLISpace + GlobalVariables.kundliPlanetsCustomFont.getTextSize()), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str2, (w+GlobalVariables.HKUNDLISpace)/4, (GlobalVariables.VKUNDLISpace+ (GlobalVariables.kundliPlanetsCustomFont.getTextSize() *2)), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str3, (w+GlobalVariables.HKUNDLISpace)/4, (GlobalVariables.VKUNDLISpace + (GlobalVariables.kundliPlanetsCustomFont.getTextSize() * 3)), GlobalVariables.kundliPlanetsCustomCenteredFont);
		}
		else if(box == 2) {
			// Box 2 is the upper-left side triangle: the text is left-aligned 5 px inside the left
			// edge, and the number is shifted one text size left of the quarter width.
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/4 - GlobalVariables.kundliPlanetsCustomFont.getTextSize(), ((h+GlobalVariables.VKUNDLISpace)/4) + GlobalVariables.kundliPlanetsCustomFont.getTextSize()/2, GlobalVariables.kundliPlanetsCustomFont);
			_canvas.drawText(Str1, GlobalVariables.HKUNDLISpace + 5.0F, (h+GlobalVariables.VKUNDLISpace)/4, GlobalVariables.kundliPlanetsCustomFont);
			_canvas.drawText(Str2, GlobalVariables.HKUNDLISpace + 5.0F, ((h+GlobalVariables.VKUNDLISpace)/4)-GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomFont);
			_canvas.drawText(Str3, GlobalVariables.HKUNDLISpace + 5.0F, ((h+GlobalVariables.VKUNDLISpace)/4)+GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomFont);
		}
		// middle is 3
		else if(box == 3) {
			// Box 3 is the left central diamond on the vertical middle line, with the number one
			// text size left of the horizontal middle.
			_canvas.drawText(bx, ((w+GlobalVariables.HKUNDLISpace)/2) - GlobalVariables.kundliPlanetsCustomFont.getTextSize(), (h+GlobalVariables.VKUNDLISpace)/2, GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str1, (w+GlobalVariables.HKUNDLISpace)/4, (h+GlobalVariables.VKUNDLISpace)/2, GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str2, (w+GlobalVariables.HKUNDLISpace)/4, (((h+GlobalVariables.VKUNDLISpace)/2)-GlobalVariables.kundliPlanetsCustomFont.getTextSize()), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str3, (w+GlobalVariables.HKUNDLISpace)/4, (((h+GlobalVariables.VKUNDLISpace)/2)+GlobalVariables.kundliPlanetsCustomFont.getTextSize()), GlobalVariables.kundliPlanetsCustomCenteredFont);
		}
		else if(box == 4) {
			// Box 4 is the lower-left side triangle at three-quarter height, left-aligned like box
			// 2; the number is two text sizes left of the quarter width.
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/4 - (GlobalVariables.kundliPlanetsCustomFont.getTextSize() *2), (((h+GlobalVariables.VKUNDLISpace) / 4) * 3)+GlobalVariables.kundliPlanetsCustomFont.getTextSize()/2, GlobalVariables.kundliPlanetsCustomFont);
			_canvas.drawText(Str1, GlobalVariables.HKUNDLISpace + 5.0F, ((h+GlobalVariables.VKUNDLISpace) / 4) * 3, GlobalVariables.kundliPlanetsCustomFont);
			_canvas.drawText(Str2, GlobalVariables.HKUNDLISpace + 5.0F, (((h+GlobalVariables.VKUNDLISpace)/4)*3) - GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomFont);
			_canvas.drawText(Str3, GlobalVariables.HKUNDLISpace + 5.0F, (((h+GlobalVariables.VKUNDLISpace)/4)*3) + GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomFont);
		}
		else if(box == 5) {
			// Box 5 is the bottom-left triangle: the lines stack upward from 5 px above the bottom
			// edge, so Str1 is lowest and Str3 is two text sizes higher.
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/4, (((h+GlobalVariables.VKUNDLISpace) / 4) * 3)+(GlobalVariables.kundliPlanetsCustomFont.getTextSize()*2), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str1, (w+GlobalVariables.HKUNDLISpace)/4, GlobalVariables.VKUNDLISpace+h-(5.0F), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str2, (w+GlobalVariables.HKUNDLISpace)/4, GlobalVariables.VKUNDLISpace+h-(5.0F)-GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str3, (w+GlobalVariables.HKUNDLISpace)/4, GlobalVariables.VKUNDLISpace+h-(5.0F)-(GlobalVariables.kundliPlanetsCustomFont.getTextSize()*2), GlobalVariables.kundliPlanetsCustomCenteredFont);
		}
		else if(box == 6) {
			// Box 6 is the bottom central diamond, centered at three-quarter height, with the
			// number two text sizes below the vertical middle.
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/2, (((h+GlobalVariables.VKUNDLISpace) / 2)+(GlobalVariables.kundliPlanetsCustomFont.getTextSize() * 2)), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str1, (w+GlobalVariables.HKUNDLISpace)/2, ((h+GlobalVariables.VKUNDLISpace) / 4) * 3, GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str2, (w+GlobalVariables.HKUNDLISpace)/2, (((h+GlobalVariables.VKUNDLISpace)/4)*3)-GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str3, (w+GlobalVariables.HKUNDLISpace)/2, (((h+GlobalVariables.VKUNDLISpace)/4)*3)+GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
		}
		else if(box == 7) {
			// Box 7 mirrors box 5 at three-quarter width.
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/4*3, (((h+GlobalVariables.VKUNDLISpace)/4)*3)+(GlobalVariables.kundliPlanetsCustomFont.getTextSize()*2), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str1, (w+GlobalVariables.HKUNDLISpace)/4*3, GlobalVariables.VKUNDLISpace+h-(5.0F), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str2, (w+GlobalVariables.HKUNDLISpace)/4*3, GlobalVariables.VKUNDLISpace+h-(5.0F)-GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str3, (w+GlobalVariables.HKUNDLISpace)/4*3, GlobalVariables.VKUNDLISpace+h-(5.0F)-(GlobalVariables.kundliPlanetsCustomFont.getTextSize()*2), GlobalVariables.kundliPlanetsCustomCenteredFont);
		}
		else if(box == 8) {
			// Box 8 mirrors box 4 on the right side: the text is right-aligned 5 px inside the
			// right edge, and line spacing uses the right-aligned paint's text size.
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/4*3+(GlobalVariables.kundliPlanetsCustomFont.getTextSize()*2), (((h+GlobalVariables.VKUNDLISpace)/4)*3)+(GlobalVariables.kundliPlanetsCustomFont.getTextSize()/2), GlobalVariables.kundliPlanetsCustomRightFont);
			_canvas.drawText(Str1, GlobalVariables.HKUNDLISpace+w-5.0F, (h+GlobalVariables.VKUNDLISpace)/4*3, GlobalVariables.kundliPlanetsCustomRightFont);
			_canvas.drawText(Str2, GlobalVariables.HKUNDLISpace+w-5.0F, (((h+GlobalVariables.VKUNDLISpace)/4)*3)-GlobalVariables.kundliPlanetsCustomRightFont.getTextSize(), GlobalVariables.kundliPlanetsCustomRightFont);
			_canvas.drawText(Str3, GlobalVariables.HKUNDLISpace+w-5.0F, (((h+GlobalVariables.VKUNDLISpace)/4)*3)+GlobalVariables.kundliPlanetsCustomRightFont.getTextSize(), GlobalVariables.kundliPlanetsCustomRightFont);
		}
		else if(box == 9) {
			// Box 9 mirrors box 3 at three-quarter width, with the number one text size right of
			// the horizontal middle.
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/2 + GlobalVariables.kundliPlanetsCustomFont.getTextSize(), (h+GlobalVariables.VKUNDLISpace)/2, GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str1, (w+GlobalVariables.HKUNDLISpace)/4*3, (h+GlobalVariables.VKUNDLISpace)/2, GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str2, (w+GlobalVariables.HKUNDLISpace)/4*3, ((h+GlobalVariables.VKUNDLISpace)/2)-GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str3, (w+GlobalVariables.HKUNDLISpace)/4*3, ((h+GlobalVariables.VKUNDLISpace)/2)+GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
			
		}
		else if(box == 10) {
			// Box 10 mirrors box 2 on the right side at quarter height, right-aligned with the
			// number pushed two text sizes plus 5 px right of the three-quarter width.
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/4*3 + (GlobalVariables.kundliPlanetsCustomFont.getTextSize()*2) + 5.0F, ((h+GlobalVariables.VKUNDLISpace)/4)+(GlobalVariables.kundliPlanetsCustomFont.getTextSize()/2), GlobalVariables.kundliPlanetsCustomRightFont);
			_canvas.drawText(Str1, GlobalVariables.HKUNDLISpace+w-5.0F, ((h+GlobalVariables.VKUNDLISpace)/4), GlobalVariables.kundliPlanetsCustomRightFont);
			_canvas.drawText(Str2, GlobalVariables.HKUNDLISpace+w-5.0F, ((h+GlobalVariables.VKUNDLISpace)/4)-GlobalVariables.kundliPlanetsCustomRightFont.getTextSize(), GlobalVariables.kundliPlanetsCustomRightFont);
			_canvas.drawText(Str3, GlobalVariables.HKUNDLISpace+w-5.0F, ((h+GlobalVariables.VKUNDLISpace)/4)+GlobalVariables.kundliPlanetsCustomRightFont.getTextSize(), GlobalVariables.kundliPlanetsCustomRightFont);
		}
		else if(box == 11) {
			// Box 11 mirrors box 1 at three-quarter width, stacking downward from the top edge.
			_canvas.drawText(bx, (w+GlobalVariables.HKUNDLISpace)/4*3, ((h+GlobalVariables.VKUNDLISpace)/4)-GlobalVariables.kundliPlanetsCustomFont.getTextSize(), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str1, (w+GlobalVariables.HKUNDLISpace)/4*3, (GlobalVariables.VKUNDLISpace + GlobalVariables.kundliPlanetsCustomFont.getTextSize()), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str2, (w+GlobalVariables.HKUNDLISpace)/4*3, (GlobalVariables.VKUNDLISpace+ (GlobalVariables.kundliPlanetsCustomFont.getTextSize() *2)), GlobalVariables.kundliPlanetsCustomCenteredFont);
			_canvas.drawText(Str3, (w+GlobalVariables.HKUNDLISpace)/4*3, (GlobalVariables.VKUNDLISpace + (GlobalVariables.kundliPlanetsCustomFont.getTextSize() * 3)), GlobalVariables.kundliPlanetsCustomCenteredFont);
		}
		
	}
	
	/**
	 * The background is painted first, then the lines, then the text, so each later layer draws
	 * over the earlier ones; _canvas must be assigned before the helpers run because they draw
	 * through it.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		_canvas = canvas;
		_canvas.drawColor(GlobalVariables.BACK_COLOR);
		drawNorthKundli();
		for(int i=0; i<12; i++) {
			printPlanetsInRasi(i);
		}
	}
	
	
	/**
	 * Uses the spec sizes from both dimensions whatever their mode, replacing what super measured,
	 * and keeps them in w and h for the next onDraw.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
		this.setMeasuredDimension(parentWidth, parentHeight);
		w = parentWidth;
		h = parentHeight;
	}
	

}
