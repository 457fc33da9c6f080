/*
 * Shows the jokes as two screens: a scrollable list of buttons, one per AppStrings.jokes entry,
 * and a detail form with a banner, a shortened title and the full text. One actionPerformed serves
 * both forms. It works out which form is visible, finds the pressed button by its state, and sends
 * Back either to the list or to a new MainMenu. Non-Back events on the detail form go to the
 * shared GameController. The detail form and its title and text components are created once and
 * refilled on each selection.
 */
package com.teldalio.app;

import java.io.IOException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.Border;
import unnamed.BoxLayout;
import unnamed.Button;
import unnamed.Command;
import unnamed.Font;
import unnamed.Form;
import unnamed.Image;
import unnamed.Label;
import unnamed.TextArea;
import unnamed.Transition;

public final class JokesScreen implements ActionListener  {
	
	/**
	 * The index of the opened joke. It is set when a button is pressed and reset to 0 when Back
	 * returns to the list.
	 */
	private int selectedIndex, jokeCount;
	/**
	 * detailForm is built in the field initializer, so the constructor can read its height before
	 * anything is shown.
	 */
	private Form list, detailForm = new Form();
	private Command backCommand = new Command("Back"), okCommand = new Command("Ok");
	private Image backgroundImage, iconImage, buttonImage;
	private TextArea textView;
	private Button[] items;
	private Label titleLabel;
		
	private Font font;
    private  Font smallFont;
	
	private GameController controller;
	
	/**
	 * Loads the images, then builds and shows the list at once. Constructing the screen is enough
	 * to display it.
	 */
	public JokesScreen(final GameController m) { 
		new Button();
		jokeCount = AppStrings.jokes.length;
		textView = new TextArea();
		titleLabel = new Label();
			
		controller = m;
	       
                		
			font = Font.getFont(64, 1, 16);
			smallFont = Font.getFont(64, 0, 16);
		
		
		try{
			backgroundImage = Image.createImage("/res/app/bg.jpg");
			iconImage = Image.createImage("/res/app/icon.png");
			buttonImage = Image.createImage("/res/app/btn.png");
		
			// On short screens the icon becomes a square of half its width. A 64-pixel-wide icon
			// becomes 32x32, whatever its height was.
			if (detailForm.getHeight() < 240) {
				iconImage = iconImage.scaled(iconImage.getWidth() >> 1,
						iconImage.getWidth() >> 1);
			}
			
		}catch(IOException ex){ex.printStackTrace();}
	
		buildList();
	}
	
	private void buildList() {
		list = new Form();
		list.setBgImage(backgroundImage);
		list.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		
		items = new Button[jokeCount];
		for (int i = 0; i < jokeCount; i++) {
                        // This keeps the first 25 characters as the button label, for example "6.
                        // 10 years ago we had S".
                        String name = AppStrings.jokes[i].substring(0,25);
                        System.out.println("tmp:" +name);
                        
			items[i] = new Button(name, iconImage);

                    	items[i].getStyle().setBgImage(buttonImage);
			
			items[i].getSelectedStyle().setBgColor(0xFFCCE5);
			items[i].getStyle().setFont(font);
			items[i].addListener(this);
			list.addComponent(items[i]);
		}

		list.setScrollable(true);
                list.setScrollIncrement(2);
                

		list.setSpacing(5);

		// On Asha devices Back is a plain command. Elsewhere it is the form's back command.
		if(GameMidlet.ASHA_501){
			list.addCommand(backCommand);
		}else
		list.setBackCommand(backCommand);
		// On Asha Back is added both as addCommand() and as setBackCommand(). Elsewhere
		// setBackCommand(backCommand) runs twice.
		list.setBackCommand(backCommand);
		list.addCommandListener(this);
		list.setTransitionInAnimator(Transition.createSlide(1000, false));
		list.show();
	}
	
	public final void actionPerformed(final ActionEvent evt) {
		// Back is excluded here so that the final block can handle it for both forms.
		if (list.isVisible() && evt.getCommand() != backCommand) {
                      
			for (int i = 0, length = items.length; i < length; i++) {
                            
                          
				// The first button whose getState() is 0 is treated as the pressed one. The loop
				// stops after opening it.
				if (items[i].getState() == 0) {
					selectedIndex = i;
					
					{
						// This clears the previous joke's banner, title and text before the same
						// components are added again.
						detailForm.removeAll();
                    	detailForm.setBgImage(backgroundImage);
						
						detailForm.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
						
						// The banner goes in first, so it sits above the title in the Y-axis
						// layout.
						controller.showBanner(detailForm, this);
						  
					      {
                               
                                
					           // The title is the first 50 characters of the joke, and the full
					           // text follows below it in textView.
					           titleLabel.setText(AppStrings.jokes[selectedIndex].substring(0,50));
					           titleLabel.getStyle().setFont(font);

                                                titleLabel.setGap(5);
						titleLabel.setFocusable(true);
						titleLabel.getStyle().setPadding(5,5,5,5);
					             detailForm.addComponent(titleLabel);
                
                            	textView.setText(AppStrings.jokes[selectedIndex]);
					             TextArea.setWordWrap(true);
							textView.setFocusable(false);
							textView.setGrowByContent(true);
                                                	textView.getUnselectedStyle().setBgTransparency(0);
							textView.getSelectedStyle().setBgTransparency(0);
							textView.getUnselectedStyle().setFont(smallFont);
							textView.getSelectedStyle().setFont(smallFont);
							textView.getSelectedStyle().setBorder((Border) null, false);
							textView.getUnselectedStyle().setBorder((Border) null, false);
                                               System.out.println("getComponentCount():"+detailForm.getComponentCount());
					                detailForm.addComponent(textView);
							}
		                              
							detailForm.setScrollable(true);
							
						
							// Commands are attached on every selection, mirroring the list's Asha
							// and non-Asha split.
							if(GameMidlet.ASHA_501){
								// Commands
								detailForm.addCommand(backCommand);
							}else
							detailForm.setBackCommand(backCommand);

					    detailForm.setTransitionInAnimator(Transition.createSlideUp(1000));
					    detailForm.addCommandListener(this);
					    	detailForm.show();
						break;
					}
				}
			}
		} else if (detailForm.isVisible())  {  
                    
                                     // While the detail form shows, every non-Back event goes to
                                     // the controller, for example a press on the banner.
                                     if (evt.getCommand() != backCommand){
                                    controller.handleEvent(evt);
		}}
		
		// Back from the list leaves for a new MainMenu. Back from the detail form re-shows the
		// existing list without rebuilding it.
		if (evt.getCommand() == backCommand) {
                
			if (list.isVisible()) {
				new MainMenu();
				return;
			}else{
				selectedIndex = 0;
				list.show();
				return;
			}
        
		}
	}
}
