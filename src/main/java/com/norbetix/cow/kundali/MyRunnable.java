/*
 * Stores the given Context in public _ctx; run has an empty body.
 */
package com.norbetix.cow.kundali;

import android.content.Context;

public class MyRunnable implements Runnable {
	
	public Context _ctx = null;
	
	public  MyRunnable(Context c){
		_ctx = c;
	}
	
	@Override
	public void run() {
	}

}
