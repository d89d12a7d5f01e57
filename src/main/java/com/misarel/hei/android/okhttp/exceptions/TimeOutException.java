/*
 * Exception for request timeouts that always carries one fixed Chinese message.
 */
package com.misarel.hei.android.okhttp.exceptions;

public class TimeOutException extends Exception{

    public TimeOutException(){
        super("请求超时");
    }

}
