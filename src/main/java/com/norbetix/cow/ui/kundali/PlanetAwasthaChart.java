/*
 * Fills a chart screen with a dignity label for each of nine planets of the chart held in
 * GlobalVariables.astro. When a planet is in an extreme enemy sign, it also shows a fixed text
 * chosen for that planet. onCreate passes the shared chart to setData, which calls
 * getPlanetDignity once per planet index 0 to 8 and writes each result to its own TextView.
 * getPlanetDignity may call setUpayText as a side effect. GlobalVariables.astro and its astData
 * must be populated before this activity is created.
 */
package com.norbetix.cow.ui.kundali;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.norbetix.cow.kundali.AstroData;
import com.norbetix.cow.kundali.GlobalVariables;
import com.norbetix.mygaumataapp.R;

/**
 * PlanetAwasthaChart is the view of planet avastha chart.
 */

public class PlanetAwasthaChart extends Activity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must come before setData, whose findViewById calls look up views in this layout.
      setContentView(R.layout.planet_details);

      setData(GlobalVariables.astro.astData);
   }

   private void setData(AstroData tData) {
      // Both the degrees and the dignity flags are read from the chart handed in.

      String text;

      // Planet indices 0 to 8 map to TextViews pdignity2 to pdignity10, two higher than the index;
      // tData.planets needs at least nine entries.
      text = getPlanetDignity(0, tData.planets[0].Degree, tData);
      TextView tv = findViewById(R.id.pdignity2);
      tv.setText(text);

      text = getPlanetDignity(1, tData.planets[1].Degree, tData);
      tv = findViewById(R.id.pdignity3);
      tv.setText(text);

      text = getPlanetDignity(2, tData.planets[2].Degree, tData);
      tv = findViewById(R.id.pdignity4);
      tv.setText(text);

      text = getPlanetDignity(3, tData.planets[3].Degree, tData);
      tv = findViewById(R.id.pdignity5);
      tv.setText(text);

      text = getPlanetDignity(4, tData.planets[4].Degree, tData);
      tv = findViewById(R.id.pdignity6);
      tv.setText(text);

      text = getPlanetDignity(5, tData.planets[5].Degree, tData);
      tv = findViewById(R.id.pdignity7);
      tv.setText(text);

      text = getPlanetDignity(6, tData.planets[6].Degree, tData);
      tv = findViewById(R.id.pdignity8);
      tv.setText(text);

      text = getPlanetDignity(7, tData.planets[7].Degree, tData);
      tv = findViewById(R.id.pdignity9);
      tv.setText(text);

      text = getPlanetDignity(8, tData.planets[8].Degree, tData);
      tv = findViewById(R.id.pdignity10);
      tv.setText(text);
   }

   /**
    * Returns the label of the first condition that holds, tested in a fixed order: moolatrikona,
    * own sign, exalted, debilitated, friend, great friend, enemy, extreme enemy, else neutral. A
    * planet flagged both in own sign and exalted is therefore shown as own sign.
    * inExtremeFriendSign is only checked when inFriendsign is false, and inExtremeEnemySign only
    * when inEnemysign is false.
    */
   private String getPlanetDignity(int planet, double degree, AstroData tData) {
      String dignityType;
      // Moolatrikona is decided by the shared astro object from the passed degree, not by a flag
      // on tData, and it overrides every flag below.
      if (GlobalVariables.astro.IsInMoolTrikon(planet, degree)) {
         dignityType = getString(R.string.mooltrikona_str);
      } else if (tData.planets[planet].inOwnSign) {
         dignityType = getString(R.string.owner_str);
      } else if (tData.planets[planet].isExalted) {
         dignityType = getString(R.string.exalted_str);
      } else if (tData.planets[planet].isDebliated) {
         dignityType = getString(R.string.deblitated_str);
      } else if (tData.planets[planet].inFriendsign) {
         dignityType = getString(R.string.friend_str);
      } else if (tData.planets[planet].inExtremeFriendSign) {
         dignityType = getString(R.string.great_friend_str);
      } else if (tData.planets[planet].inEnemysign) {
         dignityType = getString(R.string.enemy_str);
      } else if (tData.planets[planet].inExtremeEnemySign) {
         setUpayText(planet);
         dignityType = getString(R.string.ex_enemy_str);
      } else {
         // Neutral covers a planet with none of the eight flags set and no moolatrikona match.
         dignityType = getString(R.string.neutral_str);
      }
      return dignityType;
   }

   /**
    * Writes one of nine fixed texts to txt_upay by planet index 0 to 8, the same indices setData
    * uses; any other index leaves the view unchanged.
    */
   private void setUpayText(int planet) {
	      TextView tv = findViewById(R.id.txt_upay);
	      switch(planet){
	         case 0:
	        	tv.setText("\u0917\u0947\u0939\u0942\u0902 \u0915\u0940 \u0930\u094b\u091f\u0940 \u0915\u092a\u093f\u0932\u093e \u0917\u094c \u0915\u094b \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0916\u093f\u0932\u093e\u092f\u0947 |");
	            break;
	         case 1: 
	        	 tv.setText("\u0938\u095e\u0947\u0926 \u0917\u093e\u092f \u0915\u094b \u092a\u093e\u0928\u0940 \u092a\u093f\u0932\u093e\u092f\u0947 \u0909\u0938\u0915\u093e \u092a\u093e\u0932\u0928 \u0915\u0930\u0947 |");
	            break;
	         case 2: 
	        	 tv.setText("\u0932\u093e\u0932 \u0917\u093e\u092f \u0915\u0940 \u0938\u0947\u0935\u093e \u0915\u0930\u0947 |");
	            break;
	         case 3: 
	        	 tv.setText("\u092c\u0941\u0927\u0935\u093e\u0930 \u0915\u094b \u0917\u093e\u092f\u094b\u0902 \u0915\u094b \u0939\u0930\u093e \u091a\u093e\u0930\u093e \u0916\u093f\u0932\u093e\u092f\u0947 |27 \u092c\u0941\u0927\u0935\u093e\u0930\u094b \u0924\u0915 \u092f\u0926\u093f \u092c\u0941\u0927 \u0915\u0940 \u0926\u0936\u093e \u0939\u094b |");
	            break;
	         case 4: 
	        	 tv.setText("\u092c\u094d\u0930\u0939\u0938\u094d\u092a\u0924\u093f\u0935\u093e\u0930 \u0915\u094b \u092d\u0940\u0917\u093e \u0939\u0941\u0906 \u091a\u0928\u093e \u0914\u0930 \u0917\u0941\u095c \u092a\u0940\u0932\u0940 \u0917\u093e\u092f \u0915\u094b \u0916\u093f\u0932\u093e\u092f\u0947 |");
	            break;  
	         case 5: 
	        	 tv.setText("\u0935\u0924\u094d\u0938\u092f\u0941\u0915\u094d\u0924 \u0917\u094c \u0915\u0940 \u0938\u0947\u0935\u093e \u0915\u0930\u0947  \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0917\u094c \u0917\u094d\u0930\u093e\u0938 \u0928\u093f\u0915\u093e\u0932\u0947 | \u0917\u094c \u0915\u094b \u0916\u093f\u0932\u093e\u0915\u0930 \u0916\u093e\u090f \u0917\u093e\u092f\u094b\u0902 \u0915\u0940 \u091a\u093f\u0915\u093f\u0924\u094d\u0938\u093e \u0915\u0930\u0947 \u0926\u0935\u093e\u092f\u0947 \u0926\u093e\u0928 \u0915\u0930\u0947 |");
	            break;  
	         case 6: 
	        	 tv.setText("\u0915\u093e\u0932\u0940 \u0917\u093e\u092f\u094b\u0902 \u0915\u0947 \u0938\u0940\u0902\u0917  \u0935 \u0916\u0941\u0930 \u092e\u0947\u0902 \u0924\u0947\u0932 \u0932\u0917\u093e\u092f\u0947 \u0924\u0947\u0932 \u0932\u0917\u093e\u0915\u0930 \u0930\u094b\u091f\u0940 \u0917\u093e\u092f\u094b\u0902 \u0915\u094b \u0916\u093f\u0932\u093e\u092f\u0947");
	            break;
	         case 7: 
	        	 tv.setText("\u0917\u093e\u092f\u094b\u0902 \u0915\u094b \u0916\u0941\u091c\u0932\u093e\u092f\u0947 \u090f\u0935\u0902 \u0909\u0928\u0915\u0940 \u091a\u093f\u0915\u093f\u0924\u094d\u0938\u093e \u0915\u0930\u0947 |");
	            break;  
	         case 8: 
	        	 tv.setText("\u0917\u094b\u0936\u093e\u0932\u093e \u0915\u093e \u0928\u093f\u0930\u094d\u092e\u093e\u0923 \u0915\u0930\u0947 | \u0917\u094b\u092a\u093e\u0932\u0928 \u0915\u0930\u0947 |");
	            break; 
	         default:
	            break;
	      }
	   }
}
