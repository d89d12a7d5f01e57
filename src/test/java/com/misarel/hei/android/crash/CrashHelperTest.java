/*
 * Feeds an exception that has a cause straight into the crash helper's uncaught-exception handler,
 * and stops the process exit that follows. It then checks that exactly one crash file for the
 * current thread names both exceptions.
 */
package com.misarel.hei.android.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misarel.hei.android.utils.FileUtils;

import java.io.File;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHelperTest {

    /** Turns the helper's System.exit, which would end the test run, into an exception. */
    private static class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            // The message carries the exit status so the test can check it.
            throw new SecurityException("exit " + status);
        }

        @Override
        public void checkPermission(Permission perm) {
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void anUncaughtExceptionIsWrittenAsACrashFile() throws Exception {
        CrashConfig.init(RuntimeEnvironment.getApplication());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            CrashHelper.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom", new RuntimeException("root")));
        } catch (SecurityException expected) {
            // The helper is expected to exit with status 1 after writing the report. If it returns
            // without exiting, the catch is skipped and only the file checks below apply.
            assertEquals("exit 1", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Only files whose names start with ANDROID_JAVA_ in the configured report path are read.
        File[] crashes = new File(CrashConfig.getReportPath()).listFiles((dir, name) -> name.startsWith("ANDROID_JAVA_"));
        String text = null;
        for (File crash : crashes) {
            String content = new String(FileUtils.readFileToBytes(crash), "UTF-8");
            // Crash files from earlier runs may share the report path, so only a file whose text
            // starts with the current thread's name and "crashed" counts.
            if (content.startsWith(Thread.currentThread().getName() + " crashed")) {
                // A second matching file fails the test here, because text is already set.
                assertEquals(null, text);
                text = content;
            }
        }
        assertTrue(text.contains("IllegalStateException: boom"));
        assertTrue(text.contains("RuntimeException: root"));
    }
}
