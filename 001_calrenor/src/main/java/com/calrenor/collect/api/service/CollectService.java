/*
 * Declares the operations for saving and reading a user's collect records. Every method takes the
 * caller's ClientProfile first, and listing comes in a plain form keyed by user id and a paged
 * form.
 */
package com.calrenor.collect.api.service;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.api.bean.UserProfile;
import com.calrenor.collect.api.bean.BaseCollectInfo;

import java.util.List;

public interface CollectService {

    public void saveUserCollect(ClientProfile clientProfile, BaseCollectInfo collectInfo);

    public BaseCollectInfo getUserCollect(ClientProfile clientProfile, String id);

    public List<BaseCollectInfo> getUserCollects(ClientProfile clientProfile, String userId);

    public List<BaseCollectInfo> getUserCollects(ClientProfile clientProfile, UserProfile userProfile,
            PageBounds pageBounds);

}
