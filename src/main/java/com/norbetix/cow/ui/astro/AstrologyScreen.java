/*
 * Shows a kundali chart view and the person's name from the launching intent, then on a button tap
 * fills nine planet-dignity labels and reveals one remedy text. onClick calls setData, which
 * labels each planet through getPlanetDignity; that method also records in the fields upay and
 * isTextUpayDisplayed which planet's remedy should appear, and setUpayText writes it. setData
 * resets both fields before labelling, so each tap starts fresh.
 */
package com.norbetix.cow.ui.astro;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norbetix.cow.kundali.AstroData;
import com.norbetix.cow.kundali.GlobalVariables;
import com.norbetix.cow.kundali.NorthChartView;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.mygaumataapp.R;

public class AstrologyScreen extends CowActivity implements View.OnClickListener{

	/**
	 * Set once a remedy text has been written, so the fallback at the end of setData does not
	 * replace it.
	 */
	private boolean isTextUpayDisplayed;
	/**
	 * Index of the first planet found debilitated or in an enemy sign, or -1 while none has been
	 * found.
	 */
	private int upay;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_astro);

		GlobalVariables.CHART_TYPE = 9;
		NorthChartView kView = new NorthChartView(this);
		FrameLayout kundaliLayout = findViewById(R.id.view_kundali);

		TextView tv_name = findViewById(R.id.txt_name);
		// The name comes from the launching intent's extra keyed by AppConstants.PersonName.
		tv_name.setText(this.getIntent().getStringExtra(AppConstants.PersonName));
		kundaliLayout.addView(kView);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.but_show_remady:
			// Labels are filled from the shared global astro data, not from state held by this
			// screen.
			setData(GlobalVariables.astro.astData);
			break;

		default:
			// Any other id goes to the parent activity's handler.
			super.onClick(view);
			break;
		}
	}


	/**
	 * Labels come from the chart handed in; planet i fills pdignity(i+2) for i 0 to 8, so
	 * planets needs at least nine entries.
	 */
	private void setData(AstroData aD){
		// Reset so results from an earlier tap cannot leak into this one.
		upay = -1;
		isTextUpayDisplayed = false;

		((TextView) findViewById(R.id.pdignity2)).setText(getPlanetDignity(

				0, aD.planets[0].Degree, aD));

		((TextView) findViewById(R.id.pdignity3)).setText(getPlanetDignity(

				1, aD.planets[1].Degree, aD));

		((TextView) findViewById(R.id.pdignity4)).setText(getPlanetDignity(

				2, aD.planets[2].Degree, aD));

		((TextView) findViewById(R.id.pdignity5)).setText(getPlanetDignity(

				3, aD.planets[3].Degree, aD));

		((TextView) findViewById(R.id.pdignity6)).setText(getPlanetDignity(

				4, aD.planets[4].Degree, aD));

		((TextView) findViewById(R.id.pdignity7)).setText(getPlanetDignity(

				5, aD.planets[5].Degree, aD));

		((TextView) findViewById(R.id.pdignity8)).setText(getPlanetDignity(

				6, aD.planets[6].Degree, aD));

		((TextView) findViewById(R.id.pdignity9)).setText(getPlanetDignity(

				7, aD.planets[7].Degree, aD));

		((TextView) findViewById(R.id.pdignity10)).setText(getPlanetDignity(

				8, aD.planets[8].Degree, aD));

		// Fallback when no extreme-enemy planet wrote a remedy: show the one for the first
		// debilitated or enemy-sign planet.
		if(!isTextUpayDisplayed && upay != -1){ setUpayText(upay); }
	}

	private String getPlanetDignity(int planetIndex, double degree, AstroData aD) {
		String pd;
		// Conditions are checked in priority order, so a planet meeting several gets only the
		// first label, e.g. one both in its own sign and exalted is labelled own sign.
		if (GlobalVariables.astro.IsInMoolTrikon(planetIndex,degree)){
			pd = getString(R.string.mooltrikona_str);
		}else if(aD.planets[planetIndex].inOwnSign){
			pd = getString(R.string.owner_str);

		}else if(aD.planets[planetIndex].isExalted){
			pd = getString(R.string.exalted_str);
		}else if(aD.planets[planetIndex].isDebliated){
			pd = getString(R.string.deblitated_str);
			// Only the first such planet is kept; later ones leave upay unchanged.
			if(upay== -1) {upay = planetIndex; }
		}
		else if(aD.planets[planetIndex].inFriendsign){
			pd = getString(R.string.friend_str);
		}else if(aD.planets[planetIndex].inExtremeFriendSign){
			pd = getString(R.string.great_friend_str);

		}
		else if(aD.planets[planetIndex].inEnemysign){
			pd = getString(R.string.enemy_str);
			if(upay== -1){ upay = planetIndex; }

		}else if(aD.planets[planetIndex].inExtremeEnemySign){
			pd = getString(R.string.ex_enemy_str);
			// Extreme-enemy planets write their remedy at once and override the fallback; with
			// several, the highest index wins. Example: planet 2 debilitated, then planet 5
			// extreme enemy gives upay 2, but the text for 5 shows and the fallback is skipped.
			setUpayText(planetIndex);
		}
		else{
			pd = getString(R.string.neutral_str);
		}
		return pd;
	}

	private void setUpayText(int PlanetIndex)
	{
		// Set first so the fallback in setData is skipped.
		isTextUpayDisplayed = true;

		TextView text_upay = findViewById(R.id.txt_upay);

		// Indices 0 to 8 each have a fixed text; any other index leaves the text as it was but
		// still makes it visible.
		switch(PlanetIndex){
		case 0 :
			text_upay.setText("गेहूं की रोटी कपिला गौ को प्रतिदिन खिलाये |");
			break;
		case 1 :
			text_upay.setText("\u0938\u095e\u0947\u0926 \u0917\u093e\u092f \u0915\u094b \u092a\u093e\u0928\u0940 \u092a\u093f\u0932\u093e\u092f\u0947 \u0909\u0938\u0915\u093e \u092a\u093e\u0932\u0928 \u0915\u0930\u0947 |");
			break;
		case 2 :
			text_upay.setText("लाल गाय की सेवा करे |");
			break;
		case 3 :
			text_upay.setText("बुधवार को गायों को हरा चारा खिलाये| 27 बुधवारो तक यदि बुध की दशा हो |");
			break;
		case 4 :
			text_upay.setText("\u092c\u094d\u0930\u0939\u0938\u094d\u092a\u0924\u093f\u0935\u093e\u0930 \u0915\u094b \u092d\u0940\u0917\u093e \u0939\u0941\u0906 \u091a\u0928\u093e \u0914\u0930 \u0917\u0941\u095c \u092a\u0940\u0932\u0940 \u0917\u093e\u092f \u0915\u094b \u0916\u093f\u0932\u093e\u092f |");
			break;
		case 5 :
			text_upay.setText("वत्सयुक्त गौ की सेवा करे  प्रतिदिन गौ ग्रास निकाले | गौ को खिलाकर खाए गायों की चिकित्सा करे दवाये दान करे |");
			break;
		case 6 :
			text_upay.setText("काली गायों के सींग व खुर में तेल लगाये तेल लगाकर रोटी गायों को खिलाये");
			break;
		case 7 :
			text_upay.setText("गायों को खुजलाये एवं उनकी चिकित्सा करे |");
			break;
		case 8 :
			text_upay.setText("गोशाला का निर्माण करे | गोपालन करे |");
			break;

		}
		text_upay.setVisibility(View.VISIBLE);
	}
}
