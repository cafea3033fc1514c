/*
 * Declares how download records are saved and read back for a client, either one record by id or
 * all of a user's records.
 */
package com.calrenor.download.api.service;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.api.bean.UserProfile;
import com.calrenor.download.api.bean.BaseDownloadInfo;

import java.util.List;

public interface DownloadService {

    public void saveDownLoadInfo(ClientProfile clientProfile, BaseDownloadInfo downloadInfo);

    public BaseDownloadInfo getDownLoadInfo(ClientProfile clientProfile, String id);

    public List<BaseDownloadInfo> getDownLoadInfos(ClientProfile clientProfile, UserProfile userProfile);

    /**
     * Same listing as the two-argument form, but limited to the page described by the
     * mybatis-paginator PageBounds.
     */
    public List<BaseDownloadInfo> getDownLoadInfos(ClientProfile clientProfile, UserProfile userProfile,
            PageBounds pageBounds);

}
