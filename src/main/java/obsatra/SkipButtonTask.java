/*
 * Waits three seconds, then shows the host's skip button; an interrupted sleep skips showing it.
 */
package obsatra;

final class SkipButtonTask implements Runnable {

    private final AdManager host;

    SkipButtonTask( AdManager host) {
        this.host = host;
    }

    public void run() {
        try {
            Thread.sleep(3000);
            AdManager.showSkipButton(host);
            System.out.println("show skip button");
        } catch ( InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
