/*
 * Asks a fixed ad server whether ads are enabled for this app. It POSTs the SMID from
 * AppProperties with a "get" request code, reads the whole response body, then returns one
 * response header. GameMidlet calls it through the lazily created shared instance and treats a
 * case-insensitive "Yes" as enabled.
 */
package com.teldalio.app;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import unnamed.AppProperties;

public final class AdsChecker {
    private static AdsChecker instance;
    private String url = "http://adserver.example/vAppAdsController";

    public static AdsChecker getInstance(){
        if(instance ==null) instance = new AdsChecker();
        return instance;
    }

    public final String fetchAdsEnabled() throws IOException {
        HttpConnection connection = null;
	
        InputStream inputStream = null;
        OutputStream outputStream = null;
	
        try {
       
            StringBuffer buf = new StringBuffer() ;
	connection = (HttpConnection) Connector.open(url);
	
          connection.setRequestMethod("POST");
	
          connection.setRequestProperty("smAppId", AppProperties.smId);
	  connection.setRequestProperty("RequestCode", "get");
			
	    outputStream = connection.openOutputStream();
                    int chr;
                    
            inputStream = connection.openDataInputStream();
            while ((chr = inputStream.read()) != -1) {
                buf.append((char) chr);
            }         
          // Returns null when the server omits the header. GameMidlet turns that into an empty
          // string, so the start ad is not shown.
          return connection.getHeaderField("VservAppAdsEnabled");      
        } finally {
			// The streams are closed before the connection that owns them.
			if (inputStream != null)
				inputStream.close();
			if (outputStream != null)
				outputStream.close();
			if (connection != null)
				connection.close();
		}
	
    }


}
