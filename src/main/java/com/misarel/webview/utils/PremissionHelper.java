/*
 * Checks runtime permissions for an activity and requests the missing ones, then turns the
 * system's request result into a map of denied permissions for a listener. checkPremission sends
 * requests with REQ_PREMISSION_CODE, and onRequestPremissionResult only acts on results carrying
 * that same code, so the activity has to forward its permission result callback to it.
 * justCheckPermission only reads the current grant state and never requests anything.
 */
package com.misarel.webview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PremissionHelper {
    /**
     * The map passed in holds only the denied permissions and is empty when hasDenied is false.
     */
    public interface OnPermissionHandleOverListener{
        /**
         *
         * @param hasDenied  是否含有被拒绝的权限
         * @param map key:permission value:结果状态
         */
        void onHandleOver(boolean hasDenied,Map<String,Integer> map);
    }
    public static final int REQ_PREMISSION_CODE = 102;
    /**
     * Returns 1 when nothing has to be asked for (null or empty input, API below 23, or all
     * granted), 0 when a rationale toast was shown or a request was sent, and 2 when an app
     * targeting below 23 lacks a permission. For example, with [A, B] where only A is missing and
     * needs no rationale, a request for [A] is sent and 0 is returned.
     */
    public static int checkPremission(Activity activity, String[] premissions){
        int checkXRet = 1;
        if(premissions!=null && premissions.length >0) {
            List<String> deniedPremission = new ArrayList<>();

            for (String permission:premissions) {
                if (Build.VERSION.SDK_INT>=23){
                    if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                            // One permission needing a rationale stops the loop, and permissions
                            // collected before it are then not requested, because the request step
                            // below needs the result to still be 1.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                checkXRet = 0;
                                Toast.makeText(activity.getApplicationContext(),Constants.PREMISSION_MISS_TIPS,Toast.LENGTH_LONG).show();
                                break;
                            }
                            deniedPremission.add(permission);
                        }
                    }else{
                        // For targets below 23 a missing permission is only reported with a toast
                        // and result 2; no request is made.
                        if(PermissionChecker.checkSelfPermission(activity.getApplicationContext(), permission)
                                != PermissionChecker.PERMISSION_GRANTED){
                            checkXRet = 2;
                            Toast.makeText(activity.getApplicationContext(),Constants.PREMISSION_MISS_TIPS,Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                }
            }
            if(checkXRet == 1 && deniedPremission.size()>0){
                ActivityCompat.requestPermissions(activity,deniedPremission.toArray(new String[deniedPremission.size()]),REQ_PREMISSION_CODE);
                checkXRet = 0;
            }
        }
        return checkXRet;
    }

    public static void onRequestPremissionResult(int requestCode, String[] permissions, int[] grantResults, OnPermissionHandleOverListener listener ){
        if(requestCode==REQ_PREMISSION_CODE){
            boolean hasDenied = false;
            Map<String,Integer> deniedMap = new HashMap<>();
            // Looping to the shorter length avoids an index error if the arrays differ in size,
            // and empty arrays, as for a cancelled request, give no denials.
            for(int i = 0; i<Math.min(permissions.length,grantResults.length);i++){
                if(grantResults[i]!=PackageManager.PERMISSION_GRANTED){
                    deniedMap.put(permissions[i],grantResults[i]);
                    hasDenied = true;
                }
            }
            if(listener!=null){
                listener.onHandleOver(hasDenied,deniedMap);
            }
        }
    }


    /**
     * just check whether the permission has granted or not not rquest permission.
     * if the appliction's targetSdk is lower than 23 then check permission result by {@link androidx.core.content.PermissionChecker}
     */
    public static boolean justCheckPermission(Context context,String permission){
        // Below API 23 every permission is reported as granted, while a null context or permission
        // gives false.
        boolean enable = false;
        if(context!=null && permission!=null){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(context, permission)
                            == PackageManager.PERMISSION_GRANTED) {
                        enable=true;
                    }
                } else {
                    if (PermissionChecker.checkSelfPermission(context, permission)
                            == PermissionChecker.PERMISSION_GRANTED) {
                        enable=true;
                    }
                }
            }else{
                enable=true;
            }
        }
        return enable;
    }

}
