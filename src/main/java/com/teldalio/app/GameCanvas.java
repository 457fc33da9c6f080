/*
 * A Canvas that only hosts the ad engine. The constructor hands AdManager.create the owning
 * MIDlet, the canvas's own size, the canvas itself twice and GameMidlet.adsFlag. Painting and
 * refresh do nothing.
 */
package com.teldalio.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import obsatra.AdManager;
import obsatra.Refreshable;

final class GameCanvas extends Canvas implements Refreshable {
    
	AdManager engine ;
		
		
		public GameCanvas(final GameMidlet m){
		
			engine = AdManager.create(m, getWidth(), getHeight(), this,this,GameMidlet.adsFlag);		
                       
		}
		
	protected final void paint(final Graphics g) {
            
		
	}
    @Override
        public final void refresh(){
                
	}

	
	
	
}
