package videos.lyrical.ly.Model;

/**
 * Holds one "more apps" entry: its name, the link that opens it, and its icon's URL.
 */
public class AppList {

	String appName;

	String appUrl;

	String appImage;

	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	public String getAppUrl() {
		return appUrl;
	}
	public void setAppImage(String appImage) {
		this.appImage = appImage;
	}
	public String getAppImage() {
		return appImage;
	}
}
