package com.teldalio.app;

import unnamed.ActionListener;
import unnamed.Form;
import unnamed.Image;
import unnamed.Button;
import unnamed.Command;
import unnamed.ActionEvent;

/**
*    This is the main controller class fo the game
*/
public final class GameController {

    ////// Members /////////////
    private GameCanvas    gameHolder;    // The main game Cavas
    private Image        banner;
    private Button         bannerButton = new Button();

    /**
    *    This is the single constructor for this class
    */
    public GameController() {
        new Command("Ok");
        // create the game canvas
        this.gameHolder = new GameCanvas(GameMidlet.instance);
        try {
            // If loading the ad image throws, a blank 240 by 40 banner with colour 0 takes its
            // place, so banner is never left null here.
            banner = Image.createImage(gameHolder.engine.bannerImage);
        } catch (Exception e) {
            // fall back to an empty banner
            banner = Image.createImage(240, 40, 0);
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
    public Image getBanner() {

        return Image.createImage(gameHolder.engine.bannerImage);
    }

    /**
    * to show the add
    * @param form The form that the banner is added to
    * @param listener The listener for presses on the banner
    */
    public void showBanner(Form form, ActionListener listener) {

        // A fresh ad image is fetched on every call; when it is null or reading its height throws,
        // the banner made in the constructor is shown instead.
        Image ad = Image.createImage(gameHolder.engine.bannerImage);
        if (ad != null) {
            try {
                System.out.println("addHi" + ad.getHeight());
            } catch (Exception e) {
                ad = banner;
                System.out.println("Excp in add Getheight");
            }
        } else {
            ad = banner;
            System.out.println("found add null##########");

        }
        // Add screen
        if (this.bannerButton != null) {
            this.bannerButton = null;
            this.bannerButton = new Button();
        }
        bannerButton.setIcon(ad);
        // The background colour 0x330000 is a dark red and the text colour 0xFFFFCC is a pale
        // yellow.
        bannerButton.getSelectedStyle().setBgColor(0x330000); //background
        bannerButton.getUnselectedStyle().setBgColor(0xFFFFCC);
        bannerButton.addListener(listener);
        form.addComponent(bannerButton);
    }
    /**
    * The interface Syatem handlers to handel ALl events
    * @param evt
    */
    public void handleEvent(ActionEvent evt) {
        System.out.println("evtcType:" + evt.getEventType());
        System.out.println("buttonStats:" + bannerButton.getState());
        //The Close button has been clicked on the add
        if (bannerButton.getState() == 0) {
            gameHolder.engine.setState(true, false);
            gameHolder.engine.keyPressed(-5);
        }
    }
}
