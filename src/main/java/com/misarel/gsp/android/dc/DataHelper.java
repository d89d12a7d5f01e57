/*
 * Sends a map of key/value pairs as one HTTP POST body, choosing between a plain body and a
 * compressed one by the size of the map's text form. Both paths join entries as key=value with '&'
 * and set 30-second connect and read timeouts. Both mark the body as application/octet-stream and
 * throw IOException on any status outside 200–299, so the caller can treat the send as failed. The
 * compressed path deflates the joined text, Base64-encodes it, URL-encodes the result and flags it
 * with a "gz: on" header. For HTTPS it installs a host check tied to the host of GspDcAgent's DC
 * URL.
 */
package com.misarel.gsp.android.dc;

import android.text.TextUtils;
import android.util.Base64;

import com.misarel.hei.android.utils.HeLog;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class DataHelper {
    private static final String LOG_TAG = "DataHelper ";
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private final static int TIMEOUT = 30 * 1000;
  
    public static void respFromPost(String postUrl, Map<String, String> param)
            throws Exception{
    	if(needDeflate(param)){
    		respFromPostDeflate(postUrl, param);
    	} else {
    		respFromPostOrginal(postUrl, param);
    	}
    }

    private static boolean needDeflate(Map<String, String> param)
    {
    	// Measures Map.toString(), which adds braces and ", " separators, so the length is
    	// slightly larger than the joined body; above DcConst.MIN_DEFLATE_LENGTH (320) the deflate
    	// path is taken.
    	return (param.toString().length() > DcConst.MIN_DEFLATE_LENGTH);
    }
    
    private static void respFromPostOrginal(String postUrl, Map<String, String> param)
    		throws IOException{

    	HeLog.d(LOG_TAG + "respFromPost start...");

        StringBuilder sb = new StringBuilder();
        for (String key : param.keySet()) {
            if (sb.length() != 0) sb.append("&");
            sb.append(key);
            sb.append("=");
            // Keys and values are written as they are, without URL encoding.
            sb.append(param.get(key));
        }
        String content = sb.toString();

        URL url = new URL(postUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestMethod("POST");
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setRequestProperty("Content-type", "application/octet-stream");
        connection.connect();
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
        out.write(content);
        out.close();

        // getResponseCode completes the request; the status check is what turns a server rejection
        // into an exception for the caller.
        int status = connection.getResponseCode();
        if (status < 200 || status >= 300) {
            throw new IOException("Response status is " + status + ", not correct");
        }
        HeLog.d(LOG_TAG + "respFromPost code:" + status);
    }

    private static String deflateAndBase64(String content) throws IOException {
        if (content != null && content.length() != 0) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream);
            // The text is encoded as UTF-8 before compression. Closing the deflater writes the
            // final compressed block, so the byte array is read only after close. Null or empty
            // input is returned unchanged.
            deflaterOutputStream.write(content.getBytes("utf-8"));
            deflaterOutputStream.flush();
            deflaterOutputStream.close();
            content = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
        }
        return content;
    }

    public static void respFromPostDeflate(String postUrl, Map<String, String> values)
    		throws Exception {

    	HeLog.d(LOG_TAG + "respFromPostDeflate start...");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (sb.length() != 0) sb.append('&');
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            HeLog.d(LOG_TAG + "respFromPostDeflate start..." + entry.getKey() + "  " + entry.getValue());
        }
        URL url = new URL(postUrl);
        HttpURLConnection conn = null;
        //如果采用https方式post到ANA，则需采用此方式
        if(url.getProtocol().toLowerCase().equals("https")){
            HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
            https.setHostnameVerifier(DO_NOT_VERIFY);
            conn = https;
        }else{  //正常post
            conn = (HttpURLConnection)url.openConnection();
        }
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestMethod("POST");
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestProperty("Content-type", "application/octet-stream");
        conn.setRequestProperty("gz","on");
        conn.connect();
        //------deflate-------
        String data = deflateAndBase64(sb.toString());
        // Base64 output can contain '+', '/' and '=', which URLEncoder turns into %2B, %2F and
        // %3D. The result is pure ASCII, so writing it as ISO-8859-1 sends exactly those bytes.
        data = URLEncoder.encode(data, "ISO-8859-1");
        String charset = "ISO-8859-1";
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), charset));
        out.write(data);
        out.close();

        int status = conn.getResponseCode();
        if (status < 200 || status >= 300) {
            throw new IOException("Response status is " + status + ", not correct !");
        }
        HeLog.d(LOG_TAG + "respFromPostDeflate code:" + status);
    }

    // Only accepts the configured DC host, and only with a certificate valid for it
    final static HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            if (TextUtils.isEmpty(hostname))
                return false;

            try {
                // The allowed host is read from GspDcAgent's DC URL on every check; an unparsable
                // URL or any other exception is caught and the host is rejected.
                String hostName = new URL(GspDcAgent.getInstance().getDcUrl()).getHost();
                if (hostname.equalsIgnoreCase(hostName)
                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
            
        }
    };

}
