package obsatra;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import unnamed.AdLoader;

final class AdImagesTask implements Runnable {

    private final AdManager host;

    AdImagesTask( AdManager host) {
        this.host = host;
    }

    public void run() {
        try {
            Vector klassData = AdLoader.fetch(AdManager.getAdRequest(host));
            if (klassData != null) {
                host.topImage = ( (Image) klassData.elementAt(0));
                // An image taller than the maximum ad height is scaled to that height and keeps
                // its own width.
                if( host.topImage.getHeight() > AdManager.getMaxAdHeight(host)) {
                    host.topImage = AdManager.scaleImage( host.topImage, host.topImage.getWidth(), AdManager.getMaxAdHeight(host));
                }
                AdManager.setTopLink(host, (String) klassData.elementAt(1));
            }
            // A second request fills the bottom slot; the top slot is set again from the first
            // result, when there is one, when the top height is below the bottom height.
            final Vector klassData1 = AdLoader.fetch(AdManager.getAdRequest(host));
            if (klassData1 != null) {
                if (klassData != null && AdManager.getTopHeight(host) < AdManager.getBottomHeight(host)) {
                    host.topImage = ( (Image) klassData.elementAt(0));
                    AdManager.setTopLink(host, (String) klassData.elementAt(1));
                }
                host.bottomImage = ( (Image) klassData1.elementAt(0));
                AdManager.setBottomLink(host, (String) klassData1.elementAt(1));
            }
        } catch (Exception ex) {}
        // Any failure is dropped, but the canvas is repainted every time.
        AdManager.getCanvas(host).repaint();
    }
}
