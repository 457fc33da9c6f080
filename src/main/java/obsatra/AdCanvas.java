package obsatra;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * This class is the Canvas to show the add 
 */
 public final class AdCanvas extends Canvas implements Refreshable {
         /*
	 * The ad Object
	 */
        private AdManager ad;
	/***
	 * Test the Stautes of the Canvas      
	 */
	private boolean started = true;
    
	/**
	 * The constructore of the class set all it nedded stuff   
	 */
    public AdCanvas() {
        // Full-screen mode is set before the size is read, so the manager gets the whole screen as
        // its width and height.
        this.setFullScreenMode(true);
         this.ad = AdManager.create(SMMidlet.midlet, this.getWidth(), this.getHeight(), this, this, "APP_ID_PLACEHOLDER"); 
	}
    /**
     * method called to show the add     
     * @param graphics The Main Graphic Object
     */
    protected final void paint(Graphics graphics) {
        // The screen is cleared to white before each draw, so nothing from the last frame stays
        // behind.
        graphics.setColor(0xffffff);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        if (!started) {
            this.ad.drawAt(graphics,0,0);
        } else {
        	this.ad.setVisible(true);        
        	this.ad.paint(graphics);
        }        
    }

        protected final void keyPressed(int keyCode) {
        switch (keyCode) {
        case -5:
            // Key code -5 sets started to true; every key, this one too, is then passed on to the
            // ad manager.
            if (!started) {
                started = true;
            }
            break;

        }
        this.ad.keyPressed(keyCode);
        this.repaint();
    }
	protected final void pointerPressed(int x, int y) {
        this.ad.pointerPressed(x,y);
    }
 
         public void refresh() {
		this.repaint();
		// serviceRepaints blocks until the pending paint is done, so the new ad content is drawn
		// before refresh returns.
		this.serviceRepaints();
    
                }
}
