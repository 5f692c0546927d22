/*
 * Downloads an XML document with an HTTP GET and builds an AdSiteConfig from it. fetchConfig sets
 * two-second connect and read timeouts and passes the response stream to parseConfig. It closes
 * the stream and disconnects in a finally block, so both happen even when parsing throws. Network
 * and parse exceptions reach the caller.
 */
package util;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SiteConfigLoader {
	public static AdSiteConfig fetchConfig() throws IOException, XmlPullParserException{
		String uri = "http://www.ads-host.example//center//supergamenew/sites" + 717 + ".xml";
		URL url = new URL(uri);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(2000);
		conn.setReadTimeout(2000);
		conn.setRequestMethod("GET");
		InputStream is = conn.getInputStream();
		try {
			return parseConfig(is);
		} finally {
			is.close();
			conn.disconnect();
		}
	}

	private static AdSiteConfig parseConfig(InputStream is) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is   , "UTF-8");
		int eventType = parser.getEventType();
		// Stays null until a sites start tag appears, so adone, adtwo and adthr tags before it are
		// skipped, and a document with no sites tag returns null.
		AdSiteConfig config = null;
		String name = null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				break;
			case XmlPullParser.START_TAG:
				name = parser.getName();
				if("sites".equals(name)){
					config = new AdSiteConfig();
				}
				if(config!=null){
					// nextText reads the element's text and moves past its end tag. If a tag
					// repeats, the later value overwrites the earlier one.
					if("adone".equals(name)){
						config.setAdOne(parser.nextText());
					}
					if("adtwo".equals(name)){
						config.setAdTwo(parser.nextText());
					}
					if("adthr".equals(name)){
						config.setAdThree(parser.nextText());
					}
				}
				break;
			case XmlPullParser.END_TAG:
				if("sites".equals(parser.getName())){
				}
				break;
			default:
				break;
			}
			eventType = parser.next();
		}
		return config;
	}
}
