package com.misarel.hei.adapter.function;

/**
 * <pre>
 * 
 *   渠道特殊接口
 * 
 * </pre>
 * 
 * 可自行扩展，包含一些平台特殊需求
 */
public class ExtraAdapterBase {

}
