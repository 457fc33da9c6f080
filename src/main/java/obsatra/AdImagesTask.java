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
            Vector topAd = AdLoader.fetch(AdManager.getAdRequest(host));
            if (topAd != null) {
                host.topImage = ( (Image) topAd.elementAt(0));
                // An image taller than the maximum ad height is scaled to that height and keeps
                // its own width.
                if( host.topImage.getHeight() > AdManager.getMaxAdHeight(host)) {
                    host.topImage = AdManager.scaleImage( host.topImage, host.topImage.getWidth(), AdManager.getMaxAdHeight(host));
                }
                AdManager.setTopLink(host, (String) topAd.elementAt(1));
            }
            // A second request fills the bottom slot; the top slot is set again from the first
            // result, when there is one, when the top height is below the bottom height.
            final Vector bottomAd = AdLoader.fetch(AdManager.getAdRequest(host));
            if (bottomAd != null) {
                if (topAd != null && AdManager.getTopHeight(host) < AdManager.getBottomHeight(host)) {
                    host.topImage = ( (Image) topAd.elementAt(0));
                    AdManager.setTopLink(host, (String) topAd.elementAt(1));
                }
                host.bottomImage = ( (Image) bottomAd.elementAt(0));
                AdManager.setBottomLink(host, (String) bottomAd.elementAt(1));
            }
        } catch (Exception ex) {}
        // Any failure is dropped, but the canvas is repainted every time.
        AdManager.getCanvas(host).repaint();
    }
}
