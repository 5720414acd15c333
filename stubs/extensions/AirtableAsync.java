package extensions;

import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the AirtableAsync App Inventor extension: reads one column of an Airtable table
 * off the main thread and fires GotColumn(table, column, values, responseCode). The endpoint is
 * the system property airtable.url, Airtable's own address by default.
 */
public class AirtableAsync implements Component {
  private final Handler main = new Handler(Looper.getMainLooper());
  private String apiKey = "";
  private String baseId = "";

  public AirtableAsync(Form container) {
  }

  public void ApiKey(String key) {
    apiKey = key;
  }

  public void BaseId(String id) {
    baseId = id;
  }

  public void GetColumn(String table, String column) {
    new Thread(() -> {
      List<String> values = new ArrayList<>();
      int code;
      try {
        URLConnection connection = new URL(System.getProperty("airtable.url", "https://api.airtable.com")
            + "/v0/" + baseId + "/" + table).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + apiKey);
        code = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 200;
        if (code == 200) {
          JSONArray records = new JSONObject(new String(connection.getInputStream().readAllBytes(),
              StandardCharsets.UTF_8)).getJSONArray("records");
          for (int i = 0; i < records.length(); i++) {
            JSONObject fields = records.getJSONObject(i).getJSONObject("fields");
            if (fields.has(column))
              values.add(fields.getString(column));
          }
        }
      } catch (FileNotFoundException e) {
        code = 404;
      } catch (Exception e) {
        values.clear();
        code = 0;
      }
      int responseCode = code;
      main.post(() -> EventDispatcher.dispatchEvent(this, "GotColumn", table, column, values, responseCode));
    }).start();
  }
}
