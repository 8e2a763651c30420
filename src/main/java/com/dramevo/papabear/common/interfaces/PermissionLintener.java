package com.dramevo.papabear.common.interfaces;

import java.util.List;

/**
 * 动态权限申请回调
 */
public interface PermissionLintener {

    /**
     * 全部权限已允许
     */
    void onGranted();

    /**
     * 有权限被拒绝
     *
     * @param deniedPermission 被拒绝的权限
     */
    void onDenied(List<String> deniedPermission);
}
