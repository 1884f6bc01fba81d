/*
 * Posts a JSON object to a fixed endpoint and returns the response body as text.
 * openPostConnection opens the connection and writes the request. postForResponse then reads the
 * body only on status 200 and disconnects afterwards. Both methods catch every exception, so a
 * failure shows up as a null result rather than a thrown error.
 */
package app.ads;

import android.util.Log;

import misc.MultiHelper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import app.ads.mediation.AdMediationAdapter;

public abstract class HttpUtil {
	public static final AdMediationAdapter limiter = new AdMediationAdapter(2, false);
	public static final MultiHelper imageEngine = new MultiHelper(1);
	public static final ToastHelper helper = AppSingletons.toastHelper;
	public static HttpURLConnection openPostConnection(JSONObject jsonObj) {
		// Stays null if the URL or the connection cannot be created. A failure after opening still
		// returns the partly used connection.
		HttpURLConnection connection = null;
		try {
			URL httpUrl = new URL("https://ai.login.umeng.com/api/demo/info");
			connection = (HttpURLConnection) httpUrl.openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(15000);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setReadTimeout(15000);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.connect();
			String param = jsonObj.toString();
			OutputStream os = connection.getOutputStream();
			// getBytes uses the platform default charset.
			os.write(param.getBytes());
			os.flush();
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return connection;
	}

	public static String postForResponse(JSONObject jsonObj) {
		String res = null;
		try {
			HttpURLConnection connection = openPostConnection(jsonObj);
			if (connection != null) {
				int responseCode = connection.getResponseCode();
				// Any other status gives a null result, but the connection is still disconnected.
				if (responseCode == 200) {
					InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream());
					StringBuffer buffer = new StringBuffer();
					while (true) {
						// Reads one char at a time until -1, decoding with the platform default
						// charset.
						int c = inputStreamReader.read();
						if (c == -1) break;
						buffer.append((char) c);
					}
					inputStreamReader.close();
					res = buffer.toString();
					Log.i("morgan", res);
				}
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
}
