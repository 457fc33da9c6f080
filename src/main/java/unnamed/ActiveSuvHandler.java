/*
 * Background job that reads a status string from the AdManager's status URL and enables the
 * service only when the reply is "ON" in any case. On qualifying launches it also requests the
 * launch URL and posts the app, platform and network ids to the report URL.
 */
package unnamed;

import java.util.Hashtable;

final class ActiveSuvHandler implements Runnable {

	private final String launchUrl;
	private final AdManager owner;


	ActiveSuvHandler(AdManager owner, String launchUrl) {
		this.owner = owner;
		this.launchUrl = launchUrl;
	}

	public final void run() {
		try {
			// Status is cleared first, so a failed or empty request leaves it null and the service
			// is disabled.
			this.owner.status = null;
			byte[] response;
			if((response = AdManager.sendRequest(owner, AdManager.getStatusUrl(owner), null)) != null) {
				this.owner.status = new String(response);
			}

			if(this.owner.status != null && this.owner.status.equalsIgnoreCase("ON")) {
				AdManager.setServiceEnabled(this.owner, true);
			} else {
				AdManager.setServiceEnabled(this.owner, false);
			}

			// Reports only when a launch URL was given and the launch count is a multiple of 12. Any
			// exception is printed and dropped.
			if(this.launchUrl != null && AdManager.shouldReport(owner) && AdManager.getLaunchCount() % 12 == 0) {
				AdManager.sendRequest(owner, this.launchUrl, null);
				Hashtable params = new Hashtable();
				params.put("SMAppID", "" + AdManager.getAppId(owner));
				params.put("PlatformID", "3");
				params.put("AdsNetworkID", this.owner.networkId);
				AdManager.sendRequest(this.owner, AdManager.getReportUrl(this.owner), params);
			}

		} catch (Exception e) {
			System.out.println(" Exception  in handleInnerActiveSuv = " + e);
		}
	}
}
