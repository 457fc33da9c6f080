/*
 * Fetches one ad for the host AdManager from AdLoader, keeping element 0 as the banner image and
 * element 1 as its link.
 */
package obsatra;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import unnamed.AdLoader;

final class AdImageTask implements Runnable {

    private final AdManager host;

    AdImageTask( AdManager host) {
        this.host = host;
    }

    public void run() {
        try {
            final Vector ad = AdLoader.fetch(AdManager.getAdRequest(host));
            if (ad != null) {
                host.bannerImage = ( (Image) ad.elementAt(0));
                AdManager.setBannerLink(host, (String) ad.elementAt(1));
            }
        } catch (Exception ex) {}
        // Repaints even after a failed or null fetch.
        AdManager.getCanvas(host).repaint();
    }
}
