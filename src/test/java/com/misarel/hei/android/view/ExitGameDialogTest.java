/*
 * Runs two dialogs on a Robolectric Activity: ExitGameDialog must send its cancel and confirm
 * clicks to the matching listeners, and UIUtils must show a dialog holding the loading view and
 * then hide it.
 */
package com.misarel.hei.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.misarel.hei.android.utils.UIUtils;
import com.misarel.hei.core.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitGameDialogTest {

    @Test
    public void theExitDialogAnswersExitOrContinue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Listeners append in call order, so one list checks both which listener fired and in what
        // sequence.
        final List<String> answers = new ArrayList<>();
        ExitGameDialog dialog = new ExitGameDialog(activity);
        dialog.setOnConfirmclickListener(() -> answers.add("exit"));
        dialog.setOnCancelClickListener(() -> answers.add("continue"));
        dialog.show();
        assertTrue(dialog.isShowing());
        // Cancel is clicked before confirm so that the expected order tells the two listeners
        // apart.
        dialog.findViewById(R.id.he_exit_btn_cancel).performClick();
        dialog.findViewById(R.id.he_exit_btn_confirm).performClick();
        assertEquals(List.of("continue", "exit"), answers);
    }

    @Test
    public void theLoadingDialogShowsItsSpinnerUntilHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIUtils.showLoadingDialog(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(com.misarel.hei.base.utils.R.id.he_view_loading) != null);
        UIUtils.hideLoadingDialog(activity);
        // getLatestDialog still returns the hidden dialog, so the same instance is checked for
        // isShowing being false.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
