package com.misarel.hei.share;

import androidx.core.content.FileProvider;

/**
 * 用于把被分享的文件提供给其他app
 */
public class HeSysShareFileProvider extends FileProvider {
}
