/*
 * Callbacks for the outcome of a bitmap save: the saved File, a failed directory creation, or an
 * IOException.
 */
package com.misarel.hei.android.utils.callback;

import java.io.File;
import java.io.IOException;

public interface SaveBitmapCallBack {
    /**
     * 保存成功
     */
    void onSuccess(File f);


    void onCreateDirFailed();

    /**
     * 文件输入输出流出错
     */
    void onIOFailed(IOException e);
}
