package com.teldalio.app;

import unnamed.UiListener;
import unnamed.UiScreen;
import unnamed.UiImage;
import unnamed.AdPopup;
import unnamed.SoftCommand;
import unnamed.UiEvent;

/**
*    This is the main controller class fo the game
*/
public final class GameController {

    ////// Members /////////////
    private GameCanvas    gameHolder;    // The main game Cavas
    private UiImage        banner;
    private AdPopup         screen = new AdPopup();

    /**
    *    This is the single constructor for this class
    */
    public GameController() {
        new SoftCommand("Ok");
        // create the game canvas
        this.gameHolder = new GameCanvas(GameMidlet.md);
        try {
            // If loading the ad image throws, a blank 240 by 40 banner with colour 0 takes its
            // place, so banner is never left null here.
            banner = UiImage.fromSource(gameHolder.engine.adSource);
        } catch (Exception e) {
            // fall back to an empty banner
            banner = UiImage.createBlank(240, 40, 0);
            System.out.println("-------add----null------------");
        }
    }

    /**
     * Puts the engine back into its running state, then sends key code -5 so the engine acts as if
     * the centre key was pressed.
     */
    public void restart() {
        gameHolder.engine.setState(true, false);
        gameHolder.engine.keyPressed(-5);
    }

    /**
    * to return the add on requiremnt
    */
    public UiImage getBanner() {

        UiImage latestAd = UiImage.fromSource(gameHolder.engine.adSource);
        return latestAd;
    }

    /**
    * to show the add
    * @Parm display_non The Associated Display For control observable events
    * @Param screenName The Associated Display with this addd and the with Game
    */
    public void showBanner(UiScreen display_non, UiListener screenName) {

        // A fresh ad image is fetched on every call; when it is null or reading its height throws,
        // the banner made in the constructor is shown instead.
        UiImage add = UiImage.fromSource(gameHolder.engine.adSource);
        if (add != null) {
            try {
                System.out.println("addHi" + add.getHeight());
            } catch (Exception e) {
                add = banner;
                System.out.println("Excp in add Getheight");
            }
        } else {
            add = banner;
            System.out.println("found add null##########");

        }
        // Add screen
        if (this.screen != null) {
            this.screen = null;
            this.screen = new AdPopup();
        }
        screen.setImage(add);
        // The background colour 0x330000 is a dark red and the text colour 0xFFFFCC is a pale
        // yellow.
        screen.getBackgroundStyle().setColor(0x330000); //background
        screen.getTextStyle().setColor(0xFFFFCC);
        screen.setListener(screenName);
        display_non.showPopup(screen);
    }
    /**
    * The interface Syatem handlers to handel ALl events
    * @param evt
    */
    public void handleEvent(UiEvent evt) {
        System.out.println("evtcType:" + evt.getEventType());
        System.out.println("buttonStats:" + screen.getButtonState());
        //The Close button has been clicked on the add
        if (screen.getButtonState() == 0) {
            gameHolder.engine.setState(true, false);
            gameHolder.engine.keyPressed(-5);
        }
    }
}
