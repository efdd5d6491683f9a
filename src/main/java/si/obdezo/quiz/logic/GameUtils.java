/*
 * Scoreboard client and score arithmetic. Both network methods send a form-encoded POST to the
 * same server URL with a fixed table name and read the whole response body as text. The
 * leaderboard method then parses it as JSON into display rows. calcPoints multiplies correct
 * answers by a difficulty factor of 1, 2 or 3.
 */
package si.obdezo.quiz.logic;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GameUtils {

	/**
	 * Read once at class load from a system property, with a placeholder default used when the
	 * property is unset.
	 */
	private static final String SCORE_SERVER_URL = System.getProperty("scoreboard.url", "http://scoreboard.example/");
	private static final String TABLE_NAME_DB_HEROKU = "nhl_topA";

	/**
	 * Returns the server's response text, or null if building, sending or reading the request
	 * throws anything.
	 */
	public static String insertTopScore(String username, int points, int procentage,int game_type) {
		
		// instantiate the HttpClient
		HttpClient httpclient = new DefaultHttpClient();

		// create the HttpPost for the score server
		HttpPost httppost = new HttpPost(SCORE_SERVER_URL);
		String result = null;
		try {
			// add data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("tablename",
					TABLE_NAME_DB_HEROKU));
			nameValuePairs.add(new BasicNameValuePair("name", username.trim()));
			nameValuePairs.add(new BasicNameValuePair("score", points + ""));
			nameValuePairs.add(new BasicNameValuePair("percentage", procentage + ""));
			nameValuePairs.add(new BasicNameValuePair("game_type", game_type + ""));



			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// execute the request and get a response
			HttpResponse response = httpclient.execute(httppost);
			InputStream instream = response.getEntity().getContent();
			result = convertStreamToString(instream);

		} catch (Exception e) {
		}
		return result;

	}

	/**
	 * Lines are joined without separators, so a multi-line reply becomes one string; the stream is
	 * closed only when reading succeeds.
	 */
	private static String convertStreamToString(InputStream is)
			throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		is.close();
		return sb.toString();
	}


	/**
	 * Case-insensitive match: EASY gives 1, MEDIUM gives 2, and any other string, including
	 * unknown ones, gives 3.
	 */
	private static int getDifficultyFactor(String level) {
		return  level
				.equalsIgnoreCase(Difficulty.EASY.name()) ? 1 : level
				.equalsIgnoreCase(Difficulty.MEDIUM.name()) ? 2 : 3;
	}

	public static int calcPoints(int correctAnswers, Difficulty dif) {
		return getDifficultyFactor(dif.name()) * correctAnswers ;
	}
	/**
	 * Example: 7 correct answers on "medium" with bonus 5 gives 2 * 7 + 5 = 19.
	 */
	public static int calcPoints(int correctAnswers, String level, int bonus) {
		return getDifficultyFactor(level) * correctAnswers + bonus;
	}
	

	public static List<String> getAllTopScorers(boolean daily,int game_type) {
		List<String> ret = new ArrayList<String>();
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(SCORE_SERVER_URL);

		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Daily requests name the table under a different key and add two ordering columns;
			// all-time requests send only the table and game type.
			if (daily) {
				nameValuePairs.add(new BasicNameValuePair("table_daily",
						TABLE_NAME_DB_HEROKU));
				nameValuePairs.add(new BasicNameValuePair("order_column1",
						"points"));
				nameValuePairs.add(new BasicNameValuePair("order_column2",
						"procentage"));
				nameValuePairs.add(new BasicNameValuePair("game_type",
						game_type + ""));
			} else {
				nameValuePairs.add(new BasicNameValuePair("table",
						TABLE_NAME_DB_HEROKU));
				nameValuePairs.add(new BasicNameValuePair("game_type",
						game_type + ""));
			}
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			InputStream instream = response.getEntity().getContent();
			String result = convertStreamToString(instream);

			JSONObject json = new JSONObject(result);

			// The reply must be an object holding a "top scorers" array whose items each wrap a
			// "player" object with name, points and procentage.
			JSONArray jArray = json.getJSONArray("top scorers");

			int counter = 0;
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject p = jArray.getJSONObject(i).getJSONObject("player");
				counter++;
				// Builds rows such as "1.\tName%#%\t120 (85%)". The "%#%" marker is where the
				// top-players adapter splits the row into its two columns.
				result = counter + ".\t" + p.getString("name").trim() + "%#%\t"
						+ p.get("points") + " (" + p.getInt("procentage") + "%)";
				ret.add(result);
			}
			// Logs the last formatted row, or the raw reply when the array is empty.
			Log.d("REST response", result + "");
		} catch (Exception e) {
			// On failure, the rows built before the error are still returned, so the caller may
			// get a partial or empty list.
			Log.e("Error REST", e.getLocalizedMessage());
		}

		
		return ret;
	}

}
