package com.misarel.webview;

import androidx.fragment.app.Fragment;

/**
 * The content of a community tab: EntryActivity itself shows each tab's page in its WebView
 * container, so the tab's fragment shows nothing of its own.
 */
public class Fragment_Web extends Fragment {
}
