package com.teldalio.app;

import java.io.IOException;

import unnamed.aa;
import unnamed.af;
import unnamed.an;
import unnamed.ap;
import unnamed.ar;
import unnamed.as;
import unnamed.ax;
import unnamed.ba;
import unnamed.bm;
import unnamed.bn;
import unnamed.ch;
import unnamed.cl;
import unnamed.v;

/**
 * Joke list with a detail screen. Back on the list returns to a new MainMenu, and Back on the
 * detail screen returns to the list.
 */
public final class JokesScreen implements af  {
	
	private int selectedIndex, jokeCount;
	private as list, detailForm = new as();
	private ch backCommand = new ch("Back"), okCommand = new ch("Ok");
	private ax backgroundImage, iconImage, buttonImage;
	private aa textView;
	private bm[] items;
	private ar titleLabel;
		
	private cl font;
    private  cl smallFont;
	
	private GameController menu;
	
	public JokesScreen(final GameController m) { 
		new bm();
		jokeCount = AppStrings.jokes.length;
		textView = new aa();
		titleLabel = new ar();
			
		menu = m;
	       
                		
			font = cl.a(64, 1, 16);
			smallFont = cl.a(64, 0, 16);
		
		
		try{
			backgroundImage = ax.a("/res/app/bg.jpg");
			iconImage = ax.a("/res/app/icon.png");
			buttonImage = ax.a("/res/app/btn.png");
		
			// On forms shorter than 240 pixels the icon is halved, for example 48 pixels becomes
			// 24.
			if (detailForm.k() < 240) {
				iconImage = iconImage.b(iconImage.a_5() >> 1,
						iconImage.a_5() >> 1);
			}
			
		}catch(IOException ex){ex.printStackTrace();}
	
		buildList();
	}
	
	private void buildList() {
		list = new as();
		list.a(backgroundImage);
		list.a(new ba(2));
		
		items = new bm[jokeCount];
		for (int i = 0; i < jokeCount; i++) {
                        // Each joke must be at least 25 characters long here, and at least 50 for
                        // the detail title, or substring throws.
                        String name = AppStrings.jokes[i].substring(0,25);
                        System.out.println("tmp:" +name);
                        
			items[i] = new bm(name, iconImage);

                    	items[i].a_14().a(buttonImage);
			
			items[i].d_2().a(0xFFCCE5);
			items[i].a_14().a(font);
			items[i].a(this);
			list.a_19(items[i]);
		}

		list.m(true);
                list.m(2);
                

		list.c(5);

		if(GameMidlet.ASHA_501){
			list.c(backCommand);
		}else
		list.f(backCommand);
		// On Asha Back is added both as c() and as f(). Elsewhere f(backCommand) runs twice.
		list.f(backCommand);
		list.a(this);
		list.a(ap.a(1000, false));
		list.y();
	}
	
	public final void actionPerformed(final v evt) {
		if (list.f() && evt.a_2() != backCommand) {
                      
			for (int i = 0, length = items.length; i < length; i++) {
                            
                          
				if (items[i].u_3() == 0) {
					selectedIndex = i;
					final JokesScreen jk = this;
					
					{
						// The detail form is reused, so it is cleared before each joke to stop
						// content from the previous one piling up.
						detailForm.f_3();
                    	detailForm.a(backgroundImage);
						
						detailForm.a(new ba(2));
						
						menu.showBanner(detailForm, jk);
						  
						final as p = detailForm;
						final cl small = smallFont;
					      {
                               
                                
					           titleLabel.d(AppStrings.jokes[selectedIndex].substring(0,50));
					           titleLabel.a_14().a(font);

                                                titleLabel.o(5);
						titleLabel.a(true);
						titleLabel.a_14().b(5,5,5,5);
					             p.a_19(titleLabel);
                
                            	textView.d(AppStrings.jokes[selectedIndex]);
					             aa.e(true);
							textView.a(false);
							textView.c(true);
                                                	textView.c_6().e(0);
							textView.d_2().e(0);
							textView.c_6().a(small);
							textView.d_2().a(small);
							textView.d_2().a((bn) null, false);
							textView.c_6().a((bn) null, false);
                                               System.out.println("getComponentCount():"+p.c_9());
					                p.a_19(textView);
							}
		                              
							detailForm.m(true);
							
						
							if(GameMidlet.ASHA_501){
								// Commands
								detailForm.c(backCommand);
							}else
							detailForm.f(backCommand);

					    detailForm.a(an.a(1000));
					    detailForm.a(this);
					    	detailForm.y();
						break;
					}
				}
			}
		} else if (detailForm.f())  {  
                    
                                     // Events other than Back on the detail screen, such as banner
                                     // taps, go to the controller.
                                     if (evt.a_2() != backCommand){
                                    menu.handleEvent(evt);
		}}
		
		if (evt.a_2() == backCommand) {
                
			if (list.f()) {
				MainMenu mainMenu = new MainMenu();
				return;
			}else{
				// Going back resets the selection, and the existing list is shown again without
				// being rebuilt.
				selectedIndex = 0;
				list.y();
				return;
			}
        
		}
	}
}
