package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.rms.RecordStore;

/**
 * Asks the ad server whether the ad service is on, and counts and reports launches.
 */
public final class AdManager {

	String status;
	String networkId = "1";
	private final int appId;
	private final String stats;
	private boolean enabled;

	public AdManager(int appId, String stats) {
		this.appId = appId;
		this.stats = stats;
	}

	/**
	 * Runs the check on its own thread and waits for it; report also counts this launch.
	 */
	public boolean checkStatus(boolean report) {
		Thread t = new StatusThread(this, report);
		t.start();
		try {
			t.join();
		} catch(InterruptedException e) {
		}
		return enabled;
	}

	/**
	 * GET, or a form POST of params when given. Returns the body, or null when the answer is not 200.
	 */
	static byte[] sendRequest(AdManager owner, String url, Hashtable params) throws IOException {
		HttpConnection c = (HttpConnection) Connector.open(url);
		InputStream in = null;
		try {
			if(params != null) {
				StringBuffer b = new StringBuffer();
				for(Enumeration e = params.keys(); e.hasMoreElements();) {
					Object k = e.nextElement();
					b.append(b.length() > 0 ? "&" : "").append(k).append('=').append(params.get(k));
				}
				c.setRequestMethod(HttpConnection.POST);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = c.openOutputStream();
				out.write(b.toString().getBytes());
				out.close();
			}
			if(c.getResponseCode() != HttpConnection.HTTP_OK) {
				return null;
			}
			return AdLoader.read(in = c.openInputStream());
		} finally {
			if(in != null) {
				in.close();
			}
			c.close();
		}
	}

	static String getStatusUrl(AdManager owner) {
		return "http://adserver.example/status?appId=" + owner.appId;
	}

	static String getReportUrl(AdManager owner) {
		return "http://adserver.example/report";
	}

	static void setServiceEnabled(AdManager owner, boolean enabled) {
		owner.enabled = enabled;
	}

	static boolean shouldReport(AdManager owner) {
		return "ON".equalsIgnoreCase(owner.stats);
	}

	static int getLaunchCount() {
		return launches(0);
	}

	/**
	 * Adds to the launch count kept in the record store and returns it.
	 */
	private static int launches(int add) {
		int n = 0;
		try {
			RecordStore rs = RecordStore.openRecordStore("adLaunches", true);
			boolean has = rs.getNumRecords() > 0;
			if(has) {
				n = Integer.parseInt(new String(rs.getRecord(1)));
			}
			if(add != 0) {
				byte[] b = String.valueOf(n += add).getBytes();
				if(has) {
					rs.setRecord(1, b, 0, b.length);
				} else {
					rs.addRecord(b, 0, b.length);
				}
			}
			rs.closeRecordStore();
		} catch(Exception e) {
		}
		return n;
	}

	static int getAppId(AdManager owner) {
		return owner.appId;
	}

	static void runBackgroundTask(AdManager owner, boolean report) {
		String launchUrl = null;
		if(report) {
			launches(1);
			launchUrl = "http://adserver.example/launch?appId=" + owner.appId;
		}
		new ActiveSuvHandler(owner, launchUrl).run();
	}
}
