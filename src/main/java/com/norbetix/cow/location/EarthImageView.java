package com.norbetix.cow.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EarthImageView extends ImageView
{
private Paint paint;
private float lat;
private float lon;
private float tz;
private int y;
private int x;
private int tzX;
private int height;
private int width;

public EarthImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint = new Paint();
	}

public EarthImageView(Context context) {
		super(context);
		this.paint = new Paint();
	}
	
	/** Set location on the world map and plot it
	 * 
	 * @param lat latitude in degrees
	 * @param lon longitude in degrees
	 * @param tz time zone offset in hours
	 */
	public void setLocation(float lat, float lon,float tz) {
		// Size is read at call time; before layout both are 0, so every coordinate comes out 0.
		this.height = this.getHeight();
		this.width = this.getWidth();

		// Equirectangular mapping: longitude -180..180 spans 0..width, so lon 0 on a 360 px view
		// gives x = 180.
		this.x = (int)( width * (lon + 180) / 360 );
		// Latitude is negated because screen y grows downward: lat 90 maps to 0, lat -90 to
		// height, lat 0 on 180 px to 90.
		this.y = (int)( height * (-lat + 90) / 180 );
		// 15 degrees per hour of offset; tz 5.5 gives 82.5 degrees, which is x = 262 on a 360 px
		// view.
		this.tzX = (int)( width * ((tz*15)+180) / 360);
		
		this.lat = lat;
		this.lon = lon;
		this.tz = tz;
		
		invalidate();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputes pixel positions from the stored degrees so the marks follow the current view
        // size.
        this.setLocation(lat, lon, tz);

        // Red marker and crosshair at the location
		paint.setColor(Color.RED);
		paint.setAlpha(150);
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
		canvas.drawCircle(x, y,3, paint);
		canvas.drawLine(0, y, width, y, paint);
		canvas.drawLine(x, 0, x, height, paint);
		
		// Cyan meridian of the time zone
		paint.setColor(Color.CYAN);
		canvas.drawLine(tzX, 0, tzX, height, paint);
		invalidate();
	}
}
