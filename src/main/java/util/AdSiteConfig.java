/*
 * Holds three ad strings that SiteConfigLoader fills from the adone, adtwo and adthr elements of a
 * downloaded XML document; each stays null if its element is absent.
 */
package util;

public class AdSiteConfig {
	private String adOne;
	private String adTwo;
	private String adThree;
	public String getAdOne() {
		return adOne;
	}
	public void setAdOne(String adOne) {
		this.adOne = adOne;
	}
	public String getAdTwo() {
		return adTwo;
	}
	public void setAdTwo(String adTwo) {
		this.adTwo = adTwo;
	}
	public String getAdThree() {
		return adThree;
	}
	public void setAdThree(String adThree) {
		this.adThree = adThree;
	}
}
