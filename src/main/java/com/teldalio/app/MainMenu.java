/*
 * Builds the start menu as a vertical column of buttons. Some buttons carry text and some carry
 * the GameController banner. The label array decides both the button order and which entry a press
 * triggers. Screen height and the Asha flag change that array before buildButtons runs. A press is
 * routed by button index: START opens JokesScreen, HELP and ABOUT fill the shared subForm with
 * AppStrings text, EXIT leaves through GameMidlet, and banner buttons restart the controller. Back
 * from the subForm rebuilds the menu. Other subForm events go to the controller.
 */
package com.teldalio.app;

import java.io.IOException;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.Border;
import unnamed.BoxLayout;
import unnamed.Button;
import unnamed.Font;
import unnamed.Form;
import unnamed.Image;
import unnamed.TextArea;
import unnamed.Transition;

public final class MainMenu implements ActionListener, CommandListener{
    private Button[] buttons;
    private Form form, subForm;
    private int buttonCount;
    private String labels[];
    private Image buttonImage, backgroundImage;
    private Font font;

    private GameController controller;

    /**
     * These are the toolkit's own Command objects. They are kept apart from the lcdui Command
     * received in commandAction.
     */
    private unnamed.Command backCommand = new unnamed.Command("Back");
    private unnamed.Command okCommand = new unnamed.Command("Ok");

    public MainMenu() {

        // The default layout has five entries. Index 0 is an empty label, so it becomes a banner
        // button.
        buttonCount = 5;
        labels = new String[] { "", "START", "HELP", "ABOUT", "EXIT" };

        controller = new GameController();
        subForm = new Form();
        try {
          
            buttonImage = Image.createImage("/res/app/btn.png");
            backgroundImage = Image.createImage("/res/app/bg.jpg");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

              if (GameMidlet.LowMemoryDevice){
            font = Font.getFont(0, 0, 0);
        }else font = Font.getFont("font1");
      

        form = new Form();

        // On forms taller than 320 pixels a sixth, empty entry adds a second banner at the bottom.
        if(form.getHeight() > 320){
        buttonCount = 6;
        labels = new String[] {  "",  "START", "HELP", "ABOUT", "EXIT", "" };
         }
        // On Asha this runs last, so it overrides the tall layout. EXIT is replaced by a banner,
        // and leaving goes through the Back command instead.
        if(GameMidlet.ASHA_501){
            buttonCount = 5;
        labels = new String[] {  "",  "START", "HELP", "ABOUT", "" };
        }

        buildButtons();
        
    }

    private void buildButtons() {

        form.removeAll();
        form.getStyle().setBgImage(backgroundImage);
        form.getStyle().setBgTransparency(0);
        form.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

        
        try {
            
            // The array is reallocated on each build because buildButtons also runs again when
            // returning from the subForm.
            buttons = null;
            
            buttons = new Button[buttonCount];
           
            // The padding is 10% of the form width. On a 360-pixel form the padding is 36, and the
            // button image is scaled to 360 - 72 - 4 = 284.
            int padding = form.getWidth() * 10 / 100;
            int buttonW = form.getWidth();

            if (buttonW > 240)
                buttonImage = buttonImage.scaledWidth(buttonW - (padding << 1) - 4);
              
            for (int i = 0; i < buttonCount; i++) {
                System.out.println("buttonN0:"+i);
                // An empty label marks a banner slot. Its button shows controller.getBanner() and
                // gets its own colours, without the font or padding of the text buttons.
                if (labels[i].length() == 0) {
                    buttons[i] = new Button(controller.getBanner());
                    buttons[i].getSelectedStyle().setBgColor(0x330000);
                    buttons[i].getUnselectedStyle().setBgColor(0xFFFFCC);
                } else {
                    buttons[i] = new Button(labels[i]);
                    // The limit is 239, not 240, so a form exactly 240 wide shows the image as an
                    // icon without scaling it.
                    if (buttonW > 239) {
                        buttons[i].setIcon(buttonImage);

                        buttons[i].setTextPosition(0);
                       
                    }
                    buttons[i].getStyle().setFont(font);
                    buttons[i].getStyle().setPadding(5,5,padding,padding);
                    buttons[i].getSelectedStyle().setBgColor(0xFF99CC);
                    buttons[i].getUnselectedStyle().setBgColor(0xFFF9CC);
                    buttons[i].getSelectedStyle().setPadding(5,5,padding,padding);
                }
               
                buttons[i].addListener(this);
               
                form.addComponent(buttons[i]);
            }
        } catch (Exception ex) {
            System.out.println("exp:::::::::::::::"+ex.getMessage());
        }

         form.setTransitionInAnimator(Transition.createSlide(1000, false));
         form.setCyclicFocus(true);

                // Only Asha gets a Back command on the main form. actionPerformed turns it into
                // midpStop().
                if(GameMidlet.ASHA_501){
                    // Commands
                    form.addCommand(backCommand);
                    form.addCommandListener(this);
                }

        form.show();
    }

    /**
     * Creates a read-only, word-wrapped TextArea in the menu font with a transparent background
     * and no borders. HELP and ABOUT use it.
     */
    private TextArea createLabel(String text) {
        TextArea label = new TextArea(text);
        TextArea.setWordWrap(true);
        label.setFocusable(false);
        label.setGrowByContent(true);
        label.getUnselectedStyle().setBgTransparency(0);
        label.getSelectedStyle().setBgTransparency(0);
        label.getUnselectedStyle().setFont(font);
        label.getSelectedStyle().setFont(font);
        label.getSelectedStyle().setBorder((Border) null, false);
        label.getUnselectedStyle().setBorder((Border) null, false);
        return label;
    }

    public final void actionPerformed(ActionEvent evt) {
        System.out.println("evt:"+evt.getCommand());
        // This must be checked before the button loop. Otherwise an Asha Back press on the main
        // form would be read as a button press.
        if(evt.getCommand()==backCommand && form.isVisible() && GameMidlet.ASHA_501 ){
           GameMidlet.instance.midpStop();
           return ;
        }
        if (form.isVisible()) {
            for (int i = 0, length = buttons.length; i < length; i++) {
                // getState()==0 is taken to mean the pressed button, so only the first such button is
                // handled.
                if (buttons[i].getState() == 0) {
                     subForm.getStyle().setBgImage(backgroundImage);
                subForm.getStyle().setBgTransparency(0);
                  subForm.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
                  subForm.setCyclicFocus(true);
                  subForm.setTransitionInAnimator(Transition.createSlide(1000, true));
                  if(GameMidlet.ASHA_501){
                  subForm.addCommand(backCommand);
                  }else
                   subForm.setBackCommand(backCommand);

                 // The sub-form is set up before the switch. For START, HELP or ABOUT the same
                 // subForm is reused, so content added earlier stays unless removeAll() cleared it.
                 controller.showBanner(subForm, this);
                        subForm.addCommandListener(this);

                    // The switch is on the button index, not the label. Case 4 is EXIT in the
                    // five-entry layout but a banner on Asha, which is why it branches on the Asha
                    // flag. Case 5 exists only in the tall six-entry layout.
                    switch (i) { 
                        
                        // Index 0 is always a banner slot, so pressing it restarts the controller.
                        case 0:
                       
                            controller.restart();
                            return ;
                        // JokesScreen shows its own list. The menu's subForm, already set up
                        // above, is left unshown.
                        case 1:
                            new JokesScreen(controller);
                            return;

                        case 2:
                            subForm.addComponent(createLabel(AppStrings.hint));	
			 subForm.show();
                           
                            return;

                        case 3:                  
		  subForm.addComponent(createLabel(AppStrings.disclaimer));	
			 subForm.show();
                            return;  

                        case 4:
                            if(GameMidlet.ASHA_501)
                            controller.restart();  
                            else  GameMidlet.instance.midpStop();
                            return  ;
                       case 5: controller.restart(); break;
                       
                    }
                    break;             
                }
            }
            return;             
        }
        // This is reached only while the main form is hidden, so it means Back from the subForm.
        // buildButtons clears and refills the main form, and removeAll empties the subForm for its
        // next use.
        if (evt.getCommand() == backCommand &&  !form.isVisible() ) {
            buildButtons();
            subForm.removeAll();
            return;
        }
       
          // Any other event on the subForm, such as a banner press, is passed to the controller.
          if (subForm != null && subForm.isVisible()) {
          controller.handleEvent(evt);
         return;
        }

    }

     
    
       /**
        * This is the lcdui CommandListener callback. It only logs the command label.
        */
       public final void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
              System.out.println("cmd"+c.getLabel());
			
		}

   
}
