/*
 * Three possible outcomes of an operation: success, failure and cancellation.
 */
package com.misarel.hei.adapter.constants;

public enum ResultCode {
    Success, Failed, Cancel
}
