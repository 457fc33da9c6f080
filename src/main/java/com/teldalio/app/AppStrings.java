/*
 * Holds the static text the screens display: a HELP hint, an ABOUT disclaimer built from JAD
 * properties at class load, and the joke list. MainMenu wraps hint and disclaimer in a TextArea
 * through its createLabel helper. JokesScreen sizes its button list from jokes.length, labels each
 * button with the start of an entry and shows the full entry on its detail page. All fields are
 * public and static, so every screen reads the same arrays.
 */
package com.teldalio.app;

import unnamed.AppProperties;

public final class AppStrings {
	/**
	 * Shown by MainMenu's HELP button, inside a non-focusable, word-wrapped TextArea added to the
	 * shared sub-form.
	 */
	public static String hint="Click on quotes title to read full story";
	/**
	 * This string is built when the class is first loaded. AppProperties.appName and vendor must
	 * therefore already be filled by loadAppProperties before AppStrings is touched, or it shows "null". In the normal
	 * flow this holds, because the GameMidlet constructor loads the properties before any screen
	 * reads this text. The version line always shows "v1.0", because the appended 0 is a constant
	 * and not the MIDlet-Version property. Changing the app version in the JAD does not change
	 * this text.
	 */
	public static String disclaimer="\nApp Name: \n"+AppProperties.appName+"\n\nDisclaimer: \n"
                +"This app is intended to provide information only. If you are seeking advice on "
                + "any matters relating to information on this app, you should – where appropriate –"
                + " contact us directly with your specific query or seek advice from qualified professional"
                + " people..If anyone has any objection regarding image or content please contact us. "
                +"\n\nVersion: \nv1."+0+"\n \nDeveloped by: \n"+AppProperties.vendor+"";


                     /**
                      * Every entry must be at least 50 characters long. JokesScreen takes
                      * substring(0,25) for each list button and substring(0,50) for the detail
                      * title, so a shorter entry throws StringIndexOutOfBoundsException while the
                      * list is built or when that joke is opened. The leading number is part of
                      * the text itself, so the array index, not that prefix, picks the detail
                      * page, and reordering entries needs renumbering by hand. Adding an entry
                      * adds a list button automatically because the count is read from
                      * jokes.length.
                      */
                     public static  String jokes[] ={
                        
                        "1. One boy went to meet his girlfriend when he came back at home mom asked.kahaan gaey they ? boy:us se milney,mom: kis liye? boy: haan bohat kiss liye.",
                        "2. Santa to Son: “maths vich fail kyu hoya”..?? Son: 1st day teacher kendi 5+3=8.. Agle din kendi 6+2=8.. fir kendi 4+4=8 Ullu di pathi khud confusd hai menu ki padaeygi!!",
                        "3.Santa was going on a bike with his beautiful wife .Tapori : Sardarji , wife hai ya lover ? Santa: Saale lover hogi teri, meri to wife hai\u2026.",
                        "4. Sardarji introducing his family:- 1. Yeh hai meri biwi\u2026.. Google Kaur..Ek sawal poocho toh 10 jawab deti hai\u2026..2. Yeh hai mera beta\u2026. Facebookjeet Singh..Ghar ki baat sare colony tak pahuchata hai\u2026..3. Yeh hai meri beti\u2026. Twitterpreet Kaur..Poori colony isse folow karti hai\u2026..4. Aur mein hoon Orkutdeep Singh\u2026.Mujhe koi puchhta hi nahi\u2026. !!",
                        "5. Ek baar Santa Singh ne ek MENDAK se puchha ki ‘Sardaro me dimag hota hai’? Mendak bola: nahin, Aur paani mein kood gaya.Santa Sardar pura din sochta raha isme SUICIDE karne wali kya baat thi ",
                        "6. 10 years ago we had Steve Jobs, Bob Hope and Johnny Cash And Now we have no Jobs, no Hope and no Cash.",
                        "7. If a single teacher can’t teach all the subjects then how could you expect a single student to learn all subjects",       
                        "8. Aurangazeb: Senapati batao ki hum Shivaji ko kyu Nahi dhund pa rahe hain?? Senapati: kyoki Maharaj ham Mughal Hain Google Nahi !",
                        "9. Ma Mera Dil Nahi Lagta Collage Ki Padhai Mein,Ma Mera Dil Nahi Lagta Collage Ki Padhai Mein,Ab bas Meri Shadi Kar do Jun Ya July Mein!!",
                        "10. Santa: Arey yaar yeh Gandhi ji har note par hanste kyon rahte hai? Banta: Simple hai, wo royenge toh note geela ho jayega na \u2026..ha ha..",
                        "11.Tumhaari yaad dil se jaane nahin denge,Tumhaare jaisa dost khone bhi nahin denge,Roz sharafat se sms kiya karo warna,Ek kaan k neeche denge or rone bhi nahin denge ",
                        "12.Teri Galiyo ke Chakkar Katate Katate Kutte mere yaar ho gaye Tu to Hamara na hua\u2026 Hum Kutto ke Sardar Ho Gaye!!  ",
                        "13.Arz Kiya hai ke Aapki smile ne saara jahan hila diya.. Aapki smile ne saara jahan hila diya.. Koma se jage hua mareez ko permanent sula diya..!! ",
                        "14.Bhikari- sahab 20 rs do na, coffee peeni hai.. Santa- lekin coffee to 10 rs ki aati hai? Bhikari- Meri girlfrnd bhi sath mai hai na. Santa- Arey, Bhikari hokar tune girlfriend bana rakhi hai..Bhikari- Nahi, gf ne hi mujhe bhikari banaya hai.. ",
                        "15.Teacher: Paani mein rehne wale 5 jaanwar ke naam batao? Kapil: Mendak. Teacher: 4 aur batao\u2026Kapil: Mendak ki mummy, uske papa, uski Behan aur Uski Item "
                    };
                                 
			
	                    static {
                        String title[] ={
                            "Dubble Dash",
                            "Sultry Night II",
                            "Tower Madness",
                            "Down the Circle",
                             "Romantic Sms",
                           
                        };
	                    String link[] ={
                           "http://moreapps.example/moreApp/smfa.html",
                            "http://moreapps.example/moreApp/smfa.html",
                            "http://moreapps.example/moreApp/smfa.html",
                             "http://moreapps.example/moreApp/smfa.html",
                            "http://moreapps.example/moreApp/smfa.html",
                           
                        };
	                    }
}
