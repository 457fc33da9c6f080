/*
 * Waits when delayed, then either activates the host's full-screen ad or requests a banner,
 * depending on whether the ad mode matches the full-screen mode.
 */
package obsatra;

final class FullScreenAdTask implements Runnable {

    private final int delayMillis;
    private final boolean delayed;
    private final AdManager host;

    FullScreenAdTask( AdManager host, boolean delayed, int delayMillis) {
        this.host = host;
        this.delayed = delayed;
        this.delayMillis = delayMillis;
    }

    public void run() {
        if(delayed) {
            try {
                Thread.sleep( delayMillis);
            } catch( InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        // The match ignores case, and any other mode falls back to a banner request.
        if( AdManager.getAdMode(host).equalsIgnoreCase( AdManager.getFullScreenMode(host) )) {
            System.out.println("Get Full Screen add from server");
            AdManager.getFullScreenAd( host).setActive(true);
        } else {
            AdManager.requestBanner(host);
        }
    }
}
