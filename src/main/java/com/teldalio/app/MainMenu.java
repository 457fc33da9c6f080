package com.teldalio.app;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import unnamed.aa;
import unnamed.af;
import unnamed.ap;
import unnamed.as;
import unnamed.ax;
import unnamed.ba;
import unnamed.bm;
import unnamed.bn;
import unnamed.ch;
import unnamed.cl;
import unnamed.v;

/**
 * Home menu. Button slots with an empty label hold the banner instead of text, and the button
 * index chooses the action in actionPerformed.
 */
public final class MainMenu implements af, CommandListener{
    private bm[] buttons;
    private as form, subForm;
    private int buttonCount;
    private String labels[];
    private ax buttonImage, backgroundImage;
    private cl font;

    private GameController sceneManager;

    private ch backCommand = new ch("Back");
    private ch okCommand = new ch("Ok");

    public MainMenu() {

        buttonCount = 5;
        labels = new String[] { "", "START", "HELP", "ABOUT", "EXIT" };

        sceneManager = new GameController();
        subForm = new as();
        try {
          
            buttonImage = ax.a("/res/app/btn.png");
            backgroundImage = ax.a("/res/app/bg.jpg");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

              if (GameMidlet.LowMemoryDevice){
            font = cl.a(0, 0, 0);
        }else font = cl.a("font1");
      

        form = new as();

        // Forms taller than 320 pixels get a sixth slot for a second banner. Asha 501 then
        // overrides it to five slots, with the fifth as a banner and no EXIT, because it uses the
        // Back command instead.
        if(form.k() > 320){
        buttonCount = 6;
        labels = new String[] {  "",  "START", "HELP", "ABOUT", "EXIT", "" };
         }
        if(GameMidlet.ASHA_501){
            buttonCount = 5;
        labels = new String[] {  "",  "START", "HELP", "ABOUT", "" };
        }

        buildButtons();
        
    }

    private void buildButtons() {

        form.f_3();
        form.a_14().a(backgroundImage);
        form.a_14().e(0);
        form.a(new ba(2));

        
        try {
            
            buttons = null;
            
            buttons = new bm[buttonCount];
           
            // The side padding is 10% of the form width. For example, 360 pixels gives 36 pixels
            // of padding, and the button image is scaled to 360-72-4 = 284 pixels.
            int padding = form.j() * 10 / 100;
            int buttonW = form.j();

            if (buttonW > 240)
                buttonImage = buttonImage.b(buttonW - (padding << 1) - 4);
              
            for (int i = 0; i < buttonCount; i++) {
                System.out.println("buttonN0:"+i);
                // An empty label means a banner slot, and its colours differ from those of the
                // text buttons.
                if (labels[i].length() == 0) {
                    buttons[i] = new bm(sceneManager.getBanner());
                    buttons[i].d_2().a(0x330000);
                    buttons[i].c_6().a(0xFFFFCC);
                } else {
                    buttons[i] = new bm(labels[i]);
                    if (buttonW > 239) {
                        buttons[i].a(buttonImage);

                        buttons[i].n(0);
                       
                    }
                    buttons[i].a_14().a(font);
                    buttons[i].a_14().b(5,5,padding,padding);
                    buttons[i].d_2().a(0xFF99CC);
                    buttons[i].c_6().a(0xFFF9CC);
                    buttons[i].d_2().b(5,5,padding,padding);
                }
               
                // Buttons are added in index order, and actionPerformed relies on that order to
                // map a press to the matching case.
                buttons[i].a(this);
               
                form.a_19(buttons[i]);
            }
        } catch (Exception ex) {
            System.out.println("exp:::::::::::::::"+ex.getMessage());
        }

         form.a(ap.a(1000, false));
         form.o(true);

                if(GameMidlet.ASHA_501){
                    // Commands
                    form.c(backCommand);
                    form.a(this);
                }

        form.y();
    }

    private aa createLabel(String text) {
        aa label = new aa(text);
        aa.e(true);
        label.a(false);
        label.c(true);
        label.c_6().e(0);
        label.d_2().e(0);
        label.c_6().a(font);
        label.d_2().a(font);
        label.d_2().a((bn) null, false);
        label.c_6().a((bn) null, false);
        return label;
    }

    /**
     * The first match wins: Back on the menu for Asha, then a button press on the menu, then Back
     * from a sub-screen, then events from the sub-screen.
     */
    public final void actionPerformed(v evt) {
        System.out.println("evt:"+evt.a_2());
        if(evt.a_2()==backCommand && form.f() && GameMidlet.ASHA_501 ){
           GameMidlet.md.midpStop();
           return ;
        }
        if (form.f()) {
            for (int i = 0, length = buttons.length; i < length; i++) {
                // u_3()==0 is taken to mean the pressed button, so only the first such button is
                // handled.
                if (buttons[i].u_3() == 0) {
                     subForm.a_14().a(backgroundImage);
                subForm.a_14().e(0);
                  subForm.a(new ba(2));
                  subForm.o(true);
                  subForm.a(ap.a(1000, true));
                  if(GameMidlet.ASHA_501){
                  subForm.c(backCommand);
                  }else
                   subForm.f(backCommand);

                 // The sub-form is set up before the switch. For START, HELP or ABOUT the same
                 // subForm is reused, so content added earlier stays unless f_3() cleared it.
                 sceneManager.showBanner(subForm, this);
                        subForm.a(this);

                    switch (i) { 
                        
                        case 0:
                       
                            sceneManager.restart();
                            return ;
                        case 1:
                            new JokesScreen(sceneManager);
                            return;

                        case 2:
                            subForm.a_19(createLabel(AppStrings.hint));	
			 subForm.y();
                           
                            return;

                        case 3:                  
		  subForm.a_19(createLabel(AppStrings.disclaimer));	
			 subForm.y();
                            return;  

                        // On Asha index 4 is a banner slot and restarts the game. Elsewhere it is
                        // EXIT.
                        case 4:
                            if(GameMidlet.ASHA_501)
                            sceneManager.restart();  
                            else  GameMidlet.md.midpStop();
                            return  ;
                       case 5: sceneManager.restart(); break;
                       
                    }
                    break;             
                }
            }
            return;             
        }
        if (evt.a_2() == backCommand &&  !form.f() ) {
            buildButtons();
            subForm.f_3();
            return;
        }
       
          if (subForm != null && subForm.f()) {
          sceneManager.handleEvent(evt);
         return;
        }

    }

     
    
       public final void commandAction(Command c, Displayable d) {
              System.out.println("cmd"+c.getLabel());
			
		}

   
}
