/*
 * Robolectric tests of the community web screen EntryActivity, opened the way the game opens it:
 * through HeSDKCommunityHelper from a plain activity, with the WebView and TabHost shadows in
 * place. Setup starts StubServer, clears the recorded posts and sets an ANDROID_ID. Each test
 * takes the platform WebView out of the screen's container and calls its WebViewClient,
 * WebChromeClient or long-click listener directly. It then checks the result on the screen, in the
 * started intents, in DownloadManager, or in what StubServer recorded, read through Kept. The last
 * test checks GspProxy's signature on its own and shows that the screen closes when started
 * without the helper's extras.
 */
package com.misarel.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.misarel.hei.community.HeSDKCommunityHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import stubserver.Kept;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, RealTabHost.class, RealTabHost.RealTabSpec.class})
public class EntryActivityTest {
    // Base address that the tab pages are posted to on StubServer.
    private static final String HOST = "http://127.0.0.1:" + StubServer.PORT + "/community/";

    @Before
    public void start() throws Exception {
        StubServer.start();
        // posts is static and outlives a test, so it is cleared here and index 0 is always this
        // test's first post.
        ShadowPostingWebView.posts.clear();
        // a device has an id; Robolectric's has none until one is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    // Looks up an id by its name in the app's package; the result is 0 when no id has that name.
    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The community screen as the game opens it, through the SDK's helper. */
    private EntryActivity openCommunity(String userId) {
        // A bare activity plays the game's part, so the intent and its extras come from the helper
        // rather than from the test.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        HeSDKCommunityHelper.goHeCommunity(game, "", "", "100", "20", "", "r1", "0", "0", "", "0", "12",
                "m4399_online", "hero", "4399", userId, "session-1", true, true, false);
        // Takes the helper's intent off the queue of started activities; it is asserted to target
        // EntryActivity before that screen is built from it.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EntryActivity.class, intent).setup().get();
    }

    private static android.webkit.WebView platformWebView(Activity activity) {
        LinearLayout container = activity.findViewById(id(activity, "webViewContainer"));
        // The container's first child must be a ViewGroup whose first child is the platform
        // WebView; any other layout fails here with a ClassCastException.
        ViewGroup x5 = (ViewGroup) container.getChildAt(0);
        return (android.webkit.WebView) x5.getChildAt(0);
    }

    @Test
    public void eachTabPostsItsSignedPageToTheCommunityServer() throws Exception {
        EntryActivity screen = openCommunity("u-tabs");
        assertEquals(View.VISIBLE, screen.findViewById(id(screen, "top_part")).getVisibility());
        TabHost tabs = screen.findViewById(id(screen, "tabhost"));
        assertEquals(2, tabs.getTabWidget().getTabCount());
        // The first tab's page was posted while the screen was set up; selecting tab 1 posts the
        // second, which is why posts holds ff.php and then faq.php.
        tabs.setCurrentTab(1);
        assertEquals(HOST + "fans/ff.php", ShadowPostingWebView.posts.get(0)[0]);
        assertEquals(HOST + "fans/faq.php", ShadowPostingWebView.posts.get(1)[0]);
        for (String page : new String[]{"/community/fans/ff.php", "/community/fans/faq.php"}) {
            // Each test uses its own uid, so matching on path and uid picks out this test's
            // records among everything StubServer has kept.
            JSONObject kept = Kept.await("community", e -> e.optString("path").equals(page)
                    && "u-tabs".equals(e.optJSONObject("params").optString("uid")));
            assertTrue(page, kept.getBoolean("signed"));
        }
    }

    @Test
    public void aLinkOfAnInstalledAppIsHandedToIt() {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        EntryActivity screen = openCommunity("u-links");
        android.webkit.WebView page = platformWebView(screen);
        // With the package installed, the client returns true, so the page does not load the link;
        // instead an activity is started with the link as its data.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weibo://share?x=1"));
        Intent handed = shadowOf(screen).getNextStartedActivity();
        assertEquals("weibo://share?x=1", handed.getDataString());
        // A link on the server's own host is loaded in the page instead of leaving it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, HOST + "fans/other.php");
        assertEquals(HOST + "fans/other.php", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLongPressedImageIsSavedThroughTheDownloadManager() {
        EntryActivity screen = openCommunity("u-save");
        android.webkit.WebView page = platformWebView(screen);
        // The hit test result is set before the long press, since the listener reads it to see
        // that an image was pressed.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(
                android.webkit.WebView.HitTestResult.IMAGE_TYPE, HOST + "img/a.png"));
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming starts the download; idling runs whatever the click posted before the
        // requests are counted.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(HOST + "img/a.png", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    /** A document provider that offers one picture. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Whatever uri or projection is asked for, the answer is one row holding only a
            // display name.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"photo.png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider only needs to be read from, so insert, delete and update change
            // nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aChosenFileIsHandedToThePageFromTheCache() throws Exception {
        // Registering under the authority pictures.test lets content uris with that authority
        // reach this provider; the bytes come from the stream registered below.
        Robolectric.setupContentProvider(Pictures.class, "pictures.test");
        Uri picture = Uri.parse("content://pictures.test/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream("PNGDATA".getBytes()));
        EntryActivity screen = openCommunity("u-upload");
        android.webkit.WebView page = platformWebView(screen);
        // A one-slot holder, because the callback lambda can only capture a variable that is
        // effectively final.
        final Uri[][] chosen = new Uri[1][];
        // No FileChooserParams are passed; the screen is expected to open a chooser regardless.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Hands the chosen picture back to the screen as the chooser's result.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        // The page gets a file uri ending in .png whose contents are the provider's bytes, so the
        // content was copied into a local file rather than handed on as the content uri.
        assertEquals("file", chosen[0][0].getScheme());
        assertTrue(chosen[0][0].getPath().endsWith(".png"));
        assertEquals("PNGDATA", new String(Files.readAllBytes(new File(chosen[0][0].getPath()).toPath())));
    }

    @Test
    public void aFullScreenVideoTakesTheWholeScreenUntilItEnds() {
        EntryActivity screen = openCommunity("u-video");
        android.webkit.WebView page = platformWebView(screen);
        View video = new FrameLayout(screen);
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // The callback does nothing; only showing and hiding the view are checked.
        chrome.onShowCustomView(video, () -> { });
        assertEquals(View.GONE, screen.findViewById(id(screen, "top_part")).getVisibility());
        assertNotNull(video.getParent());
        // Hiding takes the video out of its parent and shows the top part again.
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, screen.findViewById(id(screen, "top_part")).getVisibility());
    }

    @Test
    public void theProxySignsEveryPageAlikeAndAScreenWithoutItsExtrasCloses() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("uid", "u1");
        params.put("level", "3");
        GspProxy.getInstance().init("2001", "s3cret", "u1", params);
        String first = GspProxy.getInstance().build_param();
        // Two calls give the same string, so building the parameters does not change between
        // calls.
        assertEquals(first, GspProxy.getInstance().build_param());
        // The expected sig is the MD5 of "3u1s3cret": the level value, then the uid value, then
        // the secret, run together.
        assertTrue(first.contains("sig=" + com.misarel.webview.utils.SecretUtils.getMD5Str("3u1s3cret")));

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from GspProxy instead of the helper gives an intent without the extras the
        // helper adds.
        GspProxy.getInstance().start(game);
        EntryActivity bare = Robolectric.buildActivity(EntryActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // isFinishing shows the screen called finish() during setup.
        assertTrue(bare.isFinishing());
    }
}
