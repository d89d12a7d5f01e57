package com.misarel.hei.view;

/**
 * The web page in landscape; the manifest fixes the orientation.
 */
public class WebLandActivity extends WebActivity {
}
