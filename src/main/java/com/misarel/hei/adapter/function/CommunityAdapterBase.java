package com.misarel.hei.adapter.function;

/**
 * <pre>
 * 
 *   渠道论坛接口
 * 
 * </pre>
 */
public class CommunityAdapterBase {
}
