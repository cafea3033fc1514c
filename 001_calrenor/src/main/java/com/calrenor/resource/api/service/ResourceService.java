package com.calrenor.resource.api.service;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.api.bean.UserProfile;
import com.calrenor.resource.api.bean.BaseAttachement;
import com.calrenor.resource.api.bean.BaseCategory;
import com.calrenor.resource.api.bean.BaseResource;

import java.util.List;

/**
 * Every method takes the ClientProfile first. Reads by group take a UserProfile, and the two
 * getResourceList overloads differ only by PageBounds. Attachments are looked up by resourceId,
 * the same field that BaseAttachement holds.
 */
public interface ResourceService {
	/**
	 * 存儲資源信息
	 * @param clientProfile
	 * @param resource
	 * @return
	 */
	public int saveResource(ClientProfile clientProfile, BaseResource resource);
	
	/**
	 * 存儲資源分類信息
	 * @param clientProfile
	 * @param category
	 */
	public int saveCategory(ClientProfile clientProfile, BaseCategory category);
	
	/**
	 * 存儲資源附件信息
	 * @param clientProfile
	 * @param attachement
	 */
	public int saveAttachement(ClientProfile clientProfile, BaseAttachement attachement);
	
	/**
	 * 獲取資源信息，根據資源id
	 * @param clientProfile
	 * @param id
	 * @return
	 */
	public BaseResource getResource(ClientProfile clientProfile, String id);
	
	/**
	 * 獲取資源列表，按照資源分組，一般是微信公眾號
	 * @param clientProfile
	 * @param userProfile
	 * @return
	 */
	public List<BaseResource> getResourceList(ClientProfile clientProfile, UserProfile userProfile);
	
	/**
	 * 獲取資源信息，按照資源分組，一般是微信公眾號，並進行分頁
	 * @param clientProfile
	 * @param userProfile
	 * @param pageBounds
	 * @return
	 */
	public List<BaseResource> getResourceList(ClientProfile clientProfile, UserProfile userProfile, PageBounds pageBounds);
	
	/**
	 * 獲取分類信息，按照資源分組，一般是微信公眾號
	 * @param clientProfile
	 * @param userProfile
	 * @return 一般是大組以外的小組信息，其內容是根據大組聚合創建
	 */
	public List<BaseCategory> getCategoryList(ClientProfile clientProfile, UserProfile userProfile);
	
	/**
	 * 獲取附加文檔資料
	 * @param clientProfile
	 * @param resourceId
	 * @return
	 */
	public List<BaseAttachement> getAttachement(ClientProfile clientProfile, String resourceId);
}
