package com.teldalio.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import obsatra.h;
import obsatra.i;

final class GameCanvas extends Canvas implements i {
    
	h engine ;
		
		
		public GameCanvas(final GameMidlet m){
		
			// The engine receives the stored flag value, so the flag must be loaded before this
			// canvas is created.
			engine = h.a(m, getWidth(), getHeight(), this,this,GameMidlet.isRFWP);		
                       
		}
		
	protected final void paint(final Graphics g) {
            
		
	}
    @Override
        public final void a(){
                
	}

	
	
	
}
