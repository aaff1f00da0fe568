/*
 * Fetches one JSON record per call on a new background thread, parses it with Gson into the
 * requested class, then posts a callback to the main thread. The two public methods only build the
 * path from an id and adapt their callback interface to the shared get.
 */
package com.dormerio.util;

import android.os.Handler;
import android.os.Looper;

import com.dormerio.structure.Category;
import com.dormerio.structure.Teacher;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

/** Loads records from the content server at the system property content.base, off the main thread. */
public class NetworkManager {
  public interface OnCategoryCallback {
    void onSuccess(Category category);

    void onError();
  }

  public interface OnTeacherCallback {
    void onSuccess(Teacher teacher);

    void onFailed();
  }

  public static void getCategory(int id, OnCategoryCallback callback) {
    get("category/" + id, Category.class, callback::onSuccess, callback::onError);
  }

  public static void getTeacher(int id, OnTeacherCallback callback) {
    get("teacher/" + id, Teacher.class, callback::onSuccess, callback::onFailed);
  }

  private static <T> void get(String path, Class<T> type, Consumer<T> onSuccess, Runnable onError) {
    new Thread(() -> {
      // Starts as the error path, and only a 200 response whose body parses to a non-null record
      // replaces it, so a 404, a parse failure or an empty body all end in the error callback.
      Runnable result = onError;
      try {
        // Read on every call, so a base set at runtime, as the tests set it, takes effect on the
        // next request.
        String base = System.getProperty("content.base", "https://content.example/app/");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
          T record = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
          if (record != null) result = () -> onSuccess.accept(record);
        }
      } catch (IOException | JsonParseException e) {
        // calls onError
      }
      // Posting to the main looper runs either callback on the UI thread, where it may touch
      // views.
      new Handler(Looper.getMainLooper()).post(result);
    }).start();
  }
}
