/*
 * Blocking HTTP helpers built on HttpURLConnection. They cover GET and POST calls that return the
 * body as a string, a POST that returns only the status code, file downloads with optional gzip
 * and progress callbacks, and a query-string parser. Each request opens a new connection and
 * throws IOException for any status outside 200–299. Every method except the downloads also throws
 * when the declared Content-Length is 10 MiB or more. Only byteFromPost sets timeouts and installs
 * DO_NOT_VERIFY for https. All calls block, so Android requires them to run off the main thread.
 */
package com.misarel.hei.android.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpUtils {

  private static String TAG = HttpUtils.class.getName();

  /**
   * Milliseconds. It is applied to both the connect and the read timeout, in byteFromPost only.
   */
  private static final int TIMEOUT = 30000;

  /**
   * Decodes the body as UTF-8 and joins its lines with no separator, so "a\nb" becomes "ab". Any
   * exception yields null instead of an IOException, so callers must handle a null body.
   */
  private static String getResponseString(InputStream inputStream) {
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
      StringBuilder sb = new StringBuilder();
      String line;
      while ((line = reader.readLine()) != null) {
        sb.append(line);
      }
      inputStream.close();
      return sb.toString();
    } catch (Exception e) {
    }
    return null;
  }

  public static String stringFromUrl(String url) throws IOException {
    URL u = new URL(url);
    HttpURLConnection urlConnection = ((HttpURLConnection) u.openConnection());
    urlConnection.setRequestMethod("GET");
    urlConnection.connect();

    int statusCode = urlConnection.getResponseCode();
    // For example, 204 passes, while 304 and 404 throw.
    if (statusCode < 200 || statusCode >= 300) {
      throw new IOException("Response status is " + statusCode + ", not correct");
    }
    // getContentLength returns -1 when the header is absent, for example with chunked transfer, so
    // such responses pass this check whatever their size.
    if (urlConnection.getContentLength() >= 10 * 1024 * 1024) {
      throw new IOException("Response Content-Length too long");
    }

    InputStream input = urlConnection.getInputStream();
    return getResponseString(input);
  }

  // post参数构造为QueryString格式传递

  public static String stringFromPost(String url, Map<String, String> params)
      throws IOException {
    // Only values are URL-encoded; keys are appended raw, and a null value becomes empty. For
    // example, {a:"x y", b:null} gives "a=x+y&b=", with pairs in the map's iteration order.
    StringBuilder postContent = new StringBuilder();
    for (String key : params.keySet()) {
      if (postContent.length() != 0) {
        postContent.append("&");
      }
      String p = params.get(key) == null ? "" : params.get(key);
      postContent.append(key).append('=').append(URLEncoder.encode(p, "utf-8"));
    }

    String strPost = postContent.toString();

    URL u = new URL(url);
    HttpURLConnection urlConnection = ((HttpURLConnection) u.openConnection());
    urlConnection.setRequestMethod("POST");
    urlConnection.setDoInput(true);
    urlConnection.setDoOutput(true);
    urlConnection.setUseCaches(false);
    urlConnection.setRequestProperty("User-Agent", "AHC");

    // getBytes uses the platform default charset, UTF-8 on Android. That matters only for raw
    // non-ASCII keys.
    byte[] postData = strPost.getBytes();

    // Opening the output stream connects implicitly, so the request goes out here and the later
    // connect() has no effect.
    urlConnection.getOutputStream().write(postData);
    urlConnection.connect();

    int statusCode = urlConnection.getResponseCode();
    if (statusCode < 200 || statusCode >= 300) {
      throw new IOException("Response status is " + statusCode + ", not correct");
    }
    if (urlConnection.getContentLength() >= 10 * 1024 * 1024) {
      throw new IOException("Response Content-Length too long");
    }

    InputStream input = urlConnection.getInputStream();
    return getResponseString(input);
  }

  /**
   * strPost is sent exactly as given. No encoding or Content-Type is set by this method.
   */
  public static String stringFromPost(String url, String strPost) throws IOException {
    URL u = new URL(url);
    HttpURLConnection urlConnection = ((HttpURLConnection) u.openConnection());
    urlConnection.setRequestMethod("POST");
    urlConnection.setDoInput(true);
    urlConnection.setDoOutput(true);
    urlConnection.setUseCaches(false);
    urlConnection.setRequestProperty("User-Agent", "AHC");

    byte[] postData = strPost.getBytes();
    urlConnection.getOutputStream().write(postData);
    urlConnection.connect();

    int statusCode = urlConnection.getResponseCode();
    if (statusCode < 200 || statusCode >= 300) {
      throw new IOException("Response status is " + statusCode + ", not correct");
    }
    if (urlConnection.getContentLength() >= 10 * 1024 * 1024) {
      throw new IOException("Response Content-Length too long");
    }

    InputStream input = urlConnection.getInputStream();
    return getResponseString(input);
  }
// 返回状态code
  public static int byteFromPost(String url, byte[] postData) throws IOException {
    URL u = new URL(url);
    HttpURLConnection urlConnection;
    // Only https connections get DO_NOT_VERIFY in place of the default hostname verifier.
    if (u.getProtocol().toLowerCase().equals("https")) {
      HttpsURLConnection https = (HttpsURLConnection) u
          .openConnection();
      https.setHostnameVerifier(DO_NOT_VERIFY);
      urlConnection = https;
      HeLog.d("HttpUtils 通过https上报");
    } else {
      urlConnection = (HttpURLConnection) u.openConnection();
    }
    urlConnection.setConnectTimeout(TIMEOUT);
    urlConnection.setReadTimeout(TIMEOUT);
    urlConnection.setRequestMethod("POST");
    urlConnection.setDoInput(true);
    urlConnection.setDoOutput(true);
    urlConnection.setUseCaches(false);
    // Requests an uncompressed response body.
    urlConnection.setRequestProperty("Accept-Encoding","identity");
    urlConnection.setRequestProperty("User-Agent", "AHC");

    // Asks the server not to keep the connection alive after this response.
    urlConnection.setRequestProperty("Connection", "close");
    urlConnection.getOutputStream().write(postData);
    urlConnection.connect();

    int statusCode = urlConnection.getResponseCode();

    if (statusCode < 200 || statusCode >= 300) {
      throw new IOException("Response status is " + statusCode + ", not correct");
    }
    if (urlConnection.getContentLength() >= 10 * 1024 * 1024) {
      throw new IOException("Response Content-Length too long");
    }
    // The body is never read. A returned value is always in 200–299, because other codes throw
    // above.
    return statusCode;
  }

  /**
   * The array is empty, so the contains check in DO_NOT_VERIFY never matches.
   */
  private static String[] VERIFY_HOST_NAME_ARRAY = new String[]{
  };
  /**
   * Rejects an empty hostname or one listed in VERIFY_HOST_NAME_ARRAY. Every other hostname is
   * decided by the platform's default verifier.
   */
  final static HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
    public boolean verify(String hostname, SSLSession session) {
      if (TextUtils.isEmpty(hostname)) {
        return false;
      }
      if (Arrays.asList(VERIFY_HOST_NAME_ARRAY).contains(hostname)) {
        return false;
      }
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
  };

  /**
   * download file from url
   *
   * @return file size, bytes
   */
  public static long downloadFromUrl(String url, String filepath) throws IOException {
    return downloadFromUrl(url, filepath, false, null);
  }

  /**
   * download file from url with progress listener
   *
   * @return file size, bytes
   */
  public static long downloadFromUrl(String url, String filepath,
                                     ProgressListener listener) throws IOException {
    return downloadFromUrl(url, filepath, false, listener);
  }

  /**
   * download file from url with support gzip
   *
   * @return file size, bytes
   */
  public static long downloadFromUrl(String url, String filepath, boolean gzip)
      throws IOException {
    return downloadFromUrl(url, filepath, gzip, null);
  }

  /**
   * Returns the Content-Length header, not the bytes written. That is -1 when the header is
   * absent, and the compressed size when gzip was used. The listener is called only on the
   * non-gzip path.
   */
  public static long downloadFromUrl(String url, String filepath, boolean gzip,
                                     ProgressListener listener) throws IOException {
    URL u = new URL(url);
    HttpURLConnection urlConnection = (HttpURLConnection) u.openConnection();
    urlConnection.setRequestMethod("GET");
    if (gzip) {
      urlConnection.setRequestProperty("Accept-Encoding", "gzip");
    }
    urlConnection.connect();
    int statusCode = urlConnection.getResponseCode();
    if (statusCode < 200 || statusCode >= 300) {
      throw new IOException("Response status is " + statusCode + ", not correct");
    }

    InputStream iStream = urlConnection.getInputStream();
    FileOutputStream out = new FileOutputStream(filepath);
    int len = 0;

    // Decompression happens only when gzip was requested and the server answered with
    // Content-Encoding gzip. Otherwise the raw bytes are copied, even if gzip was asked for.
    boolean usedGZip = false;
    if (gzip) {
      String encoding = urlConnection.getContentEncoding();
      if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
        usedGZip = true;
        GZIPInputStream gzipStream = new GZIPInputStream(iStream);
        byte[] buffer = new byte[4 * 1024];
        while ((len = gzipStream.read(buffer)) > 0) {
          out.write(buffer, 0, len);
        }
        gzipStream.close();
        iStream.close();
      }
    }
    if (usedGZip == false) {
      byte[] buffer = new byte[4096];
      long total = 0;
      while ((len = iStream.read(buffer)) != -1) {
        out.write(buffer, 0, len);
        total += len;
        if (listener != null) {
          // The total passed here is -1 when the server sent no Content-Length, so listeners must
          // not divide by it.
          listener.update(total, urlConnection.getContentLength());
        }
      }
    }
    out.close();

    return urlConnection.getContentLength();
  }

  /**
   * progress is the running count of bytes written; total is the Content-Length header value.
   */
  public static interface ProgressListener {

    public void update(long progress, long total);
  }

  /**
   * Splits on "&" and then on "=". "a=1&b&c=x%20y" gives {a:"1", b:"", c:"x y"}, and "k=a=b" keeps
   * only "a". A repeated key keeps its last value, and a null query returns null.
   */
  public static Map<String, String> parseQuery(String query) {
    if (query == null) {
      return null;
    }
    String arr[] = query.split("&");
    Map<String, String> ret = new HashMap<String, String>(arr.length);
    for (String s : arr) {
      String arr2[] = s.split("=");
      ret.put(StringUtils.urlDecodeUtf8(arr2[0]),
          arr2.length > 1 ? StringUtils.urlDecodeUtf8(arr2[1]) : "");
    }
    return ret;
  }
}
